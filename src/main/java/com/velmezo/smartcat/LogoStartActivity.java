/*
 * Shows a full-screen logo for 2.8 seconds, then opens StartActivity and finishes. startlogo loads
 * the logo bitmaps and adds a LogoStartView whose thread repaints the logo. startmenu loads the
 * main bitmaps before launching the menu, and onDestroy stops that thread and releases the logo
 * bitmaps.
 */
package com.velmezo.smartcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class LogoStartActivity extends Activity {  //启动画面,显示后进入主菜单

    LogoStartView logov;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing registers the view for its surface's callbacks, so its thread is stopped here.
        logov.ct.isGame = false;
        BitmapManager.clearlogo();
        Log.i("SSSS","clearlogo");
    }

    @Override
    public void onBackPressed() {
        //禁止back按钮返回,故设空
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order is required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //全屏,无标题

        setContentView(R.layout.logo);
        startlogo();
        // The Handler is tied to the main thread's looper, so startmenu and finish run there once
        // the delay passes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startmenu();
                LogoStartActivity.this.finish();
            }
        }, 2800);   //2.8秒后进入主菜单
    }


    public void startmenu() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        BitmapManager.setWidthHeight(6,1,dm.widthPixels, dm.heightPixels);
        BitmapManager.loadBitmap(getResources());
        Intent intent = new Intent();
        intent.setClass(LogoStartActivity.this,StartActivity.class);    //直接到StartActivity
        startActivity(intent);

    }

    public void startlogo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        BitmapManager.setWidthHeight(1,6,dm.widthPixels, dm.heightPixels);
        BitmapManager.loadLogoBitmap(getResources());
        logov = new LogoStartView(this);
        // findViewById searches the content view, so setContentView must run before startlogo.
        LinearLayout mainLayout = this.findViewById(R.id.logoLayout);
        mainLayout.addView(logov);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;   //吞掉触摸事件
    }
}
