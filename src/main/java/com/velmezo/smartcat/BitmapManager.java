/*
 * Holds every game image as a static Bitmap: it decodes them from app resources, resizes them to
 * fit the screen and the block grid, and paints them onto a Canvas for the start screen, menu,
 * level select, game board and status bars. setWidthHeight must run first, because the load
 * methods and SetScale size images from screen_w, screen_h, block_w_num, head_h and bar_h.
 * SetScale then resizes the decoded sprites to one grid cell for the chosen view. The draw methods
 * read those sizes back, mostly through getBlockWidth and getBlockHeight, to place tiles, overlays
 * and bar text. zoomBitmap does all resizing and returns the same object when the size already
 * matches, so the draw methods can call it on every frame.
 */
package com.velmezo.smartcat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

public class BitmapManager {
	/**
	 * Each image lives in one static field, so a decode or resize is seen by every caller until
	 * the field is replaced. The draw methods expect the matching load method, and SetScale where
	 * needed, to have filled the fields they read.
	 */
	private static Bitmap logo, play;
	private static Bitmap hintsnake, hintmouse,hinteagle;
	private static Bitmap cat, cat01, cat02, cat03,cat06,cat05;
	private static Bitmap mouse, mouse01, mouse02;
	private static Bitmap star,heart;
	private static Bitmap block, block07;
	private static Bitmap fish,fly, fly01, fly02,n1,n2,n3,n4,n5,n6,n7;
	private static Bitmap frog,frog01, frog02,tree;
	private static Bitmap takefly,takefrog;
	private static Bitmap eagle, eagle01,eagle02;
	private static Bitmap snake, snake01,snake02;
	private static Bitmap topbar, bottom, catlife, catmove,mouseeat, levelicon,
			leveltitle,levelall,bkgrnd, levelbkgrnd;
	private static Bitmap iplay,ihelp,iexit;
	/**
	 * block_w_num and block_h_num are grid cell counts; SetScale divides the screen size by them
	 * to get a cell size in pixels. screen_w and screen_h are in pixels.
	 */
	private static int block_w_num, block_h_num, screen_w, screen_h;
	/**
	 * head_h is the height of the top bar, and bar_h the height reserved below the grid, of which
	 * the bottom bar uses half. These defaults hold unless setWidthHeight finds a tall screen.
	 */
	private static int bar_h = 180,head_h = 120,mission_h=0;
	private static int AD_h = 0;
	private static boolean scalelevelbitmap,scalegamebitmap;
	
	public static void setscalelevelbitmap(boolean tar){
		scalelevelbitmap = tar;
	}
	public static void setsscalegamebitmap(boolean tar){
		scalegamebitmap = tar;
	}
	
	public static boolean getscalelevelbitmap(){
		return scalelevelbitmap;
	}
	
	public static boolean getsscalegamebitmap(){
		return scalegamebitmap;
	}
	
	//This method sets the AD height
	public static void setADHeight(int h) {
		AD_h = h;
	}
	
	//This method set blocks' width, height and screen's width and height
	public static void setWidthHeight(int w1, int h1, int w2, int h2) {
		block_w_num = w1;
		block_h_num = h1;
		screen_w = w2;
		screen_h = h2;
		
		// The bars grow only when the extra height beyond a square, divided by three (integer
		// division), is over 120. For 1080x1920, 840/3=280, so bar_h=420 and head_h=280. For
		// 720x1280, 560/3=186, so bar_h=280 and head_h=186. For 480x800, 320/3=106, so the
		// defaults 180 and 120 stay.
		if ((screen_h-screen_w)/3>120){			
			bar_h = (screen_h-screen_w)/2;
			head_h = (screen_h-screen_w)/3;
			mission_h = 0;
		}
	}
	//The folloing methods load all bitmap which is used in the game to be
	// private static pictures
	public static void loadEndBitmap(Resources r) {
		// The end logo goes into the hintmouse field, the one drawend paints and loadBitmap also
		// fills with the mouse hint icon, so it holds whichever image was loaded last.
		hintmouse = BitmapFactory.decodeResource(r, R.drawable.endlogo);		
		// Resized to the full screen so that drawend can paint it at the origin.
		hintmouse = zoomBitmap(hintmouse, screen_w,  screen_h);
	}
	public static void loadLogoBitmap(Resources r) {
		logo = BitmapFactory.decodeResource(r, R.drawable.startlogo);		
		logo = zoomBitmap(logo, screen_w,  screen_h);
	}

