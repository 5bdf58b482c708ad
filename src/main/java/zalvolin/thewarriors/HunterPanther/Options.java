/*
 * Shows one of three states, chosen by the static flags: the button list, the Help text or the
 * About text. It turns released taps into flag changes that ApplicationView reads to choose the
 * page.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Options page, over the home page: Settings, Help and About. Help and About show their text in
 * place of the buttons, which take no touches until Back clears the page and sets isOptionTouch.
 */
public class Options {
	static boolean isAboutPage = false, isHelpPage = false, isOptionTouch = true;
	Rect settings, help, about;

	public void drawOptionPage(Canvas can) {
		// Help is tested first, so if both flags were set Help would show.
		if (isHelpPage) {
			MainPage.drawPage(can, R.string.help);
			MainPage.drawLines(can, R.string.helpText);
		} else if (isAboutPage) {
			MainPage.drawPage(can, R.string.about);
			MainPage.drawLines(can, R.string.aboutText);
		} else {
			MainPage.drawPage(can, R.string.options);
			buttons();
			MainPage.drawButton(can, settings, R.string.settings);
			MainPage.drawButton(can, help, R.string.help);
			MainPage.drawButton(can, about, R.string.about);
		}
	}

	public void optionTouch(MotionEvent event) {
		if (isOptionTouch) {
			buttons();
			// Rebuilt just before matching, so taps use the same layout as the last draw.
			Rect button = MainPage.released(event, settings, help, about);
			if (button == settings) {
				// Settings replaces this page, unlike Help and About, which show within it.
				ApplicationView.isOptionPage = false;
				ApplicationView.isSettingPage = true;
				isOptionTouch = false;
			} else if (button == help) {
				isHelpPage = true;
				isOptionTouch = false;
			} else if (button == about) {
				isAboutPage = true;
				isOptionTouch = false;
			}
		}
	}

	private void buttons() {
		// Tops 0.15 of the height apart: 252, 360 and 468 on a 720-high display, each button 70
		// high.
		settings = MainPage.button(0.35f);
		help = MainPage.button(0.5f);
		about = MainPage.button(0.65f);
	}
}
