/*
 * Draws and runs the archery game on a SurfaceView. onDraw picks the page from static flags shared
 * with the activity and the page classes (home, play, exit prompt, options, settings). In play
 * mode render draws the background, ducks, bow and arrow, then advances the arrow, spawns ducks
 * and plays burst and slice animations. Touch input is sent to the active page's handler; during
 * play, dragging near the bow aims and stretches it, and releasing fires an arrow. Each shot uses
 * one arrow and each hit gives it back. Hitting the special duck, or running out of arrows, fails
 * the level.
 */
package zalvolin.thewarriors.HunterPanther;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements
		SurfaceHolder.Callback {
	AppThread thread = new AppThread();
	LoadImage loadImage = new LoadImage();
	MainPage mainPage = new MainPage();
	QuitePage quitePage = new QuitePage();
	SettingPage settingPage = new SettingPage();
	DrawString drawString = new DrawString();
	Paint paint;
	static Context ctx;
	public static SurfaceHolder mSurfaceHolder;
	/**
	 * Break animations added on each hit and drawn every render pass.
	 */
	public static ArrayList<DuckBreakkAnimation> slicelist = new ArrayList<DuckBreakkAnimation>();

	LevelFailed levelFailed;
	BackButtonPress backButtonPress ;

	int count = 0;
	public static float imageHeight, imageWidth;

	/**
	 * Square block size; a display 1080 px high gives 1080 / 11 ≈ 98.2 px.
	 */
	public static float blockW, blockH;
	public static float displayW, displayH;
	public static float x_cor = 0, y_cor = 0;
	static Random random = new Random();
	int angleStart = 110;
	int angleRandom = 50;
	int speed = 80;
	private boolean boardShooted = false;
	/**
	 * Arrows left to shoot. Each shot removes one, each duck hit returns one, and resetGameLevel
	 * restores it to 3.
	 */
	public static int arrowsNum = 3;
	public static int duckNum = 0;
	private float canvasScale = 1.0f; // to use zoom in or out
	private float canvasX = 0, canvasY = 0; // to use scroll screen when zoom-in
	/**
	 * Starts at 15, so the first gameLevel() call wraps it to 1.
	 */
	static int levelno = 15;
	private boolean isGameOver = false;
	private Bow bow;
	private Arrow arrow;
	private boolean isPathDotBig = false;
	private int score = 0;
	
	Canvas playCanvas;
	Options options;

	public static boolean isActive=false;
	public static boolean isThrough=false;
	static int bannerId = 0;
	public static boolean isTouchEnable = true;
	private AppActivity appActivity;
	private ScorePlusText scorePlusText;

	private Background background;
	
	static int downX = 0, downY = 0, distance = 0;
	static int upX = 0, upY = 0;
	static int jumpCounter = 0, dY = 0;
	static int total_score, totalCointCollected;
	static int moves;
	static boolean backmove = false, isResetButton = false, goToNextLevel = false;
	static boolean isexitpage = false, isSettingPage = false, isBackButtonPress = false, isReset = false, ishomepage = false, resetGameLevel = false;
	static boolean isPlayingMode=false, islevelCleared=false, isLevelFailed=false, isNextBtnPressed=false,isSoundOn=true;
	static boolean isMenuBtnPressed=false, isRetryBtnPressed=false, isOptionPage=false ,isUpdate = true;
	private boolean isBrustShow = false;
	float brustX, brustY;
	/**
	 * The burst bitmap holds seven equal frames side by side; framecount selects the frame being
	 * shown.
	 */
	int totalFrame = 7, framecount = 0, counter = 0;
	Paint p = new Paint();
	
	static boolean isNextPageAnimation = false;

	// Sound
	private SoundPool soundPool;
	private int targetHitSoundID,arrowSoundID,backgroundSoundId;
	
	
	ArrayList<Duck> ducks= new ArrayList<Duck>();
	Rect boardRect;
	Duck specialDuck;
	float up_x, up_y, down_x, down_y;
	int counter1 = 0;
	private boolean isUpDown = false;
	int temp = 0;

	public ApplicationView(Context context, AttributeSet attr) {
		super(context, attr);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		displayW = metrics.widthPixels;
		displayH = metrics.heightPixels; 
		// Starting with ishomepage set makes the first draw show the home page.
		ishomepage = true;
		// block sizing
		blockW = displayH / 11;
		blockH =blockW;
		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));
		// Bitmaps must be loaded before init, which builds the background, bow and arrow from
		// LoadImage's static images.
		loadImage.loadBitmap(context);
		init(ctx);
		levelFailed = new LevelFailed();
		backButtonPress =new BackButtonPress() ;
		options = new Options();
		createDuck();
	}

	private void init(Context context) {
		ctx =context;
		getHolder().addCallback(this);	
		mSurfaceHolder = getHolder();
		background = new Background(new PointF(0, 0), LoadImage.levelpage);
		// The bow and arrow sit at 15% of the width and 80% of the height.
		bow = new Bow(new PointF(displayW * 0.15f, displayH * 0.8f), LoadImage.bowImage);
		arrow = new Arrow(new PointF(displayW * 0.15f, displayH * 0.8f), LoadImage.arrowImage);
		arrow.bow = bow;
		arrow.positionAccordingBow();
		bow.resetForNewShoot();
		arrow.setStatus(Arrow.STATE_MOVING);
		isPathDotBig = false;
		// At most three sounds play at once; the IDs returned by load are the handles used later
		// by play.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		targetHitSoundID = soundPool.load(context, R.raw.cropdie, 1);
		 arrowSoundID = soundPool.load(context, R.raw.arrowsound, 1);
		backgroundSoundId = soundPool.load(context, R.raw.cropfly, 1);
		sound_initialization();

	}
	   private void sound_initialization(){

  	  		// Sound stays on only in normal ringer mode; silent and vibrate modes mute the game.
  	  		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_SILENT){

  	  			isSoundOn=false;
  	  		}
  	  		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE){

  	  			isSoundOn=false;
  	  		}
  	  		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_NORMAL){

  	  			isSoundOn=true;
  	  		}
	   }
	protected void render(Canvas canvas) {
		count++;
		if (canvas != null) {
			// Zoom and scroll are applied before clipping, so everything after this is drawn in
			// game coordinates.
			canvas.scale(canvasScale, canvasScale);
			canvas.translate(canvasX, canvasY);
			canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));
			background.draw(canvas);
			playCanvas=canvas;
			for (int i = 0; i < ducks.size(); i++) {
				ducks.get(i).draw(canvas);
			}
			bow.draw(canvas);
			arrow.draw(canvas);
			// While the pause overlay is up, the scene is drawn but not updated, no ducks spawn
			// and no animations advance.
			if(!isBackButtonPress){
				 update();
				 if(isSoundOn){
				 // Fires on frames 1, 151, 301 and so on. A loop value of 1 plays the clip twice,
				 // at 1.5× rate.
				 if(count%150==1){
				 soundPool.play(backgroundSoundId, 1, 1, 0, 1, 1.5f);
				 }
				 }
				
			if(isBrustShow){
				// The source rectangle cuts frame number framecount from the sheet; for a 700 px
				// sheet each frame is 100 px wide, so frame 2 is x 200–300. It is drawn centred on
				// the hit point.
				canvas.drawBitmap(LoadImage.duckbrust, new Rect(framecount
						* (LoadImage.duckbrust.getWidth() / totalFrame), 0, (framecount + 1)
						* (LoadImage.duckbrust.getWidth() / totalFrame), LoadImage.duckbrust.getHeight()), new Rect(
						(int) (brustX-(LoadImage.duckbrust.getWidth() / totalFrame)/2),  (int) (brustY-(LoadImage.duckbrust.getHeight()/2)),
						(int) (brustX + (LoadImage.duckbrust.getWidth() / totalFrame)/2),  (int) (brustY+(LoadImage.duckbrust.getHeight()/2))), null);
			
				// Moves on one frame every third render, so the seven frames take about 21 passes
				// before the burst hides and resets.
				if (count % 3 == 0) {
					if (framecount < totalFrame - 1) {
						framecount++;
					}
					else{
						isBrustShow = false;
						framecount=0;
					}
				}
			}
			// Every 120 frames the newest duck is marked active.
			if(count%120==1){
				if(ducks.size()>0){
				ducks.get(ducks.size()-1).isActive=true;
				isThrough=true;
				}
			}
			if(ducks.size()>0 ){
				// A new spawn attempt starts once the newest duck has moved left of 85% of the
				// width. createDuck adds a duck only on some of its calls.
				if (ducks.get(ducks.size() - 1).x_cor < displayW * 0.85&&!isLevelFailed) {
					createDuck();
			}
			}
			if (ducks.size() == 0&&!isLevelFailed) {
				createDuck();
			}
			for (int i = 0; i < slicelist.size(); i++) {
				slicelist.get(i).draw(canvas);
			}
			}
		}
	}



	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	public void update() {
		if (!isGameOver) {
			if (!boardShooted){
				// Once the arrow is stuck in a duck it stops moving until it is sent back to the
				// bow.
				arrow.update();
			}
			PointF pos = arrow.getPosition();
			float preAngle = arrow.getPreAngle();
			if (!boardShooted)
				for (int i = 0; i < ducks.size(); i++) {
					// Only the arrow's position point, cut to int, is tested against each duck's
					// rectangle, and only the first duck hit counts.
					if (ducks.get(i).duckRect != null
							&& (ducks.get(i).duckRect).contains((int) pos.x, (int) pos.y)) {
						arrow.setAngle(preAngle);
						boardShooted = true;
						

					if (arrow.getStatus() == Arrow.STATE_MOVING) {
						duckNum++;
						brustX=arrow.getPosition().x;
						brustY=arrow.getPosition().y;
						isBrustShow=true;
					}
					// Index 6 is the special duck from createDuck (normal ducks use 0–4). Hitting
					// it fails the level instead of starting break animations.
					if(ducks.get(i).index!=6){
					DuckBreakkAnimation d = new DuckBreakkAnimation((int) brustX, (int) brustY,
							1, LoadImage.duckhunt);
					slicelist.add(d);
					
					// The second animation uses a slice from the burst sheet's left edge, 14% of
					// the display width wide and 10.7% tall.
					DuckBreakkAnimation d1 = new DuckBreakkAnimation((int) brustX, (int) brustY,
							1, Bitmap.createBitmap(LoadImage.duckbrust, (int) (0 *(displayW * 0.14f)), 0, (int) (displayW * 0.14f), (int) (displayW * 0.107f)));
					slicelist.add(d1);
					}
					else{
						isLevelFailed=true;
					}
					
					// Each hit gives back the arrow spent on it.
					if (arrow.getStatus() == Arrow.STATE_MOVING) {
						arrowsNum++;
					}

					// The duck is removed by object; the break right after means the shifted
					// indices are never read again.
					ducks.remove(ducks.get(i));
						if (isSoundOn) {
							soundPool.play(targetHitSoundID, 1, 1, 0, 0, 1.5f);
						}
						// One arrow brings down one duck.
						break;
					}

				}

			if (boardShooted) {
				// After a hit, every fifth update moves pos past the right edge, so the check
				// below sends the arrow back within five updates.
				counter++;
				if (counter % 5 == 0) {
					 pos.x=displayW+10;
				}
			}

			// The arrow leaves play past the right, bottom or top edge; the left edge is not
			// tested.
			if (pos.x > displayW || pos.y > displayH || pos.y < 0) {
				if (arrowsNum > 0) {
					arrow.setStatus(Arrow.STATE_ON_BOW);
					arrow.positionAccordingBow();
				}
				// The hit state clears only once the arrow is back on the bow. A miss that leaves
				// no arrows fails the level.
				if (boardShooted && arrow.getStatus() == Arrow.STATE_ON_BOW) {
					boardShooted = false;
				} else if (arrowsNum == 0) {
					isLevelFailed=true;
				}
			}
		}
	}

	private void gameOver() {
		isLevelFailed=true;
		thread.setRunning(false);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time the surface appears, because a finished Java Thread
		// cannot be started again.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try{
			// The home page takes priority over play. The exit, options and settings overlays are
			// drawn afterwards, on top of either.
			if (ishomepage) {
				mainPage.homepagedraw(canvas);
			} else if (isPlayingMode) {
				// The reset request is used up once, before the play frame is drawn.
				if(resetGameLevel){
					resetGameLevel=false;
					resetGameLevel();
				}
				gamePlay(canvas);
				
				
			}
			if (isexitpage) {
				quitePage.drawexitbutton(canvas);
			}
			if (isOptionPage) {
				options.drawOptionPage(canvas);
			}
			if (isSettingPage) {
				settingPage.settingpageDraw(canvas);
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

		/**
		 * The HUD and overlays are drawn after render. The pause overlay also turns off the
		 * generic touch handling below and draws on the same canvas render used.
		 */
		public void gamePlay(Canvas canvas) {
			render(canvas);
			drawString.drawlevelandmovetext(canvas);
			if(isLevelFailed){
				backmove=true;
				isUpdate=false;
			levelFailed.onlevelFailed(canvas);
			
		}
	
			if (isBackButtonPress) {
				isTouchEnable = false;
				backButtonPress.drawbutton(playCanvas);
			} 
	}

		/**
		 * counter1 sets the pattern. On multiples of 3 a duck rises from the bottom at 50–90% of
		 * the width. On a remainder of 1 a duck enters from the right edge at 15–65% of the
		 * height. On a remainder of 2 nothing is added. Every 8th call adds a special duck (index
		 * 6) near the top; for example, call 24 adds two ducks. With angleStart 110 and
		 * angleRandom 50, angles are 100–149, 90–139 and 110–159.
		 */
		private void createDuck() {
			try {
				counter1++;
				if (counter1 % 3 == 0) {
					float x = displayW*0.5f
							+ random.nextInt((int) (displayW * 0.4f));
					int imageIndex = random.nextInt(5);
					double ang = random.nextInt(angleRandom) + angleStart
							- 10;
					double v = random.nextInt(60) + speed;
					float maxHeight = displayH * 0.7f
							+ random.nextInt((int) (displayH * 0.3f));
					Duck duckObj = new Duck(x, 0, imageIndex, ang, v, false,
							maxHeight);
					ducks.add(duckObj);
				} else
					if (counter1 % 3 == 1) {
						float x1 = displayW;
						float y1 = displayH * 0.15f
								+ random.nextInt((int) (displayH * 0.5f));
						int imageIndex1 = random.nextInt(5);
						double ang1 = random.nextInt(angleRandom) + angleStart
								- 20;
						double v1 = random.nextInt(60) + speed;
						float maxHeight1 = displayH * 0.6f
								+ random.nextInt((int) (displayH * 0.4f));
						Duck duckObj1 = new Duck(x1, y1, imageIndex1, ang1, v1,
								false, maxHeight1);
						ducks.add(duckObj1);
					}
				if (counter1 % 8 == 0) {
					float x = displayW;
					float y1 = displayH * 0.02f
							+ random.nextInt((int) (displayH * 0.25f));
					double ang = random.nextInt(angleRandom) + angleStart;
					double v = random.nextInt(60) + speed;
					float maxHeight = displayH * 0.4f
							+ random.nextInt((int) (displayH * 0.6f));
					Duck specialDuck = new Duck(x, y1, 6, ang, v, false, maxHeight);
					ducks.add(specialDuck);
				}
				for (int i = 0; i < ducks.size(); i++) {
						// Ducks whose position is outside the display are dropped from the list.
						if (ducks.get(i).y_cor < 0 || ducks.get(i).y_cor > displayH || ducks.get(i).x_cor <= 0 || ducks.get(i).x_cor > displayW) {
							ducks.remove(ducks.get(i));
						}
				
				}
			} catch (Exception e) {
				System.out.println("Eception");
			}
		}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Touches go to one page handler, in the order exit, settings, options, home, pause
		// overlay. The generic handling and aiming below still run afterwards.
		if(isexitpage){
		quitePage.exitTouch(event);
		}
		else if(isSettingPage){
			settingPage.settingtouch(event);
		}
		else if(isOptionPage){
			options.optionTouch(event);
		}
		else if (ishomepage) {
			mainPage.homeTouch(event);
		}
		else if(isBackButtonPress){
			backButtonPress.backtouch(event);
		}
		
		if (isTouchEnable) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();
				if (!backmove) {
					downX = (int) event.getX();
					downY = (int) event.getY();

				}
				// Press and release points are passed to the level-failed screen so its buttons
				// can respond.
				if (isLevelFailed) {

					levelFailed.onTouchDown(downX,downY);
				}
				break;

			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();

				if (!backmove) {

				}
				if (isLevelFailed) {
					levelFailed.onTouchUp(upX,upY);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!backmove) {

				}

				break;
			}
		}

		if (!isBackButtonPress && isPlayingMode && !isLevelFailed) {
			// Screen coordinates are turned into game coordinates using the zoom and scroll values
			// from render.
			float touchX = ((event.getX() - canvasX) / this.canvasScale);
			float touchY = ((event.getY() - canvasY) / this.canvasScale);
			int action = event.getAction();
			if (arrow.getStatus() == Arrow.STATE_ON_BOW) {
				// Aiming accepts touches left of the bow image's right edge and below half the
				// bow's y. With the bow at 864 px, that means touches below 432 px. A press or
				// drag there stretches the bow; a release there fires with the bow's force.
				if (action != MotionEvent.ACTION_UP
						&& action != MotionEvent.ACTION_OUTSIDE
						&& touchX > 0 && touchX< (bow.getPosition().x + (float) LoadImage.bowImage.getWidth())
						&& touchY > (bow.getPosition().y / 2f)) {
					bow.rotateAndStretch(touchX, touchY);
					arrow.positionAccordingBow();
				} else if (action != MotionEvent.ACTION_DOWN
						&& action != MotionEvent.ACTION_MOVE
						&& touchX > 0 && touchX< (bow.getPosition().x + (float) LoadImage.bowImage.getWidth())
						&& touchY > (bow.getPosition().y / 2f)) {
					arrow.setStatus(Arrow.STATE_MOVING);
					arrow.calculateAndSetSpeed(bow.getForce());
					bow.resetForNewShoot();
					arrowsNum--;
					
					isPathDotBig = false;
					if (isSoundOn) {
						soundPool.play(arrowSoundID, 1, 1, 0, 0, 1.5f);
					}
				}
			}
		}
		// Returning true for every event keeps the rest of each gesture coming to this view.
		return true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

		// The loop retries join after each interrupt until the render thread has really ended, so
		// it cannot draw on a destroyed surface.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}
	
	/**
	 * Only level 15 wraps back to 1; every other value is left as it is.
	 */
	public void gameLevel(){
		if(levelno==15){
		   levelno=1;
		}
	}
	public void nextLevel(){
		// Advancing past the saved furthest level raises it too. For example, levelno 4 → 5 with
		// gameLevel 4 sets gameLevel to 5, before any wrap from 15 to 1.
		levelno++;
		if(levelno>AppActivity.gameLevel){
			AppActivity.gameLevel++;
		}
		gameLevel();
	}
	private void resetGameLevel(){
		gameLevel();
		// A new round restores three arrows and clears the ducks. It narrows launch angles to 130
		// + 0–19, so 120–139 for bottom ducks and 110–129 for side ducks.
		arrowsNum = 3;
		ducks.removeAll(ducks);
		angleStart=130;
		angleRandom=20;
		isBackButtonPress=false;
		// The best duck count is recorded before duckNum is zeroed for the new round.
		if(AppActivity.highestDuckNum < duckNum ){
			
			AppActivity.highestDuckNum=duckNum ;
		}
		duckNum=0;
		isLevelFailed=false;
		islevelCleared=false;
		isUpdate = true;
		isTouchEnable=true;
		backmove = false;
	}

		
	public void cleanUp() {
		// Returns the view to the home page and releases the sound pool; the activity calls this
		// from onDestroy.
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
			soundPool.release();
		}

	}

}
