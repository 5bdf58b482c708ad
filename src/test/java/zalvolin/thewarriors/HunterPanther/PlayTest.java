/*
 * Plays rounds through touches and frames: aiming and releasing in the bow zone, hits on ducks,
 * failing a round, Retry and Home on the failed overlay, pausing, and the top bar. The private
 * arrow, bow and soundPool are read by reflection, and sounds are checked through Robolectric's
 * SoundPool shadow. Each helper expects the state that play and ready leave.
 */
package zalvolin.thewarriors.HunterPanther;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends GameTestBase {

	Arrow arrow() {
		// Read by field name, so renaming the field breaks these tests.
		return ReflectionHelpers.getField(view, "arrow");
	}

	Bow bow() {
		return ReflectionHelpers.getField(view, "bow");
	}

	boolean played(int sound) {
		SoundPool soundPool = ReflectionHelpers.getField(view, "soundPool");
		// The shadow records every resource id played.
		return shadowOf(soundPool).wasResourcePlayed(sound);
	}

	/** Touches the bow zone at this offset from the bow and lets go there. */
	void shoot(float dx, float dy) {
		PointF bow = bow().getPosition();
		touch(MotionEvent.ACTION_DOWN, bow.x + dx, bow.y + dy);
		touch(MotionEvent.ACTION_UP, bow.x + dx, bow.y + dy);
	}

	/** The last arrow, let go with no pull: it drops off the bottom, clear of the ducks. */
	void missLast() {
		// Only one arrow left, so losing it ends the round.
		ApplicationView.arrowsNum = 1;
		// The touch lands at bow.x − 40, bow.y / 2 + 12, wherever the bow sits.
		shoot(-40, 12 - bow().getPosition().y / 2);
		assertEquals(0, ApplicationView.arrowsNum);
	}

	/** Shoots into a lone duck of this index, set where the arrow's next step ends. */
	void shootInto(int index) {
		shoot(-40, 30);
		// Position plus speed: where the arrow will be after the next frame.
		PointF at = new PointF(arrow().getPosition().x + arrow().getSpeed().x,
				arrow().getPosition().y + arrow().getSpeed().y);
		float h = LoadImage.duck.getHeight();
		// Only the placed duck remains, so a hit can only be on it.
		view.ducks.clear();
		// With the point at y 300 and a duck 115 high on a 720-high display, index 6 gets y 242.5
		// and the others 477.5.
		view.ducks.add(index == 6 ? new Duck(at.x - 1, at.y - h / 2, 6, 0, 0, false, 0)
				: new Duck(at.x - 1, ApplicationView.displayH - at.y + h / 2, index, 0, 0, false, 0));
		frame();
	}

	/** The arrow the game starts with drops off the bow a step a frame: this waits till it is back. */
	void ready() {
		frames(25);
		assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
	}

	@Test
	public void aimTurnsTheBowAndReleaseInTheZoneShoots() {
		play();
		// The first frame after play already set the starting arrow moving; one more frame moves
		// it 0.5 lower.
		float y = arrow().getPosition().y;
		frame();
		assertEquals(Arrow.STATE_MOVING, arrow().getStatus());
		assertEquals(y + 0.5f, arrow().getPosition().y, 0);
		ready();
		PointF bow = bow().getPosition();
		// Near the bottom-right corner, outside the bow zone: no shot, and all three arrows
		// remain.
		tap(ApplicationView.displayW - 5, ApplicationView.displayH - 5);
		assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
		assertEquals(3, ApplicationView.arrowsNum);
		touch(MotionEvent.ACTION_DOWN, bow.x - 40, bow.y + 30);
		// A move turns the bow before any release.
		touch(MotionEvent.ACTION_MOVE, bow.x - 30, bow.y + 40);
		assertNotEquals(0, bow().getAngle(), 0.01);
		frame();
		touch(MotionEvent.ACTION_UP, bow.x - 30, bow.y + 40);
		assertEquals(Arrow.STATE_MOVING, arrow().getStatus());
		// The release spends one arrow.
		assertEquals(2, ApplicationView.arrowsNum);
		assertTrue(played(R.raw.arrowsound));
		frames(40);
		assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
	}

	@Test
	public void ducksSpawnFlyAndAHitScores() {
		play();
		ready();
		assertTrue(view.ducks.get(0).isActive);
		shootInto(0);
		assertTrue(view.ducks.isEmpty());
		assertEquals(1, ApplicationView.duckNum);
		// A hit gives the arrow back: the shot took one, but the count is 3 again.
		assertEquals(3, ApplicationView.arrowsNum);
		assertTrue(played(R.raw.cropdie));
		assertEquals(2, ApplicationView.slicelist.size());
		assertTrue((Boolean) ReflectionHelpers.getField(view, "isBrustShow"));
		frames(10);
		assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
	}

	@Test
	public void theRedDuckOrTheLastMissFailsTheRound() {
		play();
		ready();
		// A hit on index 6 fails the round.
		shootInto(6);
		assertTrue(ApplicationView.isLevelFailed);
		// Set after the failure, so the failed overlay's frame shows 9 as the best.
		AppActivity.highestDuckNum = 9;
		frame();
		assertTrue(texts.contains(activity.getString(R.string.fruithighest) + ": 9"));
		// The hit on index 6 still counted as 1.
		assertTrue(texts.contains(activity.getString(R.string.fruitCount) + ": 1"));
		// Cleared by hand to play on in the same round.
		ApplicationView.isLevelFailed = false;
		frames(10);
		missLast();
		frames(40);
		assertTrue(ApplicationView.isLevelFailed);
	}

	/** Fails the round with the given count, and lets the failed overlay slide in. */
	void fail(int count) {
		ApplicationView.duckNum = count;
		missLast();
		// 80 frames let the arrow fall away and the overlay slide in.
		frames(80);
		assertTrue(ApplicationView.isLevelFailed);
	}

	@Test
	public void failedRetryStartsANewRoundAndHomeLeaves() {
		play();
		ready();
		fail(4);
		// Retry's top: 0.6 of the height, moved up by the overlay's slideY; the tap lands just
		// right of centre.
		float y = ApplicationView.displayH * 0.6f - view.levelFailed.slideY;
		tap(ApplicationView.displayW * 0.55f + 5, y + 5);
		frames(40);
		assertFalse(ApplicationView.isLevelFailed);
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.duckNum);
		// The failed round's 4 became the best.
		assertEquals(4, AppActivity.highestDuckNum);
		fail(1);
		y = ApplicationView.displayH * 0.6f - view.levelFailed.slideY;
		// Home lies just left of centre.
		tap(ApplicationView.displayW * 0.45f - 5, y + 5);
		frames(40);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode || ApplicationView.isLevelFailed);
	}

	/** Taps the pause overlay's Continue or Home once it has slid in, and lets it slide out. */
	void pauseMenu(float top) {
		frames(40);
		// The button's top is this share of the height minus slideY; 5 pixels below it is inside.
		tap(ApplicationView.displayW / 2, ApplicationView.displayH * top - view.backButtonPress.slideY + 5);
		frames(40);
	}

	@Test
	public void backPauseAndPowerPauseContinueResumesHomeLeaves() {
		play();
		frames(2);
		key(KeyEvent.KEYCODE_BACK);
		frame();
		assertTrue(texts.contains(activity.getString(R.string.pause)));
		Duck duck = view.ducks.get(view.ducks.size() - 1);
		float x = duck.x_cor;
		frames(5);
		// While paused, the ducks stay where they are.
		assertEquals(x, duck.x_cor, 0);
		ApplicationView.duckNum = 2;
		pauseMenu(0.35f);
		assertFalse(ApplicationView.isBackButtonPress);
		frames(5);
		assertNotEquals(x, duck.x_cor, 0);
		// A count set while paused survives Continue.
		assertEquals(2, ApplicationView.duckNum);
		controller.pause();
		// Pausing the activity opens the pause overlay too.
		assertTrue(ApplicationView.isBackButtonPress);
		controller.resume();
		pauseMenu(0.35f);
		key(KeyEvent.KEYCODE_POWER);
		// The power key also pauses.
		assertTrue(ApplicationView.isBackButtonPress);
		// 0.5 of the height is Home; 0.35 was Continue.
		pauseMenu(0.5f);
		assertTrue(ApplicationView.ishomepage);
		play();
		// A new round starts from 0 ducks and 3 arrows.
		assertEquals(0, ApplicationView.duckNum);
		assertEquals(3, ApplicationView.arrowsNum);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void topBarShowsArrowsLeftCountAndBest() {
		play();
		ready();
		shoot(-40, 30);
		ApplicationView.duckNum = 4;
		AppActivity.highestDuckNum = 9;
		frame();
		// With a 720-high display, w is 43 (0.06 × 720 = 43.2) and y is 7 + 21 = 28; stars start
		// at x 10, 20 + w and 30 + 2w, and the samples take each centre.
		int w = LoadImage.star.getWidth(), y = (int) (ApplicationView.displayH * 0.01f) + w / 2;
		// Two arrows left after one shot: two gold stars, then a grey one.
		assertEquals(Color.parseColor("#FFD700"), frame.getPixel(10 + w / 2, y));
		assertEquals(Color.parseColor("#FFD700"), frame.getPixel(20 + w + w / 2, y));
		assertEquals(Color.parseColor("#696969"), frame.getPixel(30 + 2 * w + w / 2, y));
		assertTrue(texts.contains(activity.getString(R.string.fruitCount) + ": 4"));
		assertTrue(texts.contains(activity.getString(R.string.fruithighest) + ": 9"));
	}
}
