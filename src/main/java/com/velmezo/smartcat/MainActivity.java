/*
 * Runs one round of a grid puzzle in which the player taps cells to walk a cat around, eating
 * every mouse within a move budget while avoiding eagles and snakes. onCreate reads the level and
 * case from the launching intent, sizes the grid, and calls Init until a random layout leaves
 * every mouse reachable. It then hands the layout to GameView, which draws the board and runs the
 * animation thread. Each tap in onTouchEvent changes cell types, move and life counters and
 * carried fly and frog counts, mostly on gv. It then opens a MeetAnimal dialog, whose OK handler
 * decides win or loss and re-enables taps. Win and loss dialogs save progress to SharedPreferences
 * or restart the case, then start the next activity and finish this one.
 */
package com.velmezo.smartcat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.InputStream;
import java.util.Random;

import org.apache.http.util.EncodingUtils;

public class MainActivity extends Activity {
	/**
	 * Built at the end of onCreate; almost every later method reads gv or gv.gt, so none of them
	 * may run before onCreate finishes.
	 */
	GameView gv;		
	private AdView adView;	
	/**
	 * Name of the private SharedPreferences file that holds per-case ratings, per-level fly and
	 * frog counts and the unlocked level.
	 */
	private static String CATPRE="catpre";
	/**
	 * Level number from the launching intent; it sets grid size, trail length, hazard density for
	 * case 7 and which items spawn.
	 */
	int m_level=0;
	/**
	 * Passed to GameView as the starting life count; during play the game reads and decrements
	 * gv.m_Maxnum, not this field.
	 */
	int m_Maxnum=0;
	/**
	 * Filled only by readText from fields 8 and 9 of a case file.
	 */
	int m_targetx=0;
	int m_targety=0;
	int caseID=1;
	
	/**
	 * Cat position as column (m_orgx) and row (m_orgy); grids are indexed [row][column], so cells
	 * are read as gv.block[m_orgy][m_orgx].
	 */
	int m_orgx=0;
	int m_orgy=0;
	/**
	 * width counts columns and height counts rows.
	 */
	int width;
	int height;
	/**
	 * Mice counted in the accepted layout; the round is won when gv.m_eatnum equals this.
	 */
	int numrat=0;
	/**
	 * Flood-fill marks for Init, indexed [row][column] and reset on every layout attempt.
	 */
	boolean[][] Iscatcouldreach;
	/**
	 * Layout grid [row][column] holding "Block", "Mouse", "Eagle", "Snake" or "Cat" while Init and
	 * readText build it.
	 */
	String[][] blockType;
	/**
	 * Cell type names that readText writes for the cat and mouse positions of a case file.
	 */
	String blackType,whiteType;
	/**
	 * SaveRec treats a level as complete once cases 1 through this number all have a saved rating.
	 */
	int nocaseinlevel=7;
	boolean couldtouch=true;
	String mymission="";
    /**
     * Moves left; starts at height*width/2 and drops by one for each paid step in onTouchEvent.
     */
    int m_Maxmove=0;
    /**
     * Set by SaveRec when the last case of the level is rated; passandgen then goes to level
     * selection instead of the case list.
     */
    boolean allcasepass=false;
    /**
     * Tap gate: cleared when a tap is accepted and set again after a plain move, a tap on the cat,
     * or the OK of a MeetAnimal dialog, so only one tap is handled at a time.
     */
    boolean touchblock=true;
    /**
     * Length of the visible trail from level 16 on: 10 for levels 16-25 only if untouched, 8 for
     * 21-25 and 6 for 26-30.
     */
    int hidden_num=10;
    /**
     * Ring of the last hidden_num paid steps, each packed as row*100+column.
     */
    int[] haswalk;
    /**
     * Index of the current paid step; it starts at -1 so the first paid step fills haswalk[0].
     */
    int m_handnum=-1;


