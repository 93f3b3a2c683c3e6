/*
 * Checks the level map opened from Play: the cat marker walks to the stored level and the map then
 * starts that level's case list. A second test covers when opening the map raises the stored
 * level. Timing runs through the Game helpers, which idle the main looper.
 */
package com.velmezo.smartcat;

import static com.velmezo.smartcat.Game.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelMapTest {

    @Test
    public void catWalksToTheStoredLevelThenTheCaseListOpens() {
        StartActivity menu = open(StartActivity.class, launch());
        tap(menu, menu.rplay);
        SelectlevelActivity map = open(SelectlevelActivity.class, next(menu));
        assertEquals(1, map.level);
        // After one second the marker is within a quarter block width of its destination, and the
        // case list has been started.
        idle(1000);
        SelectlevelView view = map.selectlevelv;
        assertTrue(Math.abs(view.black.x - view.dest.x) <= BitmapManager.getBlockWidth() / 4);
        assertTrue(Math.abs(view.black.y - view.dest.y) <= BitmapManager.getBlockWidth() / 4);
        Intent list = next(map);
        assertEquals(AllcaseinlevelActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("level", 0));
        assertTrue(map.isFinishing());
    }

    /** The map raises a level only when all seven of its cases are recorded "P". */
    @Test
    public void mapRaisesALevelWhoseCasesAreAllP() {
        // Every case of level 2 is recorded "P". Level 3 is the same except case 4, which is "PP".
        for (int i = 1; i <= 7; i++) {
            prefs().edit().putString("2C" + i, "P").putString("3C" + i, i == 4 ? "PP" : "P").commit();
        }
        prefs().edit().putInt("level", 2).commit();
        launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectlevelActivity.class)
                .putExtra("level", 1);
        SelectlevelActivity map = open(SelectlevelActivity.class, intent);
        // Level 2 is raised to 3 but not to 4, because level 3's case 4 is not "P". The "level"
        // extra of 1 in the intent does not win over the stored level.
        assertEquals(3, map.level);
        assertEquals(3, prefs().getInt("level", 0));
        idle(1000);
        assertEquals(3, next(map).getIntExtra("level", 0));

        // Reopening the map with the same intent leaves the level at 3.
        map = open(SelectlevelActivity.class, intent);
        assertEquals(3, map.level);
        assertEquals(3, prefs().getInt("level", 0));
        idle(1000);
    }
}
