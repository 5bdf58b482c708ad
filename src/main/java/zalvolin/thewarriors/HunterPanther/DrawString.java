package zalvolin.thewarriors.HunterPanther;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the top bar: three star1 icons, one star icon per arrow (arrowsNum) over them from the
 * left, then the current and best duck counts.
 */
public class DrawString
{
	Paint strokePaint=new Paint();
	Paint fillPaint=new Paint();
	public float blockW;
	public float blockH;
	public void drawlevelandmovetext(Canvas c)
	{
		blockW=ApplicationView.blockW;
		blockH=ApplicationView.blockH;
		strokePaint.setTypeface(AppActivity.typeface);
		fillPaint.setTypeface(AppActivity.typeface);
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2.0f);
		strokePaint.setTextSize(ApplicationView.displayH/24);
		fillPaint.setTextSize(ApplicationView.displayH/24);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		
		// Icon i sits at x = (i+1)*10 + i*width, so a 40px-wide icon lands at 10, 60, 110, with a
		// 10px gap before each.
		for (int i=0;i<3;i++)
		{
			
			c.drawBitmap(LoadImage.star1, 
					(i+1)*10+(LoadImage.star1.getWidth()*i),
					ApplicationView.displayH*0.01f, null);
		}
		for (int i=0;i<ApplicationView.arrowsNum;i++)
		{
			c.drawBitmap(LoadImage.star, 
					(i+1)*10+(LoadImage.star.getWidth()*i),
					ApplicationView.displayH*0.01f, null);
		}
	
		// Each label is drawn twice at the same spot: first with the white stroke paint as an
		// outline, then with fillPaint filled on top, so the fill covers the stroke's inner half.
		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum,(int)(ApplicationView.displayW*0.45-strokePaint.measureText(""+ApplicationView.duckNum)*0.1), (float)(ApplicationView.displayH*0.05), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+": "+ApplicationView.duckNum,(int)(ApplicationView.displayW*0.45-strokePaint.measureText(""+ApplicationView.duckNum)*0.1), (float)(ApplicationView.displayH*0.05), fillPaint);
		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum,(int)(ApplicationView.displayW*0.75-strokePaint.measureText(""+AppActivity.highestDuckNum)*0.1), (float)(ApplicationView.displayH*0.05), strokePaint);
		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+": "+AppActivity.highestDuckNum,(int)(ApplicationView.displayW*0.75-strokePaint.measureText(""+AppActivity.highestDuckNum)*0.1), (float)(ApplicationView.displayH*0.05), fillPaint);
		
	}
}
