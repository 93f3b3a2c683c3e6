/*
 * Draws the level map with the cat on it, and sets where the cat starts and where it should go.
 * The cat starts at the previous level's map point, or at a fixed screen spot for levels 1, 11 and
 * 21. Its target is the current level's point, and both are scaled from the 720x1274 map to the
 * screen. A SelectlevelViewThread started in the constructor calls draw in a loop and steps the
 * cat towards dest.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SelectlevelView extends SurfaceView implements SurfaceHolder.Callback {
	int width, height, scrwidth, scrheight;
	int level, m_centeralign, drawbgval;
	Go black;
	Go dest;
	static int LEVELALLX = 720, LEVELALLY = 1274;
	
	String leveldesc;

	SelectlevelViewThread st;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The constructor has already started the thread, so this check prevents a second start,
		// which would throw IllegalThreadStateException.
		if (!st.isAlive()) {
			st.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Ends the drawing loop, and st is null from here on.
		st.isGame = false;
		st = null;
	}

	public SelectlevelView(SelectlevelActivity father, int width, int height,
			int scrwidth, int scrheight, int level) {
		super(father);
		this.width = width;
		this.height = height;
		this.scrwidth = scrwidth;
		this.scrheight = scrheight;
		this.level = level;

		leveldesc = father.getString(R.string.level);

		m_centeralign = scrwidth/3;
		drawbgval = 0;

		// scale from the level map to the screen
		float rx = (float)scrwidth/LEVELALLX;
		float ry = (float)scrheight/LEVELALLY;

		// These levels have no previous point to start from; level 11 starts at the right edge and
		// the other two near the bottom left.
		if (level == 1) {
			black = new Go(this, 0,
					scrheight - BitmapManager.getBlockWidth()*2,
					"Cat", true);
		} else if (level == 11) {
			black = new Go(this,
					scrwidth, scrheight - BitmapManager.getBlockWidth()*2,
					"Cat", true);
		} else if (level == 21) {
			
			black = new Go(this, BitmapManager.getBlockWidth(), scrheight - BitmapManager.getBlockWidth()*1,
					"Cat", true);
		} else {
			black = new Go(this, (int) (father.levelxy[level-2][0]*rx),
					(int) (father.levelxy[level-2][1]*ry),
					"Cat", true);
		}
		dest = new Go(this, (int) (father.levelxy[level-1][0]*rx),
				(int) (father.levelxy[level-1][1]*ry),
				"Cat", true);

		st = new SelectlevelViewThread(this, getHolder());
		st.start();

		// Called with the cat's own position once the thread is already running.
		black.moveselectlevel(black.x, black.y);
	}

	public int centeralign() {
		return scrwidth / 3;
	}

	@Override
	public void draw(Canvas canvas) {
		// Draw Bitmap of Background
		
		BitmapManager.drawlevelall(canvas, 0, 0);
		
		// Draw the cat
		black.drawSelfLevel(canvas,1);
		
	}
	
}
