/*
 * One cell of the player picker. On touch-down it becomes the only fully opaque entry among the
 * scene's levelSprites, switches mainActivity.animatedPlayer to tile 4, plays the click if loaded,
 * and stores 4 as playerIndex.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LevelFiveSprite extends AnimatedSprite {
    private LevelSelectScene scene;

    LevelFiveSprite(LevelSelectScene scene, float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pTiledVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pTiledVertexBufferObject);

        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {
            // Every cell is dimmed first so the previous choice loses its highlight. This sprite
            // is in the list too and is raised back to 1.0 next.
            for (AnimatedSprite sprite : this.scene.levelSprites) {
                sprite.setAlpha(this.scene.unselectedAlpha);
            }
            this.setAlpha(1.0f);
            this.scene.mainActivity.animatedPlayer.setCurrentTileIndex(4);
            if (this.scene.mainActivity.uiSound != null) {
                this.scene.mainActivity.uiSound.play();
            }

            // 4 is also the tile LevelSelectScene shows on this cell, so the picture and the
            // stored index agree.
            this.scene.mainActivity.playerIndex = 4;
        }

        return true;
    }
}
