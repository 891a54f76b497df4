/*
 * Starts InspirationActivity under Robolectric and checks which asset page its WebView loads under
 * the US and the Japanese default locale.
 */
package jp.gr.mgp.mp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InspirationActivityTest {
	/**
	 * The default locale as it was at construction, put back after each test so the locale change
	 * does not leak into later tests.
	 */
	final Locale saved = Locale.getDefault() ;

	@After
	public void restoreLocale() {
		Locale.setDefault(saved) ;
	}

	/**
	 * Builds a new activity on each call, so the page is chosen under whatever locale is current
	 * at that moment.
	 */
	String loadedUrl() {
		InspirationActivity activity = Robolectric.buildActivity(InspirationActivity.class).setup().get() ;
		return shadowOf((WebView)activity.findViewById(R.id.IDTXT_STORY)).getLastLoadedUrl() ;
	}

	@Test
	public void storyPageFollowsLocale() {
		Locale.setDefault(Locale.US) ;
		assertEquals("file:///android_asset/inspiration.html", loadedUrl()) ;
		Locale.setDefault(Locale.JAPAN) ;
		assertEquals("file:///android_asset/inspiration-ja.html", loadedUrl()) ;
	}
}
