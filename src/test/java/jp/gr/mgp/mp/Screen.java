package jp.gr.mgp.mp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** What a player's finger does on MainActivity: a tap on the picture and the options menu. */
class Screen {
	//x, y are picture coordinates (320 x 240), turned into the view's own
	static void tap(MainActivity activity, int x, int y) {
		View pic = activity.findViewById(R.id.IDIMG_SCENE) ;
		pic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * pic.getWidth() / (float)MainActivity.PIC_W, y * pic.getHeight() / (float)MainActivity.PIC_H, 0)) ;
	}

	static Menu options(MainActivity activity) {
		shadowOf(Looper.getMainLooper()).idle() ;
		return shadowOf(activity).getOptionsMenu() ;
	}

	static void menu(MainActivity activity, int id) {
		options(activity).performIdentifierAction(id, 0) ;
	}

	//parent is R.id.IDM_SAVE or R.id.IDM_LOAD, slot 1..4
	static void slot(MainActivity activity, int parent, int slot) {
		options(activity).findItem(parent).getSubMenu().performIdentifierAction(slot - 1, 0) ;
	}

	static String text(MainActivity activity, int id) {
		return ((TextView)activity.findViewById(id)).getText().toString() ;
	}
}
