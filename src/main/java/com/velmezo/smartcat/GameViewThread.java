/*
 * Runs the frame loop for a GameView. Each pass locks the surface, clears it, lets the view draw
 * and posts the canvas. It then moves the black piece one block toward the target cell at (i, j).
 * Go.move sets i and j and raises goIsMoving, and this thread lowers it when the piece arrives.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

public class GameViewThread extends Thread
{
    int sleep = 30;
    /**
     * These are volatile so flags set on other threads, such as by Go.move, are seen by this loop.
     * Because goIsMoving is written after i and j, those values are visible here too.
     */
    volatile boolean startanimation, finishmove, isGame,goIsMoving;
    GameView gv;
    SurfaceHolder sf;
    int i, j;
    String backType;
    /**
     * Step size in pixels; a piece counts as aligned on an axis when it is within half of this.
     */
    int length = BitmapManager.getBlockWidth(); //每次移动一格的距离

    public GameViewThread(GameView gv, SurfaceHolder sf)
    {
        this.gv = gv;
        this.sf = sf;
        isGame = true;
        goIsMoving = false;
        startanimation = false;
    }

    @Override
    public void run()
    {
        while (isGame)
        {
            Canvas canvas = null;
            try
            {
                // Each pass sleeps twice, once while holding the canvas and once after the move
                // step, so a frame takes roughly 60 ms plus drawing time.
                if(sf!=null) {
                    canvas = sf.lockCanvas(null);
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //清除上一帧
                        synchronized (sf)  //保證一致性
                        {
                            gv.draw(canvas);
                        }
                        Thread.sleep(sleep);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (canvas != null )
                {
                    // Posted in finally so that a drawing exception still releases the locked
                    // canvas.
                    sf.unlockCanvasAndPost(canvas);
                }
            }


            try  //===========黑棋移動=================================
            {

                if (goIsMoving)//黑棋正移動
                {
                    if(!gv.delete&&gv.go==0)
                    {
                        // Horizontal distance is closed first, then vertical. With length 180 and
                        // black 360 px left of the target, it steps right twice to reach 0, then
                        // moves on to y.
                        if(Math.abs(gv.black.x-gv.block[i][j].x) > length / 2)  //左右找對位置
                        {
                            if (gv.black.x - gv.block[i][j].x < 0)
                                gv.black.x= gv.black.x + length;    //向右移動一格
                            else if (gv.black.x - gv.block[i][j].x > 0)
                                gv.black.x = gv.black.x - length;
                        }
                        else if (Math.abs(gv.black.y - gv.block[i][j].y) > length / 2) //上下找對位置
                        {
                            if (gv.black.y - gv.block[i][j].y < 0)
                                gv.black.y=gv.black.y + length;
                            else if (gv.black.y - gv.block[i][j].y > 0)
                                gv.black.y = gv.black.y - length;
                        }
                        else
                        {
                            // On arrival the block takes the cat image, black returns to its start
                            // position and white's status turns true, which ends the move.
                            gv.block[i][j].type = gv.blackType; //到達目標,地塊变猫体type
                            gv.black.status = false;
                            goIsMoving = false;
                            gv.white.status = true;
                            gv.black.x=gv.black.initX;
                            gv.black.y=gv.black.initY;
                        }
                    }
                }

                Thread.sleep(sleep); //睡眠30ms
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
