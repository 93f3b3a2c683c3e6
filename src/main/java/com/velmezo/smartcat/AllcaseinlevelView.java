/*
 * Draws the case-selection grid for one level on a SurfaceView and holds the Block cells, the cat
 * sprite and the render thread. The constructor copies cell kinds from the activity's blockType.
 * In each column it then shows one touchable cell at a random row and names it N1, N2 and so on.
 * The activity's touch handler and the thread read block, black and ct directly.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class AllcaseinlevelView extends SurfaceView implements SurfaceHolder.Callback{
	
	Block[][] block;
	Go black;
	String leveldesc;
	int m_centeralign;
	AllcaseinlevelViewThread ct;
	int width;
	int height;
	int scrwidth;
	int scrheight;	
	int level;
	
	int drawbgval;
	public AllcaseinlevelView(AllcaseinlevelActivity father,int w,int h,int sw,int sh,int level)
	{
		super(father);
		width = w;
		height = h;
		scrwidth = sw;
		scrheight = sh;
		this.level = level;
		block = new Block[h][w];
		leveldesc = father.getString(R.string.level);
		m_centeralign = centeralign();
		drawbgval = 0;
		int j=0;
		
		// row i of the array is drawn at screen row height-1-i
		for(int i=height-1;i>=0;i--)
		{
			for(j=0;j<w;j++)
			{
				block[i][j] = new Block(this,j,height-1-i,father.blockType[i][j],m_centeralign,width,height,scrwidth,scrheight);
				block[i][j].setIstouch(false);
				block[i][j].setIsvisible(false);
			}
			
		}
		String passorfail; 
		for(j=0;j<w;j++)
		{
			Random ran = new Random(); 
			// Row 2, 3 or 4 is chosen per column, so the grid needs at least five rows. A saved P,
			// PP or PPP sets status to 1, 2 or 3; otherwise status keeps its 0.
			int ranx = ran.nextInt(3)+2;
	    	block[ranx][j].setIstouch(true);
	    	block[ranx][j].setIsvisible(true);
	    	passorfail = father.CaseRecPref.getString(String.valueOf(level) + "C" + String.valueOf(j+1), "N");
			if(passorfail.equals("P") || passorfail.equals("PP") || passorfail.equals("PPP"))
	    		block[ranx][j].status = passorfail.length();
	    	
		}
	    
		for(int m=0;m<h;m++)
		{
			for(int n=0;n<w;n++)
			{
				if(block[m][n].Istouch && block[m][n].Isvisible)
				{
					block[m][n].type = "N"+String.valueOf(n+1);
				}
			}	
		}
		// The cat starts at the last column and the second-to-last array row, in pixels from
		// BitmapManager's block size plus the top offset.
		black = new Go(this,(w-1)*BitmapManager.getBlockWidth(),(h-2)*BitmapManager.getBlockHeight() + m_centeralign,"Cat06",true);
		ct = new AllcaseinlevelViewThread(this,getHolder());
		ct.start();		
	}
	
	public int centeralign()
	{
		
		// The grid starts a third of the screen width from the top; on a 720-pixel-wide screen
		// that is 240 pixels.
		return scrwidth/3;
	}
	public void draw(Canvas canvas) 
	{
		   if(drawbgval<30)
	    	   drawbgval++;
		   BitmapManager.drawlevelbkgrnd(canvas,0,m_centeralign);
		   for(int i=0;i<height;i++)
		   {
			   for(int j=0;j<width;j++)
			   {
				   block[i][j].drawLevelSelf(canvas,String.valueOf(j+1));
			   }
		   }
		   black.drawSelfLevel(canvas,1);
		   BitmapManager.drawlevelNo(String.valueOf(level),canvas,0,0);
	        
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
	}
	public void surfaceCreated(SurfaceHolder holder) 
	{
        // The constructor already starts the thread, so it is started here only when it is not
        // running.
        if(!ct.isAlive())
        	ct.start();
	}
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		ct.isGame = false;
		ct = null;
	}
	
}
