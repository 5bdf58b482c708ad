/*
 * Checks launch and lifecycle: full screen with the game's font on the home page, level, life and
 * best carried over a destroy and a new start, volume keys stepping the music stream, the surface
 * callbacks starting and stopping the draw thread, and the banner's place.
 */
package zalvolin.thewarriors.HunterPanther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

public class StartTest extends GameTestBase {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startsFullScreenAndDrawsTheHomePage() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		frame();
		// Two pixels in from Play's left edge, real graphics show the button bitmap's colour.
		assertEquals(Color.parseColor("#E8912C"), frame.getPixel(view.mainPage.play.left + 2,
				view.mainPage.play.centerY()));
		assertTrue(texts.contains(activity.getString(R.string.options)));
		Paint paint = new Paint();
		paint.setTypeface(AppActivity.typeface);
		float width = paint.measureText("Hunter");
		paint.setTypeface(Typeface.DEFAULT);
		// Widths that differ by more than half a pixel show the game's typeface is not the
		// default.
		assertNotEquals(paint.measureText("Hunter"), width, 0.5f);
	}

	@Test
	public void destroyStoresLevelLifeAndBestForTheNextStart() {
		assertEquals(0, AppActivity.gameLevel);
		assertEquals(0, AppActivity.life);
		assertEquals(0, AppActivity.highestDuckNum);
		AppActivity.gameLevel = 20;
		AppActivity.life = 2;
		AppActivity.highestDuckNum = 7;
		// Destroy stores the values; they are zeroed here so only the new start can bring them
		// back.
		controller.destroy();
		AppActivity.gameLevel = AppActivity.life = AppActivity.highestDuckNum = 0;
		start();
		assertEquals(20, AppActivity.gameLevel);
		assertEquals(2, AppActivity.life);
		assertEquals(7, AppActivity.highestDuckNum);
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusicStream() {
		AppActivity.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		// Each volume key press moves the music stream one step.
		assertEquals(6, AppActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, AppActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void surfaceStartsAndStopsTheDrawLoop() {
		// Robolectric's fake holder exposes the registered callbacks, so the test can call them by
		// hand as the system would.
		ShadowSurfaceView.FakeSurfaceHolder holder = (ShadowSurfaceView.FakeSurfaceHolder) view.getHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(view.thread.isAlive());
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		// The check right after the call expects the loop to have ended before surfaceDestroyed
		// returns.
		assertFalse(view.thread.isAlive());
	}

	@Test
	public void bannerSitsInAdMobTop() {
		// The banner has to be a direct child of AdMobTop.
		assertSame(activity.findViewById(R.id.AdMobTop), AppActivity.AdmobTopAdView.getParent());
	}
}
