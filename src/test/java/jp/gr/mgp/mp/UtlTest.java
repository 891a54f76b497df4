/*
 * Checks that Utl.Init follows the package's debuggable flag. With the flag set, Init returns true
 * and Utl.d writes one entry under the given tag. With it cleared, Init returns false and nothing
 * is logged.
 */
package jp.gr.mgp.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtlTest {
	final Application app = RuntimeEnvironment.getApplication() ;

	void setDebuggable(boolean on) {
		// Edits the ApplicationInfo flags held by Robolectric's package manager for this app,
		// setting or clearing only FLAG_DEBUGGABLE.
		ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo ;
		info.flags = on ? (info.flags | ApplicationInfo.FLAG_DEBUGGABLE) : (info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE) ;
	}

	@Test
	public void debuggablePackageLogs() {
		setDebuggable(true) ;
		assertTrue(Utl.Init(app, "mptest")) ;
		// Cleared after Init so that only the output of the d call is counted.
		ShadowLog.clear() ;
		Utl.d("hello") ;
		assertEquals(1, ShadowLog.getLogsForTag("mptest").size()) ;
		assertEquals("hello", ShadowLog.getLogsForTag("mptest").get(0).msg) ;
	}

	@Test
	public void releasePackageStaysQuiet() {
		setDebuggable(false) ;
		assertFalse(Utl.Init(app, "mptest")) ;
		ShadowLog.clear() ;
		Utl.d("hello") ;
		assertTrue(ShadowLog.getLogsForTag("mptest").isEmpty()) ;
	}
}
