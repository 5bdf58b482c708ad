/*
 * Draws the home page, handles its touches, and holds the layout and press-tracking helpers that
 * Options, QuitePage and SettingPage reuse. Each page rebuilds its button rectangles from the
 * display and menubar sizes on every draw and every touch. A touch acts only on release, through
 * released, which matches the release against the rectangle recorded at the press. Text goes
 * through drawText, which sets up two shared static Paints in full on every call.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Home page: the game's name over Play and Options. Its buttons take touches only while
 * isHomeTouch is set; opening Options clears it and Back from there sets it again. The static
 * helpers draw and press the buttons of every page.
 */
public class MainPage {
	static boolean isHomeTouch = true;
	// The button a finger is down on. Only one page takes touches at a time.
	static Rect pressed;
	/**
	 * Shared by every page; drawText resets each setting it uses, so no caller depends on an
	 * earlier one.
	 */
	static Paint strokePaint = new Paint(), fillPaint = new Paint();
	/**
	 * Null until the first draw or touch runs buttons.
	 */
	Rect play, options;

	public void homepagedraw(Canvas can) {
		drawPage(can, R.string.app_name);
		buttons();
		drawButton(can, play, R.string.play);
		drawButton(can, options, R.string.options);
	}

	public void homeTouch(MotionEvent event) {
		if (isHomeTouch) {
			buttons();
			Rect button = released(event, play, options);
			// Comparing references works because released returns one of the Rect objects passed
			// in, or null.
			if (button == play) {
				ApplicationView.ishomepage = false;
				ApplicationView.isPlayingMode = true;
			} else if (button == options) {
				ApplicationView.isOptionPage = true;
				Options.isOptionTouch = true;
				isHomeTouch = false;
			}
		}
	}

	private void buttons() {
		play = button(0.4f);
		options = button(0.55f);
	}

	/**
	 * A button is the menubar bitmap centred across the screen with its top at the given share
	 * of the height, 0.7 of the bitmap high, as on the pause page.
	 */
	static Rect button(float top) {
		// On 1280 by 720 the menubar is 640 by 100, so xx is 320 and button(0.4f) gives Rect(320,
		// 288, 960, 358), which is 70 high.
		float xx = ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() * 0.5f;
		return new Rect((int) xx, (int) (ApplicationView.displayH * top),
				(int) (xx + LoadImage.menubar.getWidth()),
				(int) (ApplicationView.displayH * top + LoadImage.menubar.getHeight() * 0.7));
	}

	/**
	 * Returns the button that a release lands in, when the finger went down on that same button;
	 * otherwise null, and for every other event.
	 */
	static Rect released(MotionEvent event, Rect... buttons) {
		Rect hit = null;
		// Where rectangles overlap, the last match wins.
		for (Rect button : buttons) {
			// Rect.contains counts the left and top edges but not the right and bottom ones.
			if (button.contains((int) event.getX(), (int) event.getY())) {
				hit = button;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A press outside every button stores null, so the following release returns null.
			pressed = hit;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// equals compares coordinates, so the rectangle rebuilt between press and release
			// still matches while the layout is unchanged.
			boolean isSameButton = hit != null && hit.equals(pressed);
			// Cleared on every release, so the pressed look ends and a release with no new press
			// returns null.
			pressed = null;
			return isSameButton ? hit : null;
		}
		// Moves and every other action change nothing.
		return null;
	}

	static void drawButton(Canvas can, Rect button, int label) {
		// The pressed bitmap shows while the finger is down on a button with these coordinates.
		can.drawBitmap(button.equals(pressed) ? LoadImage.menubar1 : LoadImage.menubar, null,
				button, null);
		// The baseline sits 0.3 of the button height above its bottom, 21 pixels up for a 70-high
		// button.
		drawText(can, ApplicationView.ctx.getString(label), button.bottom - button.height() * 0.3f,
				textSize());
	}

	static void drawPage(Canvas can, int title) {
		can.drawBitmap(LoadImage.levelpage, 0, 0, null);
		drawText(can, ApplicationView.ctx.getString(title), ApplicationView.displayH * 0.25f,
				textSize() * 2);
	}

	static void drawLines(Canvas can, int text) {
		// Each line of the resource gets its own row, 0.08 of the height apart from 0.4 down: 288,
		// 345.6 and 403.2 on a 720-high display.
		String[] lines = ApplicationView.ctx.getString(text).split("\n");
		for (int i = 0; i < lines.length; i++) {
			drawText(can, lines[i], ApplicationView.displayH * (0.4f + 0.08f * i), textSize());
		}
	}

	static float textSize() {
		// A twentieth of the shorter side, 36 on 1280 by 720; drawPage uses twice that for titles.
		return Math.min(ApplicationView.displayW, ApplicationView.displayH) / 20;
	}

	/**
	 * Centres the text across the screen, outlined in white and filled in strokeColor, in the
	 * game's font.
	 */
	static void drawText(Canvas can, String text, float y, float size) {
		strokePaint.setTextSize(size);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(3);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		strokePaint.setTypeface(AppActivity.typeface);
		fillPaint.setTextSize(size);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		fillPaint.setTypeface(AppActivity.typeface);
		// Outline first and fill over it, so the fill covers the inner half of the 3-pixel stroke.
		// Each paint centres by its own measure, and both share size and typeface.
		can.drawText(text, ApplicationView.displayW * 0.5f - strokePaint.measureText(text) * 0.5f,
				y, strokePaint);
		can.drawText(text, ApplicationView.displayW * 0.5f - fillPaint.measureText(text) * 0.5f,
				y, fillPaint);
	}
}
