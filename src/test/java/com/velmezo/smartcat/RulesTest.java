/*
 * Checks the board rules that the other tests rely on. It covers how a case is dealt and how far
 * the cat can reach, that taps which cannot move the cat cost nothing, how SaveRec stores records,
 * carried pickups and the level, how a carried fly or frog guards the cat, and where trail hiding
 * starts.
 */
package com.velmezo.smartcat;

import static com.velmezo.smartcat.Game.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the board's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulesTest {

    @Test
    public void initDealsTheLevelsBoardWithEveryRatWithinReach() {
        launch();
        // level, case, height, width: case 7 has its own eagle and snake weights from level 4,
        // and from level 16 the board stays 9x9
        int[][] deals = {{5, 7, 6, 5}, {16, 7, 9, 9}};
        for (int[] deal : deals) {
            MainActivity board = open(MainActivity.class, caseIntent(deal[0], deal[1]));
            board.gv.gt.isGame = false;
            int rats = (deal[0] + deal[1]) / 2;
            assertEquals(deal[2], board.gv.height);
            assertEquals(deal[3], board.gv.width);
            assertEquals(rats, board.numrat);
            assertEquals(rats, count(board, "Mouse"));
            // Every rat must be reachable from the cat over grass and rats alone.
            assertEquals(rats, reachable(board, "Mouse"));
            assertEquals(deal[2] * deal[3] / 2, board.gv.m_Maxmove);
        }
    }

    @Test
    public void catcouldreachPassesGrassAndRatsButNotEaglesOrSnakes() {
        // The activity is built without its lifecycle, so no board is dealt and the fields are set
        // by hand.
        MainActivity board = Robolectric.buildActivity(MainActivity.class).get();
        board.height = 3;
        board.width = 4;
        board.blockType = new String[][] {
                {"Cat", "Mouse", "Eagle", "Block"},
                {"Block", "Snake", "Block", "Snake"},
                {"Block", "Block", "Mouse", "Block"}};
        board.Iscatcouldreach = new boolean[3][4];
        board.catcouldreach(0, 0);
        // Traced from (0,0): the rat at (0,1) is reached, while the eagle at (0,2) and the snakes
        // are not. The grass at (0,3) can only be entered through the eagle or the snake at (1,3),
        // so it stays false. The left column and the bottom row lead round to (1,2).
        boolean[][] reached = {
                {true, true, false, false},
                {true, false, true, false},
                {true, true, true, true}};
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(reached[i], board.Iscatcouldreach[i]);
        }
    }

    @Test
    public void tappingTheCatOrACellOutOfReachCostsNothing() {
        // Tapping the cat, or any cell whose Istouch is false, changes no cell, does not move the
        // cat and keeps all 8 moves.
        MainActivity board = board(1, 1);
        Block at = cat(board);
        tap(board, at.rect);
        assertEquals("Cat", at.type);
        assertEquals(8, board.gv.m_Maxmove);
        for (Block[] row : board.gv.block) {
            for (Block cell : row) {
                if (!cell.Istouch) {
                    String type = cell.type;
                    tap(board, cell.rect);
                    assertEquals(type, cell.type);
                }
            }
        }
        assertSame(at, cat(board));
        assertEquals(8, board.gv.m_Maxmove);
        board.gv.gt.isGame = false;
    }

    @Test
    public void saveRecRecordsHeartsLeftKeepsPickupsAndRaisesTheLevelOnlyWhenAllSevenAreRecorded() {
        // Records go under the level, "C" and the case, such as "3C1". Hearts 1, 2 and 3 give "P",
        // "PP" and "PPP", and each call overwrites the last.
        MainActivity board = board(3, 1);
        board.gv.gt.isGame = false;
        String[] records = {"P", "PP", "PPP"};
        for (int hearts = 1; hearts <= 3; hearts++) {
            board.gv.m_Maxnum = hearts;
            board.SaveRec();
            assertEquals(records[hearts - 1], prefs().getString("3C1", null));
        }
        // The carried fly and frog counts are saved, and the next case's board starts with them.
        board.gv.m_takeflynum = 2;
        board.gv.m_takefrognum = 1;
        board.SaveRec();
        MainActivity nextBoard = open(MainActivity.class, caseIntent(3, 2));
        nextBoard.gv.gt.isGame = false;
        assertEquals(2, nextBoard.gv.m_takeflynum);
        assertEquals(1, nextBoard.gv.m_takefrognum);

        // Six of the seven cases are recorded, leaving case 4 empty, so the level stays at 3. A
        // "PP" record for case 4 then raises it to 4, since any record counts here.
        for (int i = 2; i <= 7; i++) {
            if (i != 4) {
                prefs().edit().putString("3C" + i, "P").commit();
            }
        }
        board.SaveRec();
        assertFalse(board.allcasepass);
        assertEquals(3, prefs().getInt("level", 0));
        prefs().edit().putString("3C4", "PP").commit();
        board.SaveRec();
        assertTrue(board.allcasepass);
        assertEquals(4, board.m_level);
        assertEquals(4, prefs().getInt("level", 0));
    }

    /** Carrying what it has (taps on the cat), the cat steps on the nearest eagle or snake. */
    private static MainActivity meet(String foe, int catTaps) {
        prefs().edit().putInt("1Fly", 1).putInt("1Frog", 1).commit();
        MainActivity board = boardWhere(1, 1, b -> besideCat(b, foe) != null);
        for (int k = 0; k < catTaps; k++) {
            tap(board, cat(board).rect);
        }
        tap(board, besideCat(board, foe).rect);
        board.gv.gt.isGame = false;
        return board;
    }

    @Test
    public void aCarriedFlyGuardsAgainstEaglesAndAFrogAgainstSnakes() {
        // A carried fly is used up against an eagle: no heart is lost and the carry resets to 0. A
        // frog does the same against a snake.
        MainActivity board = meet("Eagle", 1);
        assertEquals(3, board.gv.m_Maxnum);
        assertEquals(0, board.gv.m_takeflynum);
        assertEquals(0, board.gv.m_cattakest);
        assertEquals(board.getString(R.string.flymeeteagle), message());

        board = meet("Snake", 2);
        assertEquals(3, board.gv.m_Maxnum);
        assertEquals(0, board.gv.m_takefrognum);
        assertEquals(0, board.gv.m_cattakest);
        assertEquals(board.getString(R.string.frogmeetsnake), message());

        // A fly carried against a snake does not guard: a heart is lost and the fly is kept.
        board = meet("Snake", 1);
        assertEquals(2, board.gv.m_Maxnum);
        assertEquals(1, board.gv.m_takeflynum);
        assertEquals(1, board.gv.m_cattakest);
    }

    @Test
    public void trailHidingNarrowsToSixCellsFromLevel26AndIsOffBelow16() {
        // At level 26 only the last six walked cells stay visible, so after seven steps the first
        // is hidden and the second shows.
        MainActivity board = boardWhere(26, 1, b -> grass(b).size() >= 7);
        List<Block> cells = grass(board).subList(0, 7);
        for (Block cell : cells) {
            tap(board, cell.rect);
        }
        assertFalse(cells.get(0).Isvisible);
        assertTrue(cells.get(1).Isvisible);
        board.gv.gt.isGame = false;

        // At level 15 eleven steps hide nothing.
        board = boardWhere(15, 1, b -> grass(b).size() >= 11);
        cells = grass(board).subList(0, 11);
        for (Block cell : cells) {
            tap(board, cell.rect);
        }
        for (Block cell : cells) {
            assertTrue(cell.Isvisible);
        }
        board.gv.gt.isGame = false;
    }
}
