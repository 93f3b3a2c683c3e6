/*
 * Repaints the end view about every 30 ms while isGame is set. Each pass locks the holder's canvas
 * and clears it to transparent. It then draws while holding a lock on the holder and posts the
 * canvas in finally.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class EndViewThread extends Thread 
{
	int sleep = 30;
	EndView gv;
	SurfaceHolder sf;
    boolean isGame;
    public EndViewThread (EndView gv,SurfaceHolder sf)
    {
    	this.gv = gv;
    	this.sf = sf;
        isGame = true;
    }
    
    @Override
        public void run() 
        {
           while(isGame) 
           {
                Canvas c = null;
                try
                {
                    c = sf.lockCanvas(null);    
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    synchronized(sf)
                    {
                        gv.draw(c);
                    }
                    Thread.sleep(sleep);
                    
                }
                catch(Exception e) 
                {
                            e.printStackTrace();
                } 
                finally
                {
                   // Posting happens only for a canvas that was actually locked, including when
                   // drawing throws.
                   if(c != null)
                   { 
                      sf.unlockCanvasAndPost(c);
                   }
                }
                
       }
   }
}