	@Override
	public void onBackPressed() {
		
		// Back asks for confirmation through a dialog instead of leaving the activity straight
		// away.
		backtolevelmenu();
	}
	@Override
    public void onStop(){
        
        super.onStop(); 
    }
	@Override
    public void onRestart(){
        
        super.onRestart(); 
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {	    
	    super.onCreate(savedInstanceState);
		
	    // The title feature must be requested before setContentView, or the window rejects it.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.main);
		touchblock=true;
		
	    
	    LinearLayout main_layout = findViewById(R.id.mainLayout);

	    m_handnum=-1;
		
		Intent intent1 = this.getIntent();
		// getExtras must hold both "caseID" and "level"; callers such as createitselfact always
		// put both.
		caseID=intent1.getExtras().getInt("caseID");
		m_level=intent1.getExtras().getInt("level");
		allcasepass=false;
    	blackType="Cat";
        whiteType="Mouse";
        // Rows grow one level before columns: level 0 gives 4x4, level 2 gives 5x4, level 5 gives
        // 6x5, level 15 gives 9x9.
        height=(m_level+1)/3+4;
		width=m_level/3+4;
        // From level 16 the grid is fixed at 9x9, so 81 cells and row and column indices stay
        // below 100, which the haswalk packing needs.
        if(m_level>=16)
		{
			height=9;
			width=9;
		}
        if(m_level>=16&&m_level<=20)
		{
			hidden_num=10;
		}
		if(m_level>=21&&m_level<=25)
		{
			hidden_num=8;
		}	
		if(m_level>=26&&m_level<=30)
		{
			hidden_num=6;
		}
        // Java already zero-fills a new int array, so the loop only restates the starting values
        // of the trail.
        haswalk=new int[hidden_num];
        for(int i=0;i<hidden_num;i++)
        {
        	haswalk[i]=0;
        }

	    // Three lives; SaveRec turns the lives left at the end into one to three rating marks.
	    m_Maxnum=3;
        // Integer division: a 4x4 grid gives 8 moves, a 6x5 grid 15, a 9x9 grid 40.
        m_Maxmove=height*width/2;
	    // Init compares a roll from 0 to 19 against both thresholds, so Init(3,6) gives 15% eagles
	    // and 15% snakes. Case 7 of some levels gets other mixes: Init(5,10) gives 25% of each,
	    // and Init(6,7) gives 30% eagles and 5% snakes.
	    if(m_level==4&&caseID==7)
	    {
	    	Init(4,6);
	    }
        else if(m_level==5&&caseID==7)
		{	
	    	Init(5,7);
		}
        else
        {
        	if(m_level==6&&caseID==7)
        		Init(6,7);
                else
                {    
                	if(m_level==7&&caseID==7)
                		Init(1,7);
                	else
                	{
                		if(m_level==8&&caseID==7)
                    		Init(1,8);
                    	else
                    	{
                    		if(m_level>8&&caseID==7)
                        		Init(5,10);
                    		else
                    		    Init(3,6);
                    	}
                    	
                	}
                }
        }
                
	    // Screen size in pixels sets the bitmap scale before GameView is built from the same
	    // numbers.
	    DisplayMetrics dm=new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    BitmapManager.setWidthHeight(width,height,dm.widthPixels,dm.heightPixels);
	    BitmapManager.load3Bitmap(getResources());
	    BitmapManager.SetScale(3);

        // Must run after Init, because the mission text embeds numrat.
        composemymission();
        
        // Label such as "5-7" for level 5, case 7.
        String levstr=String.valueOf(m_level)+"-"+String.valueOf(caseID);
        gv = new GameView(this,width,height,dm.widthPixels,dm.heightPixels,mymission,m_Maxnum,m_orgx,m_orgy,levstr);
        gv.setmaxmove(m_Maxmove);
        gv.setleveleatnum(numrat);
        
        // Counts are stored per level under keys like "5Fly" and "5Frog" by SaveRec, and default
        // to 0 on first play.
        SharedPreferences ffRecPref = getSharedPreferences(CATPRE,Activity.MODE_PRIVATE);
        int flynum=ffRecPref.getInt(String.valueOf(m_level)+"Fly", 0);
        gv.setflynum(flynum);
        int frognum=ffRecPref.getInt(String.valueOf(m_level)+"Frog", 0);
        gv.setfrognum(frognum);
		main_layout.addView(gv);
		
		
	    // The banner sits in its own layout slot, separate from the game view.
	    LinearLayout layout = findViewById(R.id.google_ad);
	    // Create the adView
	    adView = new AdView(this, AdSize.SMART_BANNER,"ca-app-pub-0000000000000000/0000000000");
	    // Add the adView to it
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    adView.loadAd(new AdRequest());       
	       
	    
	    // The round starts with the mission dialog over the board; its OK button only dismisses
	    // it.
	    missiondialog();
	}
	public void composemymission()
	{
		 // English is detected by the rat string equalling "rat". It then gets spaces and a
		 // plural, e.g. "<mission> 3 rats"; otherwise number, unit word and noun are joined with
		 // no spaces.
		 mymission="";
	       mymission=getString(R.string.mission);
	       
	       if(getString(R.string.rat).equals("rat"))
	       {
	    	   mymission+=" "+String.valueOf(numrat)+" "+getString(R.string.rat);
	    	   if(numrat>1)
	           {
	    		   mymission+="s";
	           }
	       }
	       else
	       {
	    	   mymission+=String.valueOf(numrat)+getString(R.string.unit)+getString(R.string.rat);
	       }
	}
   public void missiondialog()
   {
       AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
       ImageView img=new ImageView(this);
       alertDialogBuilder.setTitle(R.string.app_name);               
       
       alertDialogBuilder.setIcon(R.drawable.icon);                
              
       
       
        // Both branches set the same mouse image, so the picture does not vary by level.
        switch(m_level)
        {
        	case 1:
        	{
        		img.setImageResource(R.drawable.mouse);
        		break;
        	}
        	default:
        	{
        		img.setImageResource(R.drawable.mouse);
        		break;
        	}

        }
       alertDialogBuilder
		       .setMessage(mymission)
		       .setView(img)
		       .setCancelable(false)
		       .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog,int id) {
          
		               
		            }
		         });

		       AlertDialog alertDialog = alertDialogBuilder.create();
		       
		       
		       alertDialog.show();
           
   }
   public void catcouldreach(int x, int y)
   {
		// Recursive four-way flood fill from row x, column y. It enters any unvisited cell that is
		// not a snake or eagle, so mice and plain blocks are passable. Depth is at most the cell
		// count, 81.
		Iscatcouldreach[x][y]=true;
        // Bounds tests run before indexing: x>=1 guards x-1, and x<=height-2 guards x+1; the
        // column tests mirror them.
        if(x>=1&&Iscatcouldreach[x-1][y]==false)
        {
        	if(!blockType[x-1][y].equalsIgnoreCase("Snake")&&!blockType[x-1][y].equalsIgnoreCase("Eagle"))
            {  
        	    this.catcouldreach(x-1, y);           
            }
        }
        if(x<=height-2&&Iscatcouldreach[x+1][y]==false)
        {
        	if(!blockType[x+1][y].equalsIgnoreCase("Snake")&&!blockType[x+1][y].equalsIgnoreCase("Eagle"))
            {
        	    this.catcouldreach(x+1 ,y);
            }
        }
        if(y>=1&&Iscatcouldreach[x][y-1]==false)
        {
        	if(!blockType[x][y-1].equalsIgnoreCase("Snake")&&!blockType[x][y-1].equalsIgnoreCase("Eagle"))
            {
        	    this.catcouldreach(x ,y-1);
            }
        }
        if(y<=width-2&&Iscatcouldreach[x][y+1]==false)
        {
        	if(!blockType[x][y+1].equalsIgnoreCase("Snake")&&!blockType[x][y+1].equalsIgnoreCase("Eagle"))
            {
        	    this.catcouldreach(x ,y+1);
            }
        }
		
    }
   public void genratloc(int lid,int cid)
   {
	   // Integer average, e.g. level 5 case 4 places 4 mice and level 0 case 1 places none. The
	   // loop ends only when that many distinct cells hold a mouse, so the count must not exceed
	   // height*width.
	   int totalratnum=(lid+cid)/2;
	   Log.i("SSS","totalratnum="+String.valueOf(totalratnum));
	   while(totalratnum!=0)
	   {
		   Random myRandom=new Random();
		   int rani= myRandom.nextInt(height);
	       int ranj= myRandom.nextInt(width);
	       Log.i("SSS","i="+String.valueOf(rani)+",j="+String.valueOf(ranj));
	       // Picking a cell that already holds a mouse does not lower the counter, so duplicates
	       // are retried and never double-counted.
	       if(!blockType[rani][ranj].equals("Mouse"))
	       {
	    	   Log.i("SSS","i="+String.valueOf(rani)+",j="+String.valueOf(ranj));
	    	   
	    	   blockType[rani][ranj]="Mouse";
	    	   totalratnum--;
	       }

	       
	   }
   }
   public void Init(int eagle_n,int snake_n)
   {
	   Random myRandom;
		// Init rebuilds the whole layout until every mouse lies in the same hazard-free region as
		// the cat. Each attempt resets the grid, places mice, rolls hazards, places the cat on a
		// plain block, floods from it and checks the mice.
		Iscatcouldreach = new boolean[height][width];
		blockType = new String[height][width];
	    Boolean Iscatgotall;
	    do
	    {
			for(int i=0;i<height;i++)
	        {
			    for(int j=0;j<width;j++)
			    {
				    Iscatcouldreach[i][j]=false;
				    blockType[i][j]="Block";
			    }
	        }
			Iscatgotall=true;
	        Boolean rungen=false;
	        // Reset on each attempt, so numrat counts only the accepted layout.
	        numrat=0;
	        genratloc(m_level,caseID);  
	        // The grid pass repeats until it has seen a mouse; with mice already placed by
	        // genratloc, one pass sets rungen.
	        while(rungen==false) 
	        {     
           
	            for(int i=0;i<height;i++)
	            {
			        for(int j=0;j<width;j++)
			        {
			              if(blockType[i][j].equals("Mouse"))
			            {
			            	numrat++;
			            	
			            	
			            	rungen=true;
			            	
			            }
			            else
			            {
			                int ran;
				            Random mRandom = new Random();
					        // A roll below eagle_n gives an eagle, otherwise one below snake_n
					        // gives a snake. With Init(3,6), a roll of 4 gives a snake and 12
					        // stays a block; when eagle_n is at least snake_n, no snakes appear.
					        ran = mRandom.nextInt(20);
					            if(ran<eagle_n)
					            {
					                blockType[i][j]="Eagle";
					            }
					            else
					            {
					            	if(ran<snake_n)
					            	{
					                    blockType[i][j]="Snake";
					            	}
					            	else
					            	{
					            		blockType[i][j]="Block";
					            	}
					            }

			            }
	            	
			        }
	            }
		    
	        }
	        // place the cat on a free block
	    	int x,y;
	    	// Only a plain "Block" may take the cat, so it never starts on a mouse or hazard.
	    	do
	    	{
		        myRandom=new Random();
		        x= myRandom.nextInt(height);
		        myRandom=new Random();
		        y= myRandom.nextInt(width);
	    	} while(!blockType[x][y].equals("Block"));	    	
	    	
	        blockType[x][y]="Cat";
	        // The row is x and the column is y, so they are stored swapped into m_orgy and m_orgx.
	        m_orgx=y;
	        m_orgy=x;
	        // Seeded at the cat, so cells behind a wall of snakes and eagles stay unmarked.
	        this.catcouldreach(x,y);

	        
		    // Any unmarked mouse rejects the layout and the do-while starts again.
		    for(int i=0;i<height;i++)
		    {
				for(int j=0;j<width;j++)
				{
					if(!Iscatcouldreach[i][j])
					{
						if(blockType[i][j].equals("Mouse"))
						{
							Iscatgotall=false;
							
						}						
					}
				}
		    }
	    } 
    	while(Iscatgotall==false);	
	   
   }
   public void createallcaseintent()
   {
	       // Stops the game thread's loop and drops it. Every caller finishes this activity right
	       // after, because onTouchEvent and waituntilmovefinish read gv.gt.
	       gv.gt.isGame=false;
	       gv.gt=null;
	       Intent intent = new Intent();
		   
		   Bundle bundle = new Bundle();
		   bundle.putString("EditText", "test");
		   bundle.putInt("level",m_level);
		   
		   intent.putExtras(bundle);       
		   
		   intent.setClass(this, AllcaseinlevelActivity.class);     
		   startActivity(intent);       
		   
   }
   public void createitselfact()
   {
	   gv.gt.isGame=false;
       gv.gt=null;
       Intent intent = new Intent();
	   
	   Bundle bundle = new Bundle();
	   bundle.putString("EditText", "test");
	   bundle.putInt("level",m_level);
	   bundle.putInt("caseID",caseID);
	   
	   intent.putExtras(bundle);       
	   
	   // Relaunches this activity with the same level and case; onCreate rolls a new random
	   // layout.
	   intent.setClass(this, MainActivity.class);     
	   startActivity(intent);       
	   
   }
   
   public void Saveffnum()
   {
   }
   public void SaveRec()
   {
	   try {
        	// Reads and writes the CATPRE preferences through a context for the package named
        	// here; a NameNotFoundException skips all saving.
        	Context ffRecPackContext = this.createPackageContext("com.velmezo.smartcat", Context.CONTEXT_IGNORE_SECURITY);
        	SharedPreferences ffRecIfFirst = ffRecPackContext.getSharedPreferences(CATPRE, Context.MODE_PRIVATE);
        	
        	String Level = String.valueOf(m_level);
        	// Key for this case's rating, e.g. "5C3" for level 5, case 3.
        	String CaseIDStr = Level+"C"+String.valueOf(caseID);
            
        	SharedPreferences.Editor editor=ffRecIfFirst.edit();      		
    		
      		String flynum=Level+"Fly";
      		String frognum=Level+"Frog";
      		
      	    SharedPreferences.Editor flyeditor = ffRecIfFirst.edit();
            SharedPreferences.Editor frogeditor = ffRecIfFirst.edit();
            // Lives left become the rating: 1 gives "P", 2 gives "PP", 3 gives "PPP"; with 0 lives
            // nothing is written for the case.
            if(gv.m_Maxnum==1)
                   {
                		editor.putString(CaseIDStr, "P");
                   }
                   else
                   {
                	   if(gv.m_Maxnum==2)
                	   {
                            editor.putString(CaseIDStr, "PP");
                            
                	   }
                       else
                       {
                    	   if(gv.m_Maxnum==3)
                    	   {
                    		   editor.putString(CaseIDStr, "PPP");
                                   
                    	   }            	   
                       }
                          
                   }     	      
                   editor.commit(); 
            // Carried fly and frog counts are saved for the level only when a life remains, and
            // onCreate reads them back next time.
            if(gv.m_Maxnum>=1)
            {
          	    flyeditor.putInt(flynum, gv.m_takeflynum);
          	    flyeditor.commit();       	    
          	    frogeditor.putInt(frognum, gv.m_takefrognum);
          	    frogeditor.commit();       	    

            }

     
			// Scans cases 1 to nocaseinlevel and stops at the first without a rating ("N"
			// default). Only when case 7 is also rated does the level count as done.
			for(int i=0;i<nocaseinlevel;i++)
			{       		
	        	CaseIDStr = Level+"C"+String.valueOf(i+1);   
	        	String mrec = ffRecIfFirst.getString(CaseIDStr, "N");        	
				if(mrec.equals("N"))
				{
					break;	
				}
				else
				{
					if(i==nocaseinlevel-1)
					{
						//Passallcase
						SharedPreferences.Editor leveleditor = ffRecIfFirst.edit();
						// Raises m_level on this instance, so BacktoSelectLevelActivity then
						// passes the newly unlocked level.
						m_level++;
						BitmapManager.setsscalegamebitmap(true);
						leveleditor.putInt("level", m_level);
						leveleditor.commit();
						allcasepass=true;
					}
				}
			} 
            
       }
       catch (PackageManager.NameNotFoundException e) 
       {

                       e.printStackTrace();
       }   
            
   }
	public void backtolevelmenu()
	{
		
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

	    alertDialogBuilder.setTitle(R.string.app_name);              

	    alertDialogBuilder.setIcon(R.drawable.icon);                
	    ImageView img=new ImageView(this);            
       
       
        switch(m_level)
        {
        	case 1:
        	{
        		img.setImageResource(R.drawable.cat);
        		break;
        	}
        	default:
        	{
        		img.setImageResource(R.drawable.cat);
        		break;
        	}

        }
        img.setImageResource(R.drawable.cat);
	    alertDialogBuilder
			       .setMessage(R.string.backtolevelmenu)
			       .setCancelable(false)
			       
			       
			       .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog,int id) {

			        	    // Leaves for the case list of this level and finishes; the current
			        	    // round is discarded with nothing saved.
			        	    createallcaseintent();    	              	   		        
			            	
			        	    finish();		            	
		                
			            	
			            }
			         })
			      .setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
			            	
			            	public void onClick(DialogInterface dialog,int id) {
			                     
			   		        	   

                              			            	
			            }
			         });

			   AlertDialog alertDialog = alertDialogBuilder.create();

			   alertDialog.show();
		
	}
	public void passandgen()
	{
		
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

	    alertDialogBuilder.setTitle(R.string.congr);              

	    alertDialogBuilder.setIcon(R.drawable.icon);                
	    ImageView img=new ImageView(this);            
       
       
        switch(m_level)
        {
        	case 1:
        	{
        		img.setImageResource(R.drawable.cat);
        		break;
        	}
        	default:
        	{
        		img.setImageResource(R.drawable.cat);
        		break;
        	}

        }
        img.setImageResource(R.drawable.cat06);
        String msg;
	    // English is detected by the pass string equalling "Complete", which adds a space before
	    // the mission text.
	    if(getString(R.string.pass).equals("Complete"))//英文
	    {
	    	msg=getString(R.string.pass)+" "+mymission;
	    }
	    else//中文
	    {
	    	msg=getString(R.string.pass)+mymission;
	    }
	    alertDialogBuilder
			       .setMessage(msg)
			       .setView(img)
			       .setCancelable(false)
			       .setPositiveButton(R.string.next,new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog,int id) {
			        	   // SaveRec must run first: it sets allcasepass and may raise m_level,
			        	   // which pick the next screen.
			        	   SaveRec();
			        	   if(allcasepass)
			        	   {
			        		   BacktoSelectLevelActivity();
			        	   }
			        	   else
			        	   {
			        		   createallcaseintent();
			        	   }
			        	    finish();		            			           
			            }
			         });

			   AlertDialog alertDialog = alertDialogBuilder.create();

			   alertDialog.show();
		
	}
	public void BacktoSelectLevelActivity()
	{
		   gv.gt.isGame=false;
	       gv.gt=null;
	       Intent intent = new Intent();
		   
		   Bundle bundle = new Bundle();
		   bundle.putString("EditText", "test");
		   // After SaveRec this may be the next level, not the one just played.
		   bundle.putInt("level",m_level);
		   
		   intent.putExtras(bundle);       
		   
		   intent.setClass(this, SelectlevelActivity.class);     
		   startActivity(intent);       
		
	}
	public void failandreturn()
	{
		


		
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

	    alertDialogBuilder.setTitle(R.string.pity);              

	    alertDialogBuilder.setIcon(R.drawable.icon);                
	    ImageView img=new ImageView(this);     
	    switch(m_level)
        {
        	case 1:
        	{
        		img.setImageResource(R.drawable.cat01);
        		break;
        	}
        	default:
        	{
        		img.setImageResource(R.drawable.cat01);
        		break;
        	}

        }
	    
	    alertDialogBuilder
			       .setMessage(R.string.fail)
			       .setView(img)
			       .setCancelable(false)
			       .setPositiveButton(R.string.retry,new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog,int id) {		            	
			        	   // Retry restarts the same level and case with a new random layout.
			        	   createitselfact();
			        	   finish();	
			            }
			         });

			   AlertDialog alertDialog = alertDialogBuilder.create();

			   alertDialog.show();
		
	}
    @Override
	public boolean onTouchEvent(MotionEvent e) {

	    int x=-200,y=-200;
	    int admobheight=0;
	    // The ad offset is zero, so touch coordinates map straight to block rectangles.
	    BitmapManager.setADHeight(admobheight);
	    // Taps are ignored while the cat animation runs, and only finger-up events count.
	    if(gv.gt.goIsMoving==false)
	    if(e.getAction()==MotionEvent.ACTION_UP)
	    {
		        	y=(int)e.getY()-admobheight;
		        	x=(int)e.getX();
		        	
		            if(!gv.delete)
		            {
		            	for(int i=0;i<height;i++)
				        {
		    			    for(int j=0;j<width;j++)
		    			    {
		    				    // A cell can be tapped only if it was walked before ("Block07") or
		    				    // is flagged Istouch by GameView; every matching cell in the grid
		    				    // is handled.
		    				    if((gv.block[i][j].rect.contains(x, y)&&gv.block[i][j].type.equals("Block07"))||(gv.block[i][j].rect.contains(x, y)&&gv.block[i][j].Istouch==true))
		    				    {
		    				    	if(gv.go==0)
		    				    	{
		    				    		// Gate against a second tap while a move or its dialog is
		    				    		// still pending.
		    				    		if(touchblock==true)
		    				    		{
		    				    			touchblock=false;
		    						    	// Snaps the cat sprite to its logical cell before any
		    						    	// new move starts from there.
		    						    	gv.black.x = gv.block[m_orgy][m_orgx].x;
		    				    		    gv.black.y = gv.block[m_orgy][m_orgx].y;
		    				    		    // Trace: from 0 with no flies but frogs it goes to 2;
		    				    		    // from 1 with no frogs it goes to 0; from 2 both tests
		    				    		    // fail (2<=1 is false), so it goes to 0. No step is
		    				    		    // taken, so taps are re-enabled at once.
		    				    		    if(gv.block[i][j].type.equals("Cat"))
		    					    		    {
		    					    		    	// tapping the cat cycles through the carried fly and frog
		    					    		    	if(gv.m_cattakest==0&&gv.m_takeflynum>0)
		    					    		    	{
		    					    		    		gv.m_cattakest=1;
		    					    		    	}
		    					    		    	else if(gv.m_cattakest<=1&&gv.m_takefrognum>0)
		    					    		    	{
		    					    		    		gv.m_cattakest=2;
		    					    		    	}
		    					    		    	else
		    					    		    	{
		    					    		    		gv.m_cattakest=0;
		    					    		    	}
		    					    		    	touchblock=true;
		    					    		    }
			    				    		    // Tapping anything but an item cell turns every fly,
			    				    		    // frog and fish back into walked blocks; new items
			    				    		    // may spawn below.
			    				    		    if(!gv.block[i][j].type.equals("Fly01")&&!gv.block[i][j].type.equals("Frog01")&&!gv.block[i][j].type.equals("Fish"))
			    				    		    {
			    				    		    	clearff();
			    				    		    }		    					    		
		    						    	// Stepping back onto a walked block or tapping the cat
		    						    	// costs nothing; every other target costs one move and
		    						    	// advances m_handnum.
		    						    	if(!gv.block[i][j].type.equals("Block07")&&!gv.block[i][j].type.equals("Cat"))
		    						    	{
		    						    		m_handnum++;
		    				                    	m_Maxmove--;
		    				                    	gv.setmaxmove(m_Maxmove);
		    		    					    	// Landing on anything but an eagle or snake spends
		    		    					    	// the selected item and clears the selection;
		    		    					    	// against a hazard, MeetAnimal deals with it
		    		    					    	// instead.
		    		    					    	if(!gv.block[i][j].type.equals("Eagle")&&!gv.block[i][j].type.equals("Snake"))
		    		    					    	{
		    		    					    		if(gv.m_cattakest==1)
		    		    					    		{
		    		    					    			gv.m_takeflynum--;
		    		    					    		
		    		    					    		}
		    		    					    		if(gv.m_cattakest==2)
		    		    					    		{		    					    			
		    		    					    		    
		    		    					    		    gv.m_takefrognum--;
		    		    					    		    
		    		    					    		}
		    		    					    		gv.m_cattakest=0;

		    		    					    	}	
		    				                    	// Items spawn only on walked cells. Levels above 11
		    				                    	// get fish plus flies and frogs (two calls), 9-11
		    				                    	// flies and frogs, 7-8 frogs, 4-6 flies, and 3 or
		    				                    	// below none.
		    				                    	if(m_level>11)
		    	    					    		{
		    	    					    			Randomgenff(true,true,true);
		    	    					    		}
		    					                    if(m_level>8)
		    					                    {
		    					                    	Randomgenff(true,true,false);
		    					                    }
		    					                    else
		    					                    {
		    					                    	if(m_level>6)
		    					                    	{
		    					                    		
		    						                    	Randomgenff(false,true,false);
		    					                    	}
		    					                    	else
		    					                    	{
		    					                    		if(m_level>3)
		    						                    	Randomgenff(true,false,false);	
		    					                    	}
		    					                    }
		    					                    int kkk;
		    					                    
		    					                    // from level 16 on, only the last hidden_num walked blocks stay visible
		    					                    if(m_level>=16)
		    					                    {
		    					                    	      if(m_handnum>=hidden_num)
		    					                          {
		    					                    	        // Trail window as a FIFO: with hidden_num 10, paid
		    					                    	        // steps 0-9 fill slots 0-9. Step 10 hides the cell
		    					                    	        // in slot 0, reverts it to "Block" if walked, shifts
		    					                    	        // the rest left and appends. Code 307 decodes to row
		    					                    	        // 3, column 7.
		    					                    	        int pivx=haswalk[0]/100;
		    					                             	int pivy=haswalk[0]%100;
		    					                                gv.block[pivx][pivy].Isvisible=false;
		    					                                if(gv.block[pivx][pivy].type.equals("Block07"))
		    					                                {
		    					                                	gv.block[pivx][pivy].type="Block";
		    					                                }
		    					                                // Shift keeps slots ordered from oldest to newest.
		    					                                for(kkk=0;kkk<hidden_num-1;kkk++)
		    					                                {
		    					                                	haswalk[kkk]=haswalk[kkk+1];
		    					                                }
		    					                                haswalk[hidden_num-1]=i*100+j;
		    					                                
		    					                          }
		    					                          else
		    					                          {
		    					                        	       // m_handnum is below hidden_num here, so it indexes
		    					                        	       // the array directly.
		    					                        	       haswalk[m_handnum]=i*100+j;
		    					                          }
		    					                    }
		    		    			    		    	
		    	    					    			
		    						    	}

		    						    	if(gv.block[i][j].type.equals("Block07")||gv.block[i][j].type.equals("Block"))
		    						    	{
		    		    					   
		    		    					    // The old cell becomes a walked block before the
		    		    					    // move, and the new cell becomes the cat only after
		    		    					    // the animation ends.
		    		    					    gv.block[m_orgy][m_orgx].type="Block07";
		    		    					    gv.black.move(i,j);	
		    		    					    // Blocks the calling thread, polling every 30 ms,
		    		    					    // until the game thread clears goIsMoving.
		    		    					    waituntilmovefinish();
		    		    					    gv.block[i][j].type="Cat";
		    		    					    gv.block[i][j].Istouch=true;
		    		    					    gv.block[i][j].Isvisible=true;
		    		    					    gv.setnextblockistouch(i,j);
		    		    					    m_orgy=i;
		    		    					    m_orgx=j; 
		    		    					    
		    		    					    gv.setorgxy(j, i);	
		    		    					    touchblock=true;
		    						    	}
		    						    	else
		    						    	{
		    						    	    if(gv.block[i][j].type.equals("Fish"))
		    					    	    	{
		    						    	    	
		    		    					    	gv.block[m_orgy][m_orgx].type="Block07";
		    		    					    	gv.black.move(i,j);
		    		    					    	
		    		    					    	waituntilmovefinish();
		    		    					    	gv.block[i][j].Isvisible=true;
		    					    			    gv.block[i][j].Istouch=true;
		    		    					    	// Fish adds 3 after the move cost was already taken
		    		    					    	// above, a net gain of 2, so even the last
		    		    					    	// move meets the fish.
		    		    					    	m_Maxmove+=3;
		    		    					    	gv.setmaxmove(m_Maxmove);
		    		    					    	MeetAnimal("Fish");
		    		    					    	m_orgy=i;
		    		    					    	m_orgx=j;
		    		    					    	gv.setorgxy(j, i);	    					    	
		    		    					    	gv.setnextblockistouch(i,j);
		    					    	    	}
		    					    	    	else
		    					    	    	{
		    					    	    		if(gv.block[i][j].type.equals("Fly01"))
		    						    	    	{
		    			    					    	gv.block[m_orgy][m_orgx].type="Block07";
		    			    					    	gv.black.move(i,j);
		    			    					    	
		    			    					    	waituntilmovefinish();
		    			    					    	gv.block[i][j].Isvisible=true;
		    						    			    gv.block[i][j].Istouch=true;
		    			    					    	// With no moves left the dialog is skipped, so the
		    			    					    	// out-of-moves check below decides the round
		    			    					    	// instead.
		    			    					    	if(m_Maxmove!=0)
		    						    				{
		    						    					MeetAnimal("Fly01");
		    						    				}
		    			    					    	m_orgy=i;
		    			    					    	m_orgx=j;
		    			    					    	gv.setorgxy(j, i);	    					    	
		    			    					    	gv.setnextblockistouch(i,j);
		    			    					    	// Picked-up flies stack up; frogs and fish below
		    			    					    	// work the same way against their own counters.
		    			    					    	gv.m_takeflynum++;
		    					    	    		}
		    					    	    		else
		    					    	    		{
		    					    	    			if(gv.block[i][j].type.equals("Frog01"))
		    							    	    	{
		    				    					    	gv.block[m_orgy][m_orgx].type="Block07";
		    				    					    	gv.black.move(i,j);
		    				    					    	
		    				    					    	waituntilmovefinish();
		    				    					    	gv.block[i][j].Isvisible=true;
		    							    			    gv.block[i][j].Istouch=true;
		    				    					    	if(m_Maxmove!=0)
		    							    				{
		    							    					MeetAnimal("Frog01");
		    							    				}
		    				    					    	m_orgy=i;
		    				    					    	m_orgx=j;
		    				    					    	gv.setorgxy(j, i);	    					    	
		    				    					    	gv.setnextblockistouch(i,j);
		    				    					    	gv.m_takefrognum++;
		    						    	    		}
		    						    	    		else
		    							    	    	{
		    				    					    	if(gv.block[i][j].type.equals("Eagle"))
		    								    	    	{
		    						    		    	    	
		    						    		    	    	// With no lives left the tap does nothing.
		    						    		    	    	if(gv.m_Maxnum>0)
		    						    		    	    	{
		    									    		    	gv.block[m_orgy][m_orgx].type="Block07";
		    									    			gv.black.move(i,j);
		    									    				    
		    					    				    		    waituntilmovefinish();
		    									    				gv.block[i][j].Isvisible=true;
		    									    				// The cell keeps its eagle type, and below the
		    									    				// previous cell turns back into the cat. m_orgx and
		    									    				// m_orgy stay unchanged, so the cat stays logically
		    									    				// where it was.
		    									    				gv.block[i][j].type="Eagle";
		    									    				// a carried fly protects the cat from the eagle
		    									    				if(gv.m_cattakest%3!=1)
		    									    				    gv.m_Maxnum--;
		    									    				
		    									    				if(m_Maxmove!=0)
		    									    				{
		    									    					 MeetAnimal(gv.block[i][j].type);
		    									    				}
		    									    				// Undoes the walked mark set above, since the cat
		    									    				// has not left this cell.
		    									    				gv.block[m_orgy][m_orgx].type="Cat";
		    						    		    	    	}	    						    		    	    
		    								    	    	}
		    								    	    	else
		    								    	    	{
		    								    	    		
		    						    		    	    	if(gv.block[i][j].type.equals("Snake"))
		    						    		    	    	{
		    							    		    	    	
		    							    		    	    	if(gv.m_Maxnum>0)
		    							    		    	    	{
		    										    		    	gv.block[m_orgy][m_orgx].type="Block07";
		    										    			gv.black.move(i,j);
		    											    			
		    									    				waituntilmovefinish();
		    										    				gv.block[i][j].Isvisible=true;
		    										    				gv.block[i][j].type="Snake";
		    										    				// a carried frog protects the cat from the snake
		    										    				if(gv.m_cattakest%3!=2)
		    										    					gv.m_Maxnum--;
		    										    				
		    										    				if(m_Maxmove!=0)
		    										    				{
		    	    					    				    		     MeetAnimal(gv.block[i][j].type);
		    										    				}
		    										    				 gv.block[m_orgy][m_orgx].type="Cat";
		    							    		    	    	}	    						    		    	    
		    						    		    	    	}
		    						    		    	    	else
		    						    		    	    	{
		    						    		    	    		// Eating a mouse costs the normal move and adds to
		    						    		    	    		// the win count. MeetAnimal then checks whether all
		    						    		    	    		// mice are eaten.
		    						    		    	    		if(gv.block[i][j].type.equals("Mouse"))
		    							    			    		{
		    	    					    						    	gv.block[m_orgy][m_orgx].type="Block07";
		    	    				    					    			gv.black.move(i,j);	
		    	    				    					    			waituntilmovefinish();
		                                                                gv.block[i][j].Isvisible=true;
		    				    					    	    			gv.block[i][j].Istouch=true;
		    				    					    	    			gv.m_eatnum++;
		    				    					    		            MeetAnimal("Mouse");
		    			                                                m_orgy=i;
		    				    					    	    			m_orgx=j;
		    				    					    	    			gv.setorgxy(j, i);	
		    				    					    	    			// Near-mouse flags are rebuilt from the current grid
		    				    					    	    			// after each catch.
		    				    					    	    			resetIsnearRat();
		    						    		    	    		    	gv.setnextblockistouch(i,j);
		    							    			    		}
		    						    		    	    	}
		    								    	    		
		    								    	    	}
		    							    	    		
		    							    	    	}	
		    					    	    		}
		    					    	    	}
		    						    	}
		    						    	couldtouch=true;
		    						    	// Only when mice remain: if the last move eats the
		    						    	// last mouse, the win path in MeetAnimal runs instead.
		    						    	if(m_Maxmove==0&&gv.m_eatnum!=numrat)
		    						    	{
		    						    		outofmoves();
		    						    	}
		    		    				}
		    				    	}
		    				    } 
		    			    }				    
				        }		            		       
		            }
	    }
		 return true;
	}
    public void clearff()
    { 
    	 for(int i=0;i<height;i++)
	        {
			    for(int j=0;j<width;j++)
			    {
			              // Every fly, frog and fish cell reverts to a walked block.
			              if(gv.block[i][j].type.equals("Fly01")||gv.block[i][j].type.equals("Frog01")||gv.block[i][j].type.equals("Fish"))
			            	  gv.block[i][j].type="Block07";
			        }
	        }
   	
    }
    public void Randomgenff(boolean bfly,boolean bfrog,boolean bfish)
    {

        for(int i=0;i<height;i++)
        {
		    for(int j=0;j<width;j++)
		    {
				    	
				    	
		             // Only walked cells can spawn items, so items appear along the path already
		             // taken.
		             if(gv.block[i][j].type.equals("Block07"))
		            {
		        	    Random myRandom = new Random();
		        	    // Each walked cell rolls in 0 to 2*h*w-1: 0 gives a fly, 1 a frog, 2 a
		        	    // fish, if that kind is enabled. On 9x9 each kind has a 1 in 162 chance
		        	    // per cell per move.
		        	    int rani= myRandom.nextInt(height*width*2);
		        	    switch(rani)
		        	    {
		        	    	case 0:
		        	    	{
		        	    		if(bfly==true)
		        	    			gv.block[i][j].type="Fly01";
		        	    		break;
		        	    	}
		        	    	case 1:
		        	    	{
		        	    		if(bfrog==true)
		        	    	        gv.block[i][j].type="Frog01";
		        	    		break;
		        	    	}
		        	    	case 2:
		        	    	{
		        	    		if(bfish==true)
		        	    	        gv.block[i][j].type="Fish";
		        	    		break;
		        	    	}
		        	    }
		            }
		    }
        }
    }
    public void resetIsnearRat()
    {
        for(int i=0;i<height;i++)
        {
		    for(int j=0;j<width;j++)
		    {
		    	// All flags are cleared first so eaten mice leave no stale marks; then
		    	// gv.setIsnearRat is called for each cell still typed Mouse.
		    	gv.block[i][j].IsnearRat=false;
		    }
        }
        for(int i=0;i<height;i++)
        {
		     for(int j=0;j<width;j++)
		     {
		    	if(gv.block[i][j].type.equalsIgnoreCase("Mouse"))
			    {
			    	gv.setIsnearRat(i,j);
			    }				    	    
		     }
        }
   	
    }
    public void waituntilmovefinish()
    {
		// Called on the UI thread from onTouchEvent, so input and drawing on that thread wait
		// until the move ends.
		while(gv.gt.goIsMoving == true){SystemClock.sleep(30);}
		
    }
    public String xtosgfchar(int x)
    {
        String retstr="";
        int Ascii_Code=97;
        // Column to letter from 'a' (97): 0 gives "a", 2 gives "c".
        Ascii_Code+=x;
        char Asc2Char;
        Asc2Char = (char)Ascii_Code;
        retstr=String.valueOf(Asc2Char);

        return retstr;
    }
    public String ytosgfchar(int y,int h)
    {
        String retstr="";
        int Ascii_Code=97;
        // Rows are flipped: with h=9, row 0 gives "i" and row 8 gives "a".
        Ascii_Code+=h-y-1;
        char Asc2Char;
        Asc2Char = (char)Ascii_Code;
        retstr=String.valueOf(Asc2Char);

        return retstr;
    }
    public int xsgfchartoi(String x)
    {
        char c=x.charAt(0);
        int value=c;
        value-=97;

        return value;
    }
    public int ysgfchartoi(String y,int h)
    {
        char c=y.charAt(0);
        int value=c;
        // Parsed as value = h-1-(c-97), the inverse of ytosgfchar: with h=9, "i" (105) gives 0.
        value=+h-1-(value-97);

        return value;
    }

    public void readText(int caseID) {
 	    String res="";       	   
 	    try{
 		    String casefile="c";
 		    casefile+=String.valueOf(caseID)+".txt";
 		    // Loads asset "c<caseID>.txt", e.g. "c3.txt"; available() is taken as the whole file
 		    // length.
 		    InputStream in =  getResources().getAssets().open(casefile);
 		    int length = in.available();  
 	        byte [] buffer = new byte[length];  
 	          
 	        in.read(buffer); 
 	        // Bytes are decoded as GBK, then split on '.' into numbered fields, each read after
 	        // its '='. Field order: 0 width, 1 height, 2 cat cells, 3 mouse cells, 4 eagle cells,
 	        // 5 and 6 cat and mouse type names, 7 lives, 8 and 9 target, 10 snake cells.
 	        res = EncodingUtils.getString(buffer, "gbk");

 	        String[] data = res.split("\\.");
 
 	        int index = data[0].indexOf("=");    
 	        int last = data[0].length(); 		    
 	        String w = data[0].substring(index+1, last);
 	        width=Integer.parseInt(w);

 	    	index = data[1].indexOf("=");    
		    last = data[1].length();					    
 	        w = data[1].substring(index+1, last);
 	        height=Integer.parseInt(w);
 	        
 	        // Reallocated to the file's size and filled with "Block" before any cells are placed.
 	        blockType = new String[height][width];
 	        for(int i=0;i<height;i++)
 	        {
			    for(int j=0;j<width;j++)
			    {
				    blockType[i][j]="Block";	
			    }
 	        }
 	    	
 	    	// Type names must be read before fields 2 and 3 place cells with them.
 	    	index = data[5].indexOf("=")+1;    
		    last = data[5].length();
		    blackType = data[5].substring(index, last);
		    index = data[6].indexOf("=")+1;    
		    last = data[6].length();
		    whiteType = data[6].substring(index, last);
		    
		    index = data[7].indexOf("=");    
		    last = data[7].length(); 
		    String TotalTandBStr=data[7].substring(index+1, last);
		    this.m_Maxnum=Integer.parseInt(TotalTandBStr);
		    index = data[8].indexOf("=");    
		    last = data[8].length(); 
		    String TargetxStr=data[8].substring(index+1, last);
		    this.m_targetx=Integer.parseInt(TargetxStr);
		    
		    index = data[9].indexOf("=");    
		    last = data[9].length(); 
		    String TargetyStr=data[9].substring(index+1, last);
		    this.m_targety=Integer.parseInt(TargetyStr);
		    
		    
		    index = data[2].indexOf("=")+1;    
		    last = data[2].length(); 
		    // Positions are 1-based "(x,y)" pairs joined by ';'. x is the column and y the row, so
		    // "(1,2)" sets blockType[1][0].
		    String xy=data[2].substring(index, last);// ex:(1,2);(4,5)
            String[] xys=xy.split(";");
            
            for(String pos: xys)
            {
            	int x=0,y=0;
        		
                int startIndex = pos.indexOf("(");
                int endIndex = pos.indexOf(",");
                String brickID = pos.substring(startIndex+1, endIndex);
                x=Integer.parseInt(brickID);
        		
                startIndex = pos.indexOf(",");
                endIndex = pos.indexOf(")");
                brickID = pos.substring(startIndex+1, endIndex);
                y=Integer.parseInt(brickID);
                
                blockType[y-1][x-1]=blackType;
                // With several cat cells, the last one listed becomes the start position.
                this.m_orgx=x-1;
                this.m_orgy=y-1;
            
	            
            }
		    
		    index = data[3].indexOf("=")+1;    
		    last = data[3].length(); 
		    xy=data[3].substring(index, last);// ex:(1,2);(4,5)
            xys=xy.split(";");
            
            for(String pos: xys)
            {
            	int x=0,y=0;
        		
                int startIndex = pos.indexOf("(");
                int endIndex = pos.indexOf(",");
                String brickID = pos.substring(startIndex+1, endIndex);
                x=Integer.parseInt(brickID);
        		
                startIndex = pos.indexOf(",");
                endIndex = pos.indexOf(")");
                brickID = pos.substring(startIndex+1, endIndex);
                y=Integer.parseInt(brickID);
                
                
                blockType[y-1][x-1]=whiteType;
            
	            
            }
            
	        index = data[4].indexOf("=")+1;    
		    last = data[4].length(); 
		    xy=data[4].substring(index, last);// ex:(1,2);(4,5)
            xys=xy.split(";");
            
            for(String pos: xys)
            {
            	int x=0,y=0;
        		
                int startIndex = pos.indexOf("(");
                int endIndex = pos.indexOf(",");
                String brickID = pos.substring(startIndex+1, endIndex);
                x=Integer.parseInt(brickID);
        		
                startIndex = pos.indexOf(",");
                endIndex = pos.indexOf(")");
                brickID = pos.substring(startIndex+1, endIndex);
                y=Integer.parseInt(brickID);
                
                
                blockType[y-1][x-1]="Eagle";
            
	            
            }
            
	        index = data[10].indexOf("=")+1;    
		    last = data[10].length(); 
		    xy=data[10].substring(index, last);// ex:(1,2);(4,5)
            xys=xy.split(";");
            
            for(String pos: xys)
            {
            	int x=0,y=0;
        		
                int startIndex = pos.indexOf("(");
                int endIndex = pos.indexOf(",");
                String brickID = pos.substring(startIndex+1, endIndex);
                x=Integer.parseInt(brickID);
        		
                startIndex = pos.indexOf(",");
                endIndex = pos.indexOf(")");
                brickID = pos.substring(startIndex+1, endIndex);
                y=Integer.parseInt(brickID);
                
                
                blockType[y-1][x-1]="Snake";
            
	            
            }
 	    }
 	    catch (Exception e) {
 	    	// Any parse or I/O error is logged and stops reading, leaving fields set so far in
 	    	// place.
 	    	Log.e("Exception", e.toString());
 	    }
    }    
    public void outofmoves()
    {
 	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    ImageView img=new ImageView(this);            	                
        alertDialogBuilder.setIcon(R.drawable.icon); 
        String meetan=getString(R.string.app_name);
 		img.setImageResource(R.drawable.cat02);
 	    alertDialogBuilder.setTitle(meetan)
		       .setMessage(getString(R.string.OOM))
		       .setView(img)
	    	   .setCancelable(false)
		        .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog,int id) {
		            	// OK leads straight to the failure dialog, whose only button restarts the
		            	// case.
		            	failandreturn();
		            }
		            
		          });

		  AlertDialog alertDialog = alertDialogBuilder.create();
		  
		 
		  alertDialog.show();

 	    

    }
    public void MeetAnimal(String a_type)
    {
 	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    ImageView img=new ImageView(this);            	                
        alertDialogBuilder.setIcon(R.drawable.icon); 
        String meetan=getString(R.string.meet);
        String msg="";
        if(a_type.equals("Mouse"))
        {
        	
        	img.setImageResource(R.drawable.mouse01);
        	// Titles join the meet word and animal name, with a space only when the resource
        	// equals the English word.
        	if(getString(R.string.rat).equals("rat"))
            {
     	    	meetan+=" "+getString(R.string.mouse);
     	        msg=getString(R.string.gotmouse);
            }
            else
            {
     	    	meetan+=getString(R.string.mouse);
     	        msg=getString(R.string.gotmouse);
            }

        }
        else
        {
        	if(a_type.equals("Snake"))
            {
     	    	img.setImageResource(R.drawable.snake);
     	    	if(getString(R.string.snake).equals("snake"))
                {
         	    	meetan+=" "+getString(R.string.snake);
         	        msg=getString(R.string.snake)+" "+getString(R.string.hurt)+" "+getString(R.string.cat);
                }
                else
                {
         	    	meetan+=getString(R.string.snake);
         	        msg=getString(R.string.snake)+getString(R.string.hurt)+getString(R.string.cat);
                }
     	    	// A selected frog saves the cat from the snake: the frog is used up and the
     	    	// selection cleared. onTouchEvent has already skipped the life loss for this case.
     	    	if(gv.m_cattakest==2)
     	    	{
     	    		//frog eat
     	    		msg=getString(R.string.frogmeetsnake);
     	    		gv.m_takefrognum--;
     	    		gv.m_cattakest=0;
     	    	}
     	    	
            }
        	else
        	{
        		if(a_type.equals("Eagle"))
                {
         	    	img.setImageResource(R.drawable.eagle);
         	    	if(getString(R.string.eagle).equals("eagle"))
                    {
             	    	meetan+=" "+getString(R.string.eagle);
             	        msg=getString(R.string.eagle)+" "+getString(R.string.hurt)+" "+getString(R.string.cat);
                    }
                    else
                    {
             	    	meetan+=getString(R.string.eagle);
             	        msg=getString(R.string.eagle)+getString(R.string.hurt)+getString(R.string.cat);
                    }
         	    	// A selected fly likewise saves the cat from the eagle and is used up.
         	    	if(gv.m_cattakest==1)
         	    	{
         	    		//fly eat
         	    		msg=getString(R.string.flymeeteagle);
         	    		gv.m_takeflynum--;
         	    		gv.m_cattakest=0;
         	    	}
                }
        		else
        		{
        			if(a_type.equals("Fish"))
                    {
             	    	img.setImageResource(R.drawable.fish);
             	    	if(getString(R.string.fish).equals("fish"))
                        {
                 	    	meetan+=" "+getString(R.string.fish);
                 	        msg=getString(R.string.takefish);
                        }
                        else
                        {
                 	    	meetan+=getString(R.string.fish);
                 	        msg=getString(R.string.takefish);
                        }

                    }
        			else
        			{
        				if(a_type.equals("Fly01"))
                        {
                 	    	img.setImageResource(R.drawable.fly);
                 	    	if(getString(R.string.fly).equals("fly"))
                            {
                     	    	meetan+=" "+getString(R.string.fly);
                     	        msg=getString(R.string.takefly);
                            }
                            else
                            {
                     	    	meetan+=getString(R.string.fly);
                     	        msg=getString(R.string.takefly);
                            }

                        }
        				else
        				{
        					if(a_type.equals("Frog01"))
                            {
                     	    	img.setImageResource(R.drawable.frog);
                     	    	if(getString(R.string.frog).equals("frog"))
                                {
                         	    	meetan+=" "+getString(R.string.frog);
                         	        msg=getString(R.string.takefrog);
                                }
                                else
                                {
                         	    	meetan+=getString(R.string.frog);
                         	        msg=getString(R.string.takefrog);
                                }

                            }
        					
        				}
        			}
        			
        		}
        			
        	}
        }
 	    alertDialogBuilder.setTitle(meetan)
		       .setMessage(msg)
		       .setView(img)
	    	   .setCancelable(false)
		        .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog,int id) {
		            	// The loss and win checks are separate ifs, so both dialogs can open from
		            	// one OK.
		            	if(gv.m_Maxnum<=0)
		            	{
		            		failandreturn();
		            	}
		            	if(gv.m_eatnum==numrat)
		            	{
		            		//add new case
		            		passandgen();
		            		
		            		
		            		
		            	}
		            	// Re-enables taps once the dialog is acknowledged; this is the main place
		            	// the tap gate reopens after meeting an animal.
		            	touchblock=true;
		            }
		            
		          });

		  AlertDialog alertDialog = alertDialogBuilder.create();
		  
		 
		  alertDialog.show();

 	    

    }
}
