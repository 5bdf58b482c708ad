/*
 * Aims and stretches the bow from a touch point and draws it with its string. rotateAndStretch
 * turns the touch into an angle and force, then calculateThreadPoints rotates the string's two
 * ends and its pulled-back centre around position; Arrow reads getAngle and getThreadCenterPoint
 * to sit on the string. draw also advances a frame counter while ApplicationView.isThrough is set,
 * and resetForNewShoot clears slicelist and returns the string centre to rest.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Bow {		

	private float angle=0.0f;
	private float force=0.0f;
	
	float stretchDistance;
	
	private Paint paint=new Paint();
	
	private PointF position;	
	private PointF threadCenterPoint=new PointF();	
	private PointF threadLeftPoint=new PointF();
	private PointF threadRightPoint=new PointF();
	int framecount=0,totalFrame=8,count=0;
	private Bitmap bitmap;
	
		
	public Bow(PointF position, Bitmap bitmap){
		this.position=position;
		this.bitmap=bitmap;
		
		//Set the paint for bow string		
	    paint.setColor(Color.YELLOW);
	    paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    
	    paint.setStrokeWidth(ApplicationView.displayW*0.003f);
	    calculateThreadPoints();	
		
	}
	
	//Set the two ends of bow thread & center of bow thread
	private void calculateThreadPoints(){
	    // Each point is an offset from the bow centre rotated by angle (x cos minus y sin, y cos
	    // plus x sin); with angle 0, a 100x200 bitmap and force 20 the ends sit at (-50, -100) and
	    // (-50, 100) and the centre at (-70, 0).
	    threadLeftPoint.x=position.x+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)-(float)(-LoadImage.bowImage.getHeight()/2)*(float)Math.sin(angle);
	    threadLeftPoint.y=position.y+(float)(-LoadImage.bowImage.getHeight()/2)*(float)Math.cos(angle)+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);
	    threadRightPoint.x=position.x+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)-(float)(LoadImage.bowImage.getHeight()/2)*(float)Math.sin(angle);
	    threadRightPoint.y=position.y+(float)(LoadImage.bowImage.getHeight()/2)*(float)Math.cos(angle)+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);
	    threadCenterPoint.x=position.x+(-(LoadImage.bowImage.getWidth()/2+force))*(float)Math.cos(angle)-0*(float)Math.sin(angle);
	    threadCenterPoint.y=position.y+0*(float)Math.cos(angle)+(-(LoadImage.bowImage.getWidth()/2+force))*(float)Math.sin(angle);	    
	}
	
	public void draw(Canvas canvas){
		
	    Matrix matrix=new Matrix();
	    matrix.setTranslate(position.x-LoadImage.bowImage.getWidth()/2-7f, position.y-LoadImage.bowImage.getHeight()/2);
	    //Rotate the bow according to its angle	    
	    matrix.postRotate((float)Math.toDegrees(angle), position.x, position.y);
	    count++;
	   canvas.drawBitmap(LoadImage.circular	,  ApplicationView.displayW * 0.14f
				- LoadImage.circular.getWidth() / 2, ApplicationView.displayH * 0.805f
				- LoadImage.circular.getHeight() / 2, null);	
	   
	 
	   // While a shot is flagged and the level is not failed, framecount climbs once every third
	   // draw up to 7, then the flag clears and the count resets.
	   if(ApplicationView.isThrough==true&&ApplicationView.isLevelFailed==false)
		{	
	   
if(count%3==0)
{
		  if(framecount<totalFrame-1)				
		{
			
			framecount++;
			
			
		}
		else
		{
			
			ApplicationView.isThrough=false;
			framecount=0;
		}
}	}
		    
	    //Draw the bow-thread's two ends and middle point
	    canvas.drawLine(threadLeftPoint.x, threadLeftPoint.y, threadCenterPoint.x, threadCenterPoint.y, paint);
	    canvas.drawLine(threadCenterPoint.x, threadCenterPoint.y,threadRightPoint.x, threadRightPoint.y, paint);	    
	    canvas.drawBitmap(bitmap, matrix,null);    
	    	   
	}
	
	public float getAngle(){
	    return angle;
	}
	
	public float getForce(){
	    return force;
	}
	
	public PointF getPosition(){
	    return position;
	}
	
	public PointF getThreadCenterPoint(){
	    return threadCenterPoint;
	}
	
	public  void resetForNewShoot(){
		ApplicationView.slicelist.clear();
	    force=0;
	    // Only the centre is recomputed, with force 0; the two ends keep their last positions.
	    threadCenterPoint.x=position.x+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)-0*(float)Math.sin(angle);
	    threadCenterPoint.y=position.y+0*(float)Math.cos(angle)+(float)(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);	    
	}
	
	//Calculate angle and stretch for the bow and set it on its position.
	public void rotateAndStretch(float pointX, float pointY){
		
		// Adding PI to atan2 maps the angle into 0 to 2PI and points it away from the touch, so
		// dragging behind the bow aims forward.
		float tempAngle=(float)Math.PI+(float)Math.atan2(pointY-position.y, pointX-position.x);
	    
		// This range means the touch is above the bow, which would aim downward, so the bow snaps
		// to a fixed low angle with almost no force.
		if((tempAngle>(10f*(Math.PI/180f)))&&tempAngle<Math.PI){						
			this.angle=0.155f;
			this.force=0.001f;
			calculateThreadPoints();	    
		}
			
		
		else {
			
			// Stretch is distance minus 25, capped at 70, and anything up to 39 becomes 49, so
			// short pulls give force 20 and stretches of 40 to 70 give 11 to 41; a touch 85 pixels
			// away gives stretch 60 and force 31.
			stretchDistance = (float) Math.sqrt(Math.pow(pointX-position.x,2)+Math.pow(pointY-position.y,2))-25;		
			if(stretchDistance >= 70)
				stretchDistance = 70;
			//   define force here
			if(stretchDistance<=39)
			{				
				stretchDistance=49;
			}
				force =   stretchDistance-29;
			
		    this.angle=tempAngle;
		   
		    // Angles from just past PI up to 300 degrees are clamped to 300 degrees, a forward aim
		    // 60 degrees above horizontal.
		    if((tempAngle<5.235987755982989)&&tempAngle>Math.PI)
		    {
		    this.angle=5.235988f;
		    }	   

	    calculateThreadPoints();	    
	}
	}
	
	public void setAngle(float angle){
	    this.angle=angle;
	}
	
	public void setPosition(PointF position){
	    this.position=position;
	}
}
