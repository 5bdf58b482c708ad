/*
 * Runs the hunting game's single screen. It restores the saved level and life count from private
 * preferences, sets up a full-screen, keep-awake window with a shared anti-aliased paint and
 * typeface, builds the ApplicationView, and loads a banner ad and an interstitial ad. Its static
 * fields (ctx, audio, gameLevel, life, highestDuckNum and the pause flags) are read and written by
 * the game classes. onPause and the back key move the game into its paused or previous page by
 * setting ApplicationView's static flags. onDestroy and exit write the level, life and best duck
 * count back to preferences.
 */
package zalvolin.thewarriors.HunterPanther;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppActivity extends Activity {
	ApplicationView anim;
	LevelFailed levelfailed;
	public static AudioManager audio;
	AppThread gthread;
	public static Context ctx;
	public static boolean isPausePress=false;
	/**
	 * Lives count, restored from the "life" preference and written back in saveState; it stays 0
	 * until that key exists.
	 */
	static int life;
	/**
	 * Best number of ducks hit in one round. It is loaded in onCreate, raised by
	 * ApplicationView.resetGameLevel and written to preferences on destroy or exit.
	 */
	public static int highestDuckNum;
	
	RelativeLayout bottomlayout;
	public static boolean isPowerPress = false;
	/**
	 * Furthest level reached. It is restored from "currentLevel" and raised by
	 * ApplicationView.nextLevel.
	 */
	static int gameLevel;
	public static Paint bitmapPaint = new Paint();
	Float screenWidth, screenHeight;
	static Typeface typeface;
	// banner adds for admob
	protected static AdView AdmobTopAdView;
	protected static final String AdMobTopBanner_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

	String defaultUrl = Data.defaultUrl;
	static InterstitialAd mInterstitialAd;
	protected static final String AdmobInterestitial_Ad_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getState();
		highestDuckNum = getHighest();
		// This must be assigned before the ApplicationView below is built, because its init reads
		// AppActivity.audio's ringer mode; without it that call would throw NullPointerException.
		AppActivity.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_app);
		// The constructor loads every bitmap and sound and queues the first duck, so it runs
		// before the paint and typeface setup below.
		this.anim = new ApplicationView(this, null);
		gthread = new AppThread();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		ctx = this;
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setAntiAlias(true);
		typeface = Typeface.createFromAsset(getAssets(), "aaa.TTF");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = (float) metrics.widthPixels;
		screenHeight = (float) metrics.heightPixels;
		levelfailed = new LevelFailed(this);
		// The layout must be inflated first; adscalling adds the banner into this container.
		bottomlayout = this.findViewById(R.id.AdMobTop);
		AdmobTopAdView = new AdView(this);
		adscalling();
		// The ad is created before it is loaded, because loadInterstitial dereferences the static
		// field directly.
		mInterstitialAd = newInterstitialAd();
		loadInterstitial();
	}

	// Interestitial Ad
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AdmobInterestitial_Ad_UNIT_ID);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				// The closed ad is replaced by a fresh one that starts loading at once, so a later
				// showInterstitial call finds a new ad rather than the one just shown.
				mInterstitialAd = newInterstitialAd();
				loadInterstitial();
			}
		});
		return interstitialAd;
	}

	/**
	 * Static, so game classes can call it without an activity reference. It does nothing while no
	 * ad exists or loading has not finished.
	 */
	protected static void showInterstitial() {
		// Show the ad if it's ready
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	protected static void loadInterstitial() {
		// Each request marks the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		mInterstitialAd.loadAd(adRequest);
	}

	// Admob Banner
	protected void adscalling() {
		// Any exception while sizing, attaching or loading the banner is caught and ignored, so
		// the game still starts without the ad.
		try {
			AppActivity.AdmobTopAdView.setAdSize(AdSize.BANNER);
			AppActivity.AdmobTopAdView
					.setAdUnitId(AppActivity.AdMobTopBanner_AD_UNIT_ID);
			bottomlayout.addView(AppActivity.AdmobTopAdView);
			AdRequest adRequestTop = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();
			AppActivity.AdmobTopAdView.loadAd(adRequestTop);
		} catch (Exception e) {

		}
	}

	/**
	 * Values are stored as strings and parsed back. A missing key leaves the static value
	 * unchanged, and a non-numeric stored string would make parseInt throw NumberFormatException.
	 */
	public void getState() {
		SharedPreferences prefStore = getPreferences(MODE_PRIVATE);

		if (prefStore.contains("currentLevel")) {
			gameLevel = Integer.parseInt(prefStore.getString(
					"currentLevel", null));
		}
		if (prefStore.contains("life")) {
			life = Integer.parseInt(prefStore.getString("life", null));
		}

	}

	public void saveState() {
		// Stores the larger of gameLevel and the current levelno. For example, gameLevel 4 with
		// levelno 2 saves 4, and gameLevel 2 with levelno 5 saves 5; equal values take the else
		// branch with the same result.
		if (gameLevel > ApplicationView.levelno) {
			SharedPreferences  prefStore = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = prefStore.edit();
			prefEditor.putString("currentLevel", String.valueOf(gameLevel));
			prefEditor.commit();
		} else {
			SharedPreferences  prefStore = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = prefStore.edit();
			prefEditor.putString("currentLevel",
					String.valueOf(ApplicationView.levelno));
			prefEditor.commit();
		}
		// Life is committed in its own edit, after the level commit.
		SharedPreferences.Editor prefEditor1 = getPreferences(MODE_PRIVATE)
				.edit();
		prefEditor1.putString("life", String.valueOf(life));
		prefEditor1.commit();

	}
	public void saveHighest(int num){
		SharedPreferences  prefStore = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor prefEditor1 = prefStore.edit();
		// Overwrites the previous value without comparing; the caller passes the best value.
		prefEditor1.putString("highest", String.valueOf(num));
		prefEditor1.commit();
	}
	public int getHighest(){
		int result=0;
		SharedPreferences prefStore = getPreferences(MODE_PRIVATE);

		// Returns 0 on first launch, when no "highest" entry exists yet.
		if (prefStore.contains("highest")) {
			result = Integer.parseInt(prefStore.getString(
					"highest", null));
			
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// State is saved before cleanUp, which switches the view back to the home page and
		// releases its sounds.
		saveState();
		saveHighest(highestDuckNum);

		if (anim != null) {
			anim.cleanUp();
		}
		if (AppActivity.AdmobTopAdView != null) {
			AppActivity.AdmobTopAdView.destroy();
			// Nulling the static makes the null checks in onPause and onResume skip the destroyed
			// banner.
			AppActivity.AdmobTopAdView = null;
		}

		anim = null;
		gthread = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppActivity.AdmobTopAdView != null) {
			AppActivity.AdmobTopAdView.pause();
		}
		// On the level-failed or level-cleared screen no pause overlay is raised; in any other
		// state the game shows its back-button overlay.
		if(ApplicationView.isLevelFailed || ApplicationView.islevelCleared){
			
		}
		else{
		ApplicationView.isBackButtonPress = true;
		}
		isPausePress=true;
		ApplicationView.isUpdate=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppActivity.AdmobTopAdView != null) {
			AppActivity.AdmobTopAdView.resume();
		}
		// Only the pause flag is cleared; isBackButtonPress stays as onPause set it, so play
		// resumes only after the overlay is dismissed.
		isPausePress=false;
	}
	public void exit() {
		saveState();
		saveHighest(highestDuckNum);
		try {
			System.exit(0);
			this.finalize();
		} catch (Throwable e) {
		}
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Each first back press goes back one page: About or Help returns to Options, Settings to
		// Options, Options to Home, and Home opens the exit prompt. During play it raises the
		// pause overlay. On a cleared or failed level the key is consumed and nothing happens.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (Options.isAboutPage) {
				Options.isAboutPage = false;
				Options.isOptionTouch=true;
			} else if (Options.isHelpPage) {
				Options.isHelpPage = false;
				Options.isOptionTouch=true;
			} else if (ApplicationView.isSettingPage) {
				ApplicationView.isSettingPage = false;
				ApplicationView.isOptionPage = true;
				Options.isOptionTouch=true;
			} else if (ApplicationView.isOptionPage) {
				ApplicationView.isOptionPage = false;
				MainPage.isHomeTouch = true;
			} else if (ApplicationView.ishomepage) {
				ApplicationView.isexitpage = true;
			}else if (!ApplicationView.islevelCleared && !ApplicationView.isLevelFailed ) {
				ApplicationView.isBackButtonPress = true;
				ApplicationView.isUpdate=false;		
			}
		} else if (keyCode == KeyEvent.KEYCODE_POWER) {
			// The power key goes through the same path as a real pause, raising the overlay and
			// stopping updates.
			onPause();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// The volume keys change the music stream directly and show the system volume UI, so
			// game sounds follow them.
			AppActivity.audio.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			AppActivity.audio.adjustStreamVolume(
					AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
		}

		else {
			// Only keys not handled above, including repeated back presses, reach the default
			// handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}



}
