/*
 * Gives one particle a random launch direction and moves it by simple projectile motion in screen
 * coordinates; projectile_loop is called once per frame and leaves the new position in animx and
 * animy.
 */
package zalvolin.thewarriors.HunterPanther;

import android.graphics.Bitmap;

import java.util.Random;

public class DuckAnimation 
{
	private float velocity_x;
	private float velocity_y;
	private float Scale_x;
	private float Scale_y;
	private float theta1;
	public Bitmap img;
	private int power=30;
	public int animx,animy;
	public float currX,currY;	
	private int angle;
	public static boolean isAnimation=false;
	static Random ranNo=new Random();
	
	DuckAnimation(int x,int y,int index)
	{
		valuesformation(x,y);
		animx=x;
		animy=y;
	}
	
	public void valuesformation(int x,int y)
	{
		currX = x;		
		currY = y;			
		angle = ranNo.nextInt(360);
		// Dividing by 360 maps angle 0..359 to theta1 in [0, π), so velocity_y starts between 0
		// and 30 and never points down; angle 180 gives velocity_x 0 and velocity_y 30.
		theta1 = (float) (Math.PI * angle / 360);
		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);		
		velocity_x = 10 * Scale_x;
		velocity_y = Scale_y * power;
		
			
	}
	
	public void projectile_loop()
	{
		
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;
		// Subtracting 3 per frame turns a start of 30 into a fall after ten frames.
		velocity_y -= 3;	
	}
}
