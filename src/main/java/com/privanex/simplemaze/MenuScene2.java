/*
 * Builds the main menu: a title image, a pulsing play button, an options button, and a bottom row
 * of 50x50 icons that link out or open a dialog. Each button is a Sprite subclass that holds this
 * scene and reaches shared state through its activity field. Several buttons and the two scale
 * modifiers that drive the play button's pulse are also stored on the activity.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class MenuScene2 extends Scene {
    
    private Sprite titleSprite;
    
    /**
     * Play and options buttons are buttonSize wide and half as tall, centred on x 240: 240 - 320/2
     * = 80, so both span x 80 to 400 and are 160 high.
     */
    private float buttonSize = 320f;
    
    Sprite playButton;
    private Sprite optionsButton;
    
    private Sprite mouseAndCheeseButton;
    private Sprite publisherLabel;
    private Sprite tanksButton;
    private Sprite flyingPenguinButton;
    private Sprite slotButton;
    private Sprite moreAppsButton;
    
    final MainActivity activity;
    
    public MenuScene2(final MainActivity currentActivity) {
        super();
        
        // Assigned first because every construction below reads the activity's texture regions and
        // VBO manager.
        activity = currentActivity;
        
        titleSprite = new TitleSprite(this, 40.000015f, 0f, 399.99997f, 399.99997f, activity.titleRegion, activity.vboManager); 
        // PlayButton hard-codes y 400 and OptionsButton y 560 in their constructors; the values
        // passed here match those.
        playButton = new PlayButton(this, 240f - buttonSize / 2f, 400f, buttonSize, buttonSize / 2f, activity.playRegion, activity.vboManager);   
        optionsButton = new OptionsButton(this, 240f - buttonSize / 2f, 560f, buttonSize, buttonSize / 2f, activity.optionsRegion, activity.vboManager);
        
        mouseAndCheeseButton = new MouseAndCheeseButton(this, 0f, 0f, activity.mouseAndCheeseRegion, activity.vboManager);
        // The publisher label is attached but never registered as a touch area, so it only draws.
        publisherLabel = new Sprite(309f, 702.5f, 170f, 42.5f, activity.appsAdsRegion, activity.vboManager);
        tanksButton = new TanksButton(this, 0f, 0f, activity.tanksRegion, activity.vboManager);
        flyingPenguinButton = new FlyingPenguinButton(this, 0f, 0f, activity.flyingPenguinRegion, activity.vboManager);
        slotButton = new SlotButton(this, 0f, 0f, activity.shareRegion, activity.vboManager);
        moreAppsButton = new MoreAppsButton(this, 0f, 0f, activity.studioLogoRegion, activity.vboManager);
        
        this.setBackground(new Background(0f, 0f, 0f));

        this.attachChild(titleSprite);
        this.attachChild(playButton);
        this.attachChild(optionsButton);

        this.registerTouchArea(playButton);
        this.registerTouchArea(optionsButton);
        
        activity.facebookButton = new FacebookButton(MenuScene2.this, 0f, 0f, activity.facebookRegion, activity.vboManager, activity);
        activity.instagramButton = new InstagramButton(MenuScene2.this, 0f, 0f, activity.instagramRegion, activity.vboManager, activity);
        activity.rateButton = new RateButton(MenuScene2.this, 0f, 0f, activity.rateRegion, activity.vboManager, activity);

        // The bottom row sits at y 745, so a 50-high icon ends at 795 within the 800 height; x
        // steps of 55 give 5, 60, 115, 170, 225, then 315, 370, 425.
        activity.facebookButton.setSize(50f, 50f);
        activity.facebookButton.setPosition(5f, 745f);
        activity.facebookButton.setZIndex(3);
        this.attachChild(activity.facebookButton);
        this.registerTouchArea(activity.facebookButton);

        activity.instagramButton.setSize(50f, 50f);
        activity.instagramButton.setPosition(60f, 745f);
        activity.instagramButton.setZIndex(3);
        this.attachChild(activity.instagramButton);
        this.registerTouchArea(activity.instagramButton);

        activity.rateButton.setSize(50f, 50f);
        activity.rateButton.setPosition(115f, 745f);
        activity.rateButton.setZIndex(3);
        this.attachChild(activity.rateButton);
        this.registerTouchArea(activity.rateButton);

        activity.infoButton = new ToggleSpriteButton(MenuScene2.this, 0f, 0f, activity.infoRegion, activity.vboManager, activity);
        activity.infoButton.setSize(50f, 50f);
        activity.infoButton.setPosition(225f, 745f);
        activity.infoButton.setZIndex(3);
        this.attachChild(activity.infoButton);
        this.registerTouchArea(activity.infoButton);
        
        mouseAndCheeseButton.setSize(50f, 50f);
        mouseAndCheeseButton.setPosition(425f, 745f);
        mouseAndCheeseButton.setZIndex(3);
        this.attachChild(mouseAndCheeseButton);
        this.registerTouchArea(mouseAndCheeseButton);
        // Scale centre 25,25 is the middle of the 50x50 icon, so scaling to 0.95 shrinks it about
        // its centre to 47.5 pixels rather than toward its top-left corner.
        mouseAndCheeseButton.setScaleCenter(50f / 2f, 50f / 2f);
        mouseAndCheeseButton.setScale(0.95f);
        
        slotButton.setSize(50f, 50f);
        slotButton.setPosition(170f, 745f);
        slotButton.setZIndex(3);
        this.attachChild(slotButton);
        this.registerTouchArea(slotButton);
        
        tanksButton.setSize(50f, 50f);
        tanksButton.setPosition(370f, 745f);
        tanksButton.setZIndex(3);
        this.attachChild(tanksButton);
        this.registerTouchArea(tanksButton);
        
        publisherLabel.setZIndex(3);
        this.attachChild(publisherLabel);
        
        flyingPenguinButton.setSize(50f, 50f);
        flyingPenguinButton.setPosition(315f, 745f);
        flyingPenguinButton.setZIndex(3);
        this.attachChild(flyingPenguinButton);
        this.registerTouchArea(flyingPenguinButton);
        flyingPenguinButton.setScaleCenter(50f / 2f, 50f / 2f);
        flyingPenguinButton.setScale(0.95f);
        
        // laid out but never attached to the scene
        moreAppsButton.setSize(50f, 50f);
        moreAppsButton.setPosition(260f, 745f);
        moreAppsButton.setZIndex(3);

        // The centre is taken after construction, 160 by 80 for a 320x160 button, so the pulse
        // scales about the middle.
        playButton.setScaleCenter(playButton.getWidth() / 2f, playButton.getHeight() / 2f);
        // Constructed with zero duration and scales; reset then sets 0.5 seconds and scale 0.8 to
        // 1 on both axes before the modifier is registered.
        activity.shrinkModifier = new PulseOutModifier(this, 0f, 0f, 0f, activity);
        activity.shrinkModifier.reset(0.5f, 0.8f, 1f, 0.8f, 1f);
        playButton.registerEntityModifier(activity.shrinkModifier);
        
        // growModifier is only created here; PulseOutModifier resets and registers it when the
        // first half finishes, giving a one-second 0.8 to 1 to 0.8 cycle that repeats.
        activity.growModifier = new PulseInModifier(this, 0f, 0f, 0f, activity);
    }
}
