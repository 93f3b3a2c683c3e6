/*
 * Runs a render loop on its own thread. Each pass clears the surface, draws the view under a lock
 * on the holder, and while goIsMoving is set steps the cat by length towards dest, alternating
 * between the x and y axes. The cat stops once both gaps are at most length/2, and goIsMoving is
 * then cleared. isGame and goIsMoving are volatile because the UI thread clears one and polls the
 * other.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class SelectlevelViewThread extends Thread {
	SelectlevelView gv;
	int i, j;
	SurfaceHolder sf;
	int sleep = 10;

	volatile boolean isGame;
	
	volatile boolean goIsMoving;
	boolean runx;
	boolean walkintonumber;
	
	/**
	 * Computed when the thread is constructed, so BitmapManager must already have its block size
	 * by then. With a block width of 80, the step is 40 and the arrival tolerance is 20.
	 */
	int length = BitmapManager.getBlockWidth()/2;

	public SelectlevelViewThread(SelectlevelView gv, SurfaceHolder sf) {
		this.gv = gv;
		this.sf = sf;
		isGame = true;
		
		goIsMoving = false;
		runx = false;
		walkintonumber = true;
	}

	@Override
	public void run() {
		// Control Drawing All block
		while (isGame) {
			Canvas canvas = null;
			try {
				// Lock the canvas
				canvas = sf.lockCanvas(null);
				// lockCanvas returns null while the surface is unavailable. The resulting
				// exception is caught and the frame is skipped.
				canvas.drawColor(Color.TRANSPARENT,
						PorterDuff.Mode.CLEAR);
				synchronized (sf) {
					gv.draw(canvas);// Renew
				}
				Thread.sleep(sleep);// Control the Speed
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (canvas != null) {
					// unlock and renew
					sf.unlockCanvasAndPost(canvas);
				}
			}
			
			try {
				// runx picks the axis for this step, and each step made flips it, so x and y moves
				// alternate.
				if (goIsMoving) {
					// step alternately along x and y towards the destination
			     	if (Math.abs(gv.black.x-gv.dest.x) 
				     			> length/2
				     			&& runx) {
						if (gv.black.x-gv.dest.x < 0){
							gv.black.x+=length;
							// On the first x step only, the target is pushed a further half step
							// in the direction of travel. With length 40, cat x 100 and dest x
							// 200, the cat goes to 140 and the target to 220.
							if (walkintonumber) { gv.dest.x+=length/2; walkintonumber=false; }
						}
				     	else if (gv.black.x-gv.dest.x > 0) {
							gv.black.x-=length;
							if (walkintonumber) { gv.dest.x-=length/2; walkintonumber=false; }
						}
					
				     	runx = !runx;
					}
					else if (Math.abs(gv.black.y-gv.dest.y) 
			     			> length/2
			     			&& !runx) {
				     	if (gv.black.y-gv.dest.y < 0) {
				     		gv.black.y+=length;
				     	}
					    else if (gv.black.y-gv.dest.y > 0) {
					    	gv.black.y-=length;
					    }
						
				     	runx = !runx;
					}
					else {
						if (runx) {
							runx = !runx;
						} else {
							runx = !runx;
						}
					}
					
					// Arrival, which releases the poll loop in SelectlevelActivity.onStart.
					if (Math.abs(gv.black.x-gv.dest.x) <= length/2 && Math.abs(gv.black.y-gv.dest.y) <= length/2) {
						gv.black.status = false;
						goIsMoving = false;
					}
					// Each step holds for 200 ms, on top of the 10 ms frame sleep.
					Thread.sleep(200);
			     }
				Thread.sleep(sleep);// Control the Speed
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
