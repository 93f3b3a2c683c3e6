/*
 * Runs the frame loop for the case-selection view. Each pass clears and redraws the whole canvas
 * while holding a lock on the holder. Then, while goIsMoving is set, it steps the cat one move
 * toward cell block[i][j]. isGame and goIsMoving are volatile because the activity's UI thread
 * writes and polls them.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class AllcaseinlevelViewThread extends Thread 
{
	int i, j;
	int sleep = 10;
	/**
	 * The step size is half a block width, so a 100-pixel block moves the cat 50 pixels per pass.
	 */
	int length = BitmapManager.getBlockWidth()/2;
	AllcaseinlevelView gv;
	SurfaceHolder sf;
    volatile boolean isGame;
    volatile boolean goIsMoving;
    public AllcaseinlevelViewThread (AllcaseinlevelView gv,SurfaceHolder sf)
    {
    	this.gv = gv;
    	this.sf = sf;
        isGame = true;
        goIsMoving = false;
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
                   // The canvas is posted only if the lock succeeded, and it is posted even when
                   // drawing throws.
                   if(c != null)
                   { 
                      sf.unlockCanvasAndPost(c);
                   }
                }
                try
                {
                	if(goIsMoving)
                	{
                		// Horizontal distance is closed first, then vertical, and an axis counts
                		// as reached once it is within half a step. Moving from x 0 to a cell at
                		// 120 with step 50 gives 0, 50, 100; the gap of 20 is then under 25, so y
                		// moves next.
                		if(Math.abs(gv.black.x - gv.block[i][j].x) > length/2)
                		{
                			if(gv.black.x - gv.block[i][j].x < 0 )
                				gv.black.x += length;
                			else if(gv.black.x - gv.block[i][j].x > 0)
                				gv.black.x -= length;
                		}
                		else if(Math.abs(gv.black.y - gv.block[i][j].y) > length/2)
                		{
                			if(gv.black.y - gv.block[i][j].y < 0)
                				gv.black.y += length;
                			else if(gv.black.y - gv.block[i][j].y > 0)
                				gv.black.y -= length;
                			
                		}
                		else 
                		{
                			// On arrival the cell takes the cat's type, and clearing goIsMoving
                			// releases the activity's wait loop.
                			gv.block[i][j].type = gv.black.type;
                			gv.black.status = false;
                        	goIsMoving = false;
                		}
                	}
                	Thread.sleep(sleep);
                }
                catch(Exception e)
                {
                	e.printStackTrace();
                }
       }
   }
}
