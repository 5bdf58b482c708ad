/*
 * Draws the sound button and flips ApplicationView.isSoundOn on each release that began on it.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Settings page: one button that turns the game's sounds on and off, labelled with the state
 * that is on.
 */
public class SettingPage {
	Rect sound;

	public void settingpageDraw(Canvas can) {
		MainPage.drawPage(can, R.string.settings);
		sound = MainPage.button(0.4f);
		MainPage.drawButton(can, sound,
				ApplicationView.isSoundOn ? R.string.soundOn : R.string.soundOff);
	}

	public void settingtouch(MotionEvent event) {
		// Rebuilt before matching, so a touch works even before any frame has set sound.
		sound = MainPage.button(0.4f);
		if (MainPage.released(event, sound) != null) {
			// The label follows on the next draw.
			ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
		}
	}
}
