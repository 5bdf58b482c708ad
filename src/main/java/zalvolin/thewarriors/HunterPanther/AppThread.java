/*
 * Runs the game's draw loop on its own thread: the surface holder supplies a canvas,
 * ApplicationView.onDraw paints it, and setRunning(false) from another thread ends the loop after
 * the current pass.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The draw loop: while running, each pass locks the surface's canvas, lets the view draw the
 * current page on it and posts it.
 */
public class AppThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private ApplicationView appView;
	/**
	 * Volatile, so a change made by setRunning on another thread is seen by the loop at its next
	 * check.
	 */
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView appView) {
		this.surfaceHolder = surfaceHolder;
		this.appView = appView;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			// No canvas while the surface is not ready.
			if (canvas != null) {
				try {
					// While a frame draws, this thread holds the lock on
					// ApplicationView.mSurfaceHolder, so any code that locks the same object waits
					// until the frame is done.
					synchronized (ApplicationView.mSurfaceHolder) {
						appView.onDraw(canvas);
					}
				} finally {
					// In finally, so the canvas is posted and unlocked even when drawing throws.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
