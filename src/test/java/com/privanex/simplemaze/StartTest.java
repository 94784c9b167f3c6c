/*
 * Starts the game over a stored difficulty and checks its first seconds: the splash background,
 * then the main menu with music and the stored difficulty, then a consent dialog with no way to
 * dismiss it.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenMainMenuWithMusicAndConsentThatCannotBeCancelled() {
        // The stored "difficult" key comes back on the main menu as difficulty 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                .edit().putInt("difficult", 3).commit();
        // At 0.5 s the engine still shows the background scene, drawn from a non-empty region, and
        // no dialog is up yet.
        GameDriver game = new GameDriver().run(0.5);
        assertSame(game.activity.backgroundScene, game.activity.mEngine.getScene());
        assertSame(game.activity.backgroundRegion, ((org.andengine.entity.sprite.Sprite) game.activity.backgroundScene.getChildByIndex(0)).getTextureRegion());
        assertTrue(game.activity.backgroundRegion.getWidth() > 0);
        assertNull(GameDriver.dialog());

        game.run(1);
        assertEquals("mainMenuScene", game.activity.currentScene);
        assertSame(game.activity.mainMenuScene, game.activity.mEngine.getScene());
        assertTrue(game.activity.menuMusic.isPlaying());
        assertEquals(3, game.activity.difficulty);

        // Consent appears within 3 s; it cannot be cancelled and shows no negative button.
        AlertDialog consent = game.awaitDialog(3);
        assertNotNull(consent);
        assertFalse(shadowOf(consent).isCancelable());
        assertFalse(consent.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
