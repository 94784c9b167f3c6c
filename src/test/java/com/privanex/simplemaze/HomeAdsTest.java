/*
 * Checks the home-ad overlay against a local ad server that is installed before each test. After
 * consent, the overlay must have loaded an image from the weighted package list. Tapping play
 * slides the ad in; tapping the image opens the store, and the close icon dismisses it, and both
 * return to the level. With the exit-ad setting on, back shows a promo that closes the game. A bad
 * list, a missing landscape image or no network must still leave a working overlay.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.b_2;

import games.example.AdServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {
    /**
     * The installed folder, kept so tearDown can restore it after a test points AdServer at a
     * temporary folder.
     */
    private static final File ADS = AdServer.folder;

    @Before
    public void setUp() {
        AdServer.install();
        FirebaseAnalytics.reset();
        b_2.reset();
    }

    @After
    public void tearDown() {
        AdServer.folder = ADS;
    }

    /** Starts the game, with exit ads on if asked, and accepts consent: the AdMob load fails and the overlay fetches a home ad. */
    private static GameDriver consented(boolean exitAds) {
        if (exitAds) {
            // Before the game starts, the fetched remote-config values are set so show_ad_on_exit
            // reads "true".
            b_2.c().a(com.google.firebase.remoteconfig.k.class).a("firebase")
                    .setFetchedValues(Collections.singletonMap("show_ad_on_exit", "true"));
        }
        // 1.5 s after accepting gives the failed AdMob load and the home-ad download time to
        // finish.
        return new GameDriver().acceptConsent().run(1.5);
    }

    @Test
    public void homeAdShowsOnPlayOpensStoreAndSlidesOut() {
        GameDriver game = consented(false);
        AdOverlayScene ad = game.activity.adManager;
        assertTrue(ad.adLoaded);
        assertFalse(ad.isAdVisible());
        Sprite image = ad.adSprite;
        assertTrue(image instanceof AdImageSprite);
        // The ad image is hung under the overlay's background, so sliding the background moves the
        // image too.
        assertSame(ad.background, image.getParent());
        String advertised = ad.targetPackage;
        assertTrue(advertised, Arrays.asList("com.examplestudio.tanks", "com.examplestudio.flyingpenguin").contains(advertised));

        // The intent the ad should start: the advertised package with the "home" campaign
        // referrer. It is registered with the package manager so the start is recorded.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + advertised
                + "&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Dhome"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(store, info);

        // (240, 460) is the play button; the overlay becomes the engine's scene and slides in
        // during the next half second.
        game.tap(240, 460).run(1.2);
        assertEquals("homeAdsScene", game.activity.currentScene);
        assertSame(ad, game.activity.mEngine.getScene());
        game.run(0.5);
        assertEquals(0, ad.background.getX(), 0.01);
        assertTrue(FirebaseAnalytics.getInstance(game.activity).getLoggedEvents().stream()
                .anyMatch(e -> e.name().equals("home_ad_showed")));

        // Tapping the ad image at (60, 740) starts the store, then the overlay slides out one
        // screen width, 480, to the left.
        game.tap(60, 740);
        assertEquals(store.getData(), game.started().getData());
        game.run(1);
        assertEquals("levelScene", game.activity.currentScene);
        assertEquals(-480, ad.background.getX(), 0.01);
        // A new sprite after dismissal shows that the next ad was loaded for the following play.
        assertNotSame(image, ad.adSprite);
        assertTrue(ad.adLoaded);
    }

    @Test
    public void promoOnExitClosesTheGameOnBack() {
        GameDriver game = consented(true);
        AdOverlayScene ad = game.activity.adManager;
        game.back();
        assertEquals("promoScene", game.activity.currentScene);
        assertSame(ad, game.activity.mEngine.getScene());
        assertEquals(0, ad.background.getX(), 0.01);
        // The promo needs the plain camera: zoom 1, no HUD, centred on (240, 400), the middle of
        // the 480x800 layout.
        assertEquals(1, game.activity.camera.getZoomFactor(), 0.001);
        assertNull(game.activity.camera.getHUD());
        assertEquals(240, game.activity.camera.getCenterX(), 0.01);
        assertEquals(400, game.activity.camera.getCenterY(), 0.01);
        assertFalse(game.activity.isFinishing());
        game.back();
        // A second back on the promo finishes the activity.
        assertTrue(game.activity.isFinishing());
    }

    /** The close icon slides a home ad out, and closes the game from the promo. */
    @Test
    public void closeIconsDismissHomeAdAndPromo() {
        GameDriver game = consented(true);
        AdOverlayScene ad = game.activity.adManager;
        game.tap(240, 460).run(1.7);
        assertEquals("homeAdsScene", game.activity.currentScene);
        // (420, 740) is the close icon: it slides the ad out without starting anything and keeps
        // the next ad loaded.
        game.tap(420, 740).run(1);
        assertEquals("levelScene", game.activity.currentScene);
        assertEquals(-480, ad.background.getX(), 0.01);
        assertNull(game.started());
        assertTrue(ad.adLoaded);
        // Two backs lead from the level to the promo, where the same close icon finishes the game.
        game.back().back();
        assertEquals("promoScene", game.activity.currentScene);
        game.tap(420, 740).run(0.1);
        assertTrue(game.activity.isFinishing());
    }

    /** A list with a bad weight, an odd name and this game, in landscape where the _hor image is missing; then no network. */
    @Test
    public void failedDownloadOrNoNetworkKeepsTheOverlay() throws Exception {
        File folder = Files.createTempDirectory("ads").toFile();
        // Entries are a name followed by a weight: com.x.a with weight 2 appears twice, this game
        // with weight 3 appears three times. com.x.b with weight "zz" and the trailing com.x.c
        // with no weight are expected to be dropped.
        Files.write(new File(folder, "home_ads.txt").toPath(), "com.x.a 2 com.x.b zz com.privanex.simplemaze 3 com.x.c".getBytes());
        Files.copy(new File(ADS, "com.examplestudio.tanks.png").toPath(), new File(folder, "com.x.a.png").toPath());
        AdServer.folder = folder;
        // In landscape the overlay asks for the "_hor" image; only the portrait image of com.x.a
        // exists, so the background sprite stays and adLoaded is false.
        RuntimeEnvironment.setQualifiers("land");
        GameDriver game = consented(false);
        AdOverlayScene ad = game.activity.adManager;
        assertEquals(Arrays.asList("com.x.a", "com.x.a", "com.privanex.simplemaze", "com.privanex.simplemaze", "com.privanex.simplemaze"), ad.packageList);
        assertEquals("com.x.a_hor", ad.targetPackage);
        assertTrue(ad.adSprite instanceof AdBackgroundSprite);
        assertFalse(ad.adLoaded);

        game = new GameDriver(); // consent is kept: createGameScene, Unity being on, asks for the ad
        // With no active network the list stays empty, yet the overlay is shown and play still
        // reaches the level.
        shadowOf(game.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ad = game.run(2.5).activity.adManager;
        assertTrue(ad.isAdVisible());
        assertTrue(ad.packageList.isEmpty());
        assertTrue(ad.adSprite instanceof AdBackgroundSprite);
        game.tap(240, 460).run(0.2);
        assertEquals("levelScene", game.activity.currentScene);
    }
}