	/**
	 * Decodes the game sprites at their resource size; SetScale must run afterwards to fit them to
	 * a cell. The hint and take icons are resized later, in their own draw methods.
	 */
	public static void loadBitmap(Resources r) {

		fish = BitmapFactory.decodeResource(r, R.drawable.fish);
		fly02 = BitmapFactory.decodeResource(r, R.drawable.fly02);
		frog02 = BitmapFactory.decodeResource(r, R.drawable.frog02);
		takefly = BitmapFactory.decodeResource(r, R.drawable.takefly);
		takefrog = BitmapFactory.decodeResource(r, R.drawable.takefrog);
		iplay = BitmapFactory.decodeResource(r, R.drawable.iplay);
		ihelp = BitmapFactory.decodeResource(r, R.drawable.ihelp);
		iexit = BitmapFactory.decodeResource(r, R.drawable.iexit);
		
		fly = BitmapFactory.decodeResource(r, R.drawable.fly);
		frog = BitmapFactory.decodeResource(r, R.drawable.frog);
		cat = BitmapFactory.decodeResource(r, R.drawable.cat);
		mouse = BitmapFactory.decodeResource(r, R.drawable.mouse);

		mouseeat = BitmapFactory.decodeResource(r, R.drawable.mouseeat);

		topbar = BitmapFactory.decodeResource(r, R.drawable.topbar);
		block = BitmapFactory.decodeResource(r, R.drawable.block);
		catlife = BitmapFactory.decodeResource(r, R.drawable.catlife);
		catmove = BitmapFactory.decodeResource(r, R.drawable.catmove);

		cat02 = BitmapFactory.decodeResource(r, R.drawable.cat02);
		cat03 = BitmapFactory.decodeResource(r, R.drawable.cat03);
		cat06 = BitmapFactory.decodeResource(r, R.drawable.cat06);
		mouse02 = BitmapFactory.decodeResource(r, R.drawable.mouse02);
		cat01 = BitmapFactory.decodeResource(r, R.drawable.cat01);
		mouse01 = BitmapFactory.decodeResource(r, R.drawable.mouse01);
		block07 = BitmapFactory.decodeResource(r, R.drawable.block07);
		bottom = BitmapFactory.decodeResource(r, R.drawable.bottom);
		hintmouse = BitmapFactory.decodeResource(r, R.drawable.hintmouse);
		star = BitmapFactory.decodeResource(r, R.drawable.star);

		eagle = BitmapFactory.decodeResource(r, R.drawable.eagle);
		eagle01 = BitmapFactory.decodeResource(r, R.drawable.eagle01);
		eagle02 = BitmapFactory.decodeResource(r, R.drawable.eagle02);
		hinteagle = BitmapFactory.decodeResource(r, R.drawable.hinteagle);
		
		snake = BitmapFactory.decodeResource(r, R.drawable.snake);
		snake01 = BitmapFactory.decodeResource(r, R.drawable.snake01);
		snake02 = BitmapFactory.decodeResource(r, R.drawable.snake02);
		hintsnake = BitmapFactory.decodeResource(r, R.drawable.hintsnake);
        heart = BitmapFactory.decodeResource(r, R.drawable.heart);
        n1 = BitmapFactory.decodeResource(r, R.drawable.n1);
        n2 = BitmapFactory.decodeResource(r, R.drawable.n2);
        n3 = BitmapFactory.decodeResource(r, R.drawable.n3);
        n4 = BitmapFactory.decodeResource(r, R.drawable.n4);
        n5 = BitmapFactory.decodeResource(r, R.drawable.n5);
        n6 = BitmapFactory.decodeResource(r, R.drawable.n6);
        n7 = BitmapFactory.decodeResource(r, R.drawable.n7);
		
	}

	public static void load1Bitmap(Resources r) {
		// RGB_565 stores 16 bits per pixel with no alpha channel, and inSampleSize 1 decodes at
		// full resolution; this large opaque image needs no transparency.
		BitmapFactory.Options optionpic = new BitmapFactory.Options();
		optionpic.inPurgeable = true;
		optionpic.inInputShareable = true;
		optionpic.inPreferredConfig = Bitmap.Config.RGB_565;
		optionpic.inSampleSize = 1;
		
		play = BitmapFactory.decodeResource(r, R.drawable.play,optionpic);
		// The height leaves out two cell widths: with screen_w 1080 and block_w_num 9 that is 240,
		// giving a 1080 x (screen_h-240) image. block_w_num must be nonzero, or the integer
		// division throws.
		play = zoomBitmap(play, screen_w,  screen_h-(screen_w*2/block_w_num));	
	}
	
	/**
	 * Decodes the sprites and bar images shared by level select and the game HUD; load2Bitmap
	 * calls it first.
	 */
	public static void load3Bitmap(Resources r){
		cat = BitmapFactory.decodeResource(r, R.drawable.cat);
		cat01 = BitmapFactory.decodeResource(r, R.drawable.cat01);
		cat02 = BitmapFactory.decodeResource(r, R.drawable.cat02);
		cat05 = BitmapFactory.decodeResource(r, R.drawable.cat05);
		cat06 = BitmapFactory.decodeResource(r, R.drawable.cat06);
		
		catlife = BitmapFactory.decodeResource(r, R.drawable.catlife);
		catmove = BitmapFactory.decodeResource(r, R.drawable.catmove);
		topbar = BitmapFactory.decodeResource(r, R.drawable.topbar);
		bottom = BitmapFactory.decodeResource(r, R.drawable.bottom);
		levelicon = BitmapFactory.decodeResource(r, R.drawable.lvl);
		fish = BitmapFactory.decodeResource(r, R.drawable.fish);
		fly01 = BitmapFactory.decodeResource(r, R.drawable.fly01);
		frog01 = BitmapFactory.decodeResource(r, R.drawable.frog01);
	}
	
