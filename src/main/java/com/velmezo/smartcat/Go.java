/*
 * Models a piece with a pixel position, a type string and a status flag, tied to one of three
 * views by its constructor. Each move method stores a target cell in the matching view's thread
 * and raises that thread's goIsMoving, so the thread walks x and y toward the target. The draw
 * methods choose a bitmap by type and are called once per frame.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.os.SystemClock;

public class Go  //棋子
{   
    /**
     * initX and initY keep the constructor's position, so GameViewThread can return the piece
     * there after a move.
     */
    int x, y, initX, initY;
    String type;
    boolean status;
    GameView gv;
    AllcaseinlevelView lv;
    SelectlevelView sv;
    /**
     * Each constructor sets only its own view field, and move, movelevelcase and moveselectlevel
     * each read a different one. A piece can therefore only use the method that matches how it was
     * built.
     */
    public Go(GameView gv, int x, int y, String type, boolean status)
    {
        this.gv = gv;
        this.initX = x;
        this.initY = y;
        this.x = x;
        this.y = y;
        this.type = type;
        this.status = status;
    }

    public Go(AllcaseinlevelView lv, int x, int y, String type, boolean status)
    {
        this.lv = lv;
        this.initX = x;
        this.initY = y;
        this.x = x;
        this.y = y;
        this.type = type;
        this.status = status;
    }

    public Go(SelectlevelView sv, int x, int y, String type, boolean status)
    {
        this.sv = sv;
        this.initX = x;
        this.initY = y;
        this.x = x;
        this.y = y;
        this.type = type;
        this.status = status;
    }

    /**
     * i and j are written before goIsMoving, so the thread does not see the flag raised with an
     * old target.
     */
    public void move(int i, int j)  //开始移向block[i][j]
    {
        gv.gt.i = i;
        gv.gt.j = j;
        gv.gt.goIsMoving=true;
    }

    public void movelevelcase(int i, int j)
    {
        lv.ct.i = i;
        lv.ct.j = j;
        lv.ct.goIsMoving=true;
    }

    public void moveselectlevel(int i, int j)
    {
        sv.st.i = i;
        sv.st.j = j;
        sv.st.goIsMoving=true;
    }

    /**
     * In case 1 the type alternates between Cat06 and Cat05 on each call, giving a two-frame
     * animation. The sleeps block the drawing thread: 100 ms after Cat06, and after Cat05 100 ms
     * while lv's thread is moving a piece or 300 ms otherwise. Other levels alternate with no
     * pause, and Cat is drawn still.
     */
    public void drawSelfLevel(Canvas canvas, int level)      //每Thread调用Draw一次
    {
        switch (level)
        {
            //========== select level===========================
            case 1:
                if(type.equals("Cat")){
                    BitmapManager.drawlevelBlock("Cat", canvas, x, y, 0);
                }
                else if(type.equals("Cat06")) {
                    BitmapManager.drawlevelBlock("Cat06", canvas, x, y, 0);
                    type="Cat05";
                    SystemClock.sleep(100);
                }
                else if(type.equals("Cat05")) {
                    BitmapManager.drawlevelBlock("Cat05", canvas, x, y, 0);
                    type="Cat06";
                    if(lv.ct.goIsMoving)
                        SystemClock.sleep(100);
                    else
                        SystemClock.sleep(300);
                }
                    break;
            default:
                if(type.equals("Cat")){
                    BitmapManager.drawlevelBlock("Cat", canvas, x, y, 0);
                }
                else if(type.equals("Cat06")) {
                    BitmapManager.drawlevelBlock("Cat06", canvas, x, y, 0);
                    type="Cat05";
                }
                else if(type.equals("Cat05")) {
                    BitmapManager.drawlevelBlock("Cat05", canvas, x, y, 0);
                    type="Cat06";
                }
                break;
        }
    }

    /**
     * Both branches draw the same image: Black as Cat02, White as Mouse01, and any other type
     * nothing.
     */
    public void drawSelf(Canvas canvas, int level)      //每Thread调用Draw一次
    {
        switch (level)
        {
            case 1:
                if(type.equals("Black")) {
                    BitmapManager.drawBlock("Cat02", canvas, x, y, 0);
                }
                else if(type.equals("White"))
                    BitmapManager.drawBlock("Mouse01", canvas, x, y, 0);
                break;
            default:
                if(type.equals("Black")) {
                    BitmapManager.drawBlock("Cat02", canvas, x, y, 0);
                }
                else if(type.equals("White"))
                    BitmapManager.drawBlock("Mouse01", canvas, x, y, 0);
                break;
        }
    }

}
