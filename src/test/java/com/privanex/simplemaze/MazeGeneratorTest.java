/*
 * Builds mazes of five sizes, three times each, and checks every cell's bits against its
 * neighbours and the border. It then counts open sides to prove the maze is a tree and walks it
 * breadth first from (0, 0) to prove every cell is reachable.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The maze rule: every cell is reached from the start, neighbours agree on their walls, the border is closed. */
@RunWith(RobolectricTestRunner.class)
public class MazeGeneratorTest {
    // Bit, step x, step y and the opposite bit for up, right, down and left.
    private static final int[][] SIDES = {{1, 0, -1, 4}, {2, 1, 0, 8}, {4, 0, 1, 1}, {8, -1, 0, 2}};

    @Test
    public void everyCellIsReachedAndNeighboursAgree() {
        for (int[] size : new int[][] {{10, 10}, {15, 15}, {50, 50}, {7, 3}, {1, 5}}) {
            for (int run = 0; run < 3; run++) {
                MazeGenerator maze = new MazeGenerator(size[0], size[1]);
                // width, height and the cell array are read back from the generator, so the checks
                // use whatever size it chose.
                int w = maze.width, h = maze.height, open = 0;
                assertEquals(w - 1, maze.lastX);
                assertEquals(h - 1, maze.lastY);
                for (int x = 0; x < w; x++) {
                    for (int y = 0; y < h; y++) {
                        // Bit 0x80 must be set on every cell, so no cell was left unvisited.
                        assertTrue("visited", (maze.cells[x][y] & 0x80) != 0);
                        for (int[] side : SIDES) {
                            int nx = x + side[1], ny = y + side[2];
                            boolean wall = (maze.cells[x][y] & side[0]) != 0;
                            if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                                assertTrue("border " + x + "," + y, wall);
                            } else {
                                // A wall seen from one side must be seen from the other, e.g.
                                // right (2) of (x, y) against left (8) of (x + 1, y).
                                assertEquals("agree " + x + "," + y, wall, (maze.cells[nx][ny] & side[3]) != 0);
                                open += wall ? 0 : 1;
                            }
                        }
                    }
                }
                // A perfect maze: w * h - 1 passages, each seen from both sides.
                assertEquals(2 * (w * h - 1), open);
                boolean[][] reached = new boolean[w][h];
                ArrayDeque<int[]> queue = new ArrayDeque<>();
                queue.add(new int[] {0, 0});
                reached[0][0] = true;
                int count = 1;
                while (!queue.isEmpty()) {
                    int[] cell = queue.poll();
                    for (int[] side : SIDES) {
                        int nx = cell[0] + side[1], ny = cell[1] + side[2];
                        // No bounds check is needed: the loop above proved every border side is
                        // walled, so an open side always leads inside the grid.
                        if ((maze.cells[cell[0]][cell[1]] & side[0]) == 0 && !reached[nx][ny]) {
                            reached[nx][ny] = true;
                            count++;
                            queue.add(new int[] {nx, ny});
                        }
                    }
                }
                assertEquals(w * h, count);
            }
        }
    }
}
