/*
 * Shows an animated start screen made of two grids of Block objects, a top grid and a bottom grid
 * that is also given the screen height. The constructor fills both grids from the parent
 * activity's block types, assigns fixed animal types to the first six cells of row 0, and
 * immediately starts a StartViewThread. That thread repeatedly calls draw, which paints the
 * background bitmaps and then each block's start animation. surfaceDestroyed ends the loop by
 * clearing the thread's isGame flag.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class StartView extends SurfaceView implements SurfaceHolder.Callback{
	
	int width, height;
	int scrwidth, scrheight;
	int level;
	Block block[][],bottom_block[][];
	String leveldesc;
	int  m_centeralign;
	StartViewThread ct;
	public StartView(StartActivity father, int width, int height, int scrwidth, int scrheight, int level){
		super(father);
		this.width = width;
		this.height = height;
		this.scrwidth = scrwidth;
		this.scrheight = scrheight;
		this.level = level;
		block = new Block[height][width];
		bottom_block = new Block[height][width];
		leveldesc = father.getString(R.string.level);
		m_centeralign = 0;
		// draw block
		int j = height-1;
		for (int i = 0; i < height; i++) {
			for (int k = 0; k < width; k++) {
				block[i][k] = new Block(this, k, j, father.blockType[i][k], m_centeralign);
				block[i][k].Istouch = true;
				block[i][k].Isvisible = true;
			}
			--j;
		}
		// This needs width of at least 6, or the indices below go out of bounds.
		block[0][0].type = "Cat";
		block[0][1].type = "Mouse";
		block[0][2].type = "Eagle02";
		block[0][3].type = "Snake02";
		block[0][4].type = "Fly";
		block[0][5].type = "Frog";
		// draw bottom block
		 j = height-1;
		for (int i = 0; i < height; i++) {
			for (int k = 0; k < width; k++) {
				bottom_block[i][k] = new Block(this, k, j, father.blockType[i][k], m_centeralign, scrheight);
				bottom_block[i][k].Istouch = true;
				bottom_block[i][k].Isvisible = true;
			}
			--j;
		}
		bottom_block[0][0].type = "Cat";
		bottom_block[0][1].type = "Mouse";
		bottom_block[0][2].type = "Eagle02";
		bottom_block[0][3].type = "Snake02";
		bottom_block[0][4].type = "Fly";
		bottom_block[0][5].type = "Frog";
		
		
		// The render thread starts here in the constructor, before any surfaceCreated callback.
		ct = new StartViewThread(StartView.this, getHolder());
		ct.start();
		
		
	}
	
	@Override
	public void draw(Canvas canvas){
		
		// Backgrounds are drawn first so that the blocks drawn in the loop appear on top of them.
		BitmapManager.drawplay(canvas, 0, m_centeralign+BitmapManager.getBlockHeight(), 255);
		BitmapManager.drawPHE(canvas, 0, 0, 255);
		
		for (int i = 0; i < height; i++) {
			for (int k = 0; k < width; k++) {
				
				block[i][k].drawStartAnmSelf(canvas);
				bottom_block[i][k].drawStartAnmSelf(canvas);
			}
		}
		
		
				
	}
   
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {   
	
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		
		if(!ct.isAlive()){
			ct.start();
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder){
		
		// Clearing the flag lets run() exit after its current frame.
		ct.isGame = false;
		ct = null;
		
	}
}
