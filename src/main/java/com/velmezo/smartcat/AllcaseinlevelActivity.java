/*
 * Shows the screen for picking a case within the current level. onCreate reads the saved level
 * from the "catpre" preferences and raises it by one when every case of that level has a P, PP or
 * PPP record. It then sets up BitmapManager for the screen and builds an AllcaseinlevelView, whose
 * thread renders the grid and animates the cat. A release on a numbered cell starts the cat's
 * move, waits for the thread to clear goIsMoving, stops the thread and opens MainActivity with
 * that case, while Back returns to StartActivity. readlevelText parses a level asset into
 * blockType, whiteType and blackType.
 */
package com.velmezo.smartcat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class AllcaseinlevelActivity extends Activity {
	AllcaseinlevelView allcaseinlevelv;
	
	String blackType;
	String whiteType;
	/**
	 * Grid of cell kind names indexed [row][column]. The view copies each entry into its Block
	 * when it is built, so this must be filled before the view is created.
	 */
	String[][] blockType;
	int height;
	int width;	
	SharedPreferences CaseRecPref;
	
    String CATPRE = "catpre";
    int level;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		touchcase = true;
		level = 1;
		height = 7;
		width = 7;
		blackType = "Cat";
		whiteType = "Mouse";
		// Every cell starts as the plain "Block" kind on a fixed 7 by 7 grid; readlevelText can
		// replace these sizes and kinds.
		blockType = new String[height][width];
		for(int i=0;i<height;i++)
		{
			for(int j=0;j<width;j++)
			{
				blockType[i][j] = "Block";
			}
		}
		CaseRecPref = getSharedPreferences(CATPRE,Context.MODE_PRIVATE);
		// Defaults to level 1 when nothing has been stored yet.
		level = CaseRecPref.getInt("level", 1);
		String passorfail; 
		boolean allcasepass = true;
		// check whether all cases of the current level have passed
		for(int j=0;j<width;j++)
		{
			// Case records are keyed as level, "C", then the 1-based case number, so level 2 case
			// 3 is "2C3". A missing key reads as "N" and fails the check. One record per column is
			// checked, seven here.
			passorfail = CaseRecPref.getString(String.valueOf(level) + "C" + String.valueOf(j+1), "N");
			if(!passorfail.equals("P") && !passorfail.equals("PP") && !passorfail.equals("PPP"))
			{
				allcasepass = false;
				break;
			}
		}
		if(allcasepass)
		{
			// The raised level is written back at once so the next read of "level" returns it;
			// commit writes synchronously.
			level++;
	        try
			{
				// Opens this app's own package context to reach the same preference file. If the
				// package lookup fails, the level stays raised in memory but is not saved.
				Context c = createPackageContext("com.velmezo.smartcat", Context.CONTEXT_IGNORE_SECURITY);
				SharedPreferences spref = c.getSharedPreferences(CATPRE, Context.MODE_PRIVATE);
				SharedPreferences.Editor e = spref.edit(); 
				e.putInt("level", level);			
				e.commit();
				BitmapManager.setsscalegamebitmap(true);
			}
			catch (PackageManager.NameNotFoundException e) 
	        {
	                e.printStackTrace();
	        } 
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Grid size and real screen pixels go to BitmapManager before the level's bitmaps load,
		// because the view and its thread take the cat's position and step size from
		// BitmapManager's block dimensions.
		BitmapManager.setWidthHeight(width, height, dm.widthPixels, dm.heightPixels);
		BitmapManager.load2Bitmap(getResources(),level);
		BitmapManager.SetScale(2);
        allcaseinlevelv = new AllcaseinlevelView(this,width,height,dm.widthPixels,dm.heightPixels,level);
        setContentView(allcaseinlevelv);		      
	}
	@Override
    public void onBackPressed() {		
		// Clearing isGame ends the render thread's loop before StartActivity is started and this
		// activity finished.
		allcaseinlevelv.ct.isGame = false;
		allcaseinlevelv = null;
		Intent intent = new Intent();
    	Bundle bundle = new Bundle();
    	bundle.putString("EditText", "test");
    	intent.putExtras(bundle);
    	intent.setClass(this, StartActivity.class);
    	startActivity(intent);
    	this.finish();//finish current activity       
    }
	
	/**
	 * Reads asset "level<N>.txt" as GBK text and splits it on periods. Parts 0 and 1 hold width
	 * and height after "=", and parts 5 and 6 hold the black and white kind names. Part 3 is a
	 * ";"-separated list of "(x,y)" cells for the white kind, and part 4 lists the wall cells. Any
	 * read or parse failure is logged and leaves the fields as far as they were updated.
	 */
	public void readlevelText()
	{
		try {
			String levelfile = "level";
			levelfile = levelfile + String.valueOf(level) + ".txt";
				
			InputStream   in   =   getResources().getAssets().open(levelfile);   
			int   length   =   in.available();   
			byte   [] buffer   =   new   byte[length];   
			in.read(buffer);       
			in.close();
			String res =   EncodingUtils.getString(buffer, "gbk");  
			        final String str1 = "=";

			        int     index1;
			        int     length1;
			        int     x;
			        int     y;
			        String[] strings = res.split("\\.");
			        index1 = strings[0].indexOf(str1);
			        length1 = strings[0].length();     
			        String   newString   =   strings[0].substring(index1+1,   length1);
			        width = Integer.parseInt(newString);
			        index1 = strings[1].indexOf(str1);
			        length1 = strings[1].length(); 
			        newString   =   strings[1].substring(index1+1,   length1);
			        height = Integer.parseInt(newString);
			        // The grid is rebuilt at the new size and reset to "Block" before any cells
			        // are marked.
			        blockType = new String[height][width];
					for(int i=0;i<height;i++)
					{
						for(int j=0;j<width;j++)
						{
							blockType[i][j] = "Block";
						}
					}
			        index1 = strings[5].indexOf(str1)+1;
			        length1 = strings[5].length(); 
			        blackType = strings[5].substring(index1,length1);
			        
			        index1 = strings[6].indexOf(str1)+1;
			        length1 = strings[6].length(); 
			        whiteType = strings[6].substring(index1,length1);
			        
			        index1 = strings[3].indexOf(str1)+1;
			        length1 = strings[3].lastIndexOf(")")+1; 
			        newString   =   strings[3].substring(index1,length1);
			        
			        String[] strings1 = newString.split(";");
			        for(String str : strings1){
                   	index1 = str.indexOf("(")+1;
                 	// Only one digit is read after "(" and one after ",", and both are 1-based.
                 	// "(3,5)" gives x 2 and y 4, and sets blockType[4][2].
                 	x   =   Integer.parseInt(str.substring(index1,index1+1))-1;		                	
                 	index1 = str.indexOf(",")+1;
                 	y   =   Integer.parseInt(str.substring(index1,index1+1))-1;	
                 	blockType[y][x] = whiteType;
                 	{
                 		String caseID;
                 		// The record key is the level, x and y digits run together, so level 2
                 		// cell (3,5) looks up "235". Only an exact "P" turns the cell into the
                 		// black kind.
                 		caseID = String.valueOf(level)+String.valueOf(x+1)+String.valueOf(y+1);
                 		final String str2 = "N";
                 		
                 		CaseRecPref.edit();
                 		String storedvalue;
                 		storedvalue = CaseRecPref.getString(caseID, str2);
                 		if(storedvalue.equals("P"))
                 			blockType[y][x] = blackType;
                 	}
                 	
			        }
			        index1 = strings[4].indexOf(str1)+1;
			        length1 = strings[4].lastIndexOf(")")+1; 
			        newString   =   strings[4].substring(index1,length1);
			        
			        String[] strings2 = newString.split(";");
			        for(String str : strings2){
                   	index1 = str.indexOf("(")+1;
                 	x   =   Integer.parseInt(str.substring(index1,index1+1))-1;	
                 	index1 = str.indexOf(",")+1;
                 	y   =   Integer.parseInt(str.substring(index1,index1+1))-1;
                 	// Walls are applied last, so they override any kind set from part 3 at the
                 	// same cell.
                 	blockType[y][x] = "Wall";
			        }
				
		} catch (Exception e) {   
			
			Log.e("Exception", e.toString());   
		} 
	}
	/**
	 * Cleared by the first accepted touch so that no later touch can select another case.
	 */
	boolean touchcase = true;
	/**
	 * Touches are ignored while the cat moves. On release, the cell under the finger is accepted
	 * only if it is visible and typed N1 to N7, the numbered case cells set up by the view. Every
	 * event is reported as handled.
	 */
	public boolean onTouchEvent(MotionEvent e)
    {
        if(allcaseinlevelv.ct.goIsMoving == false)
        {
           if(e.getAction() == MotionEvent.ACTION_UP) 
           {
        	   int x, y;
      	
      	  	   x = (int)e.getX();
      	  	   y = (int)e.getY();

      	  	   for(int i=0;i<height;i++)
      	  	   {
      	  		   for(int j=0;j<width;j++)
      	  		   {
      	  			   if(touchcase && allcaseinlevelv.block[i][j].rect.contains(x,y) && 
      	  					allcaseinlevelv.block[i][j].Isvisible && 
      							  (allcaseinlevelv.block[i][j].type.equals("N1") || allcaseinlevelv.block[i][j].type.equals("N3")
      							||allcaseinlevelv.block[i][j].type.equals("N4") || allcaseinlevelv.block[i][j].type.equals("N5")
      							||allcaseinlevelv.block[i][j].type.equals("N6") || allcaseinlevelv.block[i][j].type.equals("N7")
      							||allcaseinlevelv.block[i][j].type.equals("N2")))
      	  			   {
      	  					touchcase = false;
      	  					allcaseinlevelv.black.movelevelcase(i,j);

      	  					// Blocks the UI thread in 30 ms steps until the render thread finishes
      	  					// the move, so the cat reaches the cell before the thread is stopped
      	  					// and the next screen opens.
      	  					waituntilmovefinish();
      	  					allcaseinlevelv.ct.isGame = false; 
      	  					// Column j is case j+1, so a touch in column index 2 opens case 3.
      	  					callpercaseactivity(j+1);
      	  			   }
      	  		   }
      	  	   }
      	  	   return true;
           }
           return true;
        }
        return true;
    }
	/**
	 * Polls the volatile goIsMoving flag, which the render thread clears when the cat arrives.
	 */
	public void waituntilmovefinish()
	{
		while(allcaseinlevelv.ct.goIsMoving == true)
			SystemClock.sleep(30);
	}
	/**
	 * Passes caseID and level in the extras for MainActivity, then finishes so this screen is not
	 * kept on the back stack.
	 */
	public void callpercaseactivity(int cID)
	{
	   Intent intent = new Intent();
	   Bundle bundle = new Bundle();
	   bundle.putString("EditText", "test");
	   bundle.putInt("caseID", cID);
	   bundle.putInt("level", level);
	   intent.putExtras(bundle);
	   intent.setClass(this, MainActivity.class);
	   startActivity(intent);
	   this.finish();//finish current activity
	}
}
