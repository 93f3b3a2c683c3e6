/*
 * Repaints the start screen in a loop until isGame is false. Each frame locks the holder's canvas,
 * clears it to transparent, and calls StartView.draw while synchronized on the holder. It then
 * sleeps and posts the canvas in the finally block.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class StartViewThread extends Thread{
	int i, j;
	/**
	 * Pause in milliseconds after each frame, capping the rate near 33 frames per second.
	 */
	int sleep = 30;
	StartView gv;
	SurfaceHolder sf;
	boolean isGame;
	public StartViewThread(StartView gv, SurfaceHolder sf){
		super();
		this.gv = gv;
		this.sf = sf;
		isGame = true;
	}
	
	@Override
	public void run(){
		while(isGame){
			Canvas canvas = new Canvas(); // 创建画布
			try{
				canvas = sf.lockCanvas();
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);// 清空画布
				synchronized(sf){
					gv.draw(canvas); // 调用StartView的draw方法实现绘图
				}
				Thread.sleep(sleep);
			}
			catch(Exception e){
				// Any failure in a frame is printed and the loop carries on.
				e.printStackTrace();
			}
			finally {
				// 解锁画布。提交画布
				if (canvas != null)
					sf.unlockCanvasAndPost(canvas);
			}
		}
	}
}
