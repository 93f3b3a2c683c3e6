package com.velmezo.smartcat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Plays the game as a player does: from the launcher, screen by screen. */
final class Game {
    private Game() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("catpre", Context.MODE_PRIVATE);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Starts the launcher, waits out the logo and returns the intent of the start menu. */
    static Intent launch() {
        LogoStartActivity logo = Robolectric.buildActivity(LogoStartActivity.class).setup().get();
        logo.logov.ct.isGame = false;
        idle(2900);
        return next(logo);
    }

    static void tap(Activity screen, Rect rect) {
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                rect.exactCenterX(), rect.exactCenterY(), 0));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static CharSequence title() {
        return shadowOf(dialog()).getTitle();
    }

    static CharSequence message() {
        return shadowOf(dialog()).getMessage();
    }

    static void click(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    /** The case list of the stored level, opened as the level map opens it after a launch. */
    static AllcaseinlevelActivity caseList() {
        launch();
        return open(AllcaseinlevelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllcaseinlevelActivity.class)
                        .putExtra("level", prefs().getInt("level", 1)));
    }

    static Block caseTile(AllcaseinlevelActivity list, int column) {
        for (Block[] row : list.allcaseinlevelv.block) {
            if (row[column].Istouch) {
                return row[column];
            }
        }
        return null;
    }

    /** Stores the level, then opens its case from the case list. */
    static MainActivity board(int level, int caseID) {
        prefs().edit().putInt("level", level).commit();
        AllcaseinlevelActivity list = caseList();
        tap(list, caseTile(list, caseID - 1).rect);
        return open(MainActivity.class, next(list));
    }

    /** The intent with which the case list opens a case of a level. */
    static Intent caseIntent(int level, int caseID) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("level", level).putExtra("caseID", caseID);
    }

    /** Deals boards of a case, as Retry does, until one is as wanted. */
    static MainActivity boardWhere(int level, int caseID, Predicate<MainActivity> wanted) {
        MainActivity board = board(level, caseID);
        while (!wanted.test(board)) {
            board.gv.gt.isGame = false;
            board = open(MainActivity.class, caseIntent(level, caseID));
        }
        return board;
    }

    static Block cat(MainActivity board) {
        return board.gv.block[board.m_orgy][board.m_orgx];
    }

    private static final int[][] STEPS = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    /**
     * Searches outwards from the cat over cells of the given types; returns each cell's way back
     * (index of the cell it was reached from) and fills order with the cells in the order found.
     */
    private static int[] search(MainActivity board, List<String> types, List<Integer> order) {
        int w = board.width;
        int[] from = new int[board.height * w];
        Arrays.fill(from, -1);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        int start = board.m_orgy * w + board.m_orgx;
        from[start] = start;
        queue.add(start);
        while (!queue.isEmpty()) {
            int cell = queue.poll();
            for (int[] step : STEPS) {
                int i = cell / w + step[0], j = cell % w + step[1];
                if (i >= 0 && j >= 0 && i < board.height && j < w && from[i * w + j] < 0
                        && types.contains(board.gv.block[i][j].type)) {
                    from[i * w + j] = cell;
                    order.add(i * w + j);
                    queue.add(i * w + j);
                }
            }
        }
        return from;
    }

    private static Block at(MainActivity board, int cell) {
        return board.gv.block[cell / board.width][cell % board.width];
    }

    /** Unwalked grass the cat can reach over grass, nearest first: each is next to one before. */
    static List<Block> grass(MainActivity board) {
        List<Integer> order = new ArrayList<>();
        search(board, List.of("Block"), order);
        List<Block> cells = new ArrayList<>();
        for (int cell : order) {
            cells.add(at(board, cell));
        }
        return cells;
    }

    /** The shortest way over grass to the nearest cell of the type, that cell last, or null. */
    static List<Block> way(MainActivity board, String type) {
        List<Integer> order = new ArrayList<>();
        int[] from = search(board, List.of("Block", type), order);
        for (int cell : order) {
            if (at(board, cell).type.equals(type)) {
                List<Block> way = new ArrayList<>();
                for (; from[cell] != cell; cell = from[cell]) {
                    way.add(at(board, cell));
                }
                Collections.reverse(way);
                return way;
            }
        }
        return null;
    }

    /** The cells of a type that the cat can reach without crossing an eagle or a snake. */
    static long reachable(MainActivity board, String type) {
        List<Integer> order = new ArrayList<>();
        search(board, List.of("Block", "Mouse"), order);
        return order.stream().filter(cell -> at(board, cell).type.equals(type)).count();
    }

    /** The cell of the type right next to the cat, or null. */
    static Block besideCat(MainActivity board, String type) {
        List<Block> way = way(board, type);
        return way != null && way.size() == 1 ? way.get(0) : null;
    }

    private static Stream<Block> cells(MainActivity board, String type) {
        return Arrays.stream(board.gv.block).flatMap(Arrays::stream).filter(cell -> cell.type.equals(type));
    }

    static Block first(MainActivity board, String type) {
        return cells(board, type).findFirst().orElse(null);
    }

    static long count(MainActivity board, String type) {
        return cells(board, type).count();
    }
}
