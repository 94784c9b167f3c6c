/*
 * Builds a scene whose only child is a 480x800 background sprite from the activity's background
 * texture region, so later content can be attached above it.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public final class BackgroundScene extends Scene {
    
    private Sprite backgroundSprite;
    
    private MainActivity activity;
    
    public BackgroundScene(final MainActivity currentActivity) {
        super();
        
        activity = currentActivity;
        backgroundSprite = new BackgroundSprite(this, 0f, 0f, 480f, 800f, activity.backgroundRegion, activity.getVertexBufferObjectManager());      

        this.attachChild(backgroundSprite);

    }
}
