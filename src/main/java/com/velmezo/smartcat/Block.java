/*
 * One square of a game grid, with a pixel position, a size, a Rect for hit tests, a kind string
 * and flags that decide how it is drawn. Each of the five constructors serves a different view.
 * Each sets its size either from the screen and grid size or from BitmapManager's block size, and
 * each sets only the matching view field. drawSelf uses the GameView field. bar_h and head_h are
 * static, so one GameView block can change the top offset for every later GameView block.
 */
package com.velmezo.smartcat;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Block 
{
	private static int bar_h = 180;
	private static int head_h = 120;
	boolean target;
	boolean IsnearEagle = false;
	boolean IsnearSnake = false;
	boolean IsnearRat = false;
	boolean Isvisible = false;
	boolean Istouch = false;
	boolean Iscatcouldreach = false;
	int width;
	int height;	
	int status;
	int x;
	int y;
	String type;
	Rect rect;
	GameView gv;
	SelectlevelView selectlevelv;
	StartView startlv;
	AllcaseinlevelView allcaseinlevelv;
	public Block(AllcaseinlevelView alllevelv,int j,int i, String type,int centeralign,int size_w, int size_h,int scr_w,int scr_h)
	{
		allcaseinlevelv = alllevelv;
		this.type = type;
		
		// Cells are square and sized to fit both axes. A 720x1280 screen with a 7 by 7 grid gives
		// 102 by 182, so each side is 102.
		int ww = scr_w/size_w;
		int wh = scr_h/size_h;
		if(ww > wh)
		{
			width = (scr_h/size_h);
			height = (scr_h/size_h);
		}
		else
		{
			width = (scr_w/size_w);
			height = (scr_w/size_w);
		}
		status = 0;
		x = (width*j);
		y = (height*i)+centeralign;
		rect = new Rect(x,y,x+width,y+height);
	}
	public Block(GameView gv,int j,int i, String type,int centeralign, boolean tar,int screen_w,int screen_h)
	{
		this.gv = gv;
		this.type = type;
		// Tall screens enlarge the shared offsets: 1080x1920 gives (1920-1080)/3 = 280, so head_h
		// becomes 280 and bar_h 420. Otherwise the previous static values stay.
		if((screen_h - screen_w)/3 > 120)
		{
			bar_h = (screen_h - screen_w)/2;
			head_h = (screen_h - screen_w)/3;
		}
		width = BitmapManager.getBlockWidth();
		height = BitmapManager.getBlockHeight();
		target = tar;
		x = (width*j);
		y = (height*i)+ head_h;
		rect = new Rect(x,y,x+width,y+height);
	}
	
	public Block(SelectlevelView selectlevelv,int j,int i, String type,int centeralign,int size_w, int size_h,int scr_w,int scr_h)
	{
		this.selectlevelv = selectlevelv;
		this.type = type;
		int ww = scr_w/size_w;
		int wh = scr_h/size_h;
		if(ww > wh)
		{
			width = (scr_h/size_h);
			height = (scr_h/size_h);
		}
		else 
		{
			width = (scr_w/size_w);
			height = (scr_w/size_w);
		}
		
			
		x = (width*j);
		y = (height*i)+centeralign;
		
		rect = new Rect(x,y,x+width,y+height);
	}
	
	public Block(StartView startlv,int j,int i, String type,int centeralign)
	{
		this.startlv = startlv;
		this.type = type;
		width = BitmapManager.getBlockWidth();
		height = BitmapManager.getBlockHeight();	
		x = (width*j);
		y = (height*i)+centeralign;
		
		rect = new Rect(x,y,x+width,y+height);
	}
	
	public Block(StartView startlv,int j,int i, String type,int centeralign,int h)
	{
		this.startlv = startlv;
		this.type = type;
		width = BitmapManager.getBlockWidth();
		height = BitmapManager.getBlockHeight();	
		x = (width*j);
		// Rows count up from the bottom edge h. With h 1280, block height 100 and centeralign 0,
		// row 0 spans y 1180 to 1280.
		y = h-((i+1)*height+centeralign);
		
		rect = new Rect(x,y,x+width,y+height);
	}
	
	
	
	public void settarget(boolean tar)
	{
		target = tar;
	}
	public void setIscatcouldreach(boolean tar)
	{
		Iscatcouldreach = tar;
	}
	public void setIsnearEagle(boolean tar)
	{
		IsnearEagle = tar;
	}
	public void setIsnearSnake(boolean tar)
	{
		IsnearSnake = tar;
	}
	public void setIsvisible(boolean tar)
	{
		Isvisible = tar;
	}
	public void setIstouch(boolean tar)
	{
		Istouch = tar;
	}
	public void settype(String kind)
	{
		type = kind;
	}
	/**
	 * Only touched cells draw. Hidden ones show the invisible image, and visible ones show the
	 * block plus any eagle, snake or mouse hint overlays. This needs gv, so it is for blocks built
	 * with the GameView constructor.
	 */
	public void drawSelf(Canvas canvas)
	{
		if(Istouch)
		{
			if(!Isvisible)
			{
			   BitmapManager.drawInvisibleBlock(this.type,canvas,x,y);
			}
			else
			{
			   BitmapManager.drawBlock(this.type,canvas,x,y,gv.m_cattakest);
			   if(this.IsnearEagle)
			   {
				   BitmapManager.drawHintEagleBlock(this.type,canvas,x,y);
			   }
			   if(this.IsnearSnake)
			   {
				   BitmapManager.drawHintSnakeBlock(this.type,canvas,x,y);
			   }
			   if(this.IsnearRat)
			   {
				   BitmapManager.drawHintMouseBlock(this.type,canvas,x,y);
			   }
			}
		}
	 	
	}
	public void drawStartAnmSelf(Canvas canvas)
	{
		   
		   BitmapManager.drawBlock(this.type,canvas,x,y,0);
		   
	}
	public void drawLevelSelf(Canvas canvas,String txt)
	{
		if(Istouch)
		{
			if(Isvisible)
			{
			   // status selects the level-block image. Cells still of kind "Block" pass false for
			   // the label flag and any other kind passes true, with the label one third across
			   // and two thirds down.
			   BitmapManager.drawlevelBlock(this.type,canvas,x,y,status);
			   if(this.type.equals("Block"))
				   BitmapManager.drawlevelText(txt,canvas,x + width/3, y+width*2/3, false);
			   else 
				   BitmapManager.drawlevelText(txt,canvas,x + width/3, y+width*2/3, true);
			}
		}
	 	
	}
	public void drawMainMenu(Canvas canvas)
	{
		   
		   BitmapManager.drawMainMenuBlock(this.type,canvas,x,y);
		   
	}
	
	
}
