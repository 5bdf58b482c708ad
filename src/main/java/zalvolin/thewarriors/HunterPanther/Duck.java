/*
 * Moves and draws one animated flying target each time draw is called, choosing its path by index.
 * Index 6 drifts left on a sine wave with y_cor used directly as a screen coordinate. Any other
 * index flies a ballistic path in a y-up space, which draw flips with displayH - y_cor. Both paths
 * cut one frame from a nine-frame horizontal sprite strip and rebuild duckRect as a smaller hit
 * box. Movement stops while the static back-press or level-failed flags in ApplicationView are
 * set.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Duck 
{
	double vx;
	double vy;
	float x_cor;
	float y_cor;
	int index;
	double angle;
	double speed;
	Paint paint;
	boolean isActive;
	float maxHeight;
	
	/**
	 * Fixed time step per draw; ay is gravity in the y-up space, so vy drops by 0.018 each frame.
	 */
	double deltaTime=.01;
	double ay=-1.8,ax=0;
	double time=0;
	int framecount=0,totalFrame=9;
	int angleincrement=6;
	/**
	 * yBase keeps the starting yScale of 40 even after yScale is re-rolled.
	 */
	int yScale=40,yBase=yScale,y1;
	double sineAngle=0;
	int count;
	
	Rect duckRect;

	public Duck(float x_cor,float y_cor,int index,double angle,double speed,boolean isActive,float maxHeight)
	{
		this.x_cor=x_cor;
		this.y_cor=y_cor;
		this.index=index;
		this.angle=angle;
		this.speed=speed;
		this.maxHeight=maxHeight;
		this.isActive=isActive;
		// The factor turns degrees into radians; for example angle 90 and speed 100 give vx near 0
		// and vy 100, so y_cor first rises by 1 per frame.
		vx=Math.cos(angle*0.017453292519943295)*speed;
		vy=Math.sin(angle*0.017453292519943295)*speed;
		paint=new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));
	}

	public void draw(Canvas c)
	{
		count++;
		if(index==6)
		{
			sinMovement(c);
		}else
		{
			Matrix m = new Matrix();
			m.setTranslate(x_cor, ApplicationView.displayH - y_cor);
			if(!ApplicationView.isBackButtonPress && isActive && !ApplicationView.isLevelFailed)
			{	
				// Once y_cor passes maxHeight, y_cor and vy stop updating, so the target holds
				// that height and only x keeps moving.
				if(y_cor<=maxHeight )
				{
					time=time+deltaTime;
					x_cor+=(vx*deltaTime);
					y_cor+=(vy*deltaTime);
					vx=vx+ax*deltaTime;
					vy=vy+ay*deltaTime;
				}
				else if(y_cor>maxHeight)
				{
					time=time+deltaTime;
					x_cor+=(vx*deltaTime);
					vx=vx+ax*deltaTime;
				}
			}
			// Hit box is one frame wide and covers the sprite from a quarter to two thirds of its
			// height.
			duckRect=new Rect((int)x_cor,(int)(ApplicationView.displayH-y_cor+(LoadImage.duck.getHeight()/4)),(int)(x_cor+LoadImage.duck.getWidth()/totalFrame),(int)(ApplicationView.displayH-y_cor)+(LoadImage.duck.getHeight()*2/3));

			c.drawBitmap(LoadImage.duck,new Rect(framecount*(LoadImage.duck.getWidth()/totalFrame),0,(framecount+1)*(LoadImage.duck.getWidth()/totalFrame),LoadImage.duck.getHeight()),new Rect((int)x_cor,(int)(ApplicationView.displayH-y_cor),((int)x_cor+LoadImage.duck.getWidth()/totalFrame),(int)(ApplicationView.displayH-y_cor)+LoadImage.duck.getHeight()),null);


			// The frame advances every fifth draw unless back is pressed, even when movement is
			// frozen; wrapping from the last frame to 0 clears ApplicationView.isThrough.
			if(!ApplicationView.isBackButtonPress&& count%5==0)
			{
				if(framecount<totalFrame-1)
					framecount++;
				else
				{
					ApplicationView.isThrough=false;
					framecount=0;
				}
			}
		}
	}

	public void sinMovement(Canvas c)
	{
		if(!ApplicationView.isBackButtonPress && isActive && !ApplicationView.isLevelFailed)
		{
			// One wave takes 60 steps of 6 degrees; after it, a new amplitude from 30 to 69 is
			// picked.
			y1=(int)(yBase-Math.sin(Math.toRadians(sineAngle))*yScale);
			if(sineAngle<360)
				sineAngle+=angleincrement;
			else
			{
				yScale=ApplicationView.random.nextInt(40)+30;
				sineAngle=0;
			}
			x_cor-=2;
		}

		duckRect=new Rect((int)x_cor,(int)(y1+y_cor+(LoadImage.enemyDuck.getHeight()/4)),(int)(x_cor+LoadImage.enemyDuck.getWidth()/totalFrame),(int)(y1+y_cor)+(LoadImage.enemyDuck.getHeight()*2/3));

		c.drawBitmap(LoadImage.enemyDuck,new Rect(framecount*(LoadImage.enemyDuck.getWidth()/totalFrame),0,(framecount+1)*(LoadImage.enemyDuck.getWidth()/totalFrame),LoadImage.enemyDuck.getHeight()),new Rect((int)x_cor,(int)(y1+y_cor),(int)x_cor+LoadImage.enemyDuck.getWidth()/totalFrame,(int)(y1+y_cor)+LoadImage.enemyDuck.getHeight()),null);

		if(!ApplicationView.isBackButtonPress && count%3==0)
		{
			if(framecount<totalFrame-1)
				framecount++;
			else
			{
				ApplicationView.isThrough=false;
				framecount=0;
			}
		}
	}
}
