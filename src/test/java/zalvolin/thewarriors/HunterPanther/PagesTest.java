/*
 * Walks the menu pages with taps and the Back key: home to Options and Play, Help, About and
 * Settings and back, the sound toggle, and the exit page. The last test swaps in a SecurityManager
 * so that a System.exit call throws instead of ending the test run.
 */
package zalvolin.thewarriors.HunterPanther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;

import java.security.Permission;
import java.util.Arrays;

public class PagesTest extends GameTestBase {

	/**
	 * The first frame builds the home buttons that the tap needs.
	 */
	void openOptions() {
		frame();
		tap(view.mainPage.options);
		frame();
	}

	@Test
	public void homePlaysAndOpensOptionsOverItself() {
		frame();
		// (2, 2) is outside every button, so nothing changes.
		tap(2, 2);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isOptionPage || ApplicationView.isPlayingMode);
		tap(view.mainPage.options);
		// Options opens over the home page, and ishomepage stays set.
		assertTrue(ApplicationView.isOptionPage && ApplicationView.ishomepage);
		key(KeyEvent.KEYCODE_BACK);
		play();
		assertTrue(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.ishomepage);
		assertEquals(3, ApplicationView.arrowsNum);
	}

	@Test
	public void optionsOpensItsPagesAndBackReturns() {
		openOptions();
		tap(view.options.help);
		assertTrue(Options.isHelpPage);
		tap(view.options.about);
		// While Help shows, the Options buttons take no touches, so About's spot does nothing.
		assertFalse(Options.isAboutPage);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(Options.isHelpPage);
		// Back cleared Help and made the buttons take touches again.
		tap(view.options.about);
		assertTrue(Options.isAboutPage);
		key(KeyEvent.KEYCODE_BACK);
		tap(view.options.settings);
		assertTrue(ApplicationView.isSettingPage);
		assertFalse(ApplicationView.isOptionPage);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(ApplicationView.isOptionPage);
		tap(view.options.help);
		assertTrue(Options.isHelpPage);
		key(KeyEvent.KEYCODE_BACK);
		// The second Back leaves Options for home without opening the exit page.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(ApplicationView.isOptionPage || ApplicationView.isexitpage);
		// No frame is needed: mainPage.play still holds the rectangle from openOptions.
		tap(view.mainPage.play);
		assertTrue(ApplicationView.isPlayingMode);
	}

	@Test
	public void settingsTurnsSoundOffAndOnAndASilentRingerStartsItOff() {
		openOptions();
		tap(view.options.settings);
		frame();
		assertTrue(texts.contains(activity.getString(R.string.soundOn)));
		tap(view.settingPage.sound);
		frame();
		assertFalse(ApplicationView.isSoundOn);
		assertTrue(texts.contains(activity.getString(R.string.soundOff)));
		tap(view.settingPage.sound);
		assertTrue(ApplicationView.isSoundOn);
		AppActivity.audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		// A new view reads the ringer mode when built, and silent starts it with sound off.
		new ApplicationView(activity, null);
		assertFalse(ApplicationView.isSoundOn);
	}

	@Test
	public void helpAndAboutShowTheirText() {
		openOptions();
		tap(view.options.help);
		frame();
		assertTrue(texts.containsAll(Arrays.asList(activity.getString(R.string.helpText).split("\n"))));
		key(KeyEvent.KEYCODE_BACK);
		tap(view.options.about);
		frame();
		assertTrue(texts.containsAll(Arrays.asList(activity.getString(R.string.aboutText).split("\n"))));
	}

	@Test
	public void exitPageNoClosesItAndYesSavesAndFinishes() {
		key(KeyEvent.KEYCODE_BACK);
		frame();
		assertTrue(texts.contains(activity.getString(R.string.exitText)));
		tap(view.quitePage.no);
		assertFalse(ApplicationView.isexitpage);
		// After No, the home buttons take touches again.
		tap(view.mainPage.options);
		assertTrue(ApplicationView.isOptionPage);
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
		// Two Backs closed Options and opened the exit page; this frame builds its buttons.
		frame();
		AppActivity.gameLevel = 20;
		AppActivity.life = 2;
		AppActivity.highestDuckNum = 7;
		// checkPermission allows everything, so the manager can be set back to null; checkExit
		// turns System.exit into a SecurityException.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap(view.quitePage.yes);
		} finally {
			System.setSecurityManager(null);
		}
		// The three values are stored as strings.
		SharedPreferences stored = activity.getPreferences(AppActivity.MODE_PRIVATE);
		assertEquals("20", stored.getString("currentLevel", null));
		assertEquals("2", stored.getString("life", null));
		assertEquals("7", stored.getString("highest", null));
		assertTrue(activity.isFinishing());
	}
}
