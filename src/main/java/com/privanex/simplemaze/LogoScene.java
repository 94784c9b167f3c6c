/*
 * Scene holding one 480x480 sprite from the loading texture region, placed at y 160 so it sits
 * centred in a 480x800 area with 160 pixels above and below.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class LogoScene extends Scene {
    
    private Sprite logoSprite;
    
    private MainActivity activity;
    
    public LogoScene(final MainActivity currentActivity) {
        super();
        activity = currentActivity;
        logoSprite = new Sprite(0f, 160f, 480f, 480f, activity.loadingRegion, activity.vboManager); 

        this.attachChild(logoSprite);

    }
}
