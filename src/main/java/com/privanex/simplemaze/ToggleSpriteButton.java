/*
 * Info icon whose touch-down shows the activity's consent dialog by starting a UiDispatchThread,
 * which posts a UiCallback to Android's main thread.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ToggleSpriteButton extends Sprite {

    /**
     * Package-visible so UiDispatchThread and UiCallback can reach the activity through
     * button.menu.activity.
     */
    final MenuScene2 menu;
    private MainActivity activity;

    ToggleSpriteButton(final MenuScene2 menuScene, final float pX,
            final float pY, final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManaged,
            final MainActivity currentActivity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManaged);
        menu = menuScene;
        activity = currentActivity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        // The base handler runs first for every phase; its result is discarded and true is
        // returned regardless.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.isActionDown()) {
            
            // Each touch-down starts a fresh thread, so repeated taps post repeated dialog
            // requests.
            final UiDispatchThread uiThread = new UiDispatchThread(this);
            uiThread.start();

        }

        return true;
    }
}
