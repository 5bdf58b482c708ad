/*
 * Resets the game's static state before each test, then launches AppActivity. It gives tests
 * helpers that draw frames into an off-screen bitmap while recording the texts drawn, and that
 * feed touches and keys to the view. Button rectangles used by tap are whatever the last frame or
 * touch built, so tests draw a frame before tapping a page's buttons.
 */
package zalvolin.thewarriors.HunterPanther;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts AppActivity as the launcher does, and drives its game view as AppThread and a finger would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;
	Bitmap frame;
	/**
	 * Cleared at the start of each frame, so it holds only the last frame's texts.
	 */
	List<String> texts = new ArrayList<>();

	@Before
	public void startFresh() {
		// The game's state is static and outlives a test: put back what a new process has.
		ApplicationView.isexitpage = ApplicationView.isSettingPage = ApplicationView.isOptionPage = false;
		ApplicationView.isPlayingMode = ApplicationView.isBackButtonPress = ApplicationView.backmove = false;
		ApplicationView.isLevelFailed = ApplicationView.islevelCleared = ApplicationView.resetGameLevel = false;
		ApplicationView.isTouchEnable = ApplicationView.isUpdate = true;
		ApplicationView.arrowsNum = 3;
		ApplicationView.duckNum = 0;
		Options.isAboutPage = Options.isHelpPage = false;
		Options.isOptionTouch = MainPage.isHomeTouch = true;
		AppActivity.gameLevel = AppActivity.life = 0;
		// Launched last, so the activity starts from the reset state.
		start();
	}

	void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("zalvolin.thewarriors.HunterPanther");
		// setup() runs create, start, postCreate, resume and visible in turn.
		controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		activity = controller.get();
		// Relies on the game view being child 0 of the layout that holds AdMobTop.
		view = (ApplicationView) ((ViewGroup) activity.findViewById(R.id.AdMobTop).getParent()).getChildAt(0);
	}

	/** Draws one frame as AppThread does, keeping the texts it drew. */
	void frame() {
		texts.clear();
		// Sized to the display the game computed, so the game's coordinates land inside it.
		frame = Bitmap.createBitmap((int) ApplicationView.displayW, (int) ApplicationView.displayH,
				Bitmap.Config.ARGB_8888);
		// Only this drawText overload is recorded, and it is the one MainPage.drawText calls.
		view.onDraw(new Canvas(frame) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	void touch(int action, float x, float y) {
		// Down time, event time and meta state are 0; the game reads only the action and position.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		// Both at one point, so released finds the same button for press and release.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tap(Rect button) {
		// Fractions are kept here; released truncates them to int.
		tap(button.exactCenterX(), button.exactCenterY());
	}

	void key(int keyCode) {
		// Calls the activity's handler directly rather than dispatching through the window.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Play from the home page, and the round's first frame. */
	void play() {
		// The first frame builds mainPage.play, which is null until then.
		frame();
		tap(view.mainPage.play);
		frame();
	}
}
