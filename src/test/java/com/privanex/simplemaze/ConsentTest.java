/*
 * Plays the consent, information and rate dialogs through GameDriver as a player would. Each
 * restart goes through start, which destroys the previous activity, can seed the stored consent
 * mode and rate counter, runs the game briefly and waits for a dialog. Dialog lines are found by
 * text in the custom view. Clicks and button presses each run the game afterwards, because the
 * game posts its dialogs from other threads. The outside services are reset before each test, and
 * the assertions then read their state for the current start only.
 */
package com.privanex.simplemaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbrain.j_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.monetization.UnityMonetization;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent, information and rate dialogs as a player meets them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * The running game, so start can destroy it before building the next one.
     */
    private GameDriver game;

    @Before
    public void resetServices() {
        FirebaseAnalytics.reset();
        j_2.reset();
        UnityMonetization.reset();
    }

    /**
     * Name "MainActivity" with mode 0 (MODE_PRIVATE) is the file that Activity.getPreferences
     * opens for MainActivity, so the test reads and writes what the game stores.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
    }

    /** Ends the running game (if any) and starts it again with the stored preferences. */
    private void start(int consentMode, int alertShown) {
        if (game != null) {
            game.controller.pause().stop().destroy();
        }
        // A negative consentMode leaves the preferences as the previous start saved them; any
        // other value clears every key first, so only these two are preset.
        if (consentMode >= 0) {
            // commit writes synchronously, so the activity built on the next line already sees the
            // values.
            prefs().edit().clear().putInt("consentMode", consentMode).putInt("alertShowen", alertShown).commit();
        }
        // 1.2 s lets start-up finish; awaitDialog then polls for up to 0.8 s more in 0.1 s steps.
        game = new GameDriver().run(1.2);
        game.awaitDialog(0.8);
    }

    /** The dialog's text line that starts with the given text (after any line break), or null. */
    private static TextView line(String text) {
        // android.R.id.custom is the dialog's custom view, where the game puts its text lines and
        // links.
        return line(GameDriver.dialog().findViewById(android.R.id.custom), text);
    }

    private static TextView line(View view, String text) {
        // Trimming lets a line that begins with a line break still match its first words.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(text)) {
            return (TextView) view;
        }
        // The loop condition fails at once for a view that is not a group, so a leaf without a
        // match returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = line(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String line) {
        // line returns null when no text matches, so a wrong label fails here with a
        // NullPointerException.
        line(line).performClick();
        game.run(0.1);
        game.awaitDialog(0.8);
    }

    private void press(int button) {
        GameDriver.dialog().getButton(button).performClick();
        game.run(0.3);
    }

    private void tapInfo() {
        // (250, 770) is the icon that opens the information dialog; MenuOptionsTest taps the icon
        // at x 225 plus 25 and gets that dialog.
        game.tap(250, 770);
        game.awaitDialog(0.8);
    }

    @Test
    public void firstStartAsksForConsentUntilAChoice() {
        start(-1, 0);
        AlertDialog consent = GameDriver.dialog();
        // On a first start the consent dialog offers no way to decline, and back must not dismiss
        // it.
        assertEquals(View.GONE, consent.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        // Accepting stores mode 1, records the chosen option with a date, and starts analytics and
        // both ad services.
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(GameDriver.dialog());
        assertEquals(1, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: I accept Date"));
        assertNotNull(game.activity.firebaseAnalytics);
        assertTrue(j_2.isInitialized());
        assertEquals(1, UnityMonetization.getInitializeCount());

        // The activity is destroyed and game is set to null so start does not destroy it again;
        // clearing the preferences and resetting the services makes the next start a first start
        // again.
        game.controller.pause().stop().destroy();
        game = null;
        prefs().edit().clear().commit();
        resetServices();
        start(-1, 0);
        // The "Tap here" line is the second choice and stores mode 2, which still starts analytics
        // and j_2.
        click("Tap here");
        assertNull(GameDriver.dialog());
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: Tap here to use"));
        assertNotNull(game.activity.firebaseAnalytics);
        assertTrue(j_2.isInitialized());
    }

    @Test
    public void linksOfBothDialogsOpenTheirPages() {
        start(-1, 0);
        click("Privacy Policy");
        // Each link opens its page with ACTION_VIEW, and the consent dialog stays up, so the next
        // link can be clicked.
        assertEquals(Uri.parse("https://games.example/privacy.html"), game.started().getData());
        click("EULA");
        Intent eula = game.started();
        assertEquals(Intent.ACTION_VIEW, eula.getAction());
        assertEquals(Uri.parse("https://games.example/eula.html"), eula.getData());
        press(DialogInterface.BUTTON_POSITIVE);
        tapInfo();
        click("Privacy Policy");
        assertEquals(Uri.parse("https://games.example/privacy.html"), game.started().getData());
        click("EULA");
        assertEquals(Uri.parse("https://games.example/eula.html"), game.started().getData());

        // With checkActivities(true), Robolectric throws when no app resolves an intent; the game
        // must survive that, record no started activity, and keep the dialog showing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("EULA");
        click("Privacy Policy");
        assertNull(game.started());
        assertNotNull(line("EULA"));
    }

    @Test
    public void informationDialogWithdrawsAndGivesConsentAgain() {
        // Stored mode 1 with the counter at 5 starts without a dialog, and the information dialog
        // shows only the withdraw action.
        start(1, 5);
        tapInfo();
        assertNotNull(line("Ads status: personalised"));
        assertNull(line("Give Consent"));
        click("Withdraw Consent");
        // The negative button backs out of withdrawing, so the mode stays 1.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(GameDriver.dialog());
        assertEquals(1, game.activity.consentMode);
        tapInfo();
        click("Withdraw Consent");
        assertNull(line("Ads status"));
        // Confirming the withdrawal stores mode 2 with the "Tap here" option, just like that
        // choice on a first start.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: Tap here"));

        tapInfo();
        assertNotNull(line("Ads status: non-personalised"));
        assertNull(line("Withdraw Consent"));
        click("Give Consent");
        AlertDialog consent = GameDriver.dialog();
        assertNotNull(line("Tap here"));
        // Declining the consent dialog reached from "Give Consent" closes it and keeps mode 2;
        // accepting it later stores mode 1.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(consent.isShowing());
        assertEquals(2, game.activity.consentMode);
        tapInfo();
        click("Give Consent");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt("consentMode", 0));
        tapInfo();
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(GameDriver.dialog());

        // Mode 3 reports non-personalised ads and offers neither "Withdraw Consent" nor "Give
        // Consent".
        start(3, 5);
        tapInfo();
        assertNotNull(line("Ads status: non-personalised"));
        assertNull(line("Withdraw Consent"));
        assertNull(line("Give Consent"));
    }

    @Test
    public void rateDialogComesAfterTheCountdown() {
        // With the counter stored at 1 the first start shows nothing, and the next start finds 0
        // stored and shows the rate dialog.
        start(1, 1);
        assertNull(GameDriver.dialog());
        start(-1, 0);
        // The default of 9 tells a missing key apart from a stored 0 or -1.
        assertEquals(0, prefs().getInt("alertShowen", 9));
        assertNotNull(line("Do you enjoy"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Answering positively stores 2, so the next start shows no dialog.
        assertEquals(2, prefs().getInt("alertShowen", 9));
        start(-1, 0);
        assertNull(GameDriver.dialog());

        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The connected network is kept so that it can be restored for the store part below.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        start(1, 0);
        assertNull(GameDriver.dialog());
        start(-1, 0);
        // Without a network the counter passes 0 and reaches -1 without a rate dialog.
        assertEquals(-1, prefs().getInt("alertShowen", 9));
        assertNull(GameDriver.dialog());
        shadowOf(network).setActiveNetworkInfo(connected);

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.privanex.simplemaze"));
        ResolveInfo app = new ResolveInfo();
        app.isDefault = true;
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "store";
        app.activityInfo.name = "Store";
        // Making the store link resolve lets the negative button's store intent be recorded by the
        // shadow activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, app);
        start(1, 0);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(store.getData(), game.started().getData());
        // After the store opens, feedbackShown is stored and the following start asks nothing
        // more.
        assertTrue(prefs().getBoolean("feedbackShown", false));
        start(-1, 0);
        assertNull(GameDriver.dialog());
    }
}
