/*
 * Replays a script of player commands against a running MainActivity and prints what the screen
 * shows after each one. play reads the file named by the play system property and skips blank
 * lines. It splits each remaining line on whitespace and hands the words to input, which clicks
 * the activity's buttons or goes through Screen for taps and menus. A runtime failure on a line,
 * such as a missing or non-numeric argument, is reported as unknown instead of ending the run.
 * show prints the line, an optional note, a toast only when it is new, the status and message
 * texts and the item labels.
 */
package jp.gr.mgp.mp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity under Robolectric, as the app runs, and plays the inputs of the file given by
 * -Dplay=FILE, one a line, through the activity's own widgets; prints the screen after each line.
 * Run it with: mvn -q test -Dtest=Play -Dplay=play.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Play {
	/**
	 * Same order as MainActivity.ICON_BTN, so indexOf gives the matching button.
	 */
	static final List<String> ICONS = Arrays.asList("look", "get", "push", "open", "move") ;

	ActivityController<MainActivity> controller ;
	MainActivity activity ;
	/**
	 * Last toast already printed; ShadowToast keeps returning the latest toast, so without this
	 * every following line would print it again.
	 */
	Toast lastToast ;

	@Test
	public void play() throws IOException {
		String file = System.getProperty("play") ;
		assertNotNull("name the input file with -Dplay=FILE", file) ;
		controller = Robolectric.buildActivity(MainActivity.class).setup() ;
		activity = controller.get() ;
		show("(start)", null) ;
		for (String line : Files.readAllLines(Paths.get(file))) {
			if (!line.trim().isEmpty()) {
				String note ;
				try {
					note = input(line.trim().split("\\s+")) ;
				} catch (RuntimeException e) {
					// Covers parse errors, missing words and out-of-range slot or item numbers.
					note = "unknown: " + line ;
				}
				show(line, note) ;
			}
		}
	}

	void click(int id) {
		activity.findViewById(id).performClick() ;
	}

	//does what the line says; returns a note to print, or null
	String input(String[] w) throws IOException {
		switch (w[0]) {
			case "left": click(R.id.IDBTN_LEFT) ; break ;
			case "right": click(R.id.IDBTN_RIGHT) ; break ;
			case "forward": click(R.id.IDBTN_FORWARD) ; break ;
			case "look": case "get": case "push": case "open": case "move":
				click(MainActivity.ICON_BTN[ICONS.indexOf(w[0])]) ;
				break ;
			// Item numbers are 1-based in the script, e.g. item 1 clicks ITEM_BTN[0].
			case "item": click(MainActivity.ITEM_BTN[Integer.parseInt(w[1]) - 1]) ; break ;
			case "tap": Screen.tap(activity, Integer.parseInt(w[1]), Integer.parseInt(w[2])) ; break ;
			case "hint": Screen.menu(activity, R.id.IDM_HINT) ; break ;
			case "sound":
				Screen.menu(activity, R.id.IDM_SOUND) ;
				// Reports the check mark that onOptionsItemSelected has just set on the menu item.
				return "sound " + (Screen.options(activity).findItem(R.id.IDM_SOUND).isChecked() ? "on" : "off") ;
			case "new": Screen.menu(activity, R.id.IDM_NEW) ; break ;
			case "story":
				Screen.menu(activity, R.id.IDM_STORY) ;
				Intent next = shadowOf(activity).getNextStartedActivity() ;
				return "started " + next.getComponent().getShortClassName() ;
			case "save": slot(R.id.IDM_SAVE, w[1]) ; break ;
			case "load": slot(R.id.IDM_LOAD, w[1]) ; break ;
			// Later lines must act on the recreated instance, so the field is replaced.
			case "recreate": activity = controller.recreate().get() ; break ;
			case "shot": return shot(w[1]) ;
			default: return "unknown: " + String.join(" ", w) ;
		}
		return null ;
	}

	void slot(int parent, String n) {
		int slot = Integer.parseInt(n) ;
		// Rejects numbers outside 1 to the slot count; the exception becomes an unknown note in
		// play.
		if (slot < 1 || slot > activity.UserData.strDataFile.length) {
			throw new IllegalArgumentException(n) ;
		}
		Screen.slot(activity, parent, slot) ;
	}

	String shot(String file) throws IOException {
		View root = activity.getWindow().getDecorView() ;
		// Draws the whole window at its laid-out size, not just the picture, and writes it as PNG.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888) ;
		root.draw(new Canvas(bmp)) ;
		try (OutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out) ;
		}
		return "wrote " + file ;
	}

	void show(String line, String note) {
		System.out.println("> " + line) ;
		if (note != null) {
			System.out.println("  " + note) ;
		}
		Toast toast = ShadowToast.getLatestToast() ;
		if (toast != null && toast != lastToast) {
			System.out.println("  [" + ShadowToast.getTextOfLatestToast() + "]") ;
			lastToast = toast ;
		}
		System.out.println("  " + Screen.text(activity, R.id.IDTXT_STATUS)) ;
		System.out.println("  " + Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
		StringBuilder items = new StringBuilder("  items:") ;
		for (int id : MainActivity.ITEM_BTN) {
			items.append(" [").append(Screen.text(activity, id)).append(']') ;
		}
		System.out.println(items) ;
	}
}
