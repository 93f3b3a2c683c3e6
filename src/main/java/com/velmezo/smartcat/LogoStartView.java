/*
 * Draws the splash logo on a SurfaceView. The constructor starts a LogoStartViewThread that calls
 * draw about every 30 ms until isGame is cleared.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class LogoStartView extends SurfaceView implements SurfaceHolder.Callback
{
	LogoStartViewThread ct; //绘图线程
	
	public LogoStartView(LogoStartActivity father)
	{
		super(father);
		ct = new LogoStartViewThread(this, getHolder());    //該SurfaceView对应的surfaceHolder
         ct.start();
        }
	
	@Override
	public void draw(Canvas canvas)
	{
		BitmapManager.drawstartlogo(canvas,255);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// The constructor already started ct, so this starts it only when it is not alive.
		if (!ct.isAlive())
            ct.start();
    }
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		ct.isGame = false;
		ct = null;
	}
}
