package garvaria.science.electronconfiglite;

import static garvaria.science.electronconfiglite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsFromLauncherWithEntriesAnimationAndVersion() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		View screen = main.getWindow().getDecorView();
		assertEquals("Rules Summary", text(screen, R.id.theory_title));
		assertEquals("Elements", text(screen, R.id.list_title));
		assertEquals("Orbitals", text(screen, R.id.orbitals_title));
		assertEquals("Practice Test", text(screen, R.id.practice_title));
		assertEquals("Theory Quiz", text(screen, R.id.quiz_title));
		shadowOf(Looper.getMainLooper()).idle();
		Rect firstEntry = new Rect();
		assertTrue("the banner leaves the entries room", main.findViewById(R.id.theory_title)
				.getGlobalVisibleRect(firstEntry) && firstEntry.height() > 0);
		assertPlaysAnimation(main);
		assertAboutShowsVersion(main);
	}

	@Test
	public void entriesOpenTheirScreens() {
		openFromMainMenu(R.id.theory_image, ViewTheoryActivity.class);
		openFromMainMenu(R.id.list_title, ListElementsActivity.class);
		openFromMainMenu(R.id.orbitals_image, ListOrbitalsActivity.class);
		openFromMainMenu(R.id.quiz_title, TheoryQuizActivity.class);

		MainActivity main = mainMenu();
		main.findViewById(R.id.practice_image).performClick();
		assertTrue(popup().isShowing());
		assertNotNull(popup().getContentView().findViewById(R.id.button_start_test));
	}

	@Test
	public void randomizeLoadsAnimation() {
		MainActivity main = mainMenu();
		main.videoView.setVideoURI(Uri.parse("about:blank"));
		shadowOf(main).clickMenuItem(R.id.randomize_orbital);
		assertPlaysAnimation(main);
	}

	@Test
	public void fullVersionDialogYesOpensStoreListing() {
		MainActivity main = mainMenu();
		shadowOf(main).clickMenuItem(R.id.menu_see_full_version);
		assertEquals("Electron Config Pro Features", dialogTitle());
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertStoreListingOpened(main);
	}

	@Test
	public void tappingVideoPausesAndPlays() {
		MainActivity main = mainMenu();
		ShadowVideoView video = shadowOf(main.videoView);
		tap(main.videoView);
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
		tap(main.videoView);
		assertEquals("a second event of the same tap is ignored", ShadowVideoView.PAUSE, video.getCurrentVideoState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		tap(main.videoView);
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void practiceWithGoodInputOnlyOffersProVersion() {
		MainActivity main = startPractice(R.id.hard, R.id.button_problems_20);
		assertEquals("EC Lite version", dialogTitle());
		assertNull(shadowOf(main).peekNextStartedActivity());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertStoreListingOpened(main);

		startPractice(R.id.custom, R.id.button_problems_custom, "1", "118", "-3", "5", "12");
		assertEquals("EC Lite version", dialogTitle());
	}

	@Test
	public void practiceChecksEachInput() {
		String[][] cases = {
			{ "", "20", "-2", "2", "5" },
			{ "1", "", "-2", "2", "5" },
			{ "1", "20", "", "2", "5" },
			{ "1", "20", "-2", "", "5" },
			{ "0", "20", "-2", "2", "5" },
			{ "1", "119", "-2", "2", "5" },
			{ "1", "20", "-2", "20", "5" },
			{ "1", "20", "-2", "2", "" },
		};
		int[] titles = {
			R.string.error_missing_from_atomic_number_title,
			R.string.error_missing_to_atomic_number_title,
			R.string.error_missing_from_oxidation_title,
			R.string.error_missing_to_oxidation_title,
			R.string.error_from_atomic_numbers_out_of_range_title,
			R.string.error_to_atomic_numbers_out_of_range_title,
			R.string.error_oxidation_to_greater_than_atomic_number_title,
			R.string.error_missing_number_of_problems_title,
		};
		for (int i = 0; i < cases.length; i++) {
			startPractice(R.id.custom, R.id.button_problems_custom, cases[i]);
			assertEquals(string(titles[i]), dialogTitle());
		}

		for (String[] notNumbers : new String[][] { { "one", "20", "-2", "2", "5" }, { "1", "20", "-2", "2", "five" } }) {
			startPractice(R.id.custom, R.id.button_problems_custom, notNumbers);
			assertEquals("Error - input not a number.", toast());
			assertFalse("EC Lite version".equals(dialogTitle()));
		}
	}

	/** Opens the practice popup, picks the two choices, fills the custom boxes and taps Start. */
	private static MainActivity startPractice(int difficulty, int problems, String... boxes) {
		MainActivity main = mainMenu();
		main.findViewById(R.id.practice_title).performClick();
		View popup = popup().getContentView();
		((RadioGroup) popup.findViewById(R.id.radioGroup1)).check(difficulty);
		((RadioGroup) popup.findViewById(R.id.radioGroup2)).check(problems);
		int[] boxIds = { R.id.from_atomic_number_box, R.id.to_atomic_number_box, R.id.from_oxidation_box,
				R.id.to_oxidation_box, R.id.custom_problems_box };
		for (int i = 0; i < boxes.length; i++) {
			((EditText) popup.findViewById(boxIds[i])).setText(boxes[i]);
		}
		popup.findViewById(R.id.button_start_test).performClick();
		return main;
	}

	private static void assertPlaysAnimation(MainActivity main) {
		ShadowVideoView video = shadowOf(main.videoView);
		String uri = video.getVideoURIString();
		assertTrue(uri, uri.startsWith("android.resource://" + main.getPackageName() + "/"));
		int id = Integer.parseInt(Uri.parse(uri).getLastPathSegment());
		assertTrue(main.getResources().getResourceEntryName(id).matches("n\\d_l\\d_ml.*"));
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	private static void assertStoreListingOpened(MainActivity main) {
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}

	private static void tap(VideoView video) {
		long now = SystemClock.uptimeMillis();
		video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}
}
