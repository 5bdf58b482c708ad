package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Arrow shot from a Bow. STATE_ON_BOW follows the bow's thread, STATE_MOVING flies, and
 * STATE_ON_GROUND_OR_BOARD is the stuck arrow, which goes back to the bow on the next update.
 */
public class Arrow
{
	private Paint paint; 
	private Bitmap bitmap;    
	private float angle=0f, preAngle =0f;
	private PointF position=new PointF();
	private PointF speed;    
	private PointF prePosition=new PointF();
	private float alpha=1.0f;
    
    public Bow bow;	 

    public static final int STATE_ON_BOW=1, STATE_MOVING=2, STATE_ON_GROUND_OR_BOARD=3;
    public static final int PENETRATION_VALUE=12;
    
    //Arrow current status
    private int status=STATE_ON_BOW;
    
	public Arrow(PointF position, Bitmap bitmap){
	    paint=new Paint();
	    this.prePosition.x=this.position.x=position.x;
	    this.prePosition.y=this.position.y=position.y;
	    this.bitmap=bitmap;	
	    //Set the speed to initial as 0
	    speed=new PointF(0,0);
	    paint.setFilterBitmap(true);		
	}
	
	public void calculateAndSetSpeed(float force){
	    // angle is in radians, so force 20 at angle 0 gives speed (20, 0). Call this after the
	    // angle is set.
	    speed.x=force*(float)Math.cos(angle)*1.0f;
	    speed.y=force*(float)Math.sin(angle)*1.0f;	    
	}
	
	public void draw(Canvas canvas){
		
	    Matrix matrix=new Matrix();
	    // The offset puts bitmap point (90, 6) on position, and the rotation pivots about
	    // position, so the arrow turns around that point.
	    matrix.setTranslate(position.x-90, position.y-6);
	    //Rotate the arrow according to its angle	
	    matrix.postRotate((float)Math.toDegrees(angle), position.x, position.y);	    
	    paint.setAlpha((int) (alpha*255));
	    
	    
			if(status==STATE_ON_GROUND_OR_BOARD)
    	{
			
	    	// A cropped bitmap of 6.4% by 0.8% of display width is created and recycled every
	    	// frame. createBitmap throws if the crop is larger than the source bitmap.
	    	Bitmap arrstuck=Bitmap.createBitmap(bitmap, 0, 0, 
	    			(int)(ApplicationView.displayW*0.064f), (int) (ApplicationView.displayW*0.008));
	    	 //Draw the bitmap. 		
		    canvas.drawBitmap(arrstuck, matrix,null);
		    arrstuck.recycle();
    	}
		    else if(status==STATE_MOVING)
		    {
		    	canvas.drawBitmap(LoadImage.arrowrun, matrix,null);
		    }

	    else
	    	{		       
	    	canvas.drawBitmap(bitmap, matrix,null);
	    	}
	
	}
	
	public float getAngle(){
	    return angle;
	}
	
	public PointF getPosition(){
	    return position;
	}
	
	public float getPreAngle(){
	    return preAngle;
	}
	
	public PointF getPrePosition(){
	    return prePosition;
	}
	
	public PointF getSpeed(){
	    return speed;
	}
	
	public int getStatus(){
	    return status;
	}
	
	//Set the arrow's current position same as bow's thread's center's position.
	public void positionAccordingBow(){
	   angle=bow.getAngle();
	   PointF bowThreadCenterPos=bow.getThreadCenterPoint();
	   // The arrow sits 87 px ahead of the thread center along the bow angle, so it keeps moving
	   // with the stretch.
	   this.prePosition.x=this.position.x=bowThreadCenterPos.x+(float)Math.cos(angle)*87.0f;
	   this.prePosition.y=this.position.y=bowThreadCenterPos.y+(float)Math.sin(angle)*87.0f;
	}
	
	public void setAngle(float angle){
	    this.angle=angle;
	}
	
	public void setStatus(int status){
	    this.status=status;
	}
	
	//Update the arrow for physics accuracy.	
	public void update(){
		
	    switch(status){
	    
	    case STATE_ON_BOW:
	    	positionAccordingBow();
	        break;
	        
	    case STATE_MOVING:
	    	
	        // One step of the flight per update, so draw sees each position. ApplicationView sends the
	        // arrow back to the bow once it leaves the screen.
		prePosition.x=position.x;
		prePosition.y=position.y;
		
		//Apply the current speed to arrow
		position.x+=speed.x;
		position.y+=speed.y;
		
		//Adjust the arrow angle according to its speed vector.
		preAngle=angle;
		angle=(float)Math.atan2(speed.y, speed.x);
		//Apply gravity and fade out
		speed.y+=.5;
		alpha-=0.04f;
	    	break;	        
	        
	    case STATE_ON_GROUND_OR_BOARD:	
	    	// Status 3 and status 0 both reset to on-bow with full alpha.
	    	status = STATE_ON_BOW;
			alpha = 1.0f;
			 positionAccordingBow();
	    	break;
	    
	    case 0:
	    	status = STATE_ON_BOW;			
	    	
	    	alpha = 1.0f;
	    	 positionAccordingBow();
	    	break;
	    }
	}
}
