/*
 * Moves a particle along a random upward arc and steps through a five-frame horizontal sprite
 * strip. The three-argument constructor sets the shared static isAnimation and index and calls
 * valuesformation to pick the launch; projectile_loop then advances one step per call, while block
 * and fcounterMethod choose the frame and where to draw it.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;

public class BallAnimation {

	public int animx, animy;

	private int angle;
	static Random ranNo = new Random();
	public Bitmap img;
	public float currX; 
	public float currY;
	private float theta1, Scale_x, Scale_y, velocity_x;
	private float velocity_y;

	int fb_currentFrame = 0, fb_sheetW, fb_SheetH, fb_internal_counter = 0;
	Rect fb_sourceRect, fb_destRect, rset;

	public BallAnimation(Bitmap img, float x_cor, float y_cor) {
		this.img = img;
		this.animx = (int) x_cor;
		this.animy = (int) y_cor;
	}

	public BallAnimation(Bitmap img, int x, int y) {
		this.img = img;
		this.animx = x;
		this.animy = y;
	}

	private int power = 15;
	public static boolean isAnimation;

	static int index;
	int counter = 0;
	
	BallAnimation(int x, int y, int inde) {

		isAnimation = true;
		index = inde;
		valuesformation(x, y);

		animx = x;
		animy = y;
	}
	


	public void valuesformation(int x, int y) {

		currX = x;
		currY = y;
		// Angle is 0 to 179 degrees at speed 15; at 90 degrees velocity_x is about 0 and
		// velocity_y 15, so the particle rises 15, 13.5 and so on, and starts falling after ten
		// steps.
		angle = ranNo.nextInt(180);
		theta1 = (float) (Math.PI * angle / 180);
		Scale_x = (float) Math.cos(theta1);

		Scale_y = (float) Math.sin(theta1);
		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;

	}

	public void projectile_loop() {
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;
		velocity_y = (float) (velocity_y - 1.5);

	}
    public void block(){
    	fb_sheetW = img.getWidth() / 5;
    	fb_SheetH = img.getHeight();
    	fb_sourceRect = new Rect(0, 0, fb_sheetW, fb_SheetH);
    	fb_sourceRect.left = fb_currentFrame * fb_sheetW;
    	fb_sourceRect.right = fb_sourceRect.left + fb_sheetW;    	    
    	fb_destRect = new Rect(animx, animy, animx + (int)ApplicationView.blockH, animy
    			+ (int)ApplicationView.blockH);
    }
	public void fcounterMethod()
	{
		fb_internal_counter++;
		// The frame advances every third call and wraps after five frames, so one cycle takes 15
		// calls.
		if (fb_internal_counter % 3 == 0) {

			fb_currentFrame++;
			if (fb_currentFrame >= 5) {

				fb_currentFrame = 0;	
				fb_internal_counter = 0;
				
			}
		}
	}
}
