/*
 * Checks the case list screen, which is reached as a player reaches it: launcher, start menu,
 * Play, then the level map. Each case tile shows stars read from its stored record, a tap walks
 * the cat marker to the tile and opens that case, and back returns to the start menu. Opening the
 * list for a level whose seven cases all hold records raises the stored level.
 */
package com.velmezo.smartcat;

import static com.velmezo.smartcat.Game.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaseListTest {

    @Test
    public void tilesShowTheirStarsAndATapWalksTheCatToTheCase() {
        // A record of "PPP" shows 3 stars, "P" shows 1 star, and a case with no record shows 0.
        prefs().edit().putString("1C1", "PPP").putString("1C2", "P").commit();
        StartActivity menu = open(StartActivity.class, launch());
        tap(menu, menu.rplay);
        SelectlevelActivity map = open(SelectlevelActivity.class, next(menu));
        // One second lets the map's walk finish and start the case list.
        idle(1000);
        AllcaseinlevelActivity list = open(AllcaseinlevelActivity.class, next(map));
        int[] stars = {3, 1, 0, 0, 0, 0, 0};
        // Each of the seven columns holds exactly one touchable tile, set in rows 2 to 4. The
        // tile's type is "N" followed by its column number plus one.
        for (int j = 0; j < 7; j++) {
            int tiles = 0;
            for (int i = 0; i < 7; i++) {
                Block cell = list.allcaseinlevelv.block[i][j];
                if (cell.Istouch) {
                    tiles++;
                    assertTrue(cell.Isvisible);
                    assertTrue(i >= 2 && i <= 4);
                    assertEquals("N" + (j + 1), cell.type);
                    assertEquals(stars[j], cell.status);
                }
            }
            assertEquals(1, tiles);
        }
        // The tile in column 2 is case 3, since the case ID is the column plus one.
        Block tile = caseTile(list, 2);
        tap(list, tile.rect);
        AllcaseinlevelView view = list.allcaseinlevelv;
        // After the tap, the marker ends within a quarter block width of the tile, and the view's
        // thread has stopped.
        assertTrue(Math.abs(view.black.x - tile.x) <= BitmapManager.getBlockWidth() / 4);
        assertTrue(Math.abs(view.black.y - tile.y) <= BitmapManager.getBlockWidth() / 4);
        assertFalse(view.ct.isGame);
        Intent board = next(list);
        assertEquals(MainActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(1, board.getIntExtra("level", 0));
        assertEquals(3, board.getIntExtra("caseID", 0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void backReturnsToTheStartMenu() {
        AllcaseinlevelActivity list = caseList();
        AllcaseinlevelViewThread thread = list.allcaseinlevelv.ct;
        list.onBackPressed();
        assertFalse(thread.isGame);
        assertEquals(StartActivity.class.getName(), next(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** The case list raises a level whose seven cases all have a record, whatever its stars. */
    @Test
    public void caseListRaisesALevelWhoseCasesAllHaveRecords() {
        // Level 2 gets a record in every case, mixing "PP" and "PPP".
        for (int i = 1; i <= 7; i++) {
            prefs().edit().putString("2C" + i, i % 2 == 0 ? "PP" : "PPP").commit();
        }
        prefs().edit().putInt("level", 2).commit();
        AllcaseinlevelActivity list = caseList();
        // The stored level 2 is raised to 3 as the list opens.
        assertEquals(3, list.level);
        assertEquals(3, prefs().getInt("level", 0));
        list.allcaseinlevelv.ct.isGame = false;

        // One record in level 3 is not enough to raise it again.
        prefs().edit().putString("3C1", "P").commit();
        list = caseList();
        assertEquals(3, list.level);
        list.allcaseinlevelv.ct.isGame = false;
    }
}
