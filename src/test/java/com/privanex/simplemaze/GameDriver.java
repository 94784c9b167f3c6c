package com.privanex.simplemaze;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays MainActivity under Robolectric as a person would: its clock runs in real time, touches go
 * to the game's view at points of the 480x800 layout, and back goes to the activity.
 */
final class GameDriver {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    final MainActivity activity = controller.setup().get();

    /** Runs the game for the given seconds, a frame every 16 ms, giving its threads real time. */
    GameDriver run(double seconds) {
        long start = System.nanoTime();
        for (int frame = 1; frame <= Math.round(seconds * 1000 / 16); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            long ahead = frame * 16L - (System.nanoTime() - start) / 1000000L;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return this;
    }

    GameDriver touch(int action, float x, float y) {
        View view = activity.findViewById(android.R.id.content);
        MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        return run(0.05);
    }

    GameDriver tap(float x, float y) {
        return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
    }

    GameDriver back() {
        activity.onBackPressed();
        return run(0.05);
    }

    /** Runs the game until a dialog shows, for at most the given seconds (the game posts its dialogs from other threads). */
    AlertDialog awaitDialog(double seconds) {
        for (int i = 0; i < seconds * 10 && dialog() == null; i++) {
            run(0.1);
        }
        return dialog();
    }

    /** Waits for the consent dialog the game shows on a first start and presses "I accept". */
    GameDriver acceptConsent() {
        awaitDialog(5).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return this;
    }

    /** The dialog on top, or null. */
    static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The last activity the game started, or null. */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
