/*
 * Shows the end-of-level panel with score, best score and home and retry buttons, and drives it
 * through two slide phases. On each frame, onlevelFailed moves the panel and draws it. onTouchDown
 * and onTouchUp take input only during the first phase. A release on a button starts the second
 * phase and stores the touch point. When that phase ends, onlevelFailed tests the stored point
 * against the button rects and sets the ApplicationView flags that leave the screen. The slide
 * flags are then reset so the panel can run again.
 */
package zalvolin.thewarriors.HunterPanther;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed 
{
	Rect home,retry;
	Paint paint=new Paint();
	Paint strokePaint=new Paint();
	Paint fillPaint=new Paint();
	RectF rectBack=new RectF();
	Paint ppaint=new Paint();
	Paint stpaint=new Paint();
	int x;
	int y;
	boolean isFirstSliding=true;
	boolean isSecondSliding;
	int failedCounter=0;
	int slideY;
	Activity activityRef;
	
	public  LevelFailed() 
	{
		// Starting offset puts the panel top at minus its own height, just above the screen; the
		// Activity constructor calls super() instead of this(), so its slideY stays 0 and the
		// panel starts in place.
		slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);			
	}
	public  LevelFailed(Activity activity) 
	{
		super();
		this.activityRef = activity;		
	}
	


	
	public void onlevelFailed(Canvas c) 
	{		
		System.out.println("On levelFailed");
		paint.setColor(Color.BLACK);	
		paint.setAlpha(150);
		c.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), paint);	
		paint.setColor(Color.WHITE);	
		paint.setAlpha(150);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3.0f);
		stpaint.setColor(Color.BLUE);
		
		// Each frame lowers slideY by displayH/32 (25 px when displayH is 800) until it is 0 or
		// below; the panel is drawn at 0.1*displayH - slideY, so it slides down into view.
		if(isFirstSliding)
		{
			if(slideY>0)
			{
				slideY-=ApplicationView.displayH*0.03125;
			}
			
		}
		// The second phase keeps lowering slideY until it passes -(panel height + 1.5 blockH),
		// pushing the panel down out of place, and then clears isSecondSliding.
		if(isSecondSliding)
		{
			if(slideY>-(LoadImage.levelcomp.getHeight()+1.5*ApplicationView.blockH))
			{
				slideY-=ApplicationView.displayH*0.03125;
			}
			else
			{
				if(isSecondSliding)
					isSecondSliding=false;
				
			}
		}
		
		ppaint.setColor(Color.BLACK);	
		ppaint.setAlpha(150);
		c.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
		c.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.2f,(float)(ApplicationView.displayH*0.1-slideY),null);
		strokePaint.setTextSize(ApplicationView.displayH/15);
		strokePaint.setAntiAlias(true );
		strokePaint.setSubpixelText(true );
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2.0f);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));
		fillPaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setAntiAlias(true );
		fillPaint.setSubpixelText(true );
		strokePaint.setColor(Color.WHITE);
		strokePaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setTypeface(AppActivity.typeface);
		strokePaint.setTypeface(AppActivity.typeface);
		// Titles longer than 18 characters get a smaller text size so they fit the panel.
		if(ApplicationView.ctx.getString(R.string.LevelComplted).length()>18)
		{
			strokePaint.setTextSize(ApplicationView.displayH/25);
			fillPaint.setTextSize(ApplicationView.displayH/25);
		}
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),(int)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*0.5), (float)(ApplicationView.displayH*0.3-slideY), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),(int)(ApplicationView.displayW*0.5-fillPaint.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*0.5), (float)(ApplicationView.displayH*0.3-slideY), fillPaint);
		strokePaint.setTextSize(ApplicationView.displayH/20);
		fillPaint.setTextSize(ApplicationView.displayH/20);
		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum,(int)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum)*0.5) ,(float)(ApplicationView.displayH*0.45-slideY), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum,(int)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum)*0.5) ,(float)(ApplicationView.displayH*0.45-slideY), fillPaint);
		
		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum,(int)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum)*0.5) ,(float)(ApplicationView.displayH*0.55-slideY), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum,(int)(ApplicationView.displayW*0.5-strokePaint.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum)*0.5) ,(float)(ApplicationView.displayH*0.55-slideY), fillPaint);
	
		
	
		// The home button's right edge sits at 0.45 of the width and retry's left edge at 0.55,
		// with the pressed images shown while a press is held.
		if(!ApplicationView.isMenuBtnPressed)
			c.drawBitmap(LoadImage.home,ApplicationView.displayW*0.45f-LoadImage.home.getWidth(),(float)( ApplicationView.displayH*0.6-slideY),null);
		else
			c.drawBitmap(LoadImage.home1,ApplicationView.displayW*0.45f-LoadImage.home.getWidth(),(float)( ApplicationView.displayH*0.6-slideY),null);
		
		if(!ApplicationView.isRetryBtnPressed)
			c.drawBitmap(LoadImage.retry,ApplicationView.displayW*0.55f,(float)( ApplicationView.displayH*0.6-slideY),null);
		else
			c.drawBitmap(LoadImage.retry1,ApplicationView.displayW*0.55f,(float)( ApplicationView.displayH*0.6-slideY),null);
		
		// Both flags are false only after a button release has run the second phase to its end, so
		// home and retry were already built by onTouchUp.
		if(isSecondSliding==false && isFirstSliding==false)
		{
			// Home also leaves play mode and opens the home page, while retry only resets the
			// level; both restore the slide state for the next time the panel is shown.
			if(home.contains(x,y))
			{
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isTouchEnable=true;		
				ApplicationView.isPlayingMode=false;
				ApplicationView.ishomepage=true;
				ApplicationView.backmove=false;
				slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding=true;
				isSecondSliding=false;
			}
			else if(retry.contains(x, y))
			{				
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.backmove=false;
				ApplicationView.isTouchEnable=true;
				slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding=true;
				isSecondSliding=false;
			}
		}	
	}

	// on touch down event
	public void onTouchDown(int x_dn,int y_dn)
	{
		// Touches count only in the first phase; the button rects are rebuilt from the current
		// slideY, so they follow the panel while it slides.
		if(isFirstSliding && !isSecondSliding)
		{
			x=x_dn;
			y=y_dn;
			home=new Rect((int)(ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int)( ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.45f),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight());
			retry=new Rect((int)(ApplicationView.displayW*0.55f),(int)( ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
			
			if(home.contains(x_dn, y_dn))
			{
				ApplicationView.isMenuBtnPressed=true;
			}
			else if(retry.contains(x_dn, y_dn))
			{
				ApplicationView.isRetryBtnPressed=true;
			}
		}
	}

	// on touch up event
	
	public void onTouchUp(int x_dn,int y_dn){
		if(isFirstSliding && !isSecondSliding)
		{
			x=x_dn;
			y=y_dn;
			home=new Rect((int)(ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int)( ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.45f),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight());
			retry=new Rect((int)(ApplicationView.displayW*0.55f),(int)( ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
			// Any release clears whichever pressed flag was set, even when it lands off both
			// buttons; in that case the first phase goes on and further touches are still handled.
			ApplicationView.backmove=true;
			if(ApplicationView.isRetryBtnPressed)
			{
				ApplicationView.isRetryBtnPressed=false;
			}
			else if(ApplicationView.isMenuBtnPressed)
			{
				ApplicationView.isMenuBtnPressed=false;
			}
			
			// A release on a button starts the second phase and tries to show an interstitial; if
			// that call throws, failedCounter is reset to 0.
			if(home.contains(x_dn, y_dn))
			{
				isFirstSliding=false;
				isSecondSliding=true;
				
				try {
					
					AppActivity.showInterstitial();
					
				} catch (Exception e) {
					failedCounter=0;
				}
				
			}
			else if(retry.contains(x_dn, y_dn))
			{
				
				isFirstSliding=false;
				isSecondSliding=true;
				
				// Only retry releases increase failedCounter.
				failedCounter++;
				
				try {
					
					AppActivity.showInterstitial();
					
				} catch (Exception e) {
					failedCounter=0;
				}
				
			}
		}
		
	}
	
}
