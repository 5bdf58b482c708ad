/*
 * Draws one frame of the freshly launched home page with real graphics, writes it to a PNG and
 * prints the texts it drew.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric from its launcher intent, as a device would, and saves the
 * home page it draws to target/home.png: mvn -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends GameTestBase {
	@Test
	public void home() throws Exception {
		frame();
		// A relative path, so the target folder has to exist in the working directory.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getSimpleName() + " started; it drew " + texts
				+ " on its home page: target/home.png");
	}
}
