/*
 * Dims whatever is already on the canvas, draws the exit prompt with Yes and No, and turns a
 * release on either into leaving or closing.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Exit page, over the home page: Yes leaves the game through AppActivity.exit, No closes the page.
 */
public class QuitePage {
	Paint ppaint = new Paint();
	Rect yes, no;

	public void drawexitbutton(Canvas can) {
		ppaint.setColor(Color.BLACK);
		// An alpha of 150 out of 255 darkens what lies beneath without hiding it.
		ppaint.setAlpha(150);
		can.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);
		// Centred across the screen, with its top a tenth of the way down.
		can.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.5f
				- LoadImage.levelcomp.getWidth() / 2, ApplicationView.displayH * .1f, null);
		MainPage.drawText(can, ApplicationView.ctx.getString(R.string.exitText),
				ApplicationView.displayH * 0.3f, MainPage.textSize());
		buttons();
		MainPage.drawButton(can, yes, R.string.yes);
		MainPage.drawButton(can, no, R.string.no);
	}

	public void exitTouch(MotionEvent event) {
		// No enable flag guards this; any release that began on Yes or No acts.
		buttons();
		Rect button = MainPage.released(event, yes, no);
		// AppActivity.ctx is cast to AppActivity here, so it has to hold that activity when Yes is
		// released.
		if (button == yes) {
			((AppActivity) AppActivity.ctx).exit();
		} else if (button == no) {
			ApplicationView.isexitpage = false;
		}
	}

	private void buttons() {
		// The same rows as Play and Options on the home page.
		yes = MainPage.button(0.4f);
		no = MainPage.button(0.55f);
	}
}