	public static void load2Bitmap(Resources r,int level){
		load3Bitmap(r);
		leveltitle = BitmapFactory.decodeResource(r, R.drawable.leveltitle);		
		tree = BitmapFactory.decodeResource(r, R.drawable.tree);
		

		// The large level-select backdrop is opaque, so it is decoded in 16-bit RGB_565 at full
		// resolution.
		BitmapFactory.Options optionpic = new BitmapFactory.Options();
		optionpic.inPurgeable = true;
		optionpic.inInputShareable = true;
		optionpic.inPreferredConfig = Bitmap.Config.RGB_565;
		optionpic.inSampleSize = 1;
		
		// Picks the backdrop by tens of levels: 1-10 gives levelall1, 11-20 gives levelall2 and
		// 21-30 gives levelall3. Any level below 11, including 0, takes the first branch.
		if (level<11){
			levelall = BitmapFactory.decodeResource(r, R.drawable.levelall1,optionpic);
		}else if(level<21){
			levelall = BitmapFactory.decodeResource(r, R.drawable.levelall2,optionpic);
		}else if(level<31){
			levelall = BitmapFactory.decodeResource(r, R.drawable.levelall3,optionpic);
		}
			
		levelall = zoomBitmap(levelall, screen_w, screen_h);
		 
		// Picks the block skin from the last digit: level 13 gives block3 and block073, while
		// level 20 gives block and block07. A negative level gives a negative remainder in Java,
		// matches no case and keeps the previous tiles.
		switch(level%10){
		case 0:
		 block = BitmapFactory.decodeResource(r, R.drawable.block);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block07);
		 break;
		case 1:
		 block = BitmapFactory.decodeResource(r, R.drawable.block1);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block071);
		 break;
		case 2:
		 block = BitmapFactory.decodeResource(r, R.drawable.block2);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block072); 
		 break;
		case 3:
		 block = BitmapFactory.decodeResource(r, R.drawable.block3);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block073); 
		 break;
		case 4:
		 block = BitmapFactory.decodeResource(r, R.drawable.block4);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block074); 
		 break;
		case 5:
		 block = BitmapFactory.decodeResource(r, R.drawable.block5);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block075); 
		 break;
		case 6:
		 block = BitmapFactory.decodeResource(r, R.drawable.block6);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block076); 
		 break;
		case 7:
		 block = BitmapFactory.decodeResource(r, R.drawable.block7);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block077); 
		 break;
		case 8:
		 block = BitmapFactory.decodeResource(r, R.drawable.block8);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block078); 
		 break;
		case 9:
		 block = BitmapFactory.decodeResource(r, R.drawable.block9);
		 block07 = BitmapFactory.decodeResource(r, R.drawable.block079); 
		 break;				
		}
		
		// Both branches decode level1, so every level gets the same background.
		switch(level%10){
		case 1:
			 levelbkgrnd = BitmapFactory.decodeResource(r, R.drawable.level1);
			 break;
		default:
			 levelbkgrnd = BitmapFactory.decodeResource(r, R.drawable.level1); 
			 
		}

		Log.i("SSS", String.valueOf(screen_w)+"sss"+String.valueOf(screen_h));
		// bkgrnd must be made from levelbkgrnd before the next lines resize it, so bkgrnd covers
		// the whole screen while levelbkgrnd fills the area below the title. With width 1080, the
		// title becomes 1080x360 and levelbkgrnd becomes 1080 x (screen_h-360).
		bkgrnd = zoomBitmap(levelbkgrnd, screen_w, screen_h);
		leveltitle = zoomBitmap(leveltitle, screen_w, screen_w/3);
		levelbkgrnd = zoomBitmap(levelbkgrnd,screen_w,screen_h-screen_w/3);
	}
	

	/**
	 * gameview chooses the layout. In each mode the cell size is the smaller of the width and
	 * height per cell, cast to int: 1080x1920 with a 6x8 grid compares 180 with 240 and picks 180.
	 * Mode 2 fits the level-select sprites and returns early. Mode 3 takes the two bars off the
	 * height and resizes the HUD images. Modes 1 and 3 then run the shared tail. Any other value
	 * leaves scale_ratio at 1.0, so the tail shrinks the sprites to 1x1 pixel.
	 */
	public static void SetScale(int gameview) {

		float scale_ratio = 1.0f;
		if (gameview == 1) {
			if (((float) screen_w) / block_w_num > ((float) screen_h)
					/ block_h_num) {
				scale_ratio = ((float) screen_h) / block_h_num;
			} else
				scale_ratio = ((float) screen_w) / block_w_num;

		} else if (gameview == 2) {

			if ((((float) screen_w) / block_w_num) > (float) (screen_h)
					/ block_h_num) {
				scale_ratio = ((float) screen_h) / block_h_num;
			} else
				scale_ratio = ((float) screen_w) / block_w_num;

			// Level-select mode resizes block but not block07, along with the cat poses, the
			// number sprites and the tree.
			block = zoomBitmap(block, (int) scale_ratio, (int) scale_ratio);

			cat = zoomBitmap(cat, (int) scale_ratio, (int) scale_ratio);
			cat02 = zoomBitmap(cat02, (int) scale_ratio, (int) scale_ratio);
			cat05 = zoomBitmap(cat05, (int) scale_ratio, (int) scale_ratio);
			cat06 = zoomBitmap(cat06, (int) scale_ratio, (int) scale_ratio);
			n1 = zoomBitmap(n1, (int) scale_ratio, (int) scale_ratio);
			n2 = zoomBitmap(n2, (int) scale_ratio, (int) scale_ratio);
			n3 = zoomBitmap(n3, (int) scale_ratio, (int) scale_ratio);
			n4 = zoomBitmap(n4, (int) scale_ratio, (int) scale_ratio);
			n5 = zoomBitmap(n5, (int) scale_ratio, (int) scale_ratio);
			n6 = zoomBitmap(n6, (int) scale_ratio, (int) scale_ratio);
			n7 = zoomBitmap(n7, (int) scale_ratio, (int) scale_ratio);
			tree = zoomBitmap(tree, (int) scale_ratio, (int) scale_ratio);
			// The star is a third of the resized number sprite, so three stars side by side span
			// one cell, which drawstar relies on.
			star = zoomBitmap(star,n1.getWidth()/3, n1.getWidth()/3);

			// Returning here skips the shared tail, so in this mode the mouse, eagle, snake and
			// food sprites keep their size.
			return;
		} else if (gameview == 3) {

			// The usable height leaves out head_h and bar_h. With 1080x1920, head_h 280 and bar_h
			// 420, 1220 remain; a 9x10 grid compares 120 with 122 and picks 120.
			if ((((float) screen_w) / block_w_num) > (float) (screen_h-head_h-bar_h)
					/ block_h_num) {
				scale_ratio = (float) (screen_h-head_h-bar_h) / block_h_num;
			} else
				scale_ratio = ((float) screen_w) / block_w_num;
			cat06 = zoomBitmap(cat06, (int) scale_ratio, (int) scale_ratio);
			
			int o_width = catlife.getWidth() ;
			int o_height= catlife.getHeight();
			// catlife height becomes 2/3 of head_h, keeping its aspect. A 300x100 image with
			// head_h 120 becomes 240x80.
			catlife = zoomBitmap(catlife, head_h*2*o_width/o_height/3, head_h*2/3);

			int mouse_h = mouseeat.getHeight();
			int mouse_w = mouseeat.getWidth();
			int  bottom_h = bar_h/2;
			// Height becomes half of bar_h, and width becomes the whole-number width/height ratio
			// times that height: 250x100 gives ratio 2, so with bar_h 180 it becomes 180x90.
			mouseeat = zoomBitmap(mouseeat, mouse_w/mouse_h*bottom_h, bottom_h);

			int catmove_h = catmove.getHeight();
			int catmove_w = catmove.getWidth();
			catmove = zoomBitmap(catmove, catmove_w/catmove_h*bottom_h, bottom_h);			

			fly02 = zoomBitmap(fly02, head_h*2/3, head_h*2/3);
			frog02 = zoomBitmap(frog02, head_h*2/3,head_h*2/3);
			topbar = zoomBitmap(topbar, screen_w, head_h);

			int levelicon_w = levelicon.getWidth();
			int levelicon_h = levelicon.getHeight();
			// Height head_h, with width keeping the aspect; drawLevelInfo places it at
			// screen_w-head_h, a slot exactly as wide as the icon when the image is square.
			levelicon = zoomBitmap(levelicon, head_h*levelicon_w/levelicon_h, head_h);
			bottom = zoomBitmap(bottom, screen_w, bottom_h);
		}

		// The shared tail resizes the board sprites to one cell. zoomBitmap returns a bitmap
		// unchanged when it is already cell-sized, such as cat06 in mode 3.
		block = zoomBitmap(block, (int) scale_ratio, (int) scale_ratio);
		block07 = zoomBitmap(block07, (int) scale_ratio, (int) scale_ratio);
		cat = zoomBitmap(cat, (int) scale_ratio, (int) scale_ratio);
		cat01 = zoomBitmap(cat01, (int) scale_ratio, (int) scale_ratio);
		cat02 = zoomBitmap(cat02, (int) scale_ratio, (int) scale_ratio);
		cat03 = zoomBitmap(cat03, (int) scale_ratio, (int) scale_ratio);
		mouse = zoomBitmap(mouse, (int) scale_ratio, (int) scale_ratio);
		mouse01 = zoomBitmap(mouse01, (int) scale_ratio, (int) scale_ratio);
		mouse02 = zoomBitmap(mouse02, (int) scale_ratio, (int) scale_ratio);
		eagle = zoomBitmap(eagle, (int) scale_ratio, (int) scale_ratio);
		eagle01 = zoomBitmap(eagle01, (int) scale_ratio, (int) scale_ratio);
		eagle02 = zoomBitmap(eagle02, (int) scale_ratio, (int) scale_ratio);
		snake = zoomBitmap(snake, (int) scale_ratio, (int) scale_ratio);
		snake01 = zoomBitmap(snake01, (int) scale_ratio, (int) scale_ratio);
		snake02 = zoomBitmap(snake02, (int) scale_ratio, (int) scale_ratio);

		fly = zoomBitmap(fly, (int) scale_ratio, (int) scale_ratio);
		frog = zoomBitmap(frog, (int) scale_ratio, (int) scale_ratio);
		fish = zoomBitmap(fish, (int) scale_ratio, (int) scale_ratio);
	}

	// The following methods draw each elements of the game
	public static void drawTargetBlock(String blockType, Canvas canvas, int x,
			int y) {
		// The plain tile goes down first and the matching 01 pose is painted over it. An unknown
		// type leaves only the tile.
		canvas.drawBitmap(block07, x, y, null);
		if (blockType.equals("Mouse")) {
			canvas.drawBitmap(mouse01, x, y, null);
		}
		if (blockType.equals("Cat")) {
			canvas.drawBitmap(cat01, x, y, null);
		}
		if (blockType.equals("Snake")) {
			canvas.drawBitmap(snake01, x, y, null);
		}
       if (blockType.equals("Eagle")) {
			canvas.drawBitmap(eagle01, x, y, null);
		}
	}
	
	public static void drawInvisibleBlock(String blockType, Canvas canvas, int x,
			int y) {
		// Ignores blockType and paints the base tile.
		canvas.drawBitmap(block, x, y, null);
	}
	
	public static void drawtakefly(String blockType, Canvas canvas, int x,
			int y) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(255);	
			
		// Resized to a third of the tile on each call; after the first call zoomBitmap finds the
		// size matching and returns the same bitmap. With a 120 tile the 40x40 badge sits at x+80,
		// y+40, in the right column of the middle row.
		takefly = zoomBitmap(takefly, block.getWidth() / 3, block.getHeight() / 3);
		canvas.drawBitmap(takefly, (block.getWidth() / 3)*2+x, (block.getHeight()/3)+y, mypaint);	

	}
	public static void drawtakefrog(String blockType, Canvas canvas, int x,
			int y) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(255);		
		
		// Same third-size badge and right-middle position as the fly badge, in the same layout.
		takefrog = zoomBitmap(takefrog, block.getWidth() / 3, block.getHeight() / 3);
		canvas.drawBitmap(takefrog, (block.getWidth() / 3)*2+x, (block.getHeight()/3)+y, mypaint);	
	}
	
	public static void drawHintEagleBlock(String blockType, Canvas canvas, int x,
			int y) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(255);		
		
		// The eagle hint is a third of the eagle sprite, placed in the bottom-left third of the
		// cell.
		hinteagle = zoomBitmap(hinteagle, eagle.getWidth() / 3, eagle.getHeight() / 3);
		canvas.drawBitmap(hinteagle, x, (eagle.getHeight()/3)*2+y, mypaint);	
	}
	
	public static void drawHintSnakeBlock(String blockType, Canvas canvas, int x,
			int y) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(255);		
		
		hintsnake = zoomBitmap(hintsnake, snake.getWidth() / 3, snake.getHeight() / 3);
		// The snake hint is placed in the bottom-middle third of the cell.
		canvas.drawBitmap(hintsnake, (snake.getWidth()/3)+x, (snake.getHeight()/3)*2+y, mypaint);	
	}
	
	public static void drawHintMouseBlock(String blockType, Canvas canvas, int x,
			int y) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(255);		
		
		hintmouse = zoomBitmap(hintmouse, mouse.getWidth() / 3, mouse.getHeight() / 3);
		// The mouse hint is placed in the bottom-right third of the cell.
		canvas.drawBitmap(hintmouse, (mouse.getWidth()*2/3)+x, (mouse.getHeight()/3)*2+y, mypaint);	
	}
        
	
	/**
	 * Cat, Cat02, Eagle and Snake are painted over the block07 tile, while the other types are
	 * painted alone. A type not listed draws nothing.
	 */
	public static void drawBlock(String blockType, Canvas canvas, int x, int y, int take) {
		

		if (blockType.equals("Cat")) {
			canvas.drawBitmap(block07, x, y, null);
			canvas.drawBitmap(cat, x, y, null);
		    // take%3 picks the badge: 1 adds the fly, 2 adds the frog and 0 adds none, so take 4
		    // shows the fly.
		    if (take%3==1){
		    	drawtakefly("Fly", canvas, x, y);
		    }else if(take%3==2){
		    	drawtakefrog("Frog", canvas, x, y);
		    }			
		} else if (blockType.equals("Mouse")) {
			canvas.drawBitmap(mouse, x, y, null);
		} else if (blockType.equals("Cat02")) {
			canvas.drawBitmap(block07, x, y, null);
			canvas.drawBitmap(cat02, x, y, null);
		} else if (blockType.equals("Mouse02")) {
			canvas.drawBitmap(mouse02, x, y, null);
		} else if (blockType.equals("Cat01")) {
			canvas.drawBitmap(cat01, x, y, null);
		} else if (blockType.equals("Mouse01")) {
			canvas.drawBitmap(mouse01, x, y, null);
		} else if (blockType.equals("Block")) {
			canvas.drawBitmap(block, x, y, null);
		} else if (blockType.equals("Block07")) {
			canvas.drawBitmap(block07, x, y, null);
		} else if (blockType.equals("Eagle")) {
			canvas.drawBitmap(block07, x, y, null);
			canvas.drawBitmap(eagle, x, y, null);
		} else if (blockType.equals("Eagle01")) {
			canvas.drawBitmap(eagle01, x, y, null);
		} else if (blockType.equals("Eagle02")) {
			canvas.drawBitmap(eagle02, x, y, null);
		}else if (blockType.equals("Snake")) {
			canvas.drawBitmap(block07, x, y, null);
			canvas.drawBitmap(snake, x, y, null);
		} else if (blockType.equals("Snake01")) {
			canvas.drawBitmap(snake01, x, y, null);
		} else if (blockType.equals("Snake02")) {
			canvas.drawBitmap(snake02, x, y, null);
		}  else if (blockType.equals("Fly")) {
			canvas.drawBitmap(fly, x, y, null);
		} else if (blockType.equals("Frog")) {
			canvas.drawBitmap(frog, x, y, null);
		} else if (blockType.equals("Fish")) {
			canvas.drawBitmap(fish, x, y, null);
		} else if (blockType.equals("Fly01")) {
			canvas.drawBitmap(block07, x, y, null);
			// Resized to 2/3 of the tile and shifted right by a sixth so it is centred
			// horizontally: a 120 tile gives an 80x80 image at x+20.
			fly01 = zoomBitmap(fly01, block.getWidth()*2/3, block.getWidth()*2/3);
			canvas.drawBitmap(fly01, block.getWidth()*1/6 +x, y, null);
		} else if (blockType.equals("Frog01")) {
			canvas.drawBitmap(block07, x, y, null);
			frog01 = zoomBitmap(frog01, block.getWidth()*2/3, block.getWidth()*2/3);
			canvas.drawBitmap(frog01, block.getWidth()*1/6 +x, y, null);
		} 

	}
	
	/**
	 * A status of 1 draws a single star one star-width in, the middle of three slots. Any other
	 * status draws that many stars from the left edge, and 0 or less draws none. With 40-pixel
	 * stars, status 3 puts them at x, x+40 and x+80, all at y+40.
	 */
	public static void drawstar(Canvas canvas, int x, int y, int status) {		
		if(status ==1){						
			canvas.drawBitmap(star, x+star.getWidth(), y+star.getWidth(), null);
		}else{
			for(int i=0;i<status; i++){
			 canvas.drawBitmap(star, x+star.getWidth()*i, y+star.getWidth(), null);
		}}
	}

    /**
     * Level tiles N1 to N7 stack the tree, the number and the star row. The other types draw their
     * sprite alone, without a base tile.
     */
    public static void drawlevelBlock(String blockType, Canvas canvas, int x, int y, int status) {

		if (blockType.equals("N1")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n1, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N2")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n2, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N3")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n3, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N4")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n4, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N5")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n5, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N6")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n6, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("N7")) {
			canvas.drawBitmap(tree, x, y, null);
			canvas.drawBitmap(n7, x, y, null);	
			drawstar(canvas, x, y, status);
		} else if (blockType.equals("Cat")) {
			canvas.drawBitmap(cat, x, y, null);
		} else if (blockType.equals("Mouse")) {
			canvas.drawBitmap(mouse, x, y, null);
		} else if (blockType.equals("Cat02")) {
			canvas.drawBitmap(cat02, x, y, null);
		} else if (blockType.equals("Cat06")) {
			canvas.drawBitmap(cat06, x, y, null);
		} else if (blockType.equals("Cat05")) {
			canvas.drawBitmap(cat05, x, y, null);
		} else if (blockType.equals("Mouse02")) {
			canvas.drawBitmap(mouse02, x, y, null);
		} else if (blockType.equals("Cat01")) {
			canvas.drawBitmap(cat01, x, y, null);
		} else if (blockType.equals("Mouse01")) {
			canvas.drawBitmap(mouse01, x, y, null);
		} else if (blockType.equals("Block")) {
			canvas.drawBitmap(block, x, y, null);
		} else if (blockType.equals("Block07")) {
			canvas.drawBitmap(block07, x, y, null);
		} else if (blockType.equals("Eagle")) {
			canvas.drawBitmap(eagle, x, y, null);
		} else if (blockType.equals("Eagle01")) {
			canvas.drawBitmap(eagle01, x, y, null);
		} else if (blockType.equals("Eagle02")) {
			canvas.drawBitmap(eagle02, x, y, null);
		} else if (blockType.equals("Snake")) {
			canvas.drawBitmap(snake, x, y, null);
		} else if (blockType.equals("Snake01")) {
			canvas.drawBitmap(snake01, x, y, null);
		} else if (blockType.equals("Snake02")) {
			canvas.drawBitmap(snake02, x, y, null);
		} 

	}

	public static void drawMainMenuBlock(String blockType, Canvas canvas, int x,
			int y) {
	}
	
	public static void drawLevelInfo(String missionstr,Canvas canvas, int x, int y,String Lev, int center_w){
				
		// Draw top information bar
		canvas.drawBitmap(topbar, 0, 0, null);
		canvas.drawBitmap(levelicon, screen_w-head_h, 0, null);	
			
		// Integer division runs before the multiply: head_h 120 gives 120/20*6 = 36, and head_h
		// 186 gives 9*6 = 54.
		int txtsize = (head_h-mission_h)/20 *6;				
		Paint mypaint = new Paint();		
		mypaint.setTextSize(txtsize);
		mypaint.setColor(Color.WHITE); // text color
		// The level label starts 4/5 of head_h from the right edge, inside the icon slot, with its
		// baseline two thirds down: screen 720 and head_h 120 give x 624, y 80.
		canvas.drawText(Lev, screen_w-head_h*4/5, (head_h-mission_h)/3*2,mypaint);
		
	}

    /**
     * Draws in red, half a tile high, and only when pass is false.
     */
    public static void drawlevelText(String leveltext, Canvas canvas, int x, int y, boolean pass) {
    	Paint mypaint = new Paint();
    	mypaint.setTextSize(getBlockWidth()/2);
    	if (!pass){
		mypaint.setColor(Color.RED);
		canvas.drawText(leveltext, x,  y,mypaint);
		}
	}  
    public static void drawlevelNo(String leveltext, Canvas canvas, int x, int y) {
    	int txtsize;
    	if (screen_w>1200){
    		txtsize =  screen_w/8;
    	}else if((screen_w>600)){
    		txtsize = screen_w/8;
    	}else if((screen_w>300)){
    		txtsize = screen_w/8;
    	}
    	// Every path ends with a size of screen_w/8, so 720 gives 90. The position comes from
    	// screen_w alone: half the width across and a sixth of the width down.
    	txtsize = screen_w/8;
    	
    	Paint mypaint = new Paint();
		mypaint.setTextSize(txtsize);
		mypaint.setColor(Color.WHITE); // text color
		canvas.drawText(leveltext, screen_w*2/4, screen_w*1/6 ,mypaint);
		
	}
    
    public static void drawMaxheartnum(int num, Canvas canvas, int x, int y, int center_w) {      
    	// Each heart is half as tall as the resized catlife. With catlife 240x80 and head_h 120,
    	// hearts are 40 pixels and start at center_w+90, y 42, each 40 to the right of the last.
    	int heart_w = catlife.getHeight()/2;
        heart = zoomBitmap(heart, heart_w, heart_w);
		if (num != 0) {
			for (int i = 0; i < num; i++) {
				canvas.drawBitmap(heart, catlife.getWidth()*9/24+ i*heart_w+center_w, head_h/20*7, null);
			}
		}
	}

	public static void drawAllinfoinTop(String mymission, int Maxnum,
			int takeflynum, int takefrognum, String level_case, Canvas canvas) {
		// center_w centres the top group. With screen 720, head_h 120 and catlife 240x80: top_h
		// 80, totalinfo_w 240+120 = 360, and center_w (720-120-360)/2 = 120.
		int catlife_h =catlife.getHeight();
		int catlife_w= catlife.getWidth();
		int top_h = head_h*2/3;
		//Draw Top information bar		
		int totalinfo_w = catlife_w*top_h/catlife_h+head_h;	
		int center_w = (screen_w-head_h-totalinfo_w)/2;
		
		
		// drawLevelInfo paints the top bar background, so it must come before the life, heart and
		// food drawings laid over it.
		drawLevelInfo(mymission,canvas,0, 0,level_case, center_w);		
		drawcatlife(canvas,0,  0,center_w);
		drawMaxheartnum(Maxnum,canvas,0,0,center_w);
		drawff(canvas,0,0, takeflynum, takefrognum, center_w);

	}
	
	public static void drawAllinfoinBottom( int eatnum,int leveleatnum,  int maxmovenum, Canvas canvas) {

		// These sizes are read after SetScale mode 3, so the ratio sum repeats that layout. Two
		// 180x90 icons with bottom_h 90 give a total of 360, and on a 720 screen center_w is 180.
		int mouse_h =mouseeat.getHeight();
		int mouse_w= mouseeat.getWidth();
		int bottom_h = bar_h/2;
		
		int catmove_h =catmove.getHeight();
		int catmove_w= catmove.getWidth();
		//Draw bottom bar
		int totalinfo_w = mouse_w/mouse_h*bottom_h + catmove_w/catmove_h*bottom_h;
		int center_w = (screen_w-totalinfo_w)/2;
		
		// The bottom bar starts right under the grid: head_h + rows x tile height, for example 120
		// + 10*60 = 720.
		canvas.drawBitmap(bottom, 0, head_h+block_h_num*getBlockHeight(), null);		
		drawcatmove(canvas,0,0, center_w);
		drawMaxmove(maxmovenum, canvas, 0,0, center_w);	
		drawratno(canvas,0,0, center_w);
		drawEatnum(eatnum, leveleatnum, canvas, 0,0, center_w);
		
	}
	
	public static void drawEatnum(int num, int leveleatnum, Canvas canvas, int x, int y, int center_w) {
		// bar_h 180 gives text size 45. The baseline sits bar_h/2 - bar_h/8 = 90-22 = 68 below the
		// grid.
		int txtsize = bar_h*5/20;
		Paint mypaint = new Paint();
		mypaint.setTextSize(txtsize);
		mypaint.setColor(Color.RED); // text color
		String maxnum="";
		// Shows eaten over target, for example "3/5".
		maxnum = maxnum+ String.valueOf(num)+"/"+String.valueOf(leveleatnum);
		canvas.drawText(maxnum, mouseeat.getWidth()*2/5 + center_w,
				head_h+block_h_num*getBlockHeight()+bar_h/2-bar_h/8, mypaint);
	}
	
	public static void drawMaxmove(int maxmove, Canvas canvas, int x, int y, int center_w) {
		int txtsize = bar_h*5/20;
		Paint mypaint = new Paint();
		mypaint.setTextSize(txtsize);
		mypaint.setColor(Color.WHITE); // text color
		// The move count starts halfway across the catmove icon, which follows the mouseeat icon.
		canvas.drawText(String.valueOf(maxmove), mouseeat.getWidth() + center_w + catmove.getWidth()/2,
				head_h+block_h_num*getBlockHeight()+bar_h/2-bar_h/8, mypaint);
	}
    public static void drawplay(Canvas canvas, int x, int y, int alphavalue) {
		Paint paint = new Paint();
		paint.setAlpha(alphavalue);
		canvas.drawBitmap(play, x, y, paint);
				
		
	}
    
    public static void drawPHE(Canvas canvas, int x, int y, int alphavalue) {
    	Paint paint = new Paint();
		paint.setAlpha(alphavalue);
		// Buttons are two cells wide and one cell tall, starting two cells in. For 720x1280 with 6
		// columns: cell 120, px 240, and py 120 + (1280-240)/3 = 466. Help and exit follow at 586
		// and 706.
		int px = screen_w/block_w_num*2;
		int py = screen_w/block_w_num + ((screen_h-screen_w*2/block_w_num)/3);
		iplay = zoomBitmap(iplay, screen_w*2/block_w_num, screen_w/block_w_num);
		ihelp = zoomBitmap(ihelp, screen_w*2/block_w_num, screen_w/block_w_num);
		iexit = zoomBitmap(iexit, screen_w*2/block_w_num, screen_w/block_w_num);
		
		canvas.drawBitmap(iplay, px, py, null);
		canvas.drawBitmap(ihelp, px, screen_w/block_w_num+py, null);
		canvas.drawBitmap(iexit, px, screen_w*2/block_w_num+py, null);		
		
	}
    
    public static void drawend(Canvas canvas, int alphavalue) {
    	Paint paint = new Paint();
		paint.setAlpha(alphavalue);
		// The end image fills the screen at the origin; alphavalue sets its opacity from 0 to 255.
		canvas.drawBitmap(hintmouse, 0, 0, paint);
		
	}
    public static void drawstartlogo(Canvas canvas, int alphavalue) {
		canvas.drawBitmap(logo, 0, 0, null);
		
	}
    public static void drawbkgrnd(Canvas canvas, int x, int y, int alphavalue) {
    	
    	Paint paint = new Paint();
		paint.setAlpha(alphavalue);
		
    	// The background starts at y head_h, just below the top bar.
    	canvas.drawBitmap(bkgrnd, 0, head_h, paint);
	}
    public static void drawbg(Canvas canvas, int x, int y, int alphavalue) {
    	
    	Paint paint = new Paint();
		paint.setAlpha(alphavalue);
	}

	/**
	 * The title is screen_w/3 tall, so passing y = screen_w/3 puts levelbkgrnd directly under it.
	 */
	public static void drawlevelbkgrnd(Canvas canvas, int x, int y){
    	canvas.drawBitmap(leveltitle, 0, 0, null);
    	canvas.drawBitmap(levelbkgrnd, x, y, null);
    }
    
	public static void drawcat01(Canvas canvas, int x, int y) {
		Paint paint = new Paint();
		// Alpha 64 of 255 draws about a quarter opaque, for a faint ghost pose.
		paint.setAlpha(64);
		canvas.drawBitmap(cat01, x, y, paint);
	}

	public static void drawmouse01(Canvas canvas, int x, int y) {
		Paint paint = new Paint();
		paint.setAlpha(64);
		canvas.drawBitmap(mouse01, x, y, paint);
	}

	public static void drawratno(Canvas canvas, int x, int y, int center_w) {
		// mouseeat is the left edge of the centred bottom group.
		canvas.drawBitmap(mouseeat, center_w + 0, head_h+block_h_num*getBlockHeight(), null);		
	}

	public static void drawcatmove(Canvas canvas, int x, int y, int center_w) {
		canvas.drawBitmap(catmove, mouseeat.getWidth() + center_w,
				head_h+block_h_num*getBlockHeight(), null);		
	}
	
	public static void drawff(Canvas canvas, int x, int y, int flynum, int frognum, int center_w) {
		// The fly and frog icons follow the catlife image at y head_h/6. Their counts are drawn at
		// a third of head_h text size, with the baseline two thirds down. With head_h 120, the
		// icons sit at y 20 and the text baseline at 80.
		canvas.drawBitmap(fly02, catlife.getWidth()+center_w, head_h/6, null);	
		canvas.drawBitmap(frog02, catlife.getWidth()+fly02.getWidth()+center_w, head_h/6, null);	
		int txtsize = head_h/3;				
		Paint mypaint = new Paint();		
		mypaint.setTextSize(txtsize);
		mypaint.setColor(Color.WHITE); 
		canvas.drawText(String.valueOf(flynum), catlife.getWidth()+ center_w, head_h*2/3,mypaint);
		canvas.drawText(String.valueOf(frognum), catlife.getWidth()+fly02.getWidth()+center_w, head_h/3*2,mypaint);		
	}

	public static void clearlogo() {
		// After recycle the field still points to the freed bitmap, so drawstartlogo must not run
		// again until loadLogoBitmap reloads it. The same rule holds for clearplay and
		// clearlevelall.
		logo.recycle();
		System.gc();
	}

	public static void clearplay() {
		play.recycle();
		System.gc();
	}
	public static void  clearlevelall() {
		levelall.recycle();
		System.gc();
	}	
	public static void  drawlevelall(Canvas canvas, int x, int y) {
		canvas.drawBitmap(levelall, 0, 0, null);
	}

	public static void drawcatlife(Canvas canvas, int x, int y, int center_w) {
		canvas.drawBitmap(catlife, center_w+0, head_h/6*1, null);
	}
	
	// Use the following 2 methods to get block's width and height
	public static int getBlockWidth() {
		// After SetScale this is the cell size in pixels; before it, the tile's resource size. The
		// HUD positions depend on it.
		return block.getWidth();
	}

	public static int getBlockHeight() {
		return block.getHeight();
	}
	// Scales the bitmap to w x h unless it already has that size
	public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		
		// When the size already matches, the same object is returned and nothing is allocated,
		// which keeps repeated calls from draw methods cheap. Otherwise a filtered scale is
		// applied: 60x60 to 120x120 uses factors of 2.0. A w or h of 0 gives a zero-sized result,
		// which Bitmap.createBitmap rejects with an exception.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width != w || height != h) {
			
			Matrix matrix = new Matrix();
			float scaleWidht = ((float) w / width);
			float scaleHeight = ((float) h / height);
			matrix.postScale(scaleWidht, scaleHeight);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
		}
		return bitmap;
	}

}
