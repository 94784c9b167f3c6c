/*
 * Scale modifier whose finish handler resets the activity's growModifier to 0.5 seconds of scale 1
 * to 0.8 and registers it on the play button, so the two modifiers hand off to each other
 * indefinitely.
 */
package com.privanex.simplemaze;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseOutModifier extends ScaleModifier {
    
    private MenuScene2 menu;
    private MainActivity activity;
    
    PulseOutModifier(final MenuScene2 menuScene, final float s, final float f
        , final float t, MainActivity currentActivity) {
        super(s, f, t);
        menu = menuScene;
        activity = currentActivity;
    }
        
    @Override
    protected final void onModifierFinished(final Object item) {
        final IEntity entity = (IEntity)item;
        menu.activity.growModifier.reset(0.5f, 1f, 0.8f, 1f, 0.8f);
        menu.playButton.registerEntityModifier(menu.activity.growModifier);
        super.onModifierFinished(entity);
    }
}
