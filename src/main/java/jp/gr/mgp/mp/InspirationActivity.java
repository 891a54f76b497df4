/*
 * Shows a bundled HTML page in a WebView from the story layout, choosing the Japanese page only
 * for the Japan locale.
 */
package jp.gr.mgp.mp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

public class InspirationActivity extends Activity {
	WebView txtStory = null ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.story) ;
		txtStory = findViewById(R.id.IDTXT_STORY) ;

		// Locale.JAPAN is ja_JP, so a plain ja locale or any other variant gets the default page.
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			txtStory.loadUrl("file:///android_asset/inspiration-ja.html") ;
		} else {
			txtStory.loadUrl("file:///android_asset/inspiration.html") ;
		}
	}
}
