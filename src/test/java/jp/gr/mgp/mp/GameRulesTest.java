package jp.gr.mgp.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the main screen rests on: which spot a tap finds, where a move leads, the lockers. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	final Resources res = RuntimeEnvironment.getApplication().getResources() ;
	CUserData ud ;
	MhDraw draw ;
	MhEvent event ;
	CMhObjectMan objects ;

	@Before
	public void newGame() {
		ud = new CUserData() ;
		ud.InitResource(res) ;
		ud.InitData() ;
		draw = new MhDraw(ud) ;
		event = new MhEvent(res, ud, draw) ;
		objects = new CMhObjectMan() ;
	}

	void layers(int... scenes) {
		draw.draw_scene(-1) ;
		for (int s : scenes) {
			draw.draw_scene(s) ;
		}
	}

	@Test
	public void getObjectPrefersTheLastLayer() {
		//the cartridge (scene 15) lies over the console (scene 14)
		layers(14, 15) ;
		assertEquals(CMhObjectMan.OBJNUM(15, 0), objects.get_object(120, 110, ud).num) ;
		assertEquals(CMhObjectMan.OBJNUM(14, 0), objects.get_object(80, 140, ud).num) ;
		assertNull(objects.get_object(5, 5, ud)) ;
		//inside one scene the first listed box wins: a small locker before the wide row
		layers(130) ;
		assertEquals(CMhObjectMan.OBJNUM(130, 3), objects.get_object(130, 120, ud).num) ;
		assertEquals(CMhObjectMan.OBJNUM(130, 0), objects.get_object(50, 160, ud).num) ;
		//a box given right to left still hits
		layers(220) ;
		assertEquals(CMhObjectMan.OBJNUM(220, 0), objects.get_object(100, 100, ud).num) ;
		//an empty first layer hides the rest
		ud.DrawScene[0] = 0 ;
		ud.DrawScene[1] = 220 ;
		assertNull(objects.get_object(100, 100, ud)) ;
	}

	@Test
	public void movePlaceTurnsAndPassages() {
		assertEquals(0x21, draw.move_place(0x22, 0)) ;
		assertEquals(0x23, draw.move_place(0x22, 1)) ;
		assertEquals(0x23, draw.move_place(0x20, 0)) ;
		assertEquals(0x20, draw.move_place(0x23, 1)) ;
		//no passage: -1 and the message line is cleared
		assertEquals(-1, draw.move_place(0x22, 2)) ;
		assertEquals("", ud.getMessageString()) ;
		//a passage that its flag opens
		assertEquals(-1, draw.move_place(0x05, 2)) ;
		draw.set_bit(0x05, 0) ;
		assertEquals(0x09, draw.move_place(0x05, 2)) ;
		assertEquals(CUserData.SID_STEP, draw.get_move_sound()) ;
		//a passage with its own message and sound
		assertEquals(0x2B, draw.move_place(0x07, 2)) ;
		assertEquals(res.getString(R.string.Move0), ud.getMessageString()) ;
		assertEquals(CUserData.SID_WHIP, draw.get_move_sound()) ;
		//a message, but no move
		draw.set_bit(0x46, 1) ;
		assertEquals(-1, draw.move_place(0x46, 2)) ;
		assertEquals(res.getString(R.string.Move18), ud.getMessageString()) ;
	}

	void use(int select, int objnum) {
		for (CMhObject o : objects.ObjectArray) {
			if (o.num == objnum) {
				ud.CurObj = o ;
			}
		}
		ud.NowSelect = select ;
		event.handle_event() ;
	}

	@Test
	public void lockerPutSwapAndTake() {
		final int locker = CMhObjectMan.OBJNUM(130, 1) ;
		use(CUserData.ICON_LOOK, locker) ;
		assertEquals(res.getString(R.string.MSG_NOITEM), ud.getMessageString()) ;
		use(CUserData.ICON_GET, locker) ;
		assertEquals(res.getString(R.string.Msg18), ud.getMessageString()) ;

		ud.CarryItem[0] = 1 ;
		ud.CarryItem[1] = 13 ;
		use(1, locker) ;
		assertEquals(1, ud.StockItem[0]) ;
		assertEquals(0, ud.CarryItem[0]) ;
		assertEquals("Put in: Spoon.", ud.getMessageString()) ;
		use(CUserData.ICON_LOOK, locker) ;
		assertEquals("You see: Spoon.", ud.getMessageString()) ;

		use(13, locker) ;
		assertEquals(13, ud.StockItem[0]) ;
		assertEquals(1, ud.CarryItem[0]) ;
		assertEquals(0, ud.CarryItem[1]) ;
		assertEquals("Put in: Match. Taken out: Spoon.", ud.getMessageString()) ;

		//hands full: the match stays in the locker
		ud.CarryItem[1] = 2 ;
		ud.CarryItem[2] = 3 ;
		ud.CarryItem[3] = 4 ;
		use(CUserData.ICON_GET, locker) ;
		assertEquals(13, ud.StockItem[0]) ;
		assertEquals(res.getString(R.string.MSG_NOTGET), ud.getMessageString()) ;
		ud.CarryItem[3] = 0 ;
		use(CUserData.ICON_GET, locker) ;
		assertEquals(0, ud.StockItem[0]) ;
		assertEquals(13, ud.CarryItem[3]) ;
		assertEquals("Taken out: Match.", ud.getMessageString()) ;
		assertEquals(CUserData.SID_GET, ud.latestSound) ;
	}

	boolean drawn(int scene) {
		for (int s : ud.DrawScene) {
			if (s == scene) {
				return true ;
			}
		}
		return false ;
	}

	@Test
	public void soapShowsFromThePushUntilTaken() {
		final int soap = CMhObjectMan.OBJNUM(247, 0) ;
		use(0x15, CMhObjectMan.OBJNUM(206, 0)) ;
		use(0x28, CMhObjectMan.OBJNUM(206, 0)) ;
		draw.draw_init_wall(0x7C) ;
		assertFalse(drawn(247)) ;
		use(CUserData.ICON_PUSH, CMhObjectMan.OBJNUM(206, 1)) ;
		draw.draw_init_wall(0x7C) ;
		assertTrue(drawn(247)) ;
		use(CUserData.ICON_GET, soap) ;
		assertEquals(39, ud.CarryItem[0]) ;
		draw.draw_init_wall(0x7C) ;
		assertFalse(drawn(247)) ;
		//a second push finds nothing
		use(CUserData.ICON_PUSH, CMhObjectMan.OBJNUM(206, 1)) ;
		assertEquals(res.getString(R.string.Msg128), ud.getMessageString()) ;
	}
}
