/*
 * Checks the launcher and the start menu. The logo screen opens the menu after a fixed delay and
 * ignores back. The six creature tiles in each of two rows open introductions with a title, text
 * and picture. The help and quit dialogs are checked, as is the Play button, which opens the level
 * map once and stops the menu's drawing thread. Timing is checked by idling the main looper for
 * set lengths.
 */
package com.velmezo.smartcat;

import static com.velmezo.smartcat.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMenuTest {

    @Test
    public void launchShowsTheLogoThenOpensTheStartMenu() throws InterruptedException {
        ActivityController<LogoStartActivity> screen = Robolectric.buildActivity(LogoStartActivity.class).setup();
        LogoStartActivity logo = screen.get();
        // The logo view is the first child of logoLayout.
        assertSame(logo.logov, ((ViewGroup) logo.findViewById(R.id.logoLayout)).getChildAt(0));
        LogoStartViewThread thread = logo.logov.ct;
        // Back during the logo neither finishes it nor starts anything. At 2700 ms the menu has
        // not opened, and by 2900 ms it has.
        logo.onBackPressed();
        idle(2700);
        assertNull(next(logo));
        assertFalse(logo.isFinishing());
        idle(200);
        assertEquals(StartActivity.class.getName(), next(logo).getComponent().getClassName());
        assertTrue(logo.isFinishing());
        // the closed logo is destroyed, and its drawing thread ends with it
        screen.pause().stop().destroy();
        // Waits up to one second for the thread to end.
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void eachCreatureTileOpensItsIntroduction() {
        StartActivity menu = open(StartActivity.class, launch());
        menu.startlv.ct.isGame = false;
        int[] titles = {R.string.catintro, R.string.mouseintro, R.string.eagleintro,
                R.string.snakeintro, R.string.flyintro, R.string.frogintro};
        int[] texts = {R.string.catintrodes, R.string.mouseintrodes, R.string.eagleintrodes,
                R.string.snakeintrodes, R.string.flyintrodes, R.string.frogintrodes};
        int[] pictures = {R.drawable.cat06, R.drawable.mouse01, R.drawable.eagle,
                R.drawable.snake, R.drawable.fly01, R.drawable.frog01};
        // The first six tiles of the top row and of the bottom row each give the same six
        // introductions, in the order cat, mouse, eagle, snake, fly, frog.
        for (Block[] row : new Block[][] {menu.startlv.block[0], menu.startlv.bottom_block[0]}) {
            for (int k = 0; k < 6; k++) {
                tap(menu, row[k].rect);
                assertEquals(menu.getString(titles[k]), title());
                assertEquals(menu.getString(texts[k]), message());
                ImageView picture = (ImageView) shadowOf(dialog()).getView();
                // The picture must be made from the creature's drawable resource.
                assertEquals(pictures[k], shadowOf(picture.getDrawable()).getCreatedFromResId());
                click(AlertDialog.BUTTON_POSITIVE);
            }
        }
    }

    @Test
    public void helpShowsTheRules() {
        StartActivity menu = open(StartActivity.class, launch());
        menu.startlv.ct.isGame = false;
        tap(menu, menu.rhelp);
        assertEquals(menu.getString(R.string.gamerule), title());
        assertEquals(menu.getString(R.string.helpdesc), message());
    }

    @Test
    public void quitDialogKeepsTheMenuOnNoAndEndsTheGameOnYes() {
        StartActivity menu = open(StartActivity.class, launch());
        menu.startlv.ct.isGame = false;
        // While the quit dialog is open, a tap on Play starts nothing. No keeps the menu.
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.quit), message());
        AlertDialog first = dialog();
        tap(menu, menu.rplay);
        assertNull(next(menu));
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(menu.isFinishing());

        // The exit button opens a new quit dialog. Yes swaps the content to the ending view, which
        // finishes the menu between 2900 and 3100 ms later.
        tap(menu, menu.rexit);
        assertNotSame(first, dialog());
        assertEquals(menu.getString(R.string.quit), message());
        click(AlertDialog.BUTTON_POSITIVE);
        menu.endv.ct.isGame = false;
        assertSame(menu.endv, ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        idle(2900);
        assertFalse(menu.isFinishing());
        idle(200);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void playOpensTheLevelMapOnce() {
        StartActivity menu = open(StartActivity.class, launch());
        StartViewThread thread = menu.startlv.ct;
        // Play opens the map for level 1, finishes the menu and stops its thread. A second tap
        // then starts nothing.
        tap(menu, menu.rplay);
        Intent map = next(menu);
        assertEquals(SelectlevelActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("level", 0));
        assertTrue(menu.isFinishing());
        assertFalse(thread.isGame);
        tap(menu, menu.rplay);
        assertNull(next(menu));
    }
}
