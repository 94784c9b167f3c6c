/*
 * Runs a portrait maze game on AndEngine. It loads images, fonts and sounds, builds the scenes and
 * HUD controls, and turns either a MazeGenerator grid or a TMX level file into walls, each wall
 * being a static Box2D body plus a tinted sprite quad. Start-up goes through
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene; the last of these
 * reads consentMode and starts a thread and a one-second timer that carry set-up further. Every
 * scene change pairs mEngine.setScene with the currentScene string, and onBackPressed reads that
 * string to route the Back key. AdMob, Unity and AppBrain ads are gated by consentMode, while best
 * times and settings round-trip through the activity's SharedPreferences in savePreferences and
 * loadPreferences.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.j_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Textures, sounds, scenes, HUD sprites, the physics world and saved settings are package-visible
 * fields of this activity. The scene, sprite, thread and callback classes are each constructed
 * with a reference to it.
 */
public class MainActivity extends BaseGameActivity {
    SmoothCamera camera;
    Sprite startMarker;
    Sprite finishMarker;
    AnimatedSprite animatedPlayer;
    public ITextureRegion backgroundRegion, titleRegion, playRegion, optionsRegion, startRegion, finishRegion, backRegion, againRegion, easyRegion, mediumRegion, hardRegion, studioLogoRegion,
            loadingRegion, shareRegion, yesRegion, noRegion, flyingPenguinRegion, mouseAndCheeseRegion, tanksRegion, appsAdsRegion,superEasyRegion;
    GameScene gameScene;
    Sprite instagramButton;
    Sprite rateButton;
    AdOverlayScene adManager;
    VertexBufferObjectManager vboManager;
    Sprite infoButton;
    ShowAdPlacementContent placementContent;
    ScaleModifier growModifier;
    ScaleModifier shrinkModifier;
    private EngineOptions engineOptions;
    HUD hud;
    private Sprite joystickBase, joystickPad, joystickRing;
    ITiledTextureRegion levelButtonTiles;
    ITiledTextureRegion playerTiles;
    Body playerBody;
    /**
     * Holds each PhysicsRectangle made by buildMazeWalls and loadMapObjects. clearWalls casts
     * every entry to PhysicsRectangle, so only that type may be added.
     */
    protected ArrayList walls;
    /**
     * Holds every TMXLayer of a loaded level, whether or not it was attached, so that clearWalls
     * can detach them all.
     */
    protected ArrayList layers;
    /**
     * Holds the two wall SpriteBatches per generated maze; clearWalls detaches and disposes each
     * one.
     */
    protected ArrayList batches;
    Sound uiSound, uiSoundSecondary, victorySound;
    Sprite facebookButton;
    BackgroundScene backgroundScene;
    private ITextureRegion verticalWallRegion;
    private ITiledTextureRegion horizontalWallTiles;
    private ITiledTextureRegion verticalWallTiles;
    private InterstitialAd adMobInterstitial;
    private AdRequest adMobRequest;
    PhysicsWorld physicsWorld;
    Music runMusic, menuMusic;
    ITextureRegion facebookRegion, instagramRegion, rateRegion, adSignRegion;
    private com.appbrain.ab appBrainAd;
    private IFont smallFont;
    private Sprite buttonGreen, buttonBlue, buttonRed;
    private SharedPreferences preferences;
    private ITextureRegion markerRegion, buttonRegion, leadersRegion, joystickRegion;
    private BuildableBitmapTextureAtlas levelButtonAtlas, playerAtlas, horizontalWallAtlas, verticalWallAtlas;
    private ITextureRegion levelButtonRegion, playerAtlasRegion, horizontalWallRegion;
    LevelSelectScene optionsScene;
    ITextureRegion infoRegion;
    FirebaseAnalytics firebaseAnalytics;
    com.google.firebase.remoteconfig.a remoteConfig;
    MenuScene2 mainMenuScene;
    MenuScene levelScene;
    ScoreScene resultScene;
    LogoScene loadingScene;
    BaseGameActivity activityRef;
    Sprite joystickCenter;
    Text scoreText;
    Sprite pauseButtonLeft, pauseButtonRight, markerGreen, markerBlue, markerRed;
    IFont font70, font56;
    /**
     * Start at the medium preset, 130 base and 50 knob. applyJoystickLayout replaces both.
     */
    float joystickBaseSize = 130f;  // Default base size
    float joystickKnobSize = 50f;   // Default knob size
    /**
     * Computed once when the activity is built, from the 130 default: 1.8 × 130 = 234 here and 1.4
     * × 130 = 182 for joystickPadSize. applyJoystickLayout later overwrites both.
     */
    private float joystickRingSize = 1.8f * joystickBaseSize;
    private float joystickPadSize = 1.4f * joystickBaseSize;
    /**
     * These start values, (65, 735), are screen-style. createGameScene and applyJoystickLayout
     * reset them to half the base size, for example (65, 65), because the knob is positioned
     * inside joystickBase.
     */
    float joystickCenterX = joystickBaseSize / 2;
    float joystickCenterY = 800 - joystickBaseSize / 2;
    /**
     * updateHudVisibility acts on value 2 only: it shows and registers the on-screen joystick. Any
     * other value keeps the joystick hidden.
     */
    int joystickMode = 2;
    /**
     * In createGameScene, 1 selects the small preset, 2 the medium preset, and any other value the
     * large one.
     */
    int joystickSizeIndex = 2;
    /**
     * Base and knob preset pairs: small 50/20, medium 130/50, large 200/77.
     */
    float defaultJoystickSmall = 50f;
    float defaultJoystickMedium = 130f;
    float defaultJoystickLarge = 200f;
    float defaultKnobSmall = 20f;
    float defaultKnobMedium = 50f;
    float defaultKnobLarge = 77f;
    boolean levelStarted = false;
    /**
     * ARGB colours parsed once for the font fills: grey for smallFont, and blue for font70 and
     * font56.
     */
    private int greyColor = Color.parseColor("#ff909090");
    private float pauseButtonSize = 100;
    private int blueColor = Color.parseColor("#ff0000ff");
    /**
     * Elapsed level time. scoreText shows it with one decimal, and showResultScene rounds it to
     * whole seconds.
     */
    float currentTime = 0;
    long startTime = 0;
    /**
     * One record per level code from 111 to 666, used in showResultScene. 999 is both the starting
     * value and the loadPreferences default, so the first finished run under 999 replaces it.
     */
    private float bestTime1 = 999, bestTime2 = 999, bestTime3 = 999, bestTime4 = 999, bestTime5 = 999,bestTime6 = 999;
    Random random = new Random();
    private float markerSize = 18;
    /**
     * directionX and directionY are zeroed by showResultScene and clearWalls when a level ends or
     * is torn down.
     */
    float joystickAngle = 0, directionX = 0, directionY = 0, moveSpeed = 6;
    boolean finishEnabled = false, levelRunning = false;
    int playerIndex = 0;
    boolean soundEnabled = true;
    /**
     * backgroundColor 1 gives white backgrounds on every scene and any other value gives black.
     * difficulty 0 to 3 picks the camera zoom and the visible colour buttons in
     * updateHudVisibility. currentLevel picks the best-time slot.
     */
    int backgroundColor = 0, difficulty = 1, currentLevel = 1;
    private String adUnitId = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Incremented in showNextScreen before it is checked, so it is already 2 on the first check.
     */
    int launchCount = 1;
    boolean adShowing = false;
    private boolean paused = false;
    int alertShown = 0;
    /**
     * onBackPressed compares these names by value with currentScene. A name it does not list gets
     * only the click sound and the runMusic pause.
     */
    private String startSceneName = "startScene", gameSceneName = "gameScene", optionsSceneName = "optionsScene", mainMenuSceneName = "mainMenuScene", levelSceneName = "levelScene", resultSceneName = "resultScene",
            loadingSceneName = "loadingScene",promoSceneName = "promoScene";
    String currentScene = startSceneName;
    /**
     * Arguments are density 1, elasticity 0 and friction 0. This single definition is shared by
     * every static wall body in buildMazeWalls and loadMapObjects.
     */
    final FixtureDef wallFixture = PhysicsFactory.createFixtureDef(1, 0, 0);
    private String mazeAssetName = "simple_maze";
    boolean feedbackShown = false;
    /**
     * Both values are in milliseconds from System.currentTimeMillis. With adInterval at 30000,
     * showNextScreen starts the loading thread at most once per 30 s once lastAdTime has been set.
     */
    long lastAdTime = 0;
    long adInterval = 30000;
    private String homeAdsSceneName = "homeAdsScene";
    String otherAppPackage = "com.example.illusion";
    IEaseFunction easeFunction = EaseCubicIn.getInstance();
    /**
     * 0 builds no AdMob request and skips Unity set-up. 1 and 2 send requests without and with
     * npa/rdp and set Unity consent to true or false. 3 adds the under-age tag and blocks the
     * Unity and AppBrain branches of showAd. The value is saved under "consentMode".
     */
    int consentMode = 0;
    private String unityGameId = "YOUR_UNITY_GAME_ID";
    boolean adsInitialized = false;
    private boolean unityInitialized = false;
    /**
     * Sent as the max_ad_content_rating extra in every AdMob request that buildAdRequest builds.
     */
    String maxAdContentRating = "G";
    /**
     * Assigned only through setAdsOnExit. It allows the overlay ad in createGameScene and the
     * promo ad on Back from the main menu.
     */
    boolean adsEnabled = false;
    private boolean consentShown = false;
    boolean safeMode = false;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // activityRef serves as the Context for the ad, analytics and dialog objects created
        // later.
        activityRef = this;
        // The arguments are the x, y, width and height of the view, then the maximum X and Y
        // velocity, then the maximum zoom change. The 480×800 view and speeds of 50000 make smooth
        // moves finish almost at once; onCreateScene recentres the view.
        camera = new SmoothCamera(0, 3200, 480, 800, 50000, 50000, 1.0f);
        ScreenOrientation orientation = ScreenOrientation.PORTRAIT_FIXED;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels, height = metrics.heightPixels;
        // Passing the display's own width-to-height ratio lets the surface fill the screen. On a
        // 1080×1920 display (0.5625), the 480×800 view (0.6) is scaled 2.25 across and 2.4 down,
        // so it stretches slightly in height.
        float ratio = (float)width/height;
        RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(ratio);
        engineOptions = new EngineOptions(true, orientation, resolutionPolicy, camera);
        // The engine's music and sound managers are available only when these flags are set before
        // the engine is built; the MusicFactory and SoundFactory calls in loadTextures use them.
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        camera.setBoundsEnabled(true);
        // These 2400×4000 bounds apply until showMaze or loadTmxLevel sets bounds that match the
        // level.
        camera.setBounds(0, 0, 2400, 4000);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        try {
            // Only backgroundRegion is loaded at this stage; every other texture comes from
            // loadTextures.
            BitmapTexture backgroundTexture = new BitmapTexture(getTextureManager(), new LogoStreamOpener(this));
            backgroundTexture.load();
            backgroundRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
        } catch (IOException e) {
            Debug.e(e);
        }
        // The callback is called after the catch, so start-up continues even if the image fails to
        // load; backgroundRegion then stays null.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) {
        // Jumps the view centre to (240, 400) without smoothing, so the 480×800 view covers x
        // 0–480 and y 0–800.
        camera.setCenterDirect(240, 400);
        backgroundScene = new BackgroundScene(this);
        callback.onCreateSceneFinished(backgroundScene);
    }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
        // consentMode is read here, before the thread and the timer start, so both see the saved
        // choice. The other settings are read by loadPreferences.
        preferences = getPreferences(Context.MODE_PRIVATE);
        consentMode = preferences.getInt("consentMode", 0);
        new DelayedStartThread(this).start();
        // A one-second TimerHandler that runs SceneSetupTimerCallback on the update thread.
        mEngine.registerUpdateHandler(new TimerHandler(1, new SceneSetupTimerCallback(this)));
        callback.onPopulateSceneFinished();
    }

    /**
     * Textures are handled in three phases: every BitmapTexture is created first, then all are
     * loaded, then their regions are extracted. An IOException in any of these ends the first try
     * block, so every region and font after the failing one stays null. The atlas and sound blocks
     * below still run.
     */
    public final void loadTextures() {
        try {
            BitmapTexture titleBitmap = new BitmapTexture(getTextureManager(), new NoteMazeStreamOpener(this));
            BitmapTexture playBitmap = new BitmapTexture(getTextureManager(), new PlayButtonStreamOpener(this));
            BitmapTexture optionsBitmap = new BitmapTexture(getTextureManager(), new OptionsStreamOpener(this));
            BitmapTexture startBitmap = new BitmapTexture(getTextureManager(), new StartStreamOpener(this));
            BitmapTexture finishBitmap = new BitmapTexture(getTextureManager(), new FinishStreamOpener(this));
            BitmapTexture backBitmap = new BitmapTexture(getTextureManager(), new BackStreamOpener(this));
            BitmapTexture againBitmap = new BitmapTexture(getTextureManager(), new AgainImageOpener(this));
            BitmapTexture leadersBitmap = new BitmapTexture(getTextureManager(), new LeadersImageOpener(this));
            BitmapTexture studioLogoBitmap = new BitmapTexture(getTextureManager(), new StudioLogoOpener(this));
            BitmapTexture facebookBitmap = new BitmapTexture(getTextureManager(), new FacebookLogoOpener(this));
            BitmapTexture instagramBitmap = new BitmapTexture(getTextureManager(), new InstaLogoOpener(this));
            BitmapTexture loadingBitmap = new BitmapTexture(getTextureManager(), new LoadingImageOpener(this));
            BitmapTexture shareBitmap = new BitmapTexture(getTextureManager(), new ShareImageOpener(this));
            BitmapTexture joystickBitmap = new BitmapTexture(getTextureManager(), new JoystickImageOpener(this));
            BitmapTexture easyBitmap = new BitmapTexture(getTextureManager(), new EasyImageOpener(this));
            BitmapTexture mediumBitmap = new BitmapTexture(getTextureManager(), new MediumImageOpener(this));
            BitmapTexture hardBitmap = new BitmapTexture(getTextureManager(), new HardImageOpener(this));
            BitmapTexture markerBitmap = new BitmapTexture(getTextureManager(), new ArrowImageOpener(this));
            BitmapTexture buttonBitmap = new BitmapTexture(getTextureManager(), new ArrowButtonImageOpener(this));
            BitmapTexture yesBitmap = new BitmapTexture(getTextureManager(), new YesImageOpener(this));
            BitmapTexture noBitmap = new BitmapTexture(getTextureManager(), new NoImageOpener(this));
            BitmapTexture rateBitmap = new BitmapTexture(getTextureManager(), new RateImageOpener(this));
            BitmapTexture flyingPenguinBitmap = new BitmapTexture(getTextureManager(), new FlyingPenguinImageOpener(this));
            BitmapTexture mouseAndCheeseBitmap = new BitmapTexture(getTextureManager(), new MouseAndCheeseImageOpener(this));
            BitmapTexture tanksBitmap = new BitmapTexture(getTextureManager(), new TanksImageOpener(this));
            BitmapTexture appsAdsBitmap = new BitmapTexture(getTextureManager(), new AppsAdsImageOpener(this));
            BitmapTexture adSignBitmap = new BitmapTexture(getTextureManager(), new AdSignStreamOpener(this));
            BitmapTexture infoBitmap = new BitmapTexture(getTextureManager(), new InfoStreamOpener(this));
            BitmapTexture superEasyBitmap = new BitmapTexture(getTextureManager(), new SuperEasyStreamOpener(this));

            titleBitmap.load();
            playBitmap.load();
            optionsBitmap.load();
            startBitmap.load();
            finishBitmap.load();
            backBitmap.load();
            againBitmap.load();
            leadersBitmap.load();
            studioLogoBitmap.load();
            facebookBitmap.load();
            instagramBitmap.load();
            loadingBitmap.load();
            shareBitmap.load();
            joystickBitmap.load();
            easyBitmap.load();
            mediumBitmap.load();
            hardBitmap.load();
            markerBitmap.load();
            buttonBitmap.load();
            yesBitmap.load();
            noBitmap.load();
            rateBitmap.load();
            flyingPenguinBitmap.load();
            mouseAndCheeseBitmap.load();
            tanksBitmap.load();
            appsAdsBitmap.load();
            adSignBitmap.load();
            infoBitmap.load();
            superEasyBitmap.load();

            titleRegion = TextureRegionFactory.extractFromTexture(titleBitmap);
            playRegion = TextureRegionFactory.extractFromTexture(playBitmap);
            optionsRegion = TextureRegionFactory.extractFromTexture(optionsBitmap);
            startRegion = TextureRegionFactory.extractFromTexture(startBitmap);
            finishRegion = TextureRegionFactory.extractFromTexture(finishBitmap);
            backRegion = TextureRegionFactory.extractFromTexture(backBitmap);
            againRegion = TextureRegionFactory.extractFromTexture(againBitmap);
            leadersRegion = TextureRegionFactory.extractFromTexture(leadersBitmap);
            studioLogoRegion = TextureRegionFactory.extractFromTexture(studioLogoBitmap);
            facebookRegion = TextureRegionFactory.extractFromTexture(facebookBitmap);
            instagramRegion = TextureRegionFactory.extractFromTexture(instagramBitmap);
            loadingRegion = TextureRegionFactory.extractFromTexture(loadingBitmap);
            shareRegion = TextureRegionFactory.extractFromTexture(shareBitmap);
            joystickRegion = TextureRegionFactory.extractFromTexture(joystickBitmap);
            easyRegion = TextureRegionFactory.extractFromTexture(easyBitmap);
            mediumRegion = TextureRegionFactory.extractFromTexture(mediumBitmap);
            hardRegion = TextureRegionFactory.extractFromTexture(hardBitmap);
            markerRegion = TextureRegionFactory.extractFromTexture(markerBitmap);
            buttonRegion = TextureRegionFactory.extractFromTexture(buttonBitmap);
            yesRegion = TextureRegionFactory.extractFromTexture(yesBitmap);
            noRegion = TextureRegionFactory.extractFromTexture(noBitmap);
            rateRegion = TextureRegionFactory.extractFromTexture(rateBitmap);
            flyingPenguinRegion = TextureRegionFactory.extractFromTexture(flyingPenguinBitmap);
            mouseAndCheeseRegion = TextureRegionFactory.extractFromTexture(mouseAndCheeseBitmap);
            tanksRegion = TextureRegionFactory.extractFromTexture(tanksBitmap);
            appsAdsRegion = TextureRegionFactory.extractFromTexture(appsAdsBitmap);
            adSignRegion = TextureRegionFactory.extractFromTexture(adSignBitmap);
            infoRegion = TextureRegionFactory.extractFromTexture(infoBitmap);
            superEasyRegion = TextureRegionFactory.extractFromTexture(superEasyBitmap);

            // Each font gets its own 256×256 atlas. The same TTF asset is used at 40 px in grey
            // and at 70 and 56 px in blue, all anti-aliased.
            BitmapTextureAtlas fontTextureAtlas40 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            smallFont = FontFactory.createFromAsset(getFontManager(), fontTextureAtlas40, getAssets(), "gfx/FSEX300.ttf", 40, true, greyColor);
            smallFont.load();

            BitmapTextureAtlas fontTextureAtlas70 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            font70 = FontFactory.createFromAsset(getFontManager(), fontTextureAtlas70, getAssets(), "gfx/FSEX300.ttf", 70, true, blueColor);
            font70.load();

            BitmapTextureAtlas fontTextureAtlas56 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            font56 = FontFactory.createFromAsset(getFontManager(), fontTextureAtlas56, getAssets(), "gfx/FSEX300.ttf", 56, true, blueColor);
            font56.load();

        } catch (IOException e) {
            Debug.e(e);
        }

        // The builder puts 1 pixel of spacing between sources, with no border or padding. After
        // the build, the level-button image is cut into 2 columns by 4 rows, giving 8 tiles.
        levelButtonAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        levelButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelButtonAtlas, getAssets(), "gfx/animatedlevelbutton.png");
        try {
            levelButtonAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            levelButtonAtlas.load();
            levelButtonTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelButtonAtlas, getAssets(), "gfx/animatedlevelbutton.png", 2, 4);
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        new RectanglePool(this, levelButtonTiles);

        // The player sheet is cut 4 by 4, giving 16 frames. This atlas uses
        // TextureOptions.DEFAULT, unlike the premultiplied-alpha atlases around it.
        playerAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
        playerAtlasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playerAtlas, getAssets(), "gfx/animatedplayer.png");
        try {
            playerAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            playerAtlas.load();
            playerTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerAtlas, getAssets(), "gfx/animatedplayer.png", 4, 4);
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Each wall atlas holds one 1×1-tiled image. buildMazeWalls stretches that tile into 40×8
        // or 8×40 segments and into the long border strips.
        horizontalWallAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        horizontalWallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(horizontalWallAtlas, getAssets(), "gfx/horizontalwall.png");
        try {
            horizontalWallAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            horizontalWallAtlas.load();
            horizontalWallTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(horizontalWallAtlas, getAssets(), "gfx/horizontalwall.png", 1, 1);
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        verticalWallAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        verticalWallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(verticalWallAtlas, getAssets(), "gfx/verticalwall.png");
        try {
            verticalWallAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            verticalWallAtlas.load();
            verticalWallTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(verticalWallAtlas, getAssets(), "gfx/verticalwall.png", 1, 1);
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // An IOException is printed and any other exception is ignored. In both cases every sound
        // after the failing one stays null, and the playback sites check uiSound,
        // uiSoundSecondary, victorySound and runMusic for null first.
        try {
            uiSound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "mfx/uisound.mp3");
            uiSoundSecondary = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "mfx/uisoundsec.mp3");
            victorySound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "mfx/victory.ogg");
            runMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/runsecond.mp3");
            // Both music tracks loop until they are paused.
            runMusic.setLooping(true);
            menuMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/mazetheme.ogg");
            menuMusic.setLooping(true);
            // Muting depends on soundEnabled at the moment of this call, so a saved "off" setting
            // takes effect here only if loadPreferences has already run. Nothing here raises the
            // volume when sound is on.
            if (!soundEnabled) {
                runMusic.setVolume(0);
                uiSound.setVolume(0);
                uiSoundSecondary.setVolume(0);
                victorySound.setVolume(0);
                menuMusic.setVolume(0);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }

    /**
     * Builds every scene, the ad overlay, the HUD text and buttons, the direction markers and the
     * joystick. It dereferences hud, vboManager, smallFont and the regions from loadTextures, so
     * all of these must be set before it is called.
     */
    public final void createGameScene() {
        gameScene = new GameScene(this);
        optionsScene = new LevelSelectScene(this);
        mainMenuScene = new MenuScene2(this);
        levelScene = new MenuScene(this);
        resultScene = new ScoreScene(this);
        loadingScene = new LogoScene(this);
        adManager = new AdOverlayScene(this);
        // The overlay ad is shown only when it is neither loaded nor already visible.
        if (unityInitialized && adManager != null && !adManager.adLoaded && !adManager.isAdVisible()){
            adManager.showAd();
        }else if (adsEnabled &&  adManager != null && !adManager.adLoaded && !adManager.isAdVisible()) {
            adManager.showAd();
        }
        // Value 1 gives white (1, 1, 1) on every scene, including the backgroundScene from
        // onCreateScene. Any other value gives black.
        if (backgroundColor == 1) {
            gameScene.setBackground(new Background(1, 1, 1));
            backgroundScene.setBackground(new Background(1, 1, 1));
            optionsScene.setBackground(new Background(1, 1, 1));
            mainMenuScene.setBackground(new Background(1, 1, 1));
            levelScene.setBackground(new Background(1, 1, 1));
            resultScene.setBackground(new Background(1, 1, 1));
            loadingScene.setBackground(new Background(1, 1, 1));
        } else {
            gameScene.setBackground(new Background(0f, 0f, 0f));
            backgroundScene.setBackground(new Background(0f, 0f, 0f));
            optionsScene.setBackground(new Background(0f, 0f, 0f));
            mainMenuScene.setBackground(new Background(0f, 0f, 0f));
            levelScene.setBackground(new Background(0f, 0f, 0f));
            resultScene.setBackground(new Background(0f, 0f, 0f));
            loadingScene.setBackground(new Background(0f, 0f, 0f));
        }
        // The Text holds up to 15 characters; "%.1f" turns 12.34 into "12.3". It stays hidden
        // until updateHudVisibility shows it.
        scoreText = new Text(0, 0, smallFont, Float.toString(currentTime), 15, vboManager);
        scoreText.setPosition(20, 20);
        scoreText.setText(String.format("%.1f", currentTime));
        hud.attachChild(scoreText);
        scoreText.setVisible(false);
        // The two pause buttons start hidden and outside the touch list; Back in the game scene
        // toggles them. At size 100 they end up at (70, 350) and (310, 350), centred on x 120 and
        // x 360 at y 400.
        pauseButtonLeft = new LevelSelectSprite(this, 50, 50, pauseButtonSize, pauseButtonSize, backRegion, vboManager);
        pauseButtonRight = new PlayerResetSprite(this, 50 + pauseButtonSize, 50, pauseButtonSize, pauseButtonSize, againRegion, vboManager);
        hud.attachChild(pauseButtonLeft);
        hud.attachChild(pauseButtonRight);
        pauseButtonLeft.setVisible(false);
        pauseButtonRight.setVisible(false);
        pauseButtonLeft.setSize(pauseButtonSize, pauseButtonSize);
        pauseButtonRight.setSize(pauseButtonSize, pauseButtonSize);
        pauseButtonLeft.setPosition(120 - pauseButtonSize / 2, 400 - pauseButtonSize / 2);
        pauseButtonRight.setPosition(360 - pauseButtonSize / 2, 400 - pauseButtonSize / 2);
        // Three 60×60 buttons along the top right, at x 415, 350 and 285, tinted green, blue and
        // red. All three are touchable from here on, and updateHudVisibility later removes blue
        // and red depending on difficulty.
        buttonGreen = new TopRightButtonSprite(this, 415, 5, 60, 60, buttonRegion, vboManager);
        hud.attachChild(buttonGreen);
        buttonGreen.setAlpha(0.75f);
        buttonGreen.setColor(0.31f,1f,0.251f);
        hud.registerTouchArea(buttonGreen);
        buttonBlue = new TopMiddleButtonSprite(this, 350, 5, 60, 60, buttonRegion, vboManager);
        hud.attachChild(buttonBlue);
        buttonBlue.setAlpha(0.75f);
        buttonBlue.setColor(0.31f,0.717f,1f);
        hud.registerTouchArea(buttonBlue);
        buttonRed = new TopLeftButtonSprite(this, 285, 5, 60, 60, buttonRegion, vboManager);
        hud.attachChild(buttonRed);
        buttonRed.setAlpha(0.75f);
        buttonRed.setColor(1f,0.31f,0.31f);
        hud.registerTouchArea(buttonRed);
        // The markers start off-screen at (−500, −500), hidden and 18 units square. Their rotation
        // centre is (9, 9), so they turn about their middle. They are children of gameScene rather
        // than the HUD, so they move with the world.
        markerGreen = new Sprite(-500, -500, markerSize, markerSize, markerRegion, vboManager);
        markerGreen.setRotationCenter(markerSize / 2, markerSize / 2);
        markerGreen.setColor(0.31f,1f,0.251f);
        markerGreen.setAlpha(0.75f);
        markerGreen.setVisible(false);
        gameScene.attachChild(markerGreen);
        markerBlue = new Sprite(-500, -500, markerSize, markerSize, markerRegion, vboManager);
        markerBlue.setRotationCenter(markerSize / 2, markerSize / 2);
        markerBlue.setColor(0.31f,0.717f,1f);
        markerBlue.setAlpha(0.75f);
        markerBlue.setVisible(false);
        gameScene.attachChild(markerBlue);
        markerRed = new Sprite(-500, -500, markerSize, markerSize, markerRegion, vboManager);
        markerRed.setRotationCenter(markerSize / 2, markerSize / 2);
        markerRed.setColor(1f,0.31f,0.31f);
        markerRed.setAlpha(0.75f);
        markerRed.setVisible(false);
        gameScene.attachChild(markerRed);
        // These are coordinates in joystickBase's local space, because joystickCenter is attached
        // as its child. A 130 base gives a centre of (65, 65), and a 50 knob is then placed at
        // (40, 40).
        joystickCenterX = joystickBaseSize/2;
        joystickCenterY = joystickBaseSize/2;
        // The base sits 25 units from the left and bottom of the 800-high HUD; with 130 this gives
        // y = 800 − 130 − 25 = 645.
        joystickBase = new JoystickKnobSprite(this, 25, 800-joystickBaseSize-25, joystickBaseSize, joystickBaseSize, joystickRegion, vboManager);
        joystickBase.setColor(0.745f,0.745f,0.745f);
        joystickBase.setAlpha(0.3f);
        hud.attachChild(joystickBase);
        joystickCenter = new Sprite(joystickCenterX - joystickKnobSize/2, joystickCenterY - joystickKnobSize/2,joystickKnobSize,joystickKnobSize,
                joystickRegion, vboManager);
        joystickCenter.setColor(0.745f,0.745f,0.745f);
        joystickCenter.setAlpha(0.45f);
        joystickBase.attachChild(joystickCenter);
        // joystickRing and joystickPad are centred on the base's centre, using the field sizes 182
        // and 234 for now; applyJoystickLayout below resizes them.
        joystickRing = new Sprite(joystickBase.getX()+joystickBaseSize/2-joystickPadSize/2, joystickBase.getY()+joystickBaseSize/2-joystickPadSize/2, joystickPadSize, joystickPadSize,
                joystickRegion,vboManager);
        joystickPad = new JoystickResetSprite(this, joystickBase.getX()+joystickBaseSize/2-joystickRingSize/2, joystickBase.getY()+joystickBaseSize/2-joystickRingSize/2, joystickRingSize, joystickRingSize,
                joystickRegion,vboManager);
        // The joystick stays hidden until updateHudVisibility shows it in mode 2.
        joystickBase.setVisible(false);
        joystickCenter.setVisible(false);
        // The pad and ring sizes are computed from joystickBaseSize before applyJoystickLayout
        // replaces it. On this first call they are therefore 182 and 234 for every preset, while
        // the base and knob become 50/20, 130/50 or 200/77.
        if (joystickSizeIndex == 1){
            applyJoystickLayout(defaultJoystickSmall, defaultKnobSmall, 1.4f*joystickBaseSize,1.8f*joystickBaseSize);
        } else if(joystickSizeIndex == 2) {
            applyJoystickLayout(defaultJoystickMedium, defaultKnobMedium, 1.4f*joystickBaseSize,1.8f*joystickBaseSize);
        } else{
            applyJoystickLayout(defaultJoystickLarge, defaultKnobLarge, 1.4f*joystickBaseSize,1.8f*joystickBaseSize);
        }
    }

    /**
     * Shows at most one ad per call. The order is: AdMob interstitial, then the Unity "video"
     * placement, then the overlay home ad, then AppBrain. Nothing happens while paused is true.
     * Every exception is swallowed, so a failing SDK call never reaches the caller.
     */
    public final void showAd() {
        try {
            if (!paused) {
                if (adMobInterstitial != null  && adMobInterstitial.a()) {
                    adMobInterstitial.b();
                    adShowing = false;
                } else if (UnityMonetization.getPlacementContent("video") != null && UnityMonetization.isReady("video") && placementContent != null && consentMode < 3) {
                    if (UnityMonetization.isReady("video")) {
                        if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                            placementContent.show(this, new UnityShowAdListener(this));
                        }
                    }
                } else {
                    // Last resort: the overlay home ad if it has loaded. Otherwise, for
                    // consentMode below 3, AppBrain is called, followed by the overlay's own
                    // showAd if that ad is neither loaded nor visible.
                    if (adManager != null && adManager.adLoaded == true){
                        adManager.showHomeAd();
                    }else if (appBrainAd != null && consentMode < 3) {
                        appBrainAd.b(this);
                        if (adManager != null && adManager.adLoaded == false && adManager.isAdVisible() == false) {
                            adManager.showAd();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the interstitial for adUnitId. A request is built and loaded only when consentMode
     * is above 0; with 0, the ad object exists but nothing is requested until buildAdRequest runs.
     * The listener is attached after this.
     */
    public final void loadAdMobInterstitial() {
        adMobInterstitial = new InterstitialAd(activityRef);
        adMobInterstitial.setAdUnitId(adUnitId);
        if (consentMode > 0){
            buildAdRequest();
        }
        adMobInterstitial.a(new AdListenerImpl(this));
    }

    /**
     * Each consent mode rebuilds adMobRequest with AdMobAdapter extras. Mode 1 sends only the
     * content rating, mode 2 adds npa=1 and rdp=1, and mode 3 also adds
     * tag_for_under_age_of_consent. Mode 0, or any value above 3, leaves adMobRequest as it was,
     * so nothing loads if it was never built.
     */
    public final void buildAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", maxAdContentRating);
        if (consentMode == 1) {
            adMobRequest = new AdRequest.Builder()
                    .a(AdMobAdapter.class, extras)
                    .build();
        } else if (consentMode == 2) {
            extras.putString("npa", "1");
            extras.putInt("rdp", 1);
            adMobRequest = new AdRequest.Builder()
                    .a(AdMobAdapter.class, extras)
                    .build();
        }else if (consentMode == 3) {
            extras.putString("npa", "1");
            extras.putInt("rdp", 1);
            extras.putBoolean("tag_for_under_age_of_consent", true);
            adMobRequest = new AdRequest.Builder()
                    .a(AdMobAdapter.class, extras)
                    .build();
        }
        // Both checks matter because this method can run before loadAdMobInterstitial has created
        // the ad, or in a mode that built no request.
        if (adMobInterstitial != null && adMobRequest != null){
            adMobInterstitial.loadAd(adMobRequest);
        }
    }

    /**
     * AppBrain is set up only on API level 10 or higher. Any exception leaves appBrainAd null, and
     * showAd checks for that before using it.
     */
    public final void initAppBrain() {
        try{
            if (android.os.Build.VERSION.SDK_INT >= 10) {
                j_2.a(this);
                appBrainAd = com.appbrain.ab.a();
                appBrainAd.a((new AppBrainAdListener(this)));
            }
        } catch (Exception e) {
        }

    }

    public final void initUnityAds() {
        try {
            // Unity is set up only for modes 1 and 2. Mode 1 commits gdpr.consent and
            // privacy.consent as true and mode 2 commits them as false; modes 0 and 3 never
            // initialise the SDK.
            if (consentMode > 0 && consentMode < 3) {
                // The flag is set before the metadata and SDK calls, so it reads true even if one
                // of them throws below.
                unityInitialized = true;
                MetaData gdprMetaData = new MetaData(activityRef);
                MetaData privacyMetaData = new MetaData(activityRef);
                if (consentMode == 1) {
                    gdprMetaData.set("gdpr.consent", true);
                    privacyMetaData.set("privacy.consent", true);
                } else if (consentMode == 2) {
                    gdprMetaData.set("gdpr.consent", false);
                    privacyMetaData.set("privacy.consent", false);
                }
                gdprMetaData.commit();
                privacyMetaData.commit();
                // The final false argument turns Unity's test mode off.
                UnityMonetization.initialize(activityRef, unityGameId, new UnityMonetizationListener(this), false);
            }
        } catch (Exception e) {
            logMessage(" Init exception " + e.toString());
        }
    }

    final void showNextScreen() {
            // This local currentTime holds wall-clock milliseconds and hides the float field of
            // the same name. Because launchCount is at least 2 after the increment, only the
            // elapsed time decides the branch. With lastAdTime at 0 the thread path is taken. Once
            // lastAdTime is t, a call at t+20000 goes straight to showLevelScene and one at
            // t+30000 starts SceneLoadingThread with the current timestamp.
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastAdTime;
            launchCount++;
            if (launchCount > 1 && elapsedTime >= adInterval) {
                    new SceneLoadingThread(this, currentTime).start();
            } else {
                showLevelScene();
            }
    }

    /**
     * Does nothing before the engine exists. currentScene is updated only when the scene actually
     * changes.
     */
    public final void showLevelScene (){
        if (mEngine != null) {
            this.mEngine.setScene(levelScene);
            currentScene = levelSceneName;
        }
    }

    /**
     * Prepares the HUD for a running level. Difficulty 0, 1, 2 and 3 set zoom 0.5, 1, 2 and 4, so
     * at 4 the 480×800 view shows only 120×200 world units; any other value keeps the current
     * zoom. Each touch area is unregistered before it can be registered again, so repeated calls
     * do not list a sprite twice.
     */
    public final void updateHudVisibility() {
        if (difficulty == 1) {
            camera.setZoomFactorDirect(1.0f);
        } else if (difficulty == 2) {
            camera.setZoomFactorDirect(2f);
        } else if (difficulty == 3) {
            camera.setZoomFactorDirect(4f);
        } else if (difficulty == 0) {
            camera.setZoomFactorDirect(0.5f);
        }

        scoreText.setVisible(true);
        pauseButtonLeft.setVisible(false);
        pauseButtonRight.setVisible(false);
        hud.unregisterTouchArea(pauseButtonLeft);
        hud.unregisterTouchArea(pauseButtonRight);

        joystickBase.setVisible(false);
        joystickCenter.setVisible(false);
        hud.unregisterTouchArea(joystickBase);
        hud.unregisterTouchArea(joystickPad);

        // The on-screen joystick is shown only in joystick mode 2
        if (joystickMode == 2) {
            joystickBase.setVisible(true);
            joystickCenter.setVisible(true);
            hud.registerTouchArea(joystickBase);
            hud.registerTouchArea(joystickPad);
        }

        markerGreen.setVisible(false);
        markerBlue.setVisible(false);
        markerRed.setVisible(false);
        buttonBlue.setVisible(false);
        buttonRed.setVisible(false);
        hud.unregisterTouchArea(buttonBlue);
        hud.unregisterTouchArea(buttonRed);

        // The blue button appears for difficulty 2 and 3, and the red one only for 3. This method
        // never hides the green button, so it stays usable at every difficulty.
        if (difficulty > 1) {
            buttonBlue.setVisible(true);
            hud.registerTouchArea(buttonBlue);
        }
        if (difficulty > 2) {
            buttonRed.setVisible(true);
            hud.registerTouchArea(buttonRed);
        }
    }

    /**
     * Every message goes to the debug log under the single tag "MYLOG".
     */
    public static void logMessage(String message) {
        Log.d("MYLOG", message);
    }

    /**
     * Back first plays uiSoundSecondary and pauses runMusic when they exist, then acts on
     * currentScene. In the game it toggles the pause buttons; options and level select go to the
     * main menu; results go to level select and restart menu music; the promo scene exits through
     * the default handler. The main menu shows the promo ad when ads are enabled and loaded, and
     * exits otherwise.
     */
    @Override
    public void onBackPressed() {
        if (uiSoundSecondary != null) {uiSoundSecondary.play();}
        if (runMusic != null && runMusic.isPlaying()){this.runMusic.pause();}
        // The pause state is read from pauseButtonLeft's visibility, so the two buttons have to be
        // shown, hidden, registered and unregistered together.
        if (currentScene.equals(gameSceneName)) {
            if (!pauseButtonLeft.isVisible()) {
                pauseButtonLeft.setVisible(true);
                pauseButtonRight.setVisible(true);
                hud.registerTouchArea(pauseButtonLeft);
                hud.registerTouchArea(pauseButtonRight);
            } else {
                pauseButtonLeft.setVisible(false);
                pauseButtonRight.setVisible(false);
                hud.unregisterTouchArea(pauseButtonLeft);
                hud.unregisterTouchArea(pauseButtonRight);
            }
        } else if (currentScene.equals(optionsSceneName)) {
            this.mEngine.setScene(mainMenuScene);
            currentScene = mainMenuSceneName;
        } else if (currentScene.equals(levelSceneName)) {
            mEngine.setScene(mainMenuScene);
            currentScene = mainMenuSceneName;
        } else if (currentScene.equals(resultSceneName)) {
            mEngine.setScene(levelScene);
            currentScene = levelSceneName;
            playBackgroundMusic();
        } else if (currentScene.equals(promoSceneName)) {
            super.onBackPressed();
        } else if (currentScene.equals(mainMenuSceneName)) {
            if (adsEnabled && adManager != null && adManager.adLoaded) {
                adManager.showPromoAd();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * play() followed by seekTo(1) starts the track 1 ms in. The check skips tracks already
     * playing, so they are not restarted. menuMusic must not be null here.
     */
    public final void playBackgroundMusic() {
        if (!menuMusic.isPlaying()){menuMusic.play(); menuMusic.seekTo(1);}
    }

    /**
     * Reads TMX object groups by property. A group with start=true places the player body and the
     * start marker, finish=true places the finish marker, and wall=true produces static walls. If
     * a start or finish group holds several objects, each one overwrites the last, so the final
     * object wins.
     */
    private void loadMapObjects(TMXTiledMap tmxTiledMap) {
        for (TMXObjectGroup tmxObjectGroup : tmxTiledMap.getTMXObjectGroups()) {

            if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("start", "true")) {
                for (TMXObject poi : tmxObjectGroup.getTMXObjects()) {
                    // Object coordinates are pixels and the body is placed in metres at 32 pixels
                    // per metre, AndEngine's default ratio. An object at (64, 96) sized 32×32 has
                    // its centre at (80, 112), which becomes (2.5, 3.5).
                    Vector2 worldOffset = Vector2Pool.obtain((poi.getX() + poi.getWidth() / 2) / 32, (poi.getY() + poi.getHeight() / 2) / 32);
                    playerBody.setTransform(worldOffset, playerBody.getAngle());
                    Vector2Pool.recycle(worldOffset);
                    startMarker.setSize(poi.getWidth(), poi.getHeight());
                    startMarker.setPosition(poi.getX(), poi.getY());
                }
            }

            if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("finish", "true")) {
                for (TMXObject poi : tmxObjectGroup.getTMXObjects()) {
                    finishMarker.setSize(poi.getWidth(), poi.getHeight());
                    finishMarker.setPosition(poi.getX(), poi.getY());
                }
            }
        }

        // Walls are read in a second pass over the same groups, after start and finish. Each wall
        // is an invisible rectangle that exists only to carry its static body.
        for (TMXObjectGroup tmxObjectGroup : tmxTiledMap.getTMXObjectGroups()) {
            if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("wall", "true")) {
                for (TMXObject poi : tmxObjectGroup.getTMXObjects()) {
                    final PhysicsRectangle rectangle = new PhysicsRectangle(this, poi.getX(), poi.getY(), poi.getWidth(), poi.getHeight(), vboManager);
                    rectangle.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle, BodyType.StaticBody, wallFixture);
                    // The connector updates the shape's position from the body but not its
                    // rotation.
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, rectangle.body, true, false));
                    rectangle.setVisible(false);
                    gameScene.attachChild(rectangle);
                    // Recorded in walls so that clearWalls can remove its body later.
                    walls.add(rectangle);
                }
            }
        }
        // sortChildren applies the z-indexes now that new children have been attached.
        gameScene.sortChildren();

    }

    /**
     * Ends a level. It pauses runMusic, plays the victory sound, zeroes the direction and returns
     * the camera to an unzoomed 480×800 view at the origin, with no HUD and no chase target. It
     * also clears finishEnabled and levelRunning before scoring.
     */
    public final void showResultScene(){
        if (runMusic != null && runMusic.isPlaying()){this.runMusic.pause();}
        if (victorySound != null){victorySound.play();}
        float yourTime = 0, bestTime = 0;
        directionX = 0;
        directionY = 0;
        camera.setZoomFactorDirect(1);
        camera.setChaseEntity(null);
        camera.setHUD(null);
        camera.setCenterDirect(240, 400);
        camera.set(0, 0, 480, 800);
        finishEnabled = false;
        levelRunning = false;
        // A negative time becomes 0; otherwise 12.6 gives 13 and 12.4 gives 12. The second
        // rounding leaves the whole number unchanged.
        yourTime = Math.round(currentTime < 0 ? 0 : currentTime); // Round time
        yourTime = Math.round(yourTime); // Round second time
        // Only a strictly lower time replaces a record and calls savePreferences, so equalling the
        // best time writes nothing.
        if (currentLevel == 111 && yourTime < bestTime1) {
            bestTime1 = yourTime;
            savePreferences();
        } else if (currentLevel == 222 && yourTime < bestTime2) {
            bestTime2 = yourTime;
            savePreferences();
        } else if (currentLevel == 333 && yourTime < bestTime3) {
            bestTime3 = yourTime;
            savePreferences();
        } else if (currentLevel == 444 && yourTime < bestTime4) {
            bestTime4 = yourTime;
            savePreferences();
        } else if (currentLevel == 555 && yourTime < bestTime5) {
            bestTime5 = yourTime;
            savePreferences();
        } else if (currentLevel == 666 && yourTime < bestTime6) {
            bestTime6 = yourTime;
            savePreferences();
        }
        // For any level number outside 111–666, bestTime stays 0 and is displayed as "0 s".
        if (currentLevel == 111){
            bestTime = bestTime1;
        } else if (currentLevel == 222){
            bestTime = bestTime2;
        } else if (currentLevel == 333){
            bestTime = bestTime3;
        } else if (currentLevel == 444){
            bestTime = bestTime4;
        } else if (currentLevel == 555){
            bestTime = bestTime5;
        } else if (currentLevel == 666){
            bestTime = bestTime6;
        }
        resultScene.yourTimeValueText.setText(String.format("%.0f", yourTime) + " s");
        resultScene.bestTimeValueText.setText(String.format("%.0f", bestTime) + " s");
        // Each label is centred on x 240, so a 100-wide label is placed at x 190. The labels sit
        // at y 200 and 400.
        resultScene.yourTimeValueText.setPosition(240 - resultScene.yourTimeValueText.getWidth() / 2, 200);
        resultScene.bestTimeValueText.setPosition(240 - resultScene.bestTimeValueText.getWidth() / 2, 400);
        mEngine.setScene(resultScene);
        currentScene = resultSceneName;

    }

    /**
     * Resets the camera to the plain 480×800 view, sets loadingScene and records it in
     * currentScene. Building the level for the given index is then left to MazeTimerCallback after
     * a 0.25 s timer, so the loading scene is already set when that work starts.
     */
    public final void startLevelLoading(final int index) {
        camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.setCenterDirect(240, 400);
        camera.set(0, 0, 480, 800);
        mEngine.setScene(loadingScene);
        if (uiSound != null){uiSound.play();}
        currentScene = loadingSceneName;

        this.mEngine.registerUpdateHandler(new TimerHandler(0.25f, new MazeTimerCallback(this,index)));
    }

    /**
     * Logs the width, builds a MazeGenerator of width × height cells and hands it to
     * buildMazeWalls.
     */
    public final void showMaze(int width, int height) {
        logMessage("ww " + Integer.toString(width));
        buildMazeWalls(new MazeGenerator(width, height));
    }

    /**
     * Turns the maze grid into walls. Each wall is both a hidden static PhysicsRectangle for
     * collisions and a tinted quad in one of two SpriteBatches for drawing. Cells are 40 units
     * across, and walls are 8 thick and offset by 4.
     */
    private void buildMazeWalls(MazeGenerator maze) {
        // nextInt(13) returns 0 to 12 and every value has a case, so the white default is always
        // replaced. All walls in one maze share the chosen tint.
        int rand = random.nextInt(13);
        float r = 1, g = 1, b = 1;
        if (rand == 0){r = 1; g = 0; b = 0;}
        else if (rand == 1){r = 0; g = 1; b = 0;}
        else if (rand == 2){r = 0; g = 0; b = 1;}
        else if (rand == 3){r = 1; g = 0; b = 0.54f;}
        else if (rand == 4){r = 1; g = 0; b = 1;}
        else if (rand == 5){r = 0.63f; g = 0; b = 1;}
        else if (rand == 6){r = 0.13f; g = 0.57f; b = 1;}
        else if (rand == 7){r = 0.82f; g = 1; b = 0;}
        else if (rand == 8){r = 0; g = 1; b = 0.42f;}
        else if (rand == 9){r = 0; g = 0.26f; b = 1;}
        else if (rand == 10){r = 1; g = 1; b = 0;}
        else if (rand == 11){r = 1; g = 0.37f; b = 0;}
        else if (rand == 12){r = 1; g = 0; b = 0.26f;}
        // The bounds leave a 40-unit margin; a 10×15 maze gives x −40 to 440 and y −40 to 640.
        camera.setBounds(-40, -40, 40 + maze.width * 40, 40 + maze.height * 40);

        // Each batch holds up to 5000 quads. The ONE / ONE_MINUS_SRC_ALPHA blend suits the
        // premultiplied-alpha wall atlases. Z-index 100 draws the walls above lower-z children
        // once sortChildren runs.
        SpriteBatch verticalWallBatch = new MazeSpriteBatch(this, verticalWallAtlas, 5000, vboManager);
        verticalWallBatch.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        verticalWallBatch.setZIndex(100);
        verticalWallBatch.setPosition(0, 0);

        SpriteBatch horizontalWallBatch = new SecondarySpriteBatch(this, horizontalWallAtlas, 5000, vboManager);
        horizontalWallBatch.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        horizontalWallBatch.setZIndex(100);
        horizontalWallBatch.setPosition(0, 0);

        for (int x = 0; x < maze.width; x += 1) {
            for (int y = 0; y < maze.height; y += 1) {
                int cell = maze.cells[x][y];
                // bit 1: wall along the top edge of the cell
                if (y > 0 && (cell & 1) > 0) {
                    // Row 0 and column 0 are skipped here because the four border walls after the
                    // loops cover the outer edge. For cell (2, 3), the top wall is placed at (84,
                    // 124) with size 40×8.
                    final PhysicsRectangle rectangle = new PhysicsRectangle(this, x * 40 + 4, y * 40 + 4, 40, 8, vboManager);
                    rectangle.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle, BodyType.StaticBody, wallFixture);
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, rectangle.body, true, false));
                    rectangle.setVisible(false);
                    gameScene.attachChild(rectangle);
                    walls.add(rectangle);
                    horizontalWallBatch.draw(horizontalWallTiles, x * 40 + 4, y * 40 + 4, 40, 8, 0, r, g, b, 1f);
                }
                // bit 8: wall along the left edge of the cell
                if (x > 0 && (cell & 8) > 0) {
                    // For cell (2, 3), the left wall is placed at (84, 124) with size 8×40.
                    final PhysicsRectangle rectangle = new PhysicsRectangle(this, x * 40 + 4, y * 40 + 4, 8, 40, vboManager);
                    rectangle.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle, BodyType.StaticBody, wallFixture);
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, rectangle.body, true, false));
                    rectangle.setVisible(false);
                    gameScene.attachChild(rectangle);
                    walls.add(rectangle);
                    verticalWallBatch.draw(verticalWallTiles, x * 40 + 4, y * 40 + 4, 8, 40, 0, r, g, b, 1f);
                }
            }
        }

        // The four border walls follow. Left and right sit at x 0 and x width×40, 8 wide and
        // height×40 tall. Top and bottom sit at y 0 and y height×40, width×40 long and 8 thick.
        final PhysicsRectangle rectangle = new PhysicsRectangle(this, 0, 0, 8, maze.height * 40, vboManager);
        rectangle.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle, BodyType.StaticBody, wallFixture);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, rectangle.body, true, false));
        rectangle.setVisible(false);
        gameScene.attachChild(rectangle);
        walls.add(rectangle);
        verticalWallBatch.draw(verticalWallTiles, 0, 0, 8, maze.height * 40, 0, r, g, b, 1f);

        final PhysicsRectangle rectangle2 = new PhysicsRectangle(this, maze.width * 40, 0, 8, maze.height * 40, vboManager);
        rectangle2.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle2, BodyType.StaticBody, wallFixture);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle2, rectangle2.body, true, false));
        rectangle2.setVisible(false);
        gameScene.attachChild(rectangle2);
        walls.add(rectangle2);
        verticalWallBatch.draw(verticalWallTiles, maze.width * 40, 0, 8, maze.height * 40, 0, r, g, b, 1f);

        final PhysicsRectangle rectangle3 = new PhysicsRectangle(this, 0, 0, maze.width * 40, 8, vboManager);
        rectangle3.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle3, BodyType.StaticBody, wallFixture);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle3, rectangle3.body, true, false));
        rectangle3.setVisible(false);
        gameScene.attachChild(rectangle3);
        walls.add(rectangle3);
        horizontalWallBatch.draw(horizontalWallTiles, 0, 0, maze.width * 40, 8, 0, r, g, b, 1f);

        final PhysicsRectangle rectangle4 = new PhysicsRectangle(this, 0, maze.height * 40, maze.width * 40, 8, vboManager);
        rectangle4.body = PhysicsFactory.createBoxBody(physicsWorld, rectangle4, BodyType.StaticBody, wallFixture);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle4, rectangle4.body, true, false));
        rectangle4.setVisible(false);
        gameScene.attachChild(rectangle4);
        walls.add(rectangle4);
        horizontalWallBatch.draw(horizontalWallTiles, 0, maze.height * 40, maze.width * 40, 8, 0, r, g, b, 1f);

        // submit pushes the queued quads into the batch's buffer. Only after that is each batch
        // attached and tracked in batches for clearWalls.
        horizontalWallBatch.submit();
        gameScene.attachChild(horizontalWallBatch);
        batches.add(horizontalWallBatch);

        verticalWallBatch.submit();
        gameScene.attachChild(verticalWallBatch);
        batches.add(verticalWallBatch);

        // The start marker is 20×20 in the middle of cell (0, 0): x = y = 20 − 10 + 4 = 14.
        startMarker.setSize(20, 20);
        startMarker.setPosition(20 - startMarker.getWidth() / 2+4, 20 - startMarker.getHeight() / 2+4);

        finishMarker.setSize(20, 20);
        // The finish marker goes in cell (lastX, lastY). With lastX 9 and lastY 14 it lands at
        // (374, 574).
        finishMarker.setPosition(20 + maze.lastX * 40 - finishMarker.getWidth() / 2+4, 20 + maze.lastY * 40 - finishMarker.getHeight() / 2+4);

        // The player body moves to the start marker's centre, (24, 24) px, which is (0.75, 0.75)
        // m, and keeps its current angle.
        Vector2 worldOffset = Vector2Pool.obtain((startMarker.getX() + startMarker.getWidth() / 2) / 32, (startMarker.getY() + startMarker.getHeight() / 2) / 32);
        playerBody.setTransform(worldOffset, playerBody.getAngle());
        Vector2Pool.recycle(worldOffset);
        gameScene.sortChildren();
    }

    /**
     * Tears down the current level's walls, TMX layers and wall batches. The three lists are
     * copied first, so removing from layers and batches does not disturb the loops. Each wall's
     * connector and shape go to a BodyRemovalTask through runOnUpdateThread, so those removals
     * happen later on the update thread. Layers are detached now, and batches are detached and
     * disposed now.
     */
    public final void clearWalls() {
        if (runMusic != null && runMusic.isPlaying()){this.runMusic.pause();}
        directionX = 0;
        directionY = 0;
        ArrayList<PhysicsRectangle> wallsToDelete = new ArrayList<PhysicsRectangle>();
        ArrayList<TMXLayer> layersToDelete = new ArrayList<TMXLayer>();
        ArrayList<SpriteBatch> batchesToDelete = new ArrayList<SpriteBatch>();
        for (PhysicsRectangle rectangle : (ArrayList<PhysicsRectangle>) walls) {
            wallsToDelete.add(rectangle);
        }
        for (TMXLayer layer : (ArrayList<TMXLayer>) layers) {
            layersToDelete.add(layer);
        }
        for (SpriteBatch batch : (ArrayList<SpriteBatch>) batches) {
            batchesToDelete.add(batch);
        }
        logMessage("WALLS TO DELETE:" + wallsToDelete.size());
        for (PhysicsRectangle rectangle : wallsToDelete) {
            PhysicsConnector connector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(rectangle);
            mEngine.runOnUpdateThread(new BodyRemovalTask(this, connector, rectangle));
        }
        for (TMXLayer layer : layersToDelete) {
            layers.remove(layer);
            gameScene.detachChild(layer);
        }
        for (SpriteBatch batch : batchesToDelete) {
            batches.remove(batch);
            gameScene.detachChild(batch);
            batch.dispose();
        }
        // Counts the bodies by iterating and logs the result next to getBodyCount. Wall removals
        // queued above may not have run yet when these numbers are logged.
        Iterator<Body> allBodies = physicsWorld.getBodies();
        int i = 0;
        while (allBodies.hasNext()) {
            allBodies.next();
            i++;
        }
        logMessage(Integer.toString(i));
        logMessage(Integer.toString(physicsWorld.getBodyCount()));
    }

    /**
     * Resizes the joystick around a base fixed 25 units from the bottom-left corner. padSize sizes
     * joystickRing and ringSize sizes joystickPad, and both are centred on the base. With base
     * 130 the base is at (25,645), its centre is (90,710), a 234 pad is at (-27,593), and a 182
     * ring is at (-1,619).
     */
    public final void applyJoystickLayout(final float baseSize, final float knobSize, final float padSize, final float ringSize){
        joystickBaseSize = baseSize;
        joystickKnobSize = knobSize;
        joystickPadSize = padSize;
        joystickRingSize = ringSize;
        joystickCenterX = joystickBaseSize/2;
        joystickCenterY = joystickBaseSize/2;
        joystickBase.setSize(joystickBaseSize, joystickBaseSize);
        joystickBase.setPosition(25, 800-joystickBaseSize-25);
        joystickCenter.setSize(joystickKnobSize, joystickKnobSize);
        joystickCenter.setPosition(joystickCenterX - joystickKnobSize/2, joystickCenterY - joystickKnobSize/2);
        joystickRing.setSize(joystickPadSize, joystickPadSize);
        joystickRing.setPosition(joystickBase.getX()+joystickBaseSize/2-joystickPadSize/2, joystickBase.getY()+joystickBaseSize/2-joystickPadSize/2);
        joystickPad.setSize(joystickRingSize, joystickRingSize);
        joystickPad.setPosition(joystickBase.getX()+joystickBaseSize/2-joystickRingSize/2, joystickBase.getY()+joystickBaseSize/2-joystickRingSize/2);
    }

    /**
     * Writes every best time and setting through one editor. commit writes synchronously, so the
     * values are stored before onDestroy goes on. The keys "difficult" and "alertShowen" must keep
     * exactly the spelling that loadPreferences reads.
     */
    final void savePreferences() {
        preferences = getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("highScore1", this.bestTime1);
        editor.putFloat("highScore2", this.bestTime2);
        editor.putFloat("highScore3", this.bestTime3);
        editor.putFloat("highScore4", this.bestTime4);
        editor.putFloat("highScore5", this.bestTime5);
        editor.putFloat("highScore6", this.bestTime6);
        editor.putInt("backgroundColor", this.backgroundColor);
        editor.putInt("joystickMode", this.joystickMode);
        editor.putInt("joystickSize", this.joystickSizeIndex);
        try{editor.putInt("playerIndex", this.playerIndex);} catch (Exception e){editor.putInt("playerIndex", 0);}
        editor.putBoolean("soundEnabled", this.soundEnabled);
        editor.putInt("difficult", this.difficulty);
        editor.putInt("alertShowen", this.alertShown);
        editor.putBoolean("feedbackShown", this.feedbackShown);
        editor.putInt("consentMode", this.consentMode);
        editor.commit();
    }

    /**
     * Defaults when nothing is saved: best times 999, joystickMode 1, size index 2, player 0,
     * black background, sound on, difficulty 1, and zero for alert and consent. A first launch
     * therefore gets joystickMode 1, and updateHudVisibility keeps the on-screen joystick hidden.
     */
    final void loadPreferences() {
        preferences = getPreferences(Context.MODE_PRIVATE);
        this.bestTime1 = preferences.getFloat("highScore1", 999);
        this.bestTime2 = preferences.getFloat("highScore2", 999);
        this.bestTime3 = preferences.getFloat("highScore3", 999);
        this.bestTime4 = preferences.getFloat("highScore4", 999);
        this.bestTime5 = preferences.getFloat("highScore5", 999);
        this.bestTime6 = preferences.getFloat("highScore6", 999);
        this.joystickMode = preferences.getInt("joystickMode", 1);
        this.joystickSizeIndex = preferences.getInt("joystickSize", 2);
        this.playerIndex = preferences.getInt("playerIndex", 0);
        this.backgroundColor = preferences.getInt("backgroundColor", 0);
        this.soundEnabled = preferences.getBoolean("soundEnabled", true);
        this.difficulty = preferences.getInt("difficult", 1);
        this.alertShown = preferences.getInt("alertShowen", 0);
        this.feedbackShown = preferences.getBoolean("feedbackShown", false);
        this.consentMode = preferences.getInt("consentMode", 0);
    }

    @Override
    public void onDestroy() {
        // Settings are saved before the superclass tears the activity down.
        savePreferences();super.onDestroy();
    }
    @Override
    public void onPause(){if (runMusic != null && runMusic.isPlaying()){this.runMusic.pause();} if (menuMusic != null && menuMusic.isPlaying()){this.menuMusic.pause();} paused = true; super.onPause();}
    @Override
    public void onResume(){paused = false; if (menuMusic != null && !menuMusic.isPlaying()){this.menuMusic.play();} super.onResume();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application class must be MyApplication, or this cast throws.
        MyApplication application = (MyApplication) getApplication();
        application.getTracker(TrackerId.APP_TRACKER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("MYLOG", "onStart(): Connecting to Google APIs");
        // onStart and onStop make matching calls on the same GoogleAnalytics instance, passing
        // this activity.
        GoogleAnalytics.getInstance(this).a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("MYLOG", "onStop(): Disconnecting from Google APIs");
        GoogleAnalytics.getInstance(this).c(this);
    }

    /**
     * A null active network gives false, and a network that is still connecting counts as
     * available.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Firebase gets the category as the event name and the action as "value", both lower-cased
     * with spaces turned into underscores: "Level Select" becomes "level_select". The two try
     * blocks are separate, so a failure in one still lets the other send.
     */
    public final void trackEvent(String category, String action) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "");
            bundle.putString("value", action.replace(" ", "_").toLowerCase());
            if (firebaseAnalytics != null) firebaseAnalytics.logEvent(category.replace(" ", "_").toLowerCase(),bundle);
        } catch (Exception e){}
        try {
            Tracker tracker = ((MyApplication) activityRef.getApplication()).getTracker(TrackerId.APP_TRACKER);
            com.google.android.gms.analytics.h builder = new com.google.android.gms.analytics.h();
            // &ec, &ea and &el are the Measurement Protocol event category, action and label. The
            // category is fixed at "Simple maze", and this method's category and action fill the
            // other two.
            builder.a("&ec", "Simple maze");
            builder.a("&ea", category);
            builder.a("&el", action);
            tracker.send(builder.a());
        } catch (Exception e){}
    }

    @Override
    public synchronized void onResumeGame() {
        // The superclass resume is skipped when the engine does not exist yet.
        if (mEngine != null) {
            super.onResumeGame();
        }
    }

    /**
     * Builds a scrolling list: the description, the ad status (personalized only in mode 1), a
     * Withdraw link in mode 1 only, a Give Consent link in mode 2 only, and Privacy Policy and
     * EULA links in every mode. Modes 0 and 3 show neither consent link.
     */
    public final void showConsentDialog() {
        WithdrawDialog dialog = new WithdrawDialog(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        builder.setTitle(R.string.information);
        ScrollView scrollView = new ScrollView(getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        TextView textView = new TextView(activityRef);
        textView.setText(R.string.description);
        linearLayout.addView(textView);

        textView = new TextView(activityRef);
        if (consentMode == 1) {
            textView.setText("\n" + getResources().getString(R.string.ads_status) + ": " + getResources().getString(R.string.personalized));
        }else {
            textView.setText("\n" + getResources().getString(R.string.ads_status) + ": " + getResources().getString(R.string.non_personalized));
        }
        linearLayout.addView(textView);

        textView = new TextView(activityRef);
        SpannableString content = new SpannableString("\nWithdraw Consent");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        textView.setOnClickListener(new WithdrawClickListener(dialog));
        if (consentMode == 1) {
            linearLayout.addView(textView);
        }

        textView = new TextView(activityRef);
        content = new SpannableString("\nGive Consent");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        textView.setOnClickListener(new ReconsentClickListener(dialog));
        if (consentMode == 2) {
            linearLayout.addView(textView);
        }

        textView = new TextView(activityRef);
        content = new SpannableString("\nPrivacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);

        textView.setOnClickListener(new WithdrawPrivacyListener(dialog));
        linearLayout.addView(textView);

        textView = new TextView(activityRef);
        content = new SpannableString("EULA");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
        textView.setOnClickListener(new WithdrawEulaListener(dialog));
        linearLayout.addView(textView);

        builder.setView(scrollView);
        builder.setPositiveButton("OK", new WithdrawCancelListener(dialog));
        // The holder receives the dialog only after all its listeners were built. The listeners
        // reach the dialog through dialog.dialog, which is set by the time it is shown.
        dialog.dialog = builder.create();
        dialog.dialog.show();
    }

    /**
     * Services that start whatever the consent: remote config and the AdMob interstitial.
     */
    public final void initServices() {
        new RemoteConfigFetchThread(this).start();
        loadAdMobInterstitial();
    }

    /**
     * Only AppBrain is started here; Unity is set up separately in initUnityAds.
     */
    public final void initConsentedServices() {
        initAppBrain();
    }

    /**
     * This is the only place that writes adsEnabled.
     */
    final void setAdsOnExit(boolean enabled) {
        adsEnabled = enabled;
    }

    /**
     * Consent checking runs on its own DelayedInitThread.
     */
    public final void startConsentCheck() {
        new DelayedInitThread(this).start();
    }

    /**
     * Stores one text record of the consent wording, the ad providers, the options, the chosen
     * option and the local date and time. Calendar.MONTH counts from 0, hence the +1. The fields
     * are not zero-padded, so 09:05:07 is written as 9:5:7. Any exception is swallowed and nothing
     * is stored.
     */
    public final void saveConsentChoice(String consentChoice) {
        try {
            preferences = getPreferences(Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            editor.putString("consentResult", "Consent_text: " + getResources().getString(R.string.consent_text) + " " + getResources().getString(R.string.if_you_are_under) +
                    " " + getResources().getString(R.string.if_you_dont_want) + " " + getResources().getString(R.string.you_will_still) +
                    " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " +
                    getResources().getString(R.string.if_you_are_under) + " / " + getResources().getString(R.string.if_you_dont_want) +
                    " Chosen_option: " + consentChoice + " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day)+ "." + Integer.toString(month)+ "." + Integer.toString(year) +
                    " Time_of_choice: " + Integer.toString(hour)+ ":" + Integer.toString(minute)+ ":" + Integer.toString(second));
            editor.commit();
        } catch (Exception e) {}

    }

    // Loads a level from its TMX asset and sets up its layers and objects
    void loadTmxLevel(final int level) {
        // currentLevel is set first, so showResultScene uses this level's best-time slot. Level 3
        // reads "gfx/level3.tmx", and NEAREST filtering keeps the tiles from being blurred.
        currentLevel = level;
        TMXTiledMap tmxTiledMap;
        try {
            final TMXLoader tmxLoader = new TMXLoader(getAssets(), mEngine.getTextureManager(), TextureOptions.NEAREST, vboManager, new LevelTilePropertiesListener(this));
            tmxTiledMap = tmxLoader.loadFromAsset("gfx/level" + Integer.toString(level) + ".tmx");
        } catch (final TMXLoadException e) {
            e.printStackTrace();
            tmxTiledMap = null;
        }
        for (int i = 0; i < tmxTiledMap.getTMXLayers().size(); i++) {
            TMXLayer layer = tmxTiledMap.getTMXLayers().get(i);
            // Layers marked wall, start or finish are not attached and so are not drawn. Every
            // layer still goes into layers, so clearWalls can detach them all.
            if (!layer.getTMXLayerProperties().containsTMXProperty("wall", "true")
                    && !layer.getTMXLayerProperties().containsTMXProperty("start", "true")
                    && !layer.getTMXLayerProperties().containsTMXProperty("finish", "true")) {
                gameScene.attachChild(layer);
            }
            layers.add(layer);
        }
        loadMapObjects(tmxTiledMap);
        // The camera bounds become the size of the first layer, replacing any earlier bounds.
        TMXLayer firstLayer = tmxTiledMap.getTMXLayers().get(0);
        camera.setBounds(0, 0, firstLayer.getWidth(), firstLayer.getHeight());
    }

}
