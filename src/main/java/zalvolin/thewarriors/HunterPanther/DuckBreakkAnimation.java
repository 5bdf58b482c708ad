/*
 * Plays the break effect for a hit target: the single entry in pieces flies along DuckAnimation's
 * arc while the image spins 3 degrees further on each draw.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class DuckBreakkAnimation 
{
	int angle;
	int index;
	Rotate rotate=new Rotate();
	public DuckAnimation pieces[] = new DuckAnimation[1];
	Bitmap img;
	
	public DuckBreakkAnimation(int x,int y,int index,Bitmap img)
	{
		for (int i = 0; i < pieces.length; i++) 
		{
			pieces[i] = new DuckAnimation(x, y,i);	
		}
		this.index=index;
		this.img = img;
		angle=0;
	}

	protected void draw(Canvas c)
	{
			
		for (int i = 0; i < pieces.length; i++) 
		{
			
			// The piece is drawn at its current position before projectile_loop advances it, and
			// getOrientedPhoto builds a new rotated copy of img on every call.
			c.drawBitmap(getOrientedPhoto(img, angle),pieces[i].animx, pieces[i].animy, AppActivity.bitmapPaint);
			pieces[i].projectile_loop();
			angle+=3;
			
			
		}		
		
	
	}
	

	
	public Bitmap getOrientedPhoto(Bitmap bitmap,int orientation) 
	{
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
 
        Matrix mtx = new Matrix();
        mtx.postRotate(orientation);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
 
        return bitmap;
	}
	
}
