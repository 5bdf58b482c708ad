/*
 * Runs a pause overlay that dims the screen, slides a panel with a title and Resume and Home bars
 * down into view, then slides it further down once one is chosen. backtouch builds the hit
 * rectangles from the current slideY, highlights a bar on press and, on release inside a bar,
 * starts the slide-out. drawbutton moves slideY each frame and, once both sliding flags are false,
 * acts on the last touch point by resetting ApplicationView's static flags. The hit rectangles
 * must match the drawn bars, so both methods compute them with the same formula.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {
	boolean  isSecondSliding;
	Paint strokePaint = new Paint();
	Paint fillPaint = new Paint();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	RectF rectBack;
	static boolean isBackResume = false;
	boolean isHomeBtnPressed = false, isResumeBtnPressed = false,
			isLevelBtnPressed = false;
	static Rect resume, home, retry;
	int px = 0, py = 0;
	boolean isFirstSliding = true;
	/**
	 * Every drawn y is a base position minus slideY, so this start value puts the panel's top just
	 * above the screen, and shrinking slideY moves everything down.
	 */
	int slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);

	public void drawbutton(Canvas can) {

		if (isFirstSliding) {
			if (slideY > 0) {
				// Steps are displayH/32 and slideY is not clamped, so it can end below zero; e.g.
				// displayH 800 and a 300-pixel panel start at 380, step 25, and stop at -20 after
				// 16 frames.
				slideY -= (ApplicationView.displayH * 0.03125f);
			}
		}

		if (isSecondSliding) {
			// Slide-out keeps lowering the panel until slideY reaches minus its height plus one
			// and a half blocks; clearing isSecondSliding is what lets the action check below run.
			if (slideY > -(LoadImage.levelcomp.getHeight() + ApplicationView.blockH*1.5)) {
				slideY -= (ApplicationView.displayH * .03125f);
			} else {
				if (isSecondSliding) {
					isSecondSliding = false;
				}
			}
		}


		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);

		can.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.5f
				- LoadImage.levelcomp.getWidth() / 2,
				ApplicationView.displayH * .1f - slideY, null);

		float xx = ApplicationView.displayW * 0.5f - LoadImage.menubar
				.getWidth() * 0.5f;

		// Each bar's destination is 0.7 of the bitmap's height tall, and a pressed bar swaps in
		// menubar1 using menubar's source size; backtouch's resume and home rectangles use these
		// same bounds.
		if (!isResumeBtnPressed) {

			can.drawBitmap(LoadImage.menubar, new Rect(0, 0,
					LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int) xx, (int) (ApplicationView.displayH * 0.35 - slideY),
							(int) (LoadImage.menubar.getWidth() + xx),
							(int) (ApplicationView.displayH * 0.35 + LoadImage.menubar
									.getHeight() * 0.7)-slideY), null);

		} else {
			
			can.drawBitmap(LoadImage.menubar1, new Rect(0, 0,
					LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int) xx, (int) (ApplicationView.displayH * 0.35 - slideY),
							(int) (LoadImage.menubar.getWidth() + xx),
							(int) (ApplicationView.displayH * 0.35 + LoadImage.menubar
									.getHeight() * 0.7)-slideY), null);
		}

		if (!isHomeBtnPressed) {
			
			can.drawBitmap(LoadImage.menubar, new Rect(0, 0,
					LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int) xx, (int) (ApplicationView.displayH * 0.5 - slideY),
							(int) (LoadImage.menubar.getWidth() + xx),
							(int) (ApplicationView.displayH * 0.5 + LoadImage.menubar
									.getHeight() * 0.7)-slideY), null);

		} else {
			
			can.drawBitmap(LoadImage.menubar1, new Rect(0, 0,
					LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
					new Rect((int) xx, (int) (ApplicationView.displayH * 0.5 - slideY),
							(int) (LoadImage.menubar.getWidth() + xx),
							(int) (ApplicationView.displayH * 0.5 + LoadImage.menubar
									.getHeight() * 0.7)-slideY), null);
		}

		backtdraw(can);
		// Both flags are false only after a release inside a bar and a finished slide-out, so
		// resume and home were already built by backtouch, and px and py hold that release point.
		if (!isSecondSliding && !isFirstSliding) {
			if (resume.contains(px, py)) {

				// Resume clears the pause flags, turns touch and updates back on, and resets the
				// slide state so the next pause slides in again.
				ApplicationView.backmove = false;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isUpdate = true;
				slideY= (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);
				isFirstSliding=true;
				isSecondSliding=false;
			}

			else if (home.contains(px, py)) {

				// Home also clears the cleared and failed flags, asks for a level reset and
				// switches from playing mode to the home page.
				ApplicationView.islevelCleared = false;
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;

				ApplicationView.backmove = false;
				ApplicationView.isUpdate = true;
			
				slideY= (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);
				isFirstSliding=true;
				isSecondSliding=false;
			}
		}
	}

	/**
	 * Each label is drawn twice at one point, stroke paint first and fill paint second, giving
	 * outlined text centred by half its measured width; the title uses a white outline with
	 * strokeColor fill, the bar labels the reverse at a smaller size.
	 */
	private void backtdraw(Canvas can) {

		{

			strokePaint.setTextSize(ApplicationView.displayH / 15);
			strokePaint.setAntiAlias(true);
			strokePaint.setSubpixelText(true);
			strokePaint.setStyle(Style.STROKE);
			strokePaint.setStrokeWidth(3);
			strokePaint.setColor(ApplicationView.ctx.getResources().getColor(
					R.color.white));

			fillPaint.setTextSize(ApplicationView.displayH / 15);
			fillPaint.setAntiAlias(true);
			fillPaint.setSubpixelText(true);
			fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
					R.color.strokeColor));
			fillPaint.setTypeface(AppActivity.typeface);
			strokePaint.setTypeface(AppActivity.typeface);
			can.drawText(ApplicationView.ctx.getString(R.string.pause),
					(float) (ApplicationView.displayW * 0.5f - strokePaint
							.measureText(ApplicationView.ctx
									.getString(R.string.pause)) * .5),
					(float) (ApplicationView.displayH * 0.3-slideY), strokePaint);

			can.drawText(ApplicationView.ctx.getString(R.string.pause),
					(float) (ApplicationView.displayW * 0.5f - fillPaint
							.measureText(ApplicationView.ctx
									.getString(R.string.pause)) * .5),
					(float) (ApplicationView.displayH * 0.3-slideY), fillPaint);

			fillPaint.setTextSize(ApplicationView.displayH / 22);
			strokePaint.setTextSize(ApplicationView.displayH / 22);
			fillPaint.setColor(ApplicationView.ctx.getResources().getColor(
					R.color.white));
			strokePaint.setColor(ApplicationView.ctx.getResources().getColor(
					R.color.strokeColor));

			can.drawText(ApplicationView.ctx.getString(R.string.contInue),
					(float) (ApplicationView.displayW * 0.5f - strokePaint
							.measureText(ApplicationView.ctx
									.getString(R.string.contInue)) * .5),
					(float) (ApplicationView.displayH * 0.42-slideY), strokePaint);

			can.drawText(ApplicationView.ctx.getString(R.string.contInue),
					(float) (ApplicationView.displayW * 0.5f - fillPaint
							.measureText(ApplicationView.ctx
									.getString(R.string.contInue)) * .5),
					(float) (ApplicationView.displayH * 0.42-slideY), fillPaint);

			can.drawText(ApplicationView.ctx.getString(R.string.home),
					(float) (ApplicationView.displayW * .5 - strokePaint
							.measureText(ApplicationView.ctx
									.getString(R.string.home)) * .5),
					(float) (ApplicationView.displayH * .57-slideY), strokePaint);

			can.drawText(ApplicationView.ctx.getString(R.string.home),
					(float) (ApplicationView.displayW * .5 - fillPaint
							.measureText(ApplicationView.ctx
									.getString(R.string.home)) * .5),
					(float) (ApplicationView.displayH * .57-slideY), fillPaint);

		}
	}

	public boolean backtouch(MotionEvent event) {

		float xx = ApplicationView.displayW * 0.5f - LoadImage.menubar
				.getWidth() * 0.5f;

		// Touches count only before a slide-out starts, including while the panel is still sliding
		// in; during slide-out they are ignored but still reported as handled.
		if (isFirstSliding && !isSecondSliding) {

			resume = new Rect(
					(int) xx,
					(int) (ApplicationView.displayH * 0.35 - slideY),
					(int) (LoadImage.menubar.getWidth() + xx),
					(int) (ApplicationView.displayH * 0.35 + LoadImage.menubar
							.getHeight() * 0.7)-slideY);

			home = new Rect((int) xx,
					(int) (ApplicationView.displayH * 0.5-slideY),
					(int) (LoadImage.menubar.getWidth() + xx),
					(int) (ApplicationView.displayH * 0.5+ LoadImage.menubar.getHeight() * 0.7)-slideY);

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				px = (int) event.getX();
				py = (int) event.getY();
				if (resume.contains(px, py)) {
					isResumeBtnPressed = true;
				} else if (home.contains(px, py)) 

				{
					isHomeBtnPressed = true;
				}

			}
			// Release clears the first set highlight in the order home, resume, level; a release
			// inside either bar starts the slide-out whichever bar was pressed, and a release
			// outside both leaves the menu open.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				px = (int) event.getX();
				py = (int) event.getY();

				if (isHomeBtnPressed) {
					isHomeBtnPressed = false;
				}

				else if (isResumeBtnPressed) {
					isResumeBtnPressed = false;
				}

				else if (isLevelBtnPressed) {
					isLevelBtnPressed = false;
				}

				if (resume.contains(px, py)) {

					isFirstSliding = false;
					isSecondSliding = true;

				}

				else if (home.contains(px, py)) {
					
					isFirstSliding = false;
					isSecondSliding = true;
				}

			}

		}
		

		// Returned for every event, so the caller always treats it as consumed.
		return true;

	}
}
