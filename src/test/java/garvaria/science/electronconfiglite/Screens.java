package garvaria.science.electronconfiglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: opening screens as the app does, and reading what they show. */
final class Screens {

	private Screens() {
	}

	static MainActivity mainMenu() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a main-menu entry and starts the screen that it asks for. */
	static <T extends Activity> T openFromMainMenu(int entryId, Class<T> screen) {
		MainActivity main = mainMenu();
		main.findViewById(entryId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String popupText(int id) {
		return text(popup().getContentView(), id);
	}

	/** The first view under root that shows this text. */
	static View withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps a button of the latest dialog and lets its handler run. */
	static void clickDialogButton(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogTitle() {
		return shadowOf(dialog()).getTitle().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** About shows the manifest's versionName, and its button closes it. */
	static void assertAboutShowsVersion(Activity screen) {
		shadowOf(screen).clickMenuItem(R.id.menu_about);
		PopupWindow about = popup();
		assertEquals("1.0", popupText(R.id.version_value_text));
		about.getContentView().findViewById(R.id.button_about_close).performClick();
		assertFalse(about.isShowing());
	}

	static void assertMenuOpensMainMenu(Activity screen, int itemId) {
		shadowOf(screen).clickMenuItem(itemId);
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
