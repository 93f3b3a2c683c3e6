/*
 * Runs the title screen: a 1x6 row of pieces drawn by StartView and three touch areas for Play,
 * Help and Exit, all worked out from the screen size. Tapping a piece shows its introduction
 * dialog. Play opens SelectlevelActivity, Help shows the rules, and Exit or Back ask to quit.
 * Confirming shows EndView and closes after three seconds. couldclickendgame shuts off touches and
 * Back while the quit dialog is up and after the user confirms, and startplay lets Play act only
 * once.
 */
package com.velmezo.smartcat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class StartActivity extends Activity {
	StartView startlv;
	EndView endv;
	int level, width,height;
	String blackType, whiteType;
	String[][] blockType;
	Rect rplay,rhelp,rexit;
	boolean startplay = true, couldclickendgame = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉状态栏
		startplay = true; couldclickendgame = true;
		startmenu();
	}

	protected void onDestroy() {
		super.onDestroy();
		BitmapManager.clearplay();
		Log.i("SSSS","clearplay");
	}
	
	public void onBackPressed() {
		// The flag is cleared so that a second Back or any touch is ignored while the dialog is
		// shown. "No" sets it again, while "Yes" leaves it cleared until the activity finishes.
		if (couldclickendgame) {
			couldclickendgame = false;
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);				 
			// set dialog message
			ImageView img = new ImageView(this);
			alertDialogBuilder.setIcon(R.drawable.icon);
			String meetan = getString(R.string.app_name);
			img.setImageResource(R.drawable.mouse01);
			
			alertDialogBuilder.setTitle(meetan)
				.setMessage(getString(R.string.quit))
				.setView(img)
				.setCancelable(false)
				.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						couldclickendgame = true;
					}
			  })
				.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Touch handling never reaches startlv again, because couldclickendgame
						// stays false after this point.
						startlv = null;
						endgame();
					}
			  });
	 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
			 
				// show it
				alertDialog.show();
		}
	}
	
	public void startmenu() {
		level = 1;
		height = 1;
		width = 6;
		blackType = "Cat"; whiteType = "Mouse";
		blockType = new String[height][width];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				blockType[i][j] = "Block";
			}
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screen_w = dm.widthPixels;
		int screen_h = dm.heightPixels;
		// Grid and screen sizes must be set before the bitmaps are loaded and StartView is
		// created.
		BitmapManager.setWidthHeight(width, height, screen_w, screen_h);
		BitmapManager.load1Bitmap(getResources());
		BitmapManager.SetScale(1);
		
		// The three buttons are stacked, each two grid units wide and one unit tall. On a 720x1280
		// screen the unit is 120, so Play spans x 240..480 and y 466..586, Help y 586..706 and
		// Exit y 706..826.
		rplay = new Rect(); // "Play"
		rplay.left = screen_w/width*2;
		rplay.top = screen_w/width + (screen_h-screen_w*2/width)/3;
		rplay.right = rplay.left + screen_w/width*2;
		rplay.bottom = rplay.top + screen_w/width;
		
		rhelp = new Rect(); // "Help"
		rhelp.left = screen_w/width*2;
		rhelp.top = screen_w/width*2 + (screen_h-screen_w*2/width)/3;
		rhelp.right = rhelp.left + screen_w/width*2;
		rhelp.bottom = rhelp.top + screen_w/width;
		
		rexit = new Rect(); // "Exit"
		rexit.left = screen_w/width*2;
		rexit.top = screen_w/width*3 + (screen_h-screen_w*2/width)/3;
		rexit.right = rexit.left + screen_w/width*2;
		rexit.bottom = rexit.top + screen_w/width;
		
		startlv = new StartView(this, width, height, dm.widthPixels,
				dm.heightPixels, level);
		setContentView(startlv);
	}
	
	/**
	 * The Handler is created on the UI thread, so finish runs there 3000 ms after EndView is
	 * shown.
	 */
	public void endgame() {
		BitmapManager.loadEndBitmap(getResources());
		endv = new EndView(this);
		setContentView(endv);
		new Handler().postDelayed(new Runnable(){
			public void run() {
				finish();
			}
		}, 3000);
	}
	
	/**
	 * Returns true in every case, consuming each event, and only acts on ACTION_UP.
	 */
	public boolean onTouchEvent(MotionEvent e) {
		if(couldclickendgame) {
			if (e.getAction() == MotionEvent.ACTION_UP) {
				int x = (int)(e.getX()), y = (int)(e.getY());
		    	for (int i=0;i<height;i++) {
					for (int j=0;j<width;j++) {
						if (startlv.block[i][j].rect.contains(x, y)) {
							IntroAll(startlv.block[i][j].type);
						}
						if (startlv.bottom_block[i][j].rect.contains(x, y)) {
							IntroAll(startlv.bottom_block[i][j].type);
						}
					}
				}
		    	// startplay lets this run only once. The StartView thread is stopped before
		    	// leaving this screen.
		    	if (rplay.contains(x, y) && startplay) {
					startplay = false;
					// Translate to another Activity
					startlv.ct.isGame = false;
					startlv.ct = null;
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("EditText", "test");
					bundle.putInt("level", 1);
					intent.putExtras(bundle);
					intent.setClass(this, SelectlevelActivity.class);
					startActivity(intent);
		    		finish();
					return true;
		    	} else if (rhelp.contains(x, y)) {
		    		Introhelp();
		    		return true;
		    	} else if (rexit.contains(x, y)) {
		    		// "Exit"
		    		onBackPressed();
		    	}
		    	return true;
			}
	    	return true;
		} else return true;
    }
	
	/**
	 * Opens MainActivity for the given case at the current level, then closes the title screen.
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
	
	/**
	 * Shows the rules with an image. The OK handler is empty, so clicking OK only dismisses the
	 * dialog.
	 */
	public void Introhelp() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);				 
        // set dialog message
        ImageView img = new ImageView(this);
		alertDialogBuilder.setIcon(R.drawable.icon);
		String title = getString(R.string.gamerule);
		String msg = getString(R.string.helpdesc);
		
		img.setImageResource(R.drawable.help);
		
        alertDialogBuilder.setTitle(title).setMessage(msg).setView(img).setCancelable(false)
                .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog,int id) {}
		});
 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
 
				// show it
				alertDialog.show();
	}
	
	/**
	 * Maps a piece type to its image and text. Any other type still shows a dialog, with an empty
	 * title and message and no image set.
	 */
	public void IntroAll(String a_type) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);				 
        // set dialog message
        ImageView img = new ImageView(this);
		alertDialogBuilder.setIcon(R.drawable.icon);
		String title = "";
		String msg = "";
		if (a_type.equals("Cat")) {
			img.setImageResource(R.drawable.cat06);
			title = getString(R.string.catintro);
			msg = getString(R.string.catintrodes);
		} else if (a_type.equals("Mouse")) {
			img.setImageResource(R.drawable.mouse01);
			title = getString(R.string.mouseintro);
			msg = getString(R.string.mouseintrodes);
		} else if (a_type.equals("Snake02")) {
			img.setImageResource(R.drawable.snake);
			title = getString(R.string.snakeintro);
			msg = getString(R.string.snakeintrodes);
		} else if (a_type.equals("Eagle02")) {
			img.setImageResource(R.drawable.eagle);
			title = getString(R.string.eagleintro);
			msg = getString(R.string.eagleintrodes);
		} else if (a_type.equals("Fly")) {
			img.setImageResource(R.drawable.fly01);
			title = getString(R.string.flyintro);
			msg = getString(R.string.flyintrodes);
		} else if (a_type.equals("Frog")) {
			img.setImageResource(R.drawable.frog01);
			title = getString(R.string.frogintro);
			msg = getString(R.string.frogintrodes);
		} else if (a_type.equals("Block07")) {
			img.setImageResource(R.drawable.block07);
			title = getString(R.string.grassintro);
			msg = getString(R.string.grassintrodes);
		} else if (a_type.equals("Block")) {
			img.setImageResource(R.drawable.block);
			title = getString(R.string.grassdoneintro);
			msg = getString(R.string.grassdoneintrodes);
		}
        alertDialogBuilder.setTitle(title).setMessage(msg).setView(img).setCancelable(false)
                .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog,int id) {}
		});
 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
 
				// show it
				alertDialog.show();
	}
}
