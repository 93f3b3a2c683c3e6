/*
 * Holds one game board as a grid of Block objects and draws it on a SurfaceView from a
 * GameViewThread that the constructor starts. The constructor builds the grid from the owning
 * activity's blockType table and reveals the cat's start cell. It marks that cell's four
 * neighbours touchable and flags every cell next to an Eagle, Mouse or Snake. Go pieces are placed
 * in screen pixels from the block width and header height. The thread reads this view's fields on
 * every frame, so values changed through the setters show on the next redraw.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
    int width, height, m_Maxnum, m_Maxmove, m_leveleatnum;   //宽,高,老鼠数量,最大步数,本关需吃数量
    /**
     * Screen size in pixels and the cat's start cell; m_orgy indexes the row of block and m_orgx
     * the column.
     */
    int scrwidth, scrheight, m_orgx, m_orgy;
    /**
     * Counters drawn in the info bars; the constructor zeroes the eaten, fly and frog counts.
     */
    int m_cattakest, m_eatnum, m_takeflynum, m_takefrognum;
    /**
     * The thread only steps the black piece while go is 0.
     */
    int go, level, centeralign;
    String mymission, blackType, whiteType, m_level_case;
    /**
     * While true, the drawing thread leaves the black piece where it is.
     */
    boolean delete;

    /**
     * Indexed [row][column], with height rows and width columns.
     */
    Block[][] block;
    Go black, white, cat, startcat; //黑白棋

    /**
     * These are static, so values set by one constructor call carry over to every later GameView.
     */
    private static int bar_h = 180;      //信息栏高
    private static int head_h = 120;     //顶部高

	GameViewThread gt; //绘图线程
    
    /**
     * The start cell (xx, yy) is indexed directly, so it must lie inside the w by h grid.
     */
    public GameView(MainActivity father, int w, int h, int scrw, int scrh, String m, int maxn, int xx, int yy, String levcase)    //建构子
    {
        super(father);
        blackType=father.blackType;  //current cat image
        whiteType=father.whiteType;  //current mouse image
        width = w;
        height = h;
        scrwidth = scrw;
        scrheight = scrh;
        m_Maxnum = maxn;
        mymission = m;
        block = new Block[h][w];
        delete = false;
        level = father.m_level;

        m_orgx=xx;
        m_orgy=yy;

        m_eatnum=0;
		m_takeflynum=0;
        m_takefrognum=0;
        m_level_case=levcase;

        // Rows are placed bottom-up: with height 6, row 0 gets y 5 and row 5 gets y 0.
        int y = height-1;
        for (int i = 0; i < height; i++)  //第i列的block放在從下往上數的y位置
        {
            for (int j = 0; j < width; j++)
            {
                block[i][j] = new Block(this, j, y, father.blockType[i][j], centeralign, false, scrw, scrh);
                block[i][j].Isvisible =false;
            }
            y--;
        }
        // Every cell starts hidden, so only the start cell is revealed and made touchable.
        block[m_orgy][m_orgx].Isvisible =true;
        block[m_orgy][m_orgx].Istouch =true;


 //-----貓旁四格設為可觸----------------------------------
        setnextblockistouch(m_orgy,m_orgx);

  //-----標記鄰近鷹,鼠,蛇的block-------------------------------------
        for (int i = 0; i < height; i++)
        {
            // Neighbour flags are set only after the whole grid exists, so every neighbour cell is
            // already built.
            for (int j = 0; j < width; j++)
            {
                // Type names are compared case-insensitively here, unlike the exact checks in
                // CatAnimation.
                if(block[i][j].type.equalsIgnoreCase("Eagle")) {
                    setIsnearEagle(i, j);
                }else if(block[i][j].type.equalsIgnoreCase("Mouse")) {
                    setIsnearRat(i, j);
                }else if(block[i][j].type.equalsIgnoreCase("Snake")) {
                    setIsnearSnake(i, j);
                }
            }
        }

        // Tall screens get larger bars. On a 1080 by 1920 screen the gap is 840, and a third of it
        // is 280, which is over 120, so bar_h becomes 420 and head_h 280.
        if(((scrh-scrw)/3)>120) {
            bar_h = (scrh - scrw) / 2;
            head_h = (scrh - scrw) / 3;
        }

        // black and cat start one row below the grid: with block width 180, height 6 and head_h
        // 120, y = 7 * 180 + 120 = 1380. GameViewThread returns black here after each move.
        black = new Go(this, 0, (height+1)* BitmapManager.getBlockWidth()+head_h, "Black", true); // x,y屏幕坐标
        cat = new Go(this, 0, (height+1)* BitmapManager.getBlockWidth()+head_h, "Black", true);
        startcat = new Go(this, scrwidth - BitmapManager.getBlockWidth(), scrheight / 2, "Black", true);

        // white sits in the last column at the header's bottom edge with status false, and the
        // thread sets it true once black arrives.
        white = new Go(this, (width-1)* BitmapManager.getBlockWidth(), head_h, "White", false);
        go = 0;

        // The thread starts at once and calls draw about every 30 ms, so every field draw reads
        // must be set before this point.
        gt = new GameViewThread(this, getHolder());   //该SurfaceView对应的surfaceHolder
        gt.start();    //启动
    }

    public void setorgxy(int x,int y)
    {
        m_orgx = x;
        m_orgy = y;
    }

    public void setmaxmove(int x)
    {
        m_Maxmove = x;
    }

    public void setleveleatnum(int x)
    {
        m_leveleatnum = x;
    }

    public void setflynum(int flynum){
        m_takeflynum=flynum;
    }

    public void setfrognum(int frognum){
        m_takefrognum=frognum;
    }


