/*
 * A tappable caption flips mainActivity.backgroundColor between 0 and 1 on touch-down. It then
 * repaints seven of mainActivity's scenes black or white to match. The new caption goes through
 * scene.backgroundText, which LevelSelectScene fills with this same object, and the text then
 * re-centres itself.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackgroundToggleText extends Text {
    private LevelSelectScene scene;

    BackgroundToggleText(LevelSelectScene scene, float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);

        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {

            // The click plays whenever uiSound is loaded, and soundEnabled is not read here. With
            // sound off, SoundToggleText has already set uiSound's volume to 0.
            if (this.scene.mainActivity.uiSound != null) {
                this.scene.mainActivity.uiSound.play();
            }

            // 0 (black) goes to 1 (white). Any other value, including 1, goes back to 0 (black),
            // the same reading LevelSelectScene uses for its starting caption.
            if (this.scene.mainActivity.backgroundColor == 0) {
                this.scene.mainActivity.backgroundColor = 1;
                this.scene.backgroundText.setText("Background white");
                // All seven scenes must exist by the time of the tap. A null one throws here, and
                // the rest of the handler is skipped, including the re-centring.
                this.scene.mainActivity.gameScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.backgroundScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.optionsScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.mainMenuScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.levelScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.resultScene.setBackground(new Background(1, 1, 1));
                this.scene.mainActivity.loadingScene.setBackground(new Background(1, 1, 1));
            }
            else {
                this.scene.mainActivity.backgroundColor = 0;
                this.scene.backgroundText.setText("Background black");
                this.scene.mainActivity.gameScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.backgroundScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.optionsScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.mainMenuScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.levelScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.resultScene.setBackground(new Background(0, 0, 0));
                this.scene.mainActivity.loadingScene.setBackground(new Background(0, 0, 0));
            }

            // The caption's length just changed, so the text re-centres on x = 240 while keeping
            // its current y. For example, a 300-wide text lands at x = 90.
            this.setPosition(240 - (this.getWidth() / 2), this.getY());
        }

        // Returns true for every touch event, not only touch-down, so each touch on the caption
        // counts as handled.
        return true;
    }
}
