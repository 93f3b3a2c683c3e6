/*
 * Shows the level map and walks the cat to the next level's spot before opening that level's list
 * of cases. onCreate reads the saved level from the "catpre" preferences and moves it on by one
 * when every case of that level is stored as passed. It then loads the map bitmaps for that level
 * and installs a SelectlevelView, whose thread draws the map and moves the cat. onStart waits on
 * the UI thread until that thread reports the walk is over, then opens AllcaseinlevelActivity and
 * closes this screen. readlevelText fills the block grid from an asset file, and
 * callpercaseactivity opens MainActivity for one case.
 */
package com.velmezo.smartcat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class SelectlevelActivity extends Activity {	
	/**
	 * Its st field is read by onStart and cleared by startselectcaseinlevel, so both depend on the
	 * view's thread still being set.
	 */
	SelectlevelView selectlevelv;

	/**
	 * Preference file holding the current level and the pass flags of each case, where "P" means
	 * passed and a missing key reads as "N".
	 */
	String CATPRE = "catpre";
	SharedPreferences CaseRecPref;
	
	int level, width,height;
	String blackType, whiteType;
	String[][] blockType;
	/**
	 * Map coordinates for each level in 720x1274 map units, stored at index level-1.
	 */
	int[][] levelxy;
	/**
	 * Created while the activity is being built on the main thread, so the runnables posted in
	 * onStart run on the UI thread.
	 */
	Handler handler = new Handler();
	
	/**
	 * Stops the view's drawing loop and then drops the thread reference, so it may run only once
	 * per view because it first dereferences selectlevelv.st. Only the level is passed on to
	 * AllcaseinlevelActivity.
	 */
	public void startselectcaseinlevel() {
		// Control the Thread
		selectlevelv.st.isGame = false;
		selectlevelv.st = null;
		
		// Translate to another Activity
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("EditText", "test");
		bundle.putInt("level",level);
		intent.putExtras(bundle);
		intent.setClass(this, AllcaseinlevelActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		// Wait until the cat has finished moving
		super.onStart();
		// Runs on the UI thread after 1000 ms. It polls every 30 ms until the view's thread clears
		// goIsMoving on arrival, then moves on and closes this screen. A return within that time
		// replaces the runnable posted before, so only one runs.
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				// If goIsMoving is already false, this exits after a single 30 ms sleep. The UI
				// thread is blocked while it waits, but drawing continues because it runs on the
				// view's own thread.
				do {
					SystemClock.sleep(30);
				} while (selectlevelv.st.goIsMoving);
				startselectcaseinlevel();
				finish();
			}
		}, 1000);
	}

	protected void onDestroy() {
		super.onDestroy();
		BitmapManager.clearlevelall();
	}

	/**
	 * The window feature must be requested before setContentView at the end, or Android throws.
	 * The level must be final before the bitmaps and the view are built, since both take it.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		// Positions of the levels on the 720x1274 level map
		// 100 rows are allocated but only 0..29 are set; the rest stay at (0,0). The view reads
		// rows level-1 and level-2.
		levelxy = new int[100][2];
		levelxy[0][0] = 170; levelxy[0][1] = 1100;
		levelxy[1][0] = 550; levelxy[1][1] = 1050;
		levelxy[2][0] = 330; levelxy[2][1] = 920;
		levelxy[3][0] = 70; levelxy[3][1] = 700;
		levelxy[4][0] = 300; levelxy[4][1] = 600;
		levelxy[5][0] = 550; levelxy[5][1] = 600;
		levelxy[6][0] = 580; levelxy[6][1] = 400;
		levelxy[7][0] = 420; levelxy[7][1] = 300;
		levelxy[8][0] = 120; levelxy[8][1] = 360;
		levelxy[9][0] = 30; levelxy[9][1] = 150;
		levelxy[10][0] = 380; levelxy[10][1] = 1130;
		levelxy[11][0] = 100; levelxy[11][1] = 1020;
		levelxy[12][0] = 100; levelxy[12][1] = 690;
		levelxy[13][0] = 290; levelxy[13][1] = 840;
		levelxy[14][0] = 330; levelxy[14][1] = 590;
		levelxy[15][0] = 590; levelxy[15][1] = 830;
		levelxy[16][0] = 520; levelxy[16][1] = 170;
		levelxy[17][0] = 250; levelxy[17][1] = 180;
		levelxy[18][0] = 140; levelxy[18][1] = 450;
		levelxy[19][0] = 80; levelxy[19][1] = 40;
		levelxy[20][0] = 130; levelxy[20][1] = 950;
		levelxy[21][0] = 380; levelxy[21][1] = 1030;
		levelxy[22][0] = 410; levelxy[22][1] = 850;
		levelxy[23][0] = 600; levelxy[23][1] = 920;
		levelxy[24][0] = 600; levelxy[24][1] = 580;
		levelxy[25][0] = 30; levelxy[25][1] = 290;
		levelxy[26][0] = 220; levelxy[26][1] = 400;
		levelxy[27][0] = 310; levelxy[27][1] = 210;
		levelxy[28][0] = 550; levelxy[28][1] = 280;
		levelxy[29][0] = 590; levelxy[29][1] = 40;
		
		// Default 7x7 grid of "Block" cells. width also serves below as the number of cases per
		// level.
		level = 1;
		height = 7;
		width = 7;
		blackType = "Cat"; whiteType = "Mouse";
		blockType = new String[height][width];
		for (int i=0;i<height;i++) {
			for (int j=0;j<width;j++) {
				blockType[i][j] = "Block"; 
			}
		}
		
		CaseRecPref = getSharedPreferences(CATPRE, Activity.MODE_PRIVATE);
		// Falls back to level 1 when nothing has been saved yet.
		level = CaseRecPref.getInt("level", 1);
		
		// Case keys are the level, 'C' and a 1-based index; for level 3 it checks "3C1" through
		// "3C7", and the first key not equal to "P" ends the check.
		boolean allcasepass = true;
			for (int i=0;i<width;i++) {
				String caseID = String.valueOf(level) + 'C' + String.valueOf(i+1); 
				String passorfail = CaseRecPref.getString(caseID, "N");
				if (!passorfail.equals("P")) { // N case
					allcasepass = false;
					break;
				}
			}
		// On success the new level is written through a package context with a local
		// SharedPreferences that hides the field. commit writes synchronously. If the package is
		// not found, level stays incremented in memory but is not saved.
		if (allcasepass) {
			level = level+1;
			try {
				Context CATCon = createPackageContext("com.velmezo.smartcat",
						Context.CONTEXT_IGNORE_SECURITY);
				@SuppressWarnings("static-access")
				SharedPreferences CaseRecPref
				= CATCon.getSharedPreferences(CATPRE, Activity.MODE_PRIVATE);
				SharedPreferences.Editor leveleditor = CaseRecPref.edit();
				leveleditor.putInt("level",level);
	            leveleditor.commit();
	            BitmapManager.setsscalegamebitmap(true);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		// Screen size in pixels, passed both to BitmapManager and to the view.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		BitmapManager.setWidthHeight(width, height,
				dm.widthPixels, dm.heightPixels);
		BitmapManager.load2Bitmap(getResources(),level);
		BitmapManager.SetScale(2);
		// The view reads levelxy[level-1], and for levels other than 1, 11 and 21 it also reads
		// levelxy[level-2], so level must lie within 1..100. Levels 31..100 read the unset point
		// (0,0).
		selectlevelv = new SelectlevelView(this, width, height, dm.widthPixels, dm.heightPixels, level);
		setContentView(selectlevelv);
	}
	
	/**
	 * Empty body, so the Back key does nothing on this screen.
	 */
	public void onBackPressed() {
	}
	
	/**
	 * Reads asset "level<N>.txt" as GBK text split on '.'. Section 0 holds the width and section 1
	 * the height, each as key=value. Section 3 lists the white pieces and section 4 the walls,
	 * both as "(x,y);(x,y)". Sections 5 and 6 name the black and white types. Any exception is
	 * logged and the grid may be left half filled.
	 */
	public void readlevelText() {
		try {
			String textline = "level";   
			textline+=String.valueOf(level);
			textline+=".txt";
			
			// get InputStream for assets
			InputStream is =  getResources().getAssets().open(textline);

			//get the size of stream
			int size = is.available();

			//create buffer for it
			byte[] buffer = new byte[size];

			// read data to buffer
			is.read(buffer);
			is.close();

			String re = (EncodingUtils.getString(buffer, "gbk"));
			// The dot is escaped because split takes a regular expression.
			String[] data = re.split("\\.");
			
			// set the height and width of blocks
			int ii = data[0].indexOf("=");
			int i = data[0].length();
			// Keeps everything after the first '=', so "width=7" gives "7".
			String f = data[0].substring(ii+1, i);
			
			width = Integer.parseInt(f);
			ii = data[1].indexOf("=");
			i = data[1].length();
			f = data[1].substring(ii+1, i);
			height = Integer.parseInt(f);
			
			// type of the block
			blockType = new String[height][width];
			for (i=0;i<height;i++) {
				for (int j=0;j<width;j++) {
					blockType[i][j] = "Block"; 
				}
			}
			ii = data[5].indexOf("=") + 1; i = data[5].length();
			blackType = data[5].substring(ii, i);
			ii = data[6].indexOf("=") + 1; i = data[6].length();
			whiteType = data[6].substring(ii, i);
			// 3: positions of the white pieces
			ii = data[3].indexOf("=") + 1; i = data[3].lastIndexOf(")") + 1;
			String xy = data[3].substring(ii, i);
			String[] xys = xy.split(";");
			for (String a : xys) {
				ii = a.indexOf("(") + 1; 
				// Only one character is read after '(' and after ',', so coordinates must be
				// single digits 1..9; "(3,5)" gives x=2, y=4, and the cell used is
				// blockType[4][2].
				int x = Integer.parseInt(a.substring(ii, ii+1)) - 1;
				ii = a.indexOf(",") + 1;
				int y = Integer.parseInt(a.substring(ii, ii+1)) - 1;
				
				blockType[y][x] = whiteType;
				
				// check eat info
				String caseID = String.valueOf(level) + String.valueOf(x+1) + String.valueOf(y+1);
				CaseRecPref.edit();
				String storedvalue = CaseRecPref.getString(caseID, "N");
				// A white piece recorded as "P" is drawn as the black type.
				if (storedvalue.equals("P")) {
					blockType[y][x] = blackType;
				}
			}
			// 4: grass (Wall Block)
			ii = data[4].indexOf("=") + 1; i = data[4].lastIndexOf(")") + 1;
			xy = data[4].substring(ii, i);
			xys = xy.split(";");
			for (String a : xys) {
				ii = a.indexOf("(") + 1; 
				int x = Integer.parseInt(a.substring(ii, ii+1)) - 1;
				ii = a.indexOf(",") + 1;
				int y = Integer.parseInt(a.substring(ii, ii+1)) - 1;
				
				// Walls are applied last, so they overwrite any piece placed on the same cell.
				blockType[y][x] = "Wall";
			}
		}catch (Exception e) {  
		    Log.e( "Exception", e.toString() );
		}
	}
	
	/**
	 * Opens MainActivity with the case ID and current level, then closes this screen.
	 */
	public void callpercaseactivity(int cID) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("EditText", "test");
		bundle.putInt("caseID",cID);
		bundle.putInt("level",level);
		intent.putExtras(bundle);
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
