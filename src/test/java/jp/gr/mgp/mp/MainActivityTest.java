/*
 * Drives MainActivity under Robolectric through its own buttons and through the Screen helper's
 * picture taps and menu actions. Each test then checks UserData, the on-screen texts, the raw
 * sounds played and the toasts. Each test starts from a freshly set-up activity in a new game. The
 * cases cover the start view, taking and using the spoon, taps that hit nothing, refused moves,
 * save and load slots, recreation, muting, the ending lock and the story menu.
 */
package jp.gr.mgp.mp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so that recreationKeepsTheGame can recreate the same activity and pick up the new
	 * instance.
	 */
	ActivityController<MainActivity> controller ;
	MainActivity activity ;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup() ;
		activity = controller.get() ;
	}

	void click(int id) {
		activity.findViewById(id).performClick() ;
	}

	ShadowSoundPool sounds() {
		// ShadowSoundPool records which raw resources were played, so tests check sounds by their
		// R.raw IDs.
		return shadowOf(activity.soundPool) ;
	}

	/**
	 * Pads the given layers with zeros to MAX_DRAW_SCENE entries, the full shape of DrawScene that
	 * assertArrayEquals compares; more layers than that make arraycopy throw.
	 */
	int[] scenes(int... s) {
		int[] all = new int[CUserData.MAX_DRAW_SCENE] ;
		System.arraycopy(s, 0, all, 0, s.length) ;
		return all ;
	}

	//turn to the spoon and take it: item 1 in the first slot
	void takeSpoon() {
		click(R.id.IDBTN_LEFT) ;
		click(R.id.IDBTN_GET) ;
		// Picture coordinates, in the same 320 x 240 units that MainActivity.tap receives.
		Screen.tap(activity, 210, 178) ;
	}

	@Test
	public void newGameShowsStartView() {
		assertEquals(0x22, activity.UserData.CurWall) ;
		assertArrayEquals(scenes(52), activity.UserData.DrawScene) ;
		assertEquals("Points 0/60, floor -1, facing South, selected: Look", Screen.text(activity, R.id.IDTXT_STATUS)) ;
		assertEquals(activity.getString(R.string.Msg_Welcome), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
		assertEquals("Look", Screen.text(activity, R.id.IDBTN_LOOK)) ;
	}

	@Test
	public void spoonPuzzleScoresAndHintAdvances() {
		click(R.id.IDBTN_LEFT) ;
		assertArrayEquals(scenes(50, 51), activity.UserData.DrawScene) ;
		// The move sound of the turn; forwardIntoWallStaysPut checks that it is absent when no
		// move happens.
		assertTrue(sounds().wasResourcePlayed(R.raw.sid14)) ;

		click(R.id.IDBTN_GET) ;
		Screen.tap(activity, 210, 178) ;
		assertEquals("Spoon", Screen.text(activity, R.id.IDBTN_ITEM1)) ;
		assertTrue(sounds().wasResourcePlayed(R.raw.sid05)) ;
		assertEquals(activity.getString(R.string.Msg24), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;

		click(R.id.IDBTN_ITEM1) ;
		assertEquals(1, activity.UserData.NowSelect) ;
		click(R.id.IDBTN_RIGHT) ;
		Screen.tap(activity, 150, 100) ;
		assertEquals(1, activity.UserData.EventPt) ;
		assertArrayEquals(scenes(52, 53), activity.UserData.DrawScene) ;
		assertEquals(CUserData.ICON_LOOK, activity.UserData.NowSelect) ;
		assertEquals("", Screen.text(activity, R.id.IDBTN_ITEM1)) ;
		assertTrue(Screen.text(activity, R.id.IDTXT_STATUS).startsWith("Points 1/60,")) ;
		assertTrue(sounds().wasResourcePlayed(R.raw.sid43)) ;

		Screen.menu(activity, R.id.IDM_HINT) ;
		assertEquals("Progress 5%: " + activity.getString(R.string.Hint1), ShadowToast.getTextOfLatestToast()) ;
	}

	@Test
	public void tapOnNoSpotAndEmptySlotChangeNothing() {
		click(R.id.IDBTN_PUSH) ;
		Screen.tap(activity, 10, 10) ;
		click(R.id.IDBTN_ITEM2) ;
		// Neither a tap on nothing nor a click on an empty slot replaces the Push selection.
		assertEquals(CUserData.ICON_PUSH, activity.UserData.NowSelect) ;
		assertEquals(activity.getString(R.string.Msg_Welcome), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
		assertArrayEquals(scenes(52), activity.UserData.DrawScene) ;
	}

	@Test
	public void forwardIntoWallStaysPut() {
		click(R.id.IDBTN_FORWARD) ;
		assertEquals(0x22, activity.UserData.CurWall) ;
		assertFalse(sounds().wasResourcePlayed(R.raw.sid14)) ;
		// A refused move still clears the message line.
		assertEquals("", Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
	}

	@Test
	public void saveThenLoadBringsStateBack() {
		takeSpoon() ;
		Screen.slot(activity, R.id.IDM_SAVE, 1) ;
		assertEquals("Saved to slot 1.", ShadowToast.getTextOfLatestToast()) ;
		Screen.menu(activity, R.id.IDM_NEW) ;
		assertEquals(0, activity.UserData.CarryItem[0]) ;

		Screen.slot(activity, R.id.IDM_LOAD, 1) ;
		assertEquals("Loaded slot 1.", ShadowToast.getTextOfLatestToast()) ;
		// Loading brings back the view and the layers saved after the spoon was taken, not the
		// start view of the new game.
		assertEquals(0x21, activity.UserData.CurWall) ;
		assertArrayEquals(scenes(50), activity.UserData.DrawScene) ;
		assertEquals("Spoon", Screen.text(activity, R.id.IDBTN_ITEM1)) ;
		assertEquals(activity.getString(R.string.Msg24), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
	}

	@Test
	public void loadOfEmptySlotIsRefused() {
		takeSpoon() ;
		// Slot 3 was never written in this test, so the load is refused and the current game stays
		// as it was.
		Screen.slot(activity, R.id.IDM_LOAD, 3) ;
		assertEquals("Slot 3 holds no saved game.", ShadowToast.getTextOfLatestToast()) ;
		assertEquals(0x21, activity.UserData.CurWall) ;
		assertEquals(1, activity.UserData.CarryItem[0]) ;
	}

	@Test
	public void recreationKeepsTheGame() {
		takeSpoon() ;
		// recreate saves the instance state and builds a new activity from it, so the old
		// reference must be replaced.
		activity = controller.recreate().get() ;
		assertEquals(0x21, activity.UserData.CurWall) ;
		assertArrayEquals(scenes(50), activity.UserData.DrawScene) ;
		assertEquals("Spoon", Screen.text(activity, R.id.IDBTN_ITEM1)) ;
		assertEquals(activity.getString(R.string.Msg24), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;
		// NowSelect / ICON_LOOK turns the selection back into an icon_name index, matching how
		// MainActivity numbers its icon buttons.
		assertEquals("Get", activity.UserData.icon_name[activity.UserData.NowSelect / CUserData.ICON_LOOK]) ;
	}

	@Test
	public void soundOffPlaysNothing() {
		Screen.menu(activity, R.id.IDM_SOUND) ;
		assertFalse(activity.UserData.curSoundOut) ;
		takeSpoon() ;
		assertEquals(1, activity.UserData.CarryItem[0]) ;
		assertFalse(sounds().wasResourcePlayed(R.raw.sid14)) ;
		assertFalse(sounds().wasResourcePlayed(R.raw.sid05)) ;
	}

	@Test
	public void endingBlocksMovesUntilNewGame() {
		//the burning fuse of view 0x76, with the oil in hand
		CUserData ud = activity.UserData ;
		ud.CurWall = 0x76 ;
		ud.StateFlag[0x76] = 1 ;
		ud.CarryItem[0] = 21 ;
		activity.mhDraw.draw_init_wall(0x76) ;
		click(R.id.IDBTN_ITEM1) ;
		Screen.tap(activity, 290, 150) ;
		assertEquals(2, ud.GameEnd) ;
		assertEquals(activity.getString(R.string.MsgBadEnd), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;

		// After the ending, neither moves nor taps change the view or the message.
		click(R.id.IDBTN_LEFT) ;
		click(R.id.IDBTN_LOOK) ;
		Screen.tap(activity, 150, 150) ;
		assertEquals(0x76, ud.CurWall) ;
		assertEquals(activity.getString(R.string.MsgBadEnd), Screen.text(activity, R.id.IDTXT_MESSAGE)) ;

		Screen.menu(activity, R.id.IDM_NEW) ;
		assertEquals(0, ud.GameEnd) ;
		// From the start view of the new game, a left turn reaches 0x21 again.
		click(R.id.IDBTN_LEFT) ;
		assertEquals(0x21, ud.CurWall) ;
	}

	@Test
	public void openingDoorOfView3FShowsItsOwnOpenDoor() {
		activity.UserData.CurWall = 0x3F ;
		activity.mhDraw.draw_init_wall(0x3F) ;
		click(R.id.IDBTN_OPEN) ;
		Screen.tap(activity, 150, 100) ;
		assertArrayEquals(scenes(113, 114), activity.UserData.DrawScene) ;
		click(R.id.IDBTN_FORWARD) ;
		assertEquals(0x3B, activity.UserData.CurWall) ;
	}

	@Test
	public void storyStartsInspirationActivity() {
		Screen.menu(activity, R.id.IDM_STORY) ;
		// Robolectric records started intents instead of launching them; the component names the
		// target class.
		Intent next = shadowOf(activity).getNextStartedActivity() ;
		assertEquals(InspirationActivity.class.getName(), next.getComponent().getClassName()) ;
	}
}
