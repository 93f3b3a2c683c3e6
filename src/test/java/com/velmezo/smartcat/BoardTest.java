/*
 * Plays one case of a level on the MainActivity board through Robolectric and checks its rules.
 * Boards come from the Game helpers: they start at the launcher, open the case from the case list,
 * and redeal until the board fits a test's predicate. Taps on cells are then checked against the
 * cat's position, the move count (gv.m_Maxmove), the hearts (gv.m_Maxnum), the stored records and
 * the dialog chain. Tests that end while still on the board clear gv.gt.isGame so its drawing
 * thread stops.
 */
package com.velmezo.smartcat;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static com.velmezo.smartcat.Game.*;
import static org.junit.Assert.*;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BoardTest {

    /**
     * Passes when the board has started the given screen with that "level" extra and is finishing.
     * It reads the next started intent, so it consumes that intent.
     */
    private static void assertOpens(Class<?> screen, int level, MainActivity board) {
        Intent intent = next(board);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getIntExtra("level", 0));
        assertTrue(board.isFinishing());
    }

    /**
     * The && checks bind tighter than the ||, so each bounds test guards its own neighbour index.
     * The bounds come from board.height and board.width, while the cells come from board.gv.block.
     */
    private static boolean nextTo(MainActivity board, int i, int j, String type) {
        Block[][] cells = board.gv.block;
        return i > 0 && cells[i - 1][j].type.equals(type) || j > 0 && cells[i][j - 1].type.equals(type)
                || i + 1 < board.height && cells[i + 1][j].type.equals(type)
                || j + 1 < board.width && cells[i][j + 1].type.equals(type);
    }

    @Test
    public void boardIsDealtForTheLevelAndOnlyNewGrassCostsAMove() {
        // way(b, "Block") searches only grass, so its nearest hit is a grass cell right next to
        // the cat. This deal therefore guarantees a one-step move for the taps below.
        MainActivity board = boardWhere(1, 1, b -> way(b, "Block") != null);
        // The mission text carries the rat count, here " 1 ".
        assertEquals(board.getString(R.string.mission) + " 1 " + board.getString(R.string.rat), message());
        assertEquals(4, board.gv.height);
        assertEquals(4, board.gv.width);
        assertEquals(1, count(board, "Mouse"));
        // A 4x4 board gives 4*4/2 = 8 moves, the same formula that RulesTest checks on larger
        // boards.
        assertEquals(3, board.gv.m_Maxnum);
        assertEquals(8, board.gv.m_Maxmove);
        // Each cell's IsnearEagle, IsnearSnake and IsnearRat flags must match its four orthogonal
        // neighbours.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                Block cell = board.gv.block[i][j];
                assertEquals(nextTo(board, i, j, "Eagle"), cell.IsnearEagle);
                assertEquals(nextTo(board, i, j, "Snake"), cell.IsnearSnake);
                assertEquals(nextTo(board, i, j, "Mouse"), cell.IsnearRat);
            }
        }
        Block start = cat(board);
        Block grass = way(board, "Block").get(0);
        // Stepping onto new grass moves the cat, leaves a walked "Block07" behind and costs one
        // move, so 8 becomes 7.
        tap(board, grass.rect);
        assertEquals("Cat", grass.type);
        assertEquals("Block07", start.type);
        assertEquals(7, board.gv.m_Maxmove);
        // Stepping back onto a walked cell moves the cat but leaves the count at 7.
        tap(board, start.rect);
        assertEquals("Cat", start.type);
        assertEquals(7, board.gv.m_Maxmove);
        board.gv.gt.isGame = false;
    }

    /**
     * Redeals until the shortest grass path to a rat fits within the moves, then taps along it.
     * The last tap lands on the rat, and both the meet dialog and the congratulation dialog are
     * dismissed.
     */
    private static MainActivity eatTheRat() {
        MainActivity board = boardWhere(1, 1, b -> {
            List<Block> way = way(b, "Mouse");
            return way != null && way.size() <= b.m_Maxmove;
        });
        for (Block cell : way(board, "Mouse")) {
            tap(board, cell.rect);
        }
        assertEquals(board.getString(R.string.meet) + " " + board.getString(R.string.mouse), title());
        assertEquals(board.getString(R.string.gotmouse), message());
        click(BUTTON_POSITIVE);
        assertEquals(board.getString(R.string.congr), title());
        assertEquals(board.getString(R.string.pass) + " " + board.mymission, message());
        click(BUTTON_POSITIVE);
        return board;
    }

    @Test
    public void eatingTheLastRatRecordsTheCaseAndOpensTheCaseList() {
        MainActivity board = eatTheRat();
        // With three hearts left the case is stored as "PPP", one "P" per heart (see the SaveRec
        // test in RulesTest).
        assertEquals("PPP", prefs().getString("1C1", null));
        assertOpens(AllcaseinlevelActivity.class, 1, board);
    }

    @Test
    public void winningTheLevelsLastOpenCaseRaisesTheLevelAndOpensTheMap() {
        // Records cases 2 to 7 of level 1 beforehand, so winning case 1 completes all seven cases.
        for (int i = 2; i <= 7; i++) {
            prefs().edit().putString("1C" + i, "P").commit();
        }
        MainActivity board = eatTheRat();
        assertEquals(2, prefs().getInt("level", 0));
        assertOpens(SelectlevelActivity.class, 2, board);
    }

    @Test
    public void eaglesAndSnakesCostAHeartAndNoHeartsLeftMeansRetry() {
        // The deal must put an eagle or a snake right next to the cat.
        MainActivity board = boardWhere(1, 1,
                b -> besideCat(b, "Eagle") != null || besideCat(b, "Snake") != null);
        String kind = besideCat(board, "Eagle") != null ? "Eagle" : "Snake";
        String name = board.getString(kind.equals("Eagle") ? R.string.eagle : R.string.snake);
        Block foe = besideCat(board, kind);
        Block at = cat(board);
        // Each tap on the foe costs a heart, so the hearts go 3 to 2, 1 and 0. The cat stays in
        // place and the foe stays on the board.
        for (int hearts = 2; hearts >= 0; hearts--) {
            tap(board, foe.rect);
            assertEquals(hearts, board.gv.m_Maxnum);
            assertEquals("Cat", at.type);
            assertEquals(kind, foe.type);
            assertEquals(board.getString(R.string.meet) + " " + name, title());
            assertEquals(name + " " + board.getString(R.string.hurt) + " " + board.getString(R.string.cat),
                    message());
            click(BUTTON_POSITIVE);
        }
        // The three taps also cost a move each: 8 - 3 = 5.
        assertEquals(5, board.gv.m_Maxmove);
        assertEquals(board.getString(R.string.pity), title());
        assertEquals(board.getString(R.string.fail), message());
        click(BUTTON_POSITIVE);
        // Retry reopens the board for the same level.
        assertOpens(MainActivity.class, 1, board);
    }

    @Test
    public void runningOutOfMovesWithARatLeftFailsTheCase() {
        // Redeals until at least as many reachable grass cells exist as there are moves.
        MainActivity board = boardWhere(1, 1, b -> grass(b).size() >= b.m_Maxmove);
        // The cells come in search order, each next to an earlier one or to the start. Level 1 has
        // 8 moves, so eight taps use them all while the rat is still on the board.
        for (Block cell : grass(board).subList(0, 8)) {
            tap(board, cell.rect);
        }
        assertEquals(0, board.gv.m_Maxmove);
        assertEquals(board.getString(R.string.OOM), message());
        click(BUTTON_POSITIVE);
        assertEquals(board.getString(R.string.pity), title());
        assertEquals(board.getString(R.string.fail), message());
        click(BUTTON_POSITIVE);
        assertOpens(MainActivity.class, 1, board);
    }

    /** Lets the board's own draw put a pickup on a walked cell. */
    private static Block spawn(MainActivity board, String type) {
        // Keeps drawing with the flag for the wanted type only, with no upper bound, until a cell
        // of that type exists.
        while (first(board, type) == null) {
            board.Randomgenff(type.equals("Fly01"), type.equals("Frog01"), type.equals("Fish"));
        }
        return first(board, type);
    }

    @Test
    public void pickupsAreCollectedCarriedAndGoneAfterTheNextMove() {
        // Level 12 deals pickups. Walking three grass cells first leaves walked cells that a draw
        // can place a pickup on.
        MainActivity board = boardWhere(12, 1, b -> grass(b).size() >= 3);
        for (Block cell : grass(board).subList(0, 3)) {
            tap(board, cell.rect);
        }
        String[] pickups = {"Fly01", "Frog01"};
        int[] names = {R.string.fly, R.string.frog};
        int[] texts = {R.string.takefly, R.string.takefrog};
        // Taking a fly or a frog costs one move and shows its own meet dialog.
        for (int k = 0; k < 2; k++) {
            int moves = board.gv.m_Maxmove;
            Block pickup = spawn(board, pickups[k]);
            tap(board, pickup.rect);
            assertEquals("Cat", pickup.type);
            assertEquals(moves - 1, board.gv.m_Maxmove);
            assertEquals(board.getString(R.string.meet) + " " + board.getString(names[k]), title());
            assertEquals(board.getString(texts[k]), message());
            click(BUTTON_POSITIVE);
        }
        assertEquals(1, board.gv.m_takeflynum);
        assertEquals(1, board.gv.m_takefrognum);

        int moves = board.gv.m_Maxmove;
        // Each tap on the cat cycles what it carries, through 1, 2 and back to 0, without costing
        // a move.
        for (int carried : new int[] {1, 2, 0}) {
            tap(board, cat(board).rect);
            assertEquals(carried, board.gv.m_cattakest);
        }
        assertEquals(moves, board.gv.m_Maxmove);

        // A fly left lying is gone once the cat steps onto another walked cell, and that step is
        // free.
        Block fly = spawn(board, "Fly01");
        tap(board, first(board, "Block07").rect);
        assertEquals("Block07", fly.type);
        assertEquals(moves, board.gv.m_Maxmove);

        tap(board, spawn(board, "Fish").rect);
        // Tapping a fish yields two more moves than before the tap, as checked here.
        assertEquals(moves + 2, board.gv.m_Maxmove);
        assertEquals(board.getString(R.string.takefish), message());
        click(BUTTON_POSITIVE);

        // a fish on the last move gives three more, and the board takes taps again
        board.m_Maxmove = 1;
        // From one move left, the fish tap ends with 3 moves.
        tap(board, spawn(board, "Fish").rect);
        assertEquals(3, board.gv.m_Maxmove);
        assertTrue(dialog().isShowing());
        assertEquals(board.getString(R.string.takefish), message());
        click(BUTTON_POSITIVE);
        // A walked cell still moves the cat, which shows the board has not locked after the
        // out-of-moves edge.
        Block walked = first(board, "Block07");
        tap(board, walked.rect);
        assertEquals("Cat", walked.type);
        board.gv.gt.isGame = false;
    }

    @Test
    public void fromLevel16OnlyTheLastTenWalkedCellsStayVisible() {
        // At level 16 the trail window is ten cells: after ten steps the first cell still shows,
        // and the eleventh step hides it.
        MainActivity board = boardWhere(16, 1, b -> grass(b).size() >= 11);
        List<Block> cells = grass(board).subList(0, 11);
        for (Block cell : cells.subList(0, 10)) {
            tap(board, cell.rect);
        }
        assertTrue(cells.get(0).Isvisible);
        tap(board, cells.get(10).rect);
        assertFalse(cells.get(0).Isvisible);
        for (Block cell : cells.subList(1, 11)) {
            assertTrue(cell.Isvisible);
        }
        board.gv.gt.isGame = false;
    }

    @Test
    public void backAsksBeforeReturningToTheCaseList() {
        // Back shows a confirmation. No keeps the board open with nothing started. Yes stops the
        // drawing thread and opens the case list for level 1.
        MainActivity board = board(1, 1);
        GameViewThread thread = board.gv.gt;
        board.onBackPressed();
        assertEquals(board.getString(R.string.backtolevelmenu), message());
        click(BUTTON_NEGATIVE);
        assertFalse(board.isFinishing());
        assertNull(next(board));
        board.onBackPressed();
        click(BUTTON_POSITIVE);
        assertFalse(thread.isGame);
        assertOpens(AllcaseinlevelActivity.class, 1, board);
    }
}
