package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Background {
    //Position of background resource.
    public PointF position=null;
    
    //Paint necessary for drawing the bitmap
    private Paint paint=null;
    
    //The image resource
    private Bitmap bitmap=null;
    
    /**
     * position is kept by reference, so later changes to that PointF by the caller move the
     * background.
     */
    public Background(PointF position, Bitmap bitmap){
	this.position=position;
	this.bitmap=bitmap;
	paint=new Paint();
	paint.setFilterBitmap(true);
	paint.setDither(true);		
    }
    
	public void draw(Canvas canvas){		
	    // Drawn unscaled with its top-left corner at position.
	    canvas.drawBitmap(bitmap, position.x, position.y, paint);		
	}
}
