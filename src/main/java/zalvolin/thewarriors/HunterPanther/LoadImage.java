/*
 * Decodes each drawable once and scales it to a size derived from ApplicationView's display width
 * and height, keeping the results in static fields shared by every page. loadBitmap has to run
 * after displayW and displayH hold the screen size and before anything draws, since the pages read
 * these fields directly.
 */
package zalvolin.thewarriors.HunterPanther;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Every bitmap of the game, in static fields that the drawing classes read directly. Each one is
 * scaled to the display, so the frame splits and crops taken from them fit.
 */
public class LoadImage {
	public static Bitmap levelpage, bowImage, arrowImage, arrowrun, circular, duck, enemyDuck,
			duckhunt, duckbrust, levelcomp, menubar, menubar1, star, star1, home, home1, retry,
			retry1;

	public void loadBitmap(Context context) {
		Resources res = context.getResources();
		// Every size below comes from these two; on a 1280 by 720 display, for example, bowImage
		// is 72 by 216 and circular 180 by 180.
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		levelpage = load(res, R.drawable.levelpage, w, h);
		bowImage = load(res, R.drawable.bowimage, h * 0.1f, h * 0.3f);
		// Arrow puts the point (90, 6) of these on its position, and crops 0.064 W by 0.008 W
		// from arrowImage once it sticks.
		arrowImage = load(res, R.drawable.arrowimage, Math.max(100, w * 0.064f + 1),
				Math.max(12, w * 0.008f + 1));
		// Takes arrowImage's final size, so both arrow bitmaps always match; on a 1280-wide
		// display that is 100 by 12, because 0.064 × 1280 + 1 is only 82.92 and the floor of 100
		// wins.
		arrowrun = load(res, R.drawable.arrowrun, arrowImage.getWidth(), arrowImage.getHeight());
		circular = load(res, R.drawable.circular, h * 0.25f, h * 0.25f);
		// Sheets of 9 frames side by side, each 0.12 W wide.
		duck = load(res, R.drawable.duck, w * 0.12f * 9, w * 0.09f);
		// Same sheet layout as duck; on a 1280-wide display a sheet is 1382 wide (1382.4
		// truncated), so each frame is about 153.6 pixels.
		enemyDuck = load(res, R.drawable.enemyduck, w * 0.12f * 9, w * 0.09f);
		duckhunt = load(res, R.drawable.duckhunt, w * 0.08f, w * 0.08f);
		// A sheet of 7 frames, from which ApplicationView.update crops 0.14 W by 0.107 W.
		duckbrust = load(res, R.drawable.duckbrust, w * 0.14f * 7 + 1, w * 0.107f + 1);
		levelcomp = load(res, R.drawable.levelcomp, w * 0.6f, h * 0.65f);
		menubar = load(res, R.drawable.menubar, w * 0.5f, h * 0.14f);
		menubar1 = load(res, R.drawable.menubar1, w * 0.5f, h * 0.14f);
		star = load(res, R.drawable.star, h * 0.06f, h * 0.06f);
		star1 = load(res, R.drawable.star1, h * 0.06f, h * 0.06f);
		home = load(res, R.drawable.home, h * 0.12f, h * 0.12f);
		home1 = load(res, R.drawable.home1, h * 0.12f, h * 0.12f);
		retry = load(res, R.drawable.retry, h * 0.12f, h * 0.12f);
		retry1 = load(res, R.drawable.retry1, h * 0.12f, h * 0.12f);
	}

	/**
	 * The float sizes are truncated to int. A size below 1, such as one computed while the display
	 * size is still 0, makes createScaledBitmap throw IllegalArgumentException. Passing true
	 * filters while scaling.
	 */
	private static Bitmap load(Resources res, int id, float width, float height) {
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, id), (int) width,
				(int) height, true);
	}
}
