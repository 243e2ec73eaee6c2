/*
 * Drives the theory reader and the other child screens under Robolectric. It checks that the rules
 * chapter shows its HTML rendered as text, and that Previous and Next both leave that chapter in
 * place. It also checks the about and menu helpers, and that the action-bar Up button on every
 * child screen starts MainActivity and finishes the child.
 */
package garvaria.science.electronconfiglite;

import static garvaria.science.electronconfiglite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTheoryActivityTest {

	@Test
	public void showsRulesChapterAndStaysOnItWithPreviousAndNext() {
		View screen = openFromMainMenu(R.id.theory_title, ViewTheoryActivity.class).getWindow().getDecorView();
		String chapter = text(screen, R.id.theory_text_value);
		assertEquals("Quick Rules Summary", text(screen, R.id.theory_chapter_title_text));
		assertTrue(chapter.contains("Aufbau principle"));
		assertTrue(chapter.contains("Hund's rule"));
		assertFalse("the HTML is rendered", chapter.contains("<h3>"));
		// Running the main looper's pending tasks lets layout happen, so the scroll view has a
		// measured height before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the banner leaves the text room", screen.findViewById(R.id.ScrollViewTheoryActivity).getHeight() > 0);

		// Each click must leave both the title and the rendered text exactly as they were first
		// read.
		for (String button : new String[] { "Next", "Previous" }) {
			withText(screen, button).performClick();
			assertEquals("Quick Rules Summary", text(screen, R.id.theory_chapter_title_text));
			assertEquals(chapter, text(screen, R.id.theory_text_value));
		}
	}

	@Test
	public void aboutAndMainMenuLink() {
		ViewTheoryActivity screen = openFromMainMenu(R.id.theory_title, ViewTheoryActivity.class);
		assertAboutShowsVersion(screen);
		assertMenuOpensMainMenu(screen, R.id.main_menu_link);
	}

	@Test
	public void upOnChildScreensReturnsToMainMenu() {
		for (Class<? extends Activity> child : new Class[] { ViewTheoryActivity.class, ListElementsActivity.class,
				ListOrbitalsActivity.class, TheoryQuizActivity.class }) {
			Activity screen = Robolectric.buildActivity(child).setup().get();
			// The display options are a bitmask, so the Up flag is tested with a bitwise AND; the
			// simple class name labels any failure.
			assertTrue(child.getSimpleName(), (screen.getActionBar().getDisplayOptions()
					& android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
			// Clicking android.R.id.home acts as pressing Up; the shadow records the started
			// intent rather than launching it, and getNextStartedActivity hands that intent back.
			shadowOf(screen).clickMenuItem(android.R.id.home);
			Intent up = shadowOf(screen).getNextStartedActivity();
			assertEquals(child.getSimpleName(), MainActivity.class.getName(), up.getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}
}
