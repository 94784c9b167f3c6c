/*
 * Plays the main menu and options screen through GameDriver. The icon row is checked, with and
 * without apps that resolve its links. The options screen's player, sound, background, control and
 * joystick toggles are checked, and so is their persistence across a restart. Taps use the 480x800
 * layout, and started intents are read back through the shadow activity.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** Main menu, options screen and the settings kept across starts, played from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionsTest {
    /**
     * The store link prefix; the game appends an app name, and for other apps also the
     * direct-campaign referrer.
     */
    private static final String STORE = "market://details?id=com.examplestudio.";
    private static final String REFERRER = "&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Ddirect";
    /**
     * Web page expected when the package from installFacebook is missing.
     */
    private static final String FB_WEB = "https://www.facebook.com/pages/ExampleStudio/100000000000000";

    /** Starts the game, accepts the consent dialog and waits for the main menu. */
    private static GameDriver menu() {
        // 1.1 s lets the consent dialog appear; accepting and 0.1 s more bring up the main menu.
        return new GameDriver().run(1.1).acceptConsent().run(0.1);
    }

    private static GameDriver options() {
        // (240, 640) is the options button on the main menu.
        return menu().tap(240, 640);
    }

    private static Scene[] scenes(MainActivity a) {
        // Every scene whose background colour the options toggle must change.
        return new Scene[] {a.gameScene, a.backgroundScene, a.optionsScene, a.mainMenuScene, a.levelScene, a.resultScene, a.loadingScene};
    }

    private static String text(IEntity text) {
        return ((org.andengine.entity.text.Text) text).getText().toString();
    }

    /**
     * Registers an app for a VIEW intent on the URI, so the game's start of that link is recorded
     * instead of failing.
     */
    private static void resolve(MainActivity activity, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Installs the package with a versionCode, which decides which link form the first icon uses.
     */
    private static void installFacebook(MainActivity activity, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Taps the icon at x and returns the link it opened, or null; checks how many clicks it played. */
    private static String icon(GameDriver game, float x, int clicks) {
        // uiSound counts its plays, so the difference before and after the tap is the clicks this
        // icon played.
        int before = game.activity.uiSound.getPlayCount();
        game.tap(x + 25, 770);
        assertEquals("clicks at " + x, clicks, game.activity.uiSound.getPlayCount() - before);
        Intent started = game.started();
        // getNextStartedActivity removes what it returns, so a second null means the tap started
        // at most one activity.
        assertNull(game.started());
        // A share goes through the system chooser, so its wrapped intent's text is returned; any
        // other start returns its data URI.
        return started == null ? null : started.getAction().equals(Intent.ACTION_CHOOSER)
                ? ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT) : started.getDataString();
    }

    @Test
    public void optionsButtonShowsOptionsAndBackReturnsToMenu() {
        GameDriver game = options();
        assertEquals("optionsScene", game.activity.currentScene);
        assertSame(game.activity.optionsScene, game.activity.mEngine.getScene());
        game.back();
        assertEquals("mainMenuScene", game.activity.currentScene);
        assertSame(game.activity.mainMenuScene, game.activity.mEngine.getScene());
    }

    @Test
    public void iconRowOpensPagesWhereAppsResolveThem() {
        GameDriver game = menu();
        MainActivity activity = game.activity;
        resolve(activity, STORE + "simplemaze");
        for (String app : new String[] {"flyingpenguin", "tanks", "mouseandcheese"}) {
            resolve(activity, STORE + app + REFERRER);
        }
        installFacebook(activity, 3002850);
        // versionCode 3002850 gives the facewebmodal link, while 3002849 in the next test gives
        // the profile link.
        assertEquals("fb://facewebmodal/f?href=" + FB_WEB, icon(game, 5, 1));
        assertEquals("http://instagram.com/examplestudio", icon(game, 60, 1));
        assertFalse(activity.feedbackShown);
        // The rate icon plays no click. It opens the game's own store page, sets feedbackShown and
        // stores it in the preferences.
        assertEquals(STORE + "simplemaze", icon(game, 115, 0));
        assertTrue(activity.feedbackShown);
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("feedbackShown", false));
        assertTrue(icon(game, 170, 1).startsWith("https://play.google.com/store/apps/details?id=com.privanex.simplemaze"));
        assertEquals(STORE + "flyingpenguin" + REFERRER, icon(game, 315, 1));
        assertEquals(STORE + "tanks" + REFERRER, icon(game, 370, 1));
        assertEquals(STORE + "mouseandcheese" + REFERRER, icon(game, 425, 1));
        // The icon at 225 starts no activity and plays no click, and opens the information dialog
        // instead.
        assertNull(icon(game, 225, 0));
        assertEquals(activity.getString(R.string.information), shadowOf(game.awaitDialog(5)).getTitle().toString());
    }

    @Test
    public void withoutStoreOnlyLinksOpenAndOldFacebookGetsProfile() {
        GameDriver game = menu();
        assertEquals(FB_WEB, icon(game, 5, 1));
        for (float x : new float[] {115, 315, 370, 425}) {
            // With no app registered, the store icons start nothing but still click, and the rate
            // icon leaves feedbackShown false.
            assertNull(icon(game, x, x == 115 ? 0 : 1));
        }
        assertFalse(game.activity.feedbackShown);
        installFacebook(game.activity, 3002849);
        assertEquals("fb://profile/100000000000000", icon(game, 5, 1));
    }

    @Test
    public void backOnMainMenuClosesTheGame() {
        GameDriver game = menu();
        assertFalse(game.activity.isFinishing());
        game.back();
        // Back on the main menu finishes the activity.
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void touchedPlayerCellIsHighlightedAndGivesThePlayerItsTile() {
        GameDriver game = options();
        java.util.List<AnimatedSprite> cells = game.activity.optionsScene.levelSprites;
        // Cells form two rows of four, e.g. i = 6 is tapped at x = 96 × 3 = 288, y = 318. Going
        // from 7 down checks that each earlier choice is dimmed again.
        for (int i = 7; i >= 0; i--) {
            game.tap(96 * (1 + i % 4), i < 4 ? 208 : 318);
            for (int j = 0; j < 8; j++) {
                // The chosen cell has alpha 1 and all others 0.65.
                assertEquals("cell " + j + " after " + i, j == i ? 1f : 0.65f, cells.get(j).getAlpha(), 0);
            }
            assertEquals(i, game.activity.playerIndex);
            // The chosen index also becomes the player's tile index.
            assertEquals(i, game.activity.animatedPlayer.getCurrentTileIndex());
        }
    }

    private static void assertVolumes(MainActivity a, float volume) {
        for (float v : new float[] {a.uiSound.getVolume(), a.uiSoundSecondary.getVolume(), a.victorySound.getVolume(),
                a.runMusic.getVolume(), a.menuMusic.getVolume()}) {
            assertEquals(volume, v, 0);
        }
    }

    @Test
    public void soundToggleMutesAndRestoresEverySound() {
        GameDriver game = options();
        MainActivity a = game.activity;
        // (240, 420) toggles sound: every sound and music volume goes to 0, and back to 1 on the
        // next tap.
        game.tap(240, 420);
        assertFalse(a.soundEnabled);
        assertEquals("Sound off", text(a.optionsScene.soundText));
        assertVolumes(a, 0);
        game.tap(240, 420);
        assertTrue(a.soundEnabled);
        assertEquals("Sound on", text(a.optionsScene.soundText));
        assertVolumes(a, 1);
    }

    @Test
    public void backgroundToggleRecoloursEveryScene() {
        GameDriver game = options();
        MainActivity a = game.activity;
        for (int color : new int[] {1, 0}) {
            // (240, 520) toggles the background: 1 is white, 0 is black, and every scene's
            // background follows.
            game.tap(240, 520);
            assertEquals(color, a.backgroundColor);
            assertEquals(color == 1 ? "Background white" : "Background black", text(a.optionsScene.backgroundText));
            for (Scene scene : scenes(a)) {
                assertEquals(color, scene.getBackground().getRed(), 0);
                assertEquals(color, scene.getBackground().getBlue(), 0);
            }
        }
    }

    @Test
    public void controlToggleSwitchesJoystickMode() {
        GameDriver game = options();
        assertEquals("Control: screen", text(game.activity.optionsScene.controlText));
        // (240, 620) toggles control between mode 1, screen, and mode 2, joystick.
        game.tap(240, 620);
        assertEquals(2, game.activity.joystickMode);
        assertEquals("Control: joystick", text(game.activity.optionsScene.controlText));
        game.tap(240, 620);
        assertEquals(1, game.activity.joystickMode);
        assertEquals("Control: screen", text(game.activity.optionsScene.controlText));
    }

    @Test
    public void joystickSizeCyclesAndLaysTheJoystickOut() {
        GameDriver game = options();
        MainActivity a = game.activity;
        IEntity base = null;
        for (int i = 0; i < a.hud.getChildCount(); i++) {
            // The HUD's JoystickKnobSprite is the joystick base; its first child is the knob.
            if (a.hud.getChildByIndex(i) instanceof JoystickKnobSprite) {
                base = a.hud.getChildByIndex(i);
            }
        }
        assertNotNull(base);
        String[] labels = {"Joystick: big", "Joystick: small", "Joystick: medium"};
        float[][] sizes = {{200, 77}, {50, 20}, {130, 50}};
        for (int step = 0; step < 3; step++) {
            game.tap(240, 720);
            assertEquals(labels[step], text(a.optionsScene.joystickText));
            // A fresh start is at index 2, so the taps give 3, 1, 2, labelled big, small, medium.
            assertEquals((step + 2) % 3 + 1, a.joystickSizeIndex);
            assertEquals(sizes[step][0], base.getWidth(), 0);
            // The base sits 25 from the left and bottom edges, e.g. big: 800 − 200 − 25 = 575.
            assertEquals(800 - sizes[step][0] - 25, base.getY(), 0);
            assertEquals(25, base.getX(), 0);
            IEntity knob = base.getChildByIndex(0);
            assertEquals(sizes[step][1], knob.getWidth(), 0);
            // The knob is centred in the base, e.g. big: (200 − 77) / 2 = 61.5.
            assertEquals((sizes[step][0] - sizes[step][1]) / 2, knob.getX(), 0);
        }
    }

    @Test
    public void settingsAreSavedOnCloseAndRestoredOnNextStart() {
        GameDriver first = options();
        // Selects player 6, then turns sound off, the background white, control to joystick and
        // the joystick to big, before destroying the activity, which saves the settings.
        first.tap(288, 318).tap(240, 420).tap(240, 520).tap(240, 620).tap(240, 720);
        first.controller.pause().stop().destroy();

        // No consent step: mode 1 was stored, so the new start goes to the main menu without that
        // dialog.
        GameDriver game = new GameDriver().run(1.3);
        game.tap(240, 640);
        MainActivity a = game.activity;
        assertEquals(1, a.consentMode);
        assertEquals("optionsScene", a.currentScene);
        for (int j = 0; j < 8; j++) {
            assertEquals(j == 6 ? 1f : 0.65f, a.optionsScene.levelSprites.get(j).getAlpha(), 0);
        }
        assertEquals(6, a.animatedPlayer.getCurrentTileIndex());
        assertEquals("Sound off", text(a.optionsScene.soundText));
        assertVolumes(a, 0);
        assertEquals("Background white", text(a.optionsScene.backgroundText));
        for (Scene scene : scenes(a)) {
            // White sets every colour channel to 1, so green shows the restored colour.
            assertEquals(1, scene.getBackground().getGreen(), 0);
        }
        assertEquals("Control: joystick", text(a.optionsScene.controlText));
        assertEquals(2, a.joystickMode);
        assertEquals("Joystick: big", text(a.optionsScene.joystickText));
        assertEquals(200, a.joystickBaseSize, 0);
        assertEquals(999, a.getPreferences(Context.MODE_PRIVATE).getFloat("highScore6", 0), 0);
    }
}
