/*
 * Checks how the game's ads and analytics follow the stored consent mode and the fetched remote
 * values. Each test goes through start, which tears down any earlier game, resets the services'
 * static state, rewrites the stored preferences and supplies the remote values before a new
 * GameDriver runs. That lets one test start several games in turn. Results are read from the AdMob
 * request's network extras, the Unity metadata commits and initialize count, the analytics logs
 * and the activity's public fields.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.b_2;
import com.google.firebase.remoteconfig.k;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;

import games.example.AdServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad, analytics and remote-config services as the game uses them. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private GameDriver game;

    @Before
    public void resetServices() {
        FirebaseAnalytics.reset();
        GoogleAnalytics.reset();
        b_2.reset();
        UnityMonetization.reset();
        MetaData.reset();
        AdServer.install();
    }

    /** Starts the game with this stored consent mode (0: a first start) and these fetched remote values. */
    private void start(int consentMode, Map<String, String> remote) {
        // The earlier activity is paused, stopped and destroyed before the services are reset for
        // the next one.
        if (game != null) {
            game.controller.pause().stop().destroy();
            resetServices();
        }
        // Preferences are cleared before the consent mode is written, so nothing stored by an
        // earlier start carries over.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().clear()
                .putInt("consentMode", consentMode).putInt("alertShowen", 5).commit();
        // The remote map goes in before the game is built, so start-up already sees it; null
        // supplies no fetched values.
        b_2.c().a(k.class).a("firebase").setFetchedValues(remote);
        game = new GameDriver().run(1.2);
        // Mode 0 has no stored answer, so a consent dialog is expected within 0.8 s more.
        if (consentMode == 0) {
            game.awaitDialog(0.8);
        }
    }

    private Bundle adExtras() throws Exception {
        // The interstitial is private, so reflection reads it; a null result means no ad request
        // has been made yet.
        Field field = MainActivity.class.getDeclaredField("adMobInterstitial");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(game.activity);
        return ad.getLastRequest() == null ? null : ad.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class);
    }

    private void waitForHomeAd() {
        // This polls in 0.1 s steps for at most 50 steps, 5 s in all.
        for (int i = 0; i < 50 && !game.activity.adManager.adLoaded; i++) {
            game.run(0.1);
        }
        assertTrue(game.activity.adManager.adLoaded);
    }

    /** Waits for the home ad to load, then taps Play; the loading scene asks for an ad after 1 s. */
    private void playWithHomeAd(boolean pauseMeanwhile) {
        waitForHomeAd();
        game.tap(240, 480);
        // Play should reach the loading scene within 0.5 s. Pausing afterwards keeps the activity
        // paused when the ad request comes 1 s in, and 1.5 s is waited to pass that point.
        for (int i = 0; i < 5 && !game.activity.currentScene.equals("loadingScene"); i++) {
            game.run(0.1);
        }
        assertEquals("loadingScene", game.activity.currentScene);
        if (pauseMeanwhile) {
            game.controller.pause();
        }
        game.run(1.5);
    }

    @Test
    public void consentedStartLoadsAdsAndFallsBackToTheOverlay() throws Exception {
        start(0, null);
        GameDriver.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.run(0.5);
        Bundle extras = adExtras();
        // After consent is accepted, the rating G is the only extra, with no non-personalised
        // flag.
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertEquals(1, extras.size());
        assertEquals(Boolean.TRUE, MetaData.getCommittedValues().get("gdpr.consent"));
        assertEquals(Boolean.TRUE, MetaData.getCommittedValues().get("privacy.consent"));
        assertEquals(1, UnityMonetization.getInitializeCount());
        playWithHomeAd(false);
        // With the home ad loaded, the loading scene's ad request shows the home ad scene.
        assertEquals("homeAdsScene", game.activity.currentScene);
    }

    @Test
    public void adRequestAndProvidersFollowTheConsentMode() throws Exception {
        start(2, null);
        Bundle extras = adExtras();
        // Mode 2 asks for non-personalised ads and restricted data processing, without the
        // under-age tag. It still initialises Unity, but with consent set to false.
        assertEquals("1", extras.getString("npa"));
        assertEquals(1, extras.getInt("rdp"));
        assertFalse(extras.containsKey("tag_for_under_age_of_consent"));
        assertEquals(Boolean.FALSE, MetaData.getCommittedValues().get("gdpr.consent"));
        assertEquals(1, UnityMonetization.getInitializeCount());
        playWithHomeAd(true);
        // While the activity is paused, the home ad does not show and the loading scene stays.
        assertEquals("loadingScene", game.activity.currentScene);

        // Mode 3 keeps the rating at G despite a remote MA and adds the under-age tag. It neither
        // initialises Unity nor commits any metadata.
        start(3, Map.of("show_ad_on_exit", "true", "max_ad_content_rating", "MA"));
        extras = adExtras();
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertEquals("1", extras.getString("npa"));
        assertTrue(extras.getBoolean("tag_for_under_age_of_consent"));
        assertEquals(0, UnityMonetization.getInitializeCount());
        assertTrue(MetaData.getCommittedValues().isEmpty());

        start(0, null);
        // An unanswered first start makes no ad request.
        assertNull(adExtras());
    }

    @Test
    public void remoteConfigSetsRatingIntervalAndExitAds() {
        start(1, Map.of("max_ad_content_rating", "MA", "interstitial_period", "300000", "show_ad_on_exit", "true"));
        // The default rating is G, and the fetched MA then replaces it on the activity.
        assertEquals("G", b_2.c().a(k.class).a("firebase").getDefaults().get("max_ad_content_rating"));
        assertEquals("MA", game.activity.maxAdContentRating);
        assertEquals(300000, game.activity.adInterval);
        waitForHomeAd();
        game.back();
        // With show_ad_on_exit true and the home ad loaded, back from the main menu opens the
        // promo scene.
        assertEquals("promoScene", game.activity.currentScene);
    }

    @Test
    public void remoteConfigKeepsWhatItDoesNotKnow() {
        // Values the game does not accept fall back to the defaults: X to G, and 300001 or 0 to
        // 30000. Both "no" and a missing show_ad_on_exit leave adsEnabled false.
        start(1, Map.of("max_ad_content_rating", "X", "interstitial_period", "300001", "show_ad_on_exit", "no"));
        assertEquals("G", game.activity.maxAdContentRating);
        assertEquals(30000, game.activity.adInterval);
        assertFalse(game.activity.adsEnabled);
        start(1, Map.of("max_ad_content_rating", "PG", "interstitial_period", "0"));
        assertEquals("PG", game.activity.maxAdContentRating);
        assertEquals(30000, game.activity.adInterval);
        start(1, null);
        assertEquals("G", game.activity.maxAdContentRating);
        assertEquals(30000, game.activity.adInterval);
        assertFalse(game.activity.adsEnabled);
    }

    @Test
    public void homeAdIsTrackedInBothAnalytics() {
        start(1, null);
        playWithHomeAd(false);
        List<FirebaseAnalytics.Event> events = game.activity.firebaseAnalytics.getLoggedEvents();
        // Firebase logs home_ad_showed with the ad's package as its value, and the tracker hit
        // carries the same label under the category Simple maze.
        assertEquals("home_ad_showed", events.get(0).name());
        assertEquals("com.example.illusion", events.get(0).params().getString("value"));
        Map<String, String> hit = ((MyApplication) game.activity.getApplication()).getTracker(TrackerId.APP_TRACKER).getSentHits().get(0);
        assertEquals("Simple maze", hit.get("&ec"));
        assertEquals("Home ad showed", hit.get("&ea"));
        assertEquals("com.example.illusion", hit.get("&el"));

        start(3, Map.of("show_ad_on_exit", "true"));
        playWithHomeAd(false);
        // Mode 3 leaves firebaseAnalytics unset, while the application's tracker, which outlives
        // the activity, reaches two hits.
        assertNull(game.activity.firebaseAnalytics);
        assertEquals(2, ((MyApplication) game.activity.getApplication()).getTracker(TrackerId.APP_TRACKER).getSentHits().size());
    }
}
