/*
 * On touch-down, flips mainActivity.joystickMode between 1 and 2, shows the matching caption
 * through scene.controlText, and re-centres that text on x = 240 at its current y.
 */
package com.privanex.simplemaze;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ControlToggleText extends Text {
    private LevelSelectScene scene;

    ControlToggleText(LevelSelectScene scene, float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);

        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {

            // The click plays only when sound is enabled and uiSound is loaded.
            if (this.scene.mainActivity.soundEnabled == true && this.scene.mainActivity.uiSound != null) {
                this.scene.mainActivity.uiSound.play();
            }

            // 1 goes to 2 (joystick). 2 or any other value goes to 1 (screen), matching how
            // LevelSelectScene reads joystickMode for its first caption.
            if (this.scene.mainActivity.joystickMode == 1) {
                this.scene.mainActivity.joystickMode = 2;
                this.scene.controlText.setText("Control: joystick");
            }
            else {
                this.scene.mainActivity.joystickMode = 1;
                this.scene.controlText.setText("Control: screen");
            }

            // The text is centred after setText so the new width counts. For example, a 280-wide
            // caption starts at x = 100.
            this.scene.controlText.setPosition(240 - (this.scene.controlText.getWidth() / 2), this.scene.controlText.getY());
        }

        return true;
    }
}
