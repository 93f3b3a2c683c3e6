/*
 * Loops by locking the surface holder's canvas, clearing it, having the view draw the logo and
 * posting the frame.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

/**
 * Redraws the logo about every 30 ms until LogoStartActivity.onDestroy clears isGame.
 */
public class LogoStartViewThread extends Thread
{
	int sleep;
	boolean isGame;
    LogoStartView gv;
    SurfaceHolder sf;
	
	public LogoStartViewThread(LogoStartView gv, SurfaceHolder sf)
	{
		sleep = 30;
		this.gv = gv;
		this.sf = sf;
		isGame = true;
	}
	
	@Override
    public void run()
    {
          while (isGame)
          {
        	  Canvas canvas = null;
              try
              {
                  // An exception in a pass is printed and the loop goes on. The finally block
                  // posts any canvas that was locked, and the 30 ms sleep runs before that post,
                  // while the canvas is still held.
                  canvas = sf.lockCanvas(null);
                  canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //清除上一帧
                  synchronized (sf)  //保證一致性
                  {
                	  gv.draw(canvas);
                  }
                  Thread.sleep(sleep);	//睡眠30ms
              }
              catch (Exception e)
              {
                  e.printStackTrace();
              }
              finally
              {
                  if (canvas != null )
                  {
                      sf.unlockCanvasAndPost(canvas);
                  }
              }
          }
    }
}
