/*
 * Drives the maze game through GameDriver, which runs the activity for a given number of seconds
 * and delivers taps, touches and back presses at points on a 480 by 800 view, then checks the
 * activity's public fields. The helpers build on each other: start accepts consent, levelScreen
 * presses Play and waits out the loading screen, startMaze picks a maze size, and steer or
 * reachFinish move the player. Maze geometry is read back from the wall list in scene pixels, with
 * 40 px cells and 8 px borders. openFromStart and reachFinish therefore choose their direction
 * from where the walls of this maze actually are.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays a maze from the level screen to the result screen, as a player meets it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private GameDriver game;
    private MainActivity a;

    /** Starts the game and accepts consent on the main menu. */
    private void start() {
        game = new GameDriver().run(1.2);
        a = game.activity;
        game.acceptConsent();
    }

    /** Starts the game and presses play: the level screen after the loading screen. */
    private void levelScreen() {
        start();
        // Play sits at the screen centre; 3.9 s covers the loading screen, which on a first press
        // is still up at 3.5 s.
        game.tap(240, 480).run(3.9);
        assertEquals("levelScene", a.currentScene);
    }

    /**
     * Both must agree: the name the activity records and the scene the engine is actually showing.
     */
    private void assertScene(String name, Scene scene) {
        assertEquals(name, a.currentScene);
        assertSame(scene, a.mEngine.getScene());
    }

    /** Taps the maze size button centred at y and waits for the maze. */
    private void startMaze(float y) {
        // The button at y 100 builds the 10 x 10 maze (level 666) and the one at y 300 the 20 x 20
        // maze (level 222); either is ready within 0.4 s.
        game.tap(240, y).run(0.4);
        assertEquals("gameScene", a.currentScene);
    }

    /**
     * Position is matched to within 0.5 px and size exactly; each wall is given as x, y, width and
     * height in scene pixels.
     */
    private boolean hasWall(float x, float y, float w, float h) {
        for (PhysicsRectangle wall : (Iterable<PhysicsRectangle>) a.walls) {
            if (Math.abs(wall.getX() - x) < 0.5 && Math.abs(wall.getY() - y) < 0.5 && wall.getWidth() == w && wall.getHeight() == h) {
                return true;
            }
        }
        return false;
    }

    /** The open side of the start cell: right {1, 0} or down {0, 1}. */
    private int[] openFromStart() {
        // The 8 x 40 wall at x 44 closes the right side of the top-left cell. Borders close its
        // top and left, and a perfect maze must connect it somewhere, so if the right side is
        // walled the way down is open; if both are open, right is chosen.
        return hasWall(44, 4, 8, 40) ? new int[] {0, 1} : new int[] {1, 0};
    }

    private float centreX() {
        // The sprite's top-left plus 9 gives its centre, so a player resting at the start reads
        // 24.
        return a.animatedPlayer.getX() + 9;
    }

    private float centreY() {
        return a.animatedPlayer.getY() + 9;
    }

    /** Touches the game's view (action) at the screen point showing the scene point. */
    private void touchScene(int action, float x, float y) {
        Camera camera = a.camera;
        // Scales by the camera's visible rectangle: with a camera 120 px wide, a scene point 30 px
        // right of its left edge maps to 30 * 480 / 120 = 120 on screen.
        game.touch(action, (x - camera.getXMin()) * 480 / camera.getWidth(), (y - camera.getYMin()) * 800 / camera.getHeight());
    }

    /** In screen mode, holds a touch 30 units from the player in direction d for the given seconds. */
    private void steer(int[] d, double seconds) {
        // The offset is taken from the sprite's top-left, not from its centre; the lift-off point
        // passed afterwards is not used for steering.
        touchScene(MotionEvent.ACTION_DOWN, a.animatedPlayer.getX() + 30 * d[0], a.animatedPlayer.getY() + 30 * d[1]);
        game.run(seconds);
        touchScene(MotionEvent.ACTION_UP, 0, 0);
    }

    /** Puts the player in the cell beside the 10x10 maze's finish (the shortcut) and steers it in. */
    private void reachFinish(double seconds) {
        // The finish is cell (9, 9), closed by borders on its right and bottom. If the wall along
        // its top at (364, 364) is there, the cell is entered from the left ({1, 0}); otherwise it
        // is entered from above ({0, 1}).
        int[] d = hasWall(9 * 40 + 4, 9 * 40 + 4, 40, 8) ? new int[] {1, 0} : new int[] {0, 1};
        // The body is positioned in metres at 32 px each: for d = {1, 0} it goes to (386 - 40) /
        // 32 = 10.8125 and 386 / 32 = 12.0625, one cell short of the finish point.
        a.playerBody.setTransform((386 - 40 * d[0]) / 32f, (386 - 40 * d[1]) / 32f, 0);
        // The short run lets the sprite follow the moved body before steer reads the sprite's
        // position.
        game.run(0.05);
        steer(d, seconds);
    }

    @Test
    public void playGoesThroughTheLoadingScreenOnceWithinTheAdInterval() {
        start();
        game.tap(240, 480);
        assertScene("loadingScene", a.loadingScene);
        game.run(1.2);
        assertTrue("the ad attempt is made", a.lastAdTime > 0);
        game.run(2.3);
        assertEquals("loadingScene", a.currentScene);
        game.run(0.4);
        assertScene("levelScene", a.levelScene);
        game.back();
        assertEquals("mainMenuScene", a.currentScene);
        game.tap(240, 480);
        assertScene("levelScene", a.levelScene);
    }

    @Test
    public void difficultyHighlightsItsOptionAndSetsZoomAndHudButtons() {
        levelScreen();
        MenuScene level = a.levelScene;
        // Difficulty 0 sits alone at y 690, and 1 to 3 sit in a row at y 770; the zooms that
        // follow are 0.5, 1, 2 and 4.
        float[][] options = {{240, 690}, {80, 770}, {240, 770}, {400, 770}};
        float[] zooms = {0.5f, 1, 2, 4};
        for (int difficulty = 0; difficulty < 4; difficulty++) {
            game.tap(options[difficulty][0], options[difficulty][1]);
            assertEquals(difficulty, a.difficulty);
            float[] alphas = {level.optionZero.getAlpha(), level.optionOne.getAlpha(), level.optionTwo.getAlpha(), level.optionThree.getAlpha()};
            for (int option = 0; option < 4; option++) {
                // Only the chosen option is fully opaque; the other three drop to 0.4.
                assertEquals(option == difficulty ? 1 : 0.4f, alphas[option], 0);
            }
            startMaze(100);
            assertEquals(zooms[difficulty], a.camera.getZoomFactor(), 0);
            // HUD buttons sit at y 5. The one at x 350 is shown and touchable from difficulty 2,
            // the one at x 285 is shown from difficulty 3, and the one at x 415 is always shown.
            assertEquals(difficulty >= 2, a.hud.getTouchAreas().contains(findHudButton(350)));
            assertEquals(difficulty >= 2, findHudButton(350).isVisible());
            assertEquals(difficulty >= 3, findHudButton(285).isVisible());
            assertTrue(findHudButton(415).isVisible());
            // Back brings up the pause buttons, and the left one at (120, 400) returns to the
            // level screen for the next difficulty.
            game.back().tap(120, 400);
            assertEquals("levelScene", a.currentScene);
        }
    }

    /**
     * Returns null when no HUD child sits exactly at (x, 5).
     */
    private IEntity findHudButton(float x) {
        for (int i = 0; i < a.hud.getChildCount(); i++) {
            IEntity child = a.hud.getChildByIndex(i);
            if (child.getX() == x && child.getY() == 5) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void mazeSizeBuildsANewMazeAfterTheLoadingScreen() {
        levelScreen();
        game.tap(240, 300);
        assertScene("loadingScene", a.loadingScene);
        game.run(0.4);
        assertScene("gameScene", a.gameScene);
        assertSame(a.hud, a.camera.getHUD());
        assertSame(a.animatedPlayer, a.camera.getChaseEntity());
        assertEquals(222, a.currentLevel);
        assertMaze(20);
        assertTrue(a.scoreText.isVisible());
        // The score text counts elapsed seconds, so one more second adds 1, within 0.25.
        float shown = Float.parseFloat(a.scoreText.getText().toString());
        game.run(1);
        assertEquals(shown + 1, Float.parseFloat(a.scoreText.getText().toString()), 0.25);

        game.back().tap(120, 400);
        startMaze(100);
        assertEquals(666, a.currentLevel);
        assertMaze(10);
    }

    /** A perfect maze of n x n cells: its walls as bodies and batch draws, borders, markers and the player at the start. */
    private void assertMaze(int n) {
        // A perfect maze opens one passage for each cell after the first. So n² - 1 of the 2n(n -
        // 1) interior walls go, and the 4 borders are added: n = 10 gives 180 - 99 + 4 = 85, and n
        // = 20 gives 760 - 399 + 4 = 365.
        int walls = 2 * n * (n - 1) - (n * n - 1) + 4;
        assertEquals(walls, a.walls.size());
        // There is one more body than walls: the player's.
        assertEquals(walls + 1, a.physicsWorld.getBodyCount());
        int drawn = 0;
        for (SpriteBatch batch : (Iterable<SpriteBatch>) a.batches) {
            assertSame(a.gameScene, batch.getParent());
            drawn += batch.getSubmittedCount();
        }
        // The walls are spread over exactly two batches on the game scene, and between them every
        // wall is drawn once.
        assertEquals(2, a.batches.size());
        assertEquals(walls, drawn);
        for (PhysicsRectangle wall : (Iterable<PhysicsRectangle>) a.walls) {
            assertEquals(BodyType.StaticBody, wall.body.getType());
        }
        // The borders span the full n * 40 px on all four sides.
        assertTrue(hasWall(0, 0, 8, n * 40) && hasWall(n * 40, 0, 8, n * 40) && hasWall(0, 0, n * 40, 8) && hasWall(0, n * 40, n * 40, 8));
        assertEquals(14, a.startMarker.getX(), 0);
        assertEquals(14, a.startMarker.getY(), 0);
        // For n = 10 the finish marker sits at (374, 374).
        assertEquals(n * 40 - 26, a.finishMarker.getX(), 0);
        assertEquals(n * 40 - 26, a.finishMarker.getY(), 0);
        // A maze after a finish starts with one frame of the last run's velocity.
        assertEquals(24, centreX(), 3.5);
        assertEquals(24, centreY(), 3.5);
    }

    @Test
    public void playerMovesByScreenTouchOrJoystickAndWallsStopIt() {
        levelScreen();
        // Difficulty 3 gives zoom 4, so the camera has to follow the player.
        game.tap(400, 770);
        startMaze(100);
        int[] open = openFromStart();
        steer(open, 0.25);
        // This is the distance covered along the open axis from the start centre at 24.
        float moved = (centreX() - 24) * open[0] + (centreY() - 24) * open[1];
        assertTrue("moved " + moved, moved > 25);
        // Facing right reads as rotation 0 and facing down as 90.
        assertEquals(90 * open[1], a.animatedPlayer.getRotation(), 2);
        // The camera chases the player but stays within 20..380 horizontally and 60..340
        // vertically.
        assertEquals(Math.max(20, Math.min(380, centreX())), a.camera.getCenterX(), 0.5);
        assertEquals(Math.max(60, Math.min(340, centreY())), a.camera.getCenterY(), 0.5);
        float x = centreX(), y = centreY();
        // Once the touch is lifted the player stops dead, with no drift over 0.3 s.
        game.run(0.3);
        assertEquals(x, centreX(), 0.01);
        assertEquals(y, centreY(), 0.01);

        // The control toggle on the options screen sets joystick mode.
        game.back().tap(120, 400).back();
        game.tap(240, 640);
        assertEquals("optionsScene", a.currentScene);
        game.tap(240, 620).back().tap(240, 480);
        assertEquals(2, a.joystickMode);
        startMaze(100);
        assertTrue(a.joystickCenter.isVisible());
        // Up, into the top border; a finger is never quite on the axis.
        game.touch(MotionEvent.ACTION_DOWN, 91, 650).run(0.3);
        assertEquals(-90, a.animatedPlayer.getRotation(), 2);
        assertEquals(24, centreX(), 0.1);
        // The 8 px border plus the player's 9 px half-size stop the centre near 17, never below
        // 16.
        assertTrue("stopped by the wall at " + centreY(), centreY() > 16);
        game.touch(MotionEvent.ACTION_UP, 91, 650);
        open = openFromStart();
        // The touch is 60 px from the joystick centre along the open axis and 1 px across it.
        game.touch(MotionEvent.ACTION_DOWN, 90 + 60 * open[0] + open[1], 710 + 60 * open[1] + open[0]).run(0.15);
        assertEquals(90 * open[1], a.animatedPlayer.getRotation(), 2);
        // A full push gives speed 6 along the axis and 0 across it, so the stray pixel is ignored.
        assertEquals(6 * open[0], a.playerBody.getLinearVelocity().x, 0.01);
        assertEquals(6 * open[1], a.playerBody.getLinearVelocity().y, 0.01);
        game.touch(MotionEvent.ACTION_UP, 90, 710);
        x = centreX();
        y = centreY();
        // The y distance is measured from 17, where the upward push left the player.
        assertTrue((x - 24) * open[0] + (y - 17) * open[1] > 25);
        game.run(0.2);
        assertEquals(x, centreX(), 0.01);
        assertEquals(y, centreY(), 0.01);
        assertEquals(Math.max(20, Math.min(380, x)), a.camera.getCenterX(), 0.5);
    }

    @Test
    public void markerButtonsMarkThePlayersPlaceAndFacing() {
        levelScreen();
        game.tap(400, 770);
        startMaze(100);
        assertFalse(a.markerGreen.isVisible());
        game.tap(445, 35);
        assertTrue(a.markerGreen.isVisible());
        assertEquals(a.animatedPlayer.getX(), a.markerGreen.getX(), 0);
        assertEquals(a.animatedPlayer.getY(), a.markerGreen.getY(), 0);
        steer(openFromStart(), 0.2);
        game.tap(380, 35).tap(315, 35);
        for (Sprite marker : new Sprite[] {a.markerBlue, a.markerRed}) {
            assertTrue(marker.isVisible());
            assertEquals(a.animatedPlayer.getX(), marker.getX(), 0);
            assertEquals(a.animatedPlayer.getY(), marker.getY(), 0);
            assertEquals(a.animatedPlayer.getRotation(), marker.getRotation(), 0);
        }
        // Blue was dropped after moving, so it cannot sit exactly where green did.
        assertTrue(a.markerBlue.getX() != a.markerGreen.getX() || a.markerBlue.getY() != a.markerGreen.getY());
    }

    @Test
    public void pauseButtonsRestartTheRunOrLeaveForTheLevelScreen() {
        levelScreen();
        game.tap(400, 770);
        startMaze(100);
        steer(openFromStart(), 0.2);
        game.run(0.5);
        // The first back shows both pause buttons; the second hides them again and resumes.
        game.back();
        assertTrue(a.pauseButtonLeft.isVisible() && a.pauseButtonRight.isVisible());
        game.back();
        assertFalse(a.pauseButtonLeft.isVisible() || a.pauseButtonRight.isVisible());
        // The right pause button restarts the run: the player is back at (24, 24) and the clock is
        // near zero.
        game.back().tap(360, 400);
        assertFalse(a.pauseButtonLeft.isVisible() || a.pauseButtonRight.isVisible());
        assertEquals(24, centreX(), 0.01);
        assertEquals(24, centreY(), 0.01);
        assertTrue(a.currentTime < 0.2);
        game.back().tap(120, 400);
        assertScene("levelScene", a.levelScene);
        // Leaving for the level screen resets the camera: no HUD, no chase, zoom 1, centred on the
        // 480 x 800 screen.
        assertNull(a.camera.getHUD());
        assertNull(a.camera.getChaseEntity());
        assertEquals(1, a.camera.getZoomFactor(), 0);
        assertEquals(240, a.camera.getCenterX(), 0);
        assertEquals(400, a.camera.getCenterY(), 0);
    }

    @Test
    public void finishAfterThreeSecondsShowsTheTimeAndKeepsTheBest() {
        levelScreen();
        startMaze(100);
        reachFinish(0.5);
        assertTrue(a.animatedPlayer.collidesWith(a.finishMarker));
        assertEquals("gameScene", a.currentScene);
        game.run(2.6);
        assertScene("resultScene", a.resultScene);
        assertEquals("3 s", a.resultScene.yourTimeValueText.getText().toString());
        assertEquals("3 s", a.resultScene.bestTimeValueText.getText().toString());
        // The time text is centred on x 240.
        assertEquals(240, a.resultScene.yourTimeValueText.getX() + a.resultScene.yourTimeValueText.getWidth() / 2, 0.01);
        // The best time is kept as a float in private preferences under highScore6, which outlive
        // the activity.
        assertEquals(3, a.getPreferences(Context.MODE_PRIVATE).getFloat("highScore6", 0), 0);

        game.controller.pause().stop().destroy();
        // A fresh activity starts over the same preferences; this time consent is not accepted in
        // the test.
        game = new GameDriver().run(1.2);
        a = game.activity;
        game.tap(240, 480).run(3.9);
        startMaze(100);
        // Waiting 4.6 s first makes this run slower, so it cannot beat 3 s and the stored best
        // stays.
        game.run(4.6);
        reachFinish(0.3);
        assertEquals("resultScene", a.currentScene);
        assertTrue(a.resultScene.yourTimeValueText.getText().toString().matches("[5-9] s"));
        assertEquals("3 s", a.resultScene.bestTimeValueText.getText().toString());
        assertEquals(3, a.getPreferences(Context.MODE_PRIVATE).getFloat("highScore6", 0), 0);
    }

    @Test
    public void resultScreenSharesPlaysAgainAndGoesBack() {
        levelScreen();
        startMaze(100);
        game.run(3);
        reachFinish(0.4);
        assertEquals("resultScene", a.currentScene);
        // The share button at (300, 730) starts a chooser wrapping a send intent whose text begins
        // with the app's store listing.
        game.tap(300, 730);
        Intent chooser = game.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.privanex.simplemaze"));

        // Play again at (180, 730) rebuilds the same 10 x 10 maze through the loading screen.
        game.tap(180, 730);
        assertEquals("loadingScene", a.currentScene);
        game.run(0.4);
        assertEquals("gameScene", a.currentScene);
        assertEquals(666, a.currentLevel);
        assertMaze(10);
        game.run(3);
        reachFinish(0.4);
        assertEquals("resultScene", a.currentScene);
        // The button at (60, 730) returns to the level screen, with the menu music playing.
        game.tap(60, 730);
        assertScene("levelScene", a.levelScene);
        assertTrue(a.menuMusic.isPlaying());
    }
}
