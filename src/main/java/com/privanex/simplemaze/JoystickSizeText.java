/*
 * On touch-down, steps mainActivity.joystickSizeIndex from 1 to 2 to 3 and back to 1, and updates
 * its own caption. It then asks mainActivity.applyJoystickLayout to rebuild the joystick from the
 * matching small, medium or large joystick and knob regions. Re-centring goes through
 * scene.joystickText, which LevelSelectScene sets to this same object, at the fixed y of 700.
 */
package com.privanex.simplemaze;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class JoystickSizeText extends Text {
    private LevelSelectScene scene;

    JoystickSizeText(LevelSelectScene scene, float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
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

            // From 1 go to medium, and from 2 go to big. 3, or any value outside 1 and 2, wraps to
            // small.
            if (this.scene.mainActivity.joystickSizeIndex == 1) {
                this.scene.mainActivity.joystickSizeIndex = 2;
                this.setText("Joystick: medium");
                // The last two arguments are the same in every branch: joystickBaseSize times 1.4
                // and times 1.8. For example, a base of 100 gives 140 and 180. Only the two
                // regions change with the chosen size.
                this.scene.mainActivity.applyJoystickLayout(this.scene.mainActivity.defaultJoystickMedium, this.scene.mainActivity.defaultKnobMedium, this.scene.mainActivity.joystickBaseSize * 1.4f, this.scene.mainActivity.joystickBaseSize * 1.8f);
                // The text is centred after setText so the new caption's width is used. y = 700
                // matches the row LevelSelectScene gives this text.
                this.scene.joystickText.setPosition(240 - (this.scene.joystickText.getWidth() / 2), 700);
            }
            else if (this.scene.mainActivity.joystickSizeIndex == 2) {
                this.scene.mainActivity.joystickSizeIndex = 3;
                this.setText("Joystick: big");
                this.scene.mainActivity.applyJoystickLayout(this.scene.mainActivity.defaultJoystickLarge, this.scene.mainActivity.defaultKnobLarge, this.scene.mainActivity.joystickBaseSize * 1.4f, this.scene.mainActivity.joystickBaseSize * 1.8f);
                this.scene.joystickText.setPosition(240 - (this.scene.joystickText.getWidth() / 2), 700);
            }
            else {
                this.scene.mainActivity.joystickSizeIndex = 1;
                this.setText("Joystick: small");
                this.scene.mainActivity.applyJoystickLayout(this.scene.mainActivity.defaultJoystickSmall, this.scene.mainActivity.defaultKnobSmall, this.scene.mainActivity.joystickBaseSize * 1.4f, this.scene.mainActivity.joystickBaseSize * 1.8f);
                this.scene.joystickText.setPosition(240 - (this.scene.joystickText.getWidth() / 2), 700);
            }
        }

        // Returns true for every touch event, so each touch on the caption is treated as handled.
        return true;
    }
}
