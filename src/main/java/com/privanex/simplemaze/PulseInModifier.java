/*
 * Scale modifier whose finish handler restarts the other half of the play button's pulse: it
 * resets the activity's shrinkModifier to 0.5 seconds of scale 0.8 to 1 and registers it on the
 * play button again.
 */
package com.privanex.simplemaze;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseInModifier extends ScaleModifier {
    
    private MenuScene2 menu;
    private MainActivity activity;
    
    PulseInModifier(final MenuScene2 menuScene, final float s, final float f
        , final float t, MainActivity currentActivity) {
        super(s, f, t);
        menu = menuScene;
        activity = currentActivity;
    }
        
    @Override
    protected final void onModifierFinished(final Object item) {
        final IEntity entity = (IEntity)item;
        menu.activity.shrinkModifier.reset(0.5f, 0.8f, 1f, 0.8f, 1f);
        menu.playButton.registerEntityModifier(menu.activity.shrinkModifier);
        super.onModifierFinished(entity);
    }
}
