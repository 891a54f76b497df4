/*
 * Loads resources with InitResource, starts a new game, and checks the status line of the fresh
 * game, then again after CurWall and NowSelect are set directly.
 */
package jp.gr.mgp.mp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CUserDataTest {
	@Test
	public void freshGameStatusLine() {
		CUserData ud = new CUserData() ;
		ud.InitResource(RuntimeEnvironment.getApplication().getResources()) ;
		ud.InitData() ;
		assertEquals("Points 0/60, floor -1, facing South, selected: Look", ud.getStatusString()) ;
		ud.CurWall = CUserData.WALL(0x1C, 1) ;
		ud.NowSelect = 13 ;
		assertEquals("Points 0/60, floor 3, facing East, selected: Match", ud.getStatusString()) ;
	}
}
