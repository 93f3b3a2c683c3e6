/*
 * Fills a SurfaceView with the end image at full alpha, redrawn by its own thread. The thread
 * starts when the view is built and stops when the surface is destroyed.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class EndView extends SurfaceView implements SurfaceHolder.Callback{
	
	EndViewThread ct = new EndViewThread(this,getHolder());
	public EndView(StartActivity father)
	{
		super(father);
		ct.start();
	}
	
	public void draw(Canvas canvas) 
	{
		   BitmapManager.drawend(canvas, 255);
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
	}
	public void surfaceCreated(SurfaceHolder holder) 
	{
        if(!ct.isAlive())
        	ct.start();
	}
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		ct.isGame = false;
		ct = null;
	}
	
}
