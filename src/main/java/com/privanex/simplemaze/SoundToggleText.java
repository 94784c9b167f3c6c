/*
 * On touch-down, flips mainActivity.soundEnabled. It sets runMusic, uiSound, uiSoundSecondary,
 * victorySound and menuMusic to volume 0 or 1 to match, then updates and re-centres its caption.
 */
package com.privanex.simplemaze;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SoundToggleText extends Text {
    private LevelSelectScene scene;

    SoundToggleText(LevelSelectScene scene, float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);

        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {

            // Any exception skips the remaining steps silently. If the throw comes after
            // soundEnabled is set, the flag and caption change while some volumes and the position
            // do not.
            try {

                // The click plays before the volumes change, so it sounds at the volume left by
                // the previous toggle. It is audible when switching off and at 0 when switching
                // on.
                if (this.scene.mainActivity.uiSound != null) {
                    this.scene.mainActivity.uiSound.play();
                }

                // Only uiSound is null-checked. The other sounds must already be loaded, or the
                // throw is caught below.
                if (this.scene.mainActivity.soundEnabled == true) {
                    this.scene.soundText.setText("Sound off");
                    this.scene.mainActivity.soundEnabled = false;

                    this.scene.mainActivity.runMusic.setVolume(0);

                    this.scene.mainActivity.uiSound.setVolume(0);
                    this.scene.mainActivity.uiSoundSecondary.setVolume(0);

                    this.scene.mainActivity.victorySound.setVolume(0);

                    this.scene.mainActivity.menuMusic.setVolume(0);
                }
                else {
                    this.scene.soundText.setText("Sound on");
                    this.scene.mainActivity.soundEnabled = true;
                    this.scene.mainActivity.runMusic.setVolume(1);

                    this.scene.mainActivity.uiSound.setVolume(1);
                    this.scene.mainActivity.uiSoundSecondary.setVolume(1);

                    this.scene.mainActivity.victorySound.setVolume(1);

                    this.scene.mainActivity.menuMusic.setVolume(1);
                }

                // Re-centres on x = 240 at the current y, since "Sound on" and "Sound off" differ
                // in width.
                this.setPosition(240 - (this.getWidth() / 2), this.getY());

            }
            catch (Exception e) { }
        }

        // Returns true for every touch event, so each touch on the caption counts as handled.
        return true;
    }
}
