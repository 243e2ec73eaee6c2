package garvaria.science.electronconfiglite;

import static garvaria.science.electronconfiglite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListOrbitalsActivityTest {

	private ListOrbitalsActivity screen;

	@Before
	public void openFromMainMenu() {
		screen = Screens.openFromMainMenu(R.id.orbitals_title, ListOrbitalsActivity.class);
	}

	private void assertShows(String label, int animation) {
		assertEquals(label, text(screen.getWindow().getDecorView(), R.id.orbitals_text));
		assertEquals("android.resource://" + screen.getPackageName() + "/" + animation,
				shadowOf(screen.videoView).getVideoURIString());
	}

	@Test
	public void rowPlaysItsAnimation() {
		ListView list = (ListView) screen.findViewById(R.id.list_orbitals);
		assertEquals(43, list.getAdapter().getCount());
		list.performItemClick(null, 12, 12);
		assertShows("[n=3, l=2, ml=-1]", R.raw.n3_l2_ml_minus1plus);
		list.performItemClick(null, 42, 42);
		assertShows("[n=6, l=1, ml=-1]", R.raw.n6_l1_ml_minus1plus);
	}

	private PopupWindow search(String n, String l, String ml) {
		shadowOf(screen).clickMenuItem(R.id.menu_specify_orbital);
		View content = popup().getContentView();
		((EditText) content.findViewById(R.id.orbital_quantum_number_n)).setText(n);
		((EditText) content.findViewById(R.id.orbital_quantum_number_l)).setText(l);
		((EditText) content.findViewById(R.id.orbital_quantum_number_ml)).setText(ml);
		content.findViewById(R.id.button_find_orbital).performClick();
		return popup();
	}

	@Test
	public void searchFindsOrbital() {
		PopupWindow search = search("4", "3", "-2");
		assertFalse(search.isShowing());
		assertEquals("Orbital available, now loading.", toast());
		assertShows("[n=4, l=3, ml=-2]", R.raw.n4_l3_ml_minus2plus);
	}

	@Test
	public void searchMissesShowTheirToastAndKeepThePopup() {
		String[][] inputs = { { "", "0", "0" }, { "1", "", "0" }, { "1", "0", "" }, { "1", "s", "0" }, { "7", "0", "0" } };
		String[] toasts = {
			"Please specify orbital quantum number n.",
			"Please specify orbital quantum number l.",
			"Please specify orbital quantum number ml.",
			"Input not a number, try again",
			"Sorry, either the animation for the specified orbital is not available, or the orbital doesn't exist.",
		};
		for (int i = 0; i < inputs.length; i++) {
			PopupWindow search = search(inputs[i][0], inputs[i][1], inputs[i][2]);
			assertEquals(toasts[i], toast());
			assertTrue(search.isShowing());
			withText(search.getContentView(), "Close").performClick();
			assertFalse(search.isShowing());
		}
	}

	@Test
	public void notesAboutAndMainMenuLink() {
		shadowOf(screen).clickMenuItem(R.id.orbitals_notes);
		assertEquals(string(R.string.orbitals_notes_text), shadowOf(dialog()).getMessage().toString());
		assertAboutShowsVersion(screen);
		assertMenuOpensMainMenu(screen, R.id.main_menu_link);
	}
}
