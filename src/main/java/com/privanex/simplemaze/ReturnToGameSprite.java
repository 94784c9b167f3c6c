/*
 * A button on ScoreScene. On touch-down it switches the engine to mainActivity.levelScene, records
 * "levelScene" in currentScene, plays the click if uiSound is loaded, and calls
 * playBackgroundMusic.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ReturnToGameSprite extends Sprite {
    private ScoreScene scoreScene;

    ReturnToGameSprite(ScoreScene scoreScene, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pTiledVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pTiledVertexBufferObject);

        this.scoreScene = scoreScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {
            // The scene switch and the currentScene string are set together, so the string names
            // the scene just shown.
            this.scoreScene.mainActivity.mEngine.setScene(this.scoreScene.mainActivity.levelScene);
            this.scoreScene.mainActivity.currentScene = "levelScene";
            if (this.scoreScene.mainActivity.uiSound != null) {
                this.scoreScene.mainActivity.uiSound.play();
            }
            this.scoreScene.mainActivity.playBackgroundMusic();
        }

        // Returns true for every touch event, so each touch on the button counts as handled.
        return true;
    }
}