//-----四周设定Istouch-------------------------------------------

    public void setnextblockistouch(int i, int j)
    {
        // Each bound check skips cells off the grid, so a corner cell marks two neighbours and an
        // edge cell three.
        if ((i >= 1))
            block[i - 1][j].Istouch = true;
        if ((i + 1 <= height - 1))
            block[i + 1][j].Istouch = true;
        if ((j >= 1))
            block[i][j - 1].Istouch = true;
        if(j+1 <= width-1)
            block[i][j+1].Istouch = true;
    }

    /**
     * Uses the same four-neighbour rule but sets the eagle flag. The cell itself is not flagged,
     * and flags are never cleared, so overlapping neighbours stay true.
     */
    public void setIsnearEagle(int i, int j)
    {
        if((i>=1))
            block[i-1][j].IsnearEagle = true;
        if((i+1<=height-1))
            block[i+1][j].IsnearEagle = true;
        if((j>=1))
            block[i][j-1].IsnearEagle = true;
        if(j+1<=width-1)
            block[i][j+1].IsnearEagle = true;
    }

    public void setIsnearRat(int i, int j)
    {
        if(i>=1)
            block[i-1][j].IsnearRat = true;
        if(i+1<=height-1)
            block[i+1][j].IsnearRat = true;
        if(j>=1)
            block[i][j-1].IsnearRat = true;
        if(j+1<=width-1)
            block[i][j+1].IsnearRat = true;
    }

    public void setIsnearSnake(int i, int j)
    {
        if(i>=1)
            block[i-1][j].IsnearSnake = true;
        if(i+1<=height-1)
            block[i+1][j].IsnearSnake = true;
        if(j>=1)
            block[i][j-1].IsnearSnake = true;
        if(j+1<=width-1)
            block[i][j+1].IsnearSnake = true;
    }

    /**
     * Flips the cell between Cat and Cat02, then blocks the calling thread for 500 ms; any other
     * type is left unchanged with no pause.
     */
    public void CatAnimation(int i, int j)
    {
        if(block[i][j].type.equals("Cat"))
        {
            block[i][j].type="Cat02";
            SystemClock.sleep(500);
        }
        else if(block[i][j].type.equals("Cat02"))
        {
            block[i][j].type="Cat";
            SystemClock.sleep(500);
        }
    }


    @Override
    public void draw(Canvas canvas)
    {
        // Blocks are painted first, so the moving piece and the bars drawn after them appear on
        // top.
        for (int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                block[i][j].drawSelf(canvas);   //画地图和树
            }
        }

        // Black is drawn only while the thread moves it; once it arrives, its image lives on the
        // target block instead.
        if(gt.goIsMoving)
            black.drawSelf(canvas, level); //移动中的黑棋

        BitmapManager.drawbkgrnd(canvas, 0,BitmapManager.getBlockWidth()+centeralign,53);

        BitmapManager.drawAllinfoinTop(mymission,m_Maxnum,m_takeflynum,m_takefrognum,m_level_case,canvas);    //顶部信息
        BitmapManager.drawAllinfoinBottom(m_eatnum, m_leveleatnum, m_Maxmove,canvas);   //底部信息
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
        {
        // The constructor already started gt, so this starts it only when that thread is not
        // alive.
        if (!gt.isAlive())
                gt.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)     //结束游戏线程
    {
        // Clearing isGame ends the run loop after its current pass.
        gt.isGame = false;
        gt = null;
    }
}
