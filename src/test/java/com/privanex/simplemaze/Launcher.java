/*
 * Runs as a JUnit test only so that Robolectric can host the game; it then takes the steps in
 * turn. After each known step it prints the current scene name, the visible texts of the scene and
 * the HUD, the lines of any open dialog, and every activity started since the last print.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in its host, Robolectric, and plays the steps given in -Dsteps, separated by ';':
 * "wait S", "tap X Y" (a point of the 480x800 layout), "back", "dialog positive|negative|neutral",
 * "dialog line N" (taps the N-th line of the dialog). After each step it prints what the game shows.
 * Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void play() {
        // The local ad server is installed before the game starts, so the ads it asks for can be
        // loaded.
        games.example.AdServer.install();
        GameDriver game = new GameDriver();
        game.run(1.5);
        show(game, "start");
        // An unset property gives one empty step, which the default branch skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            switch (words[0]) {
                case "wait": game.run(Double.parseDouble(words[1])); break;
                case "tap": game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
                case "back": game.back(); break;
                // A dialog step runs an extra 0.5 s, so the dialog's result has landed before the
                // print.
                case "dialog": pressDialog(words); game.run(0.5); break;
                // Unknown or empty steps are skipped without the wait or the print.
                default: continue;
            }
            game.run(0.5);
            show(game, step.trim());
        }
    }

    private static void pressDialog(String[] words) {
        AlertDialog dialog = GameDriver.dialog();
        if (dialog == null) {
            return;
        }
        if (words[1].equals("line")) {
            // N is a zero-based index into the TextViews of the custom view, in depth-first order;
            // an index out of range throws.
            lines(dialog.findViewById(android.R.id.custom)).get(Integer.parseInt(words[2])).performClick();
            return;
        }
        // Any word other than "positive" or "negative" presses the neutral button.
        int button = words[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE
                : words[1].equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
        dialog.getButton(button).performClick();
    }

    /**
     * Collects TextViews depth first. A TextView is taken as a leaf, so its own children, if any,
     * are not searched.
     */
    private static java.util.List<TextView> lines(View view) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(lines(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static void show(GameDriver game, String step) {
        System.out.println("> " + step);
        System.out.println("  scene: " + game.activity.currentScene);
        StringBuilder texts = new StringBuilder();
        texts(game.activity.mEngine.getScene(), texts);
        if (game.activity.camera.getHUD() != null) {
            texts(game.activity.camera.getHUD(), texts);
        }
        System.out.println("  texts:" + texts);
        AlertDialog dialog = GameDriver.dialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            // The decor view also holds the title and the buttons; hidden and empty lines are left
            // out.
            for (TextView line : lines(dialog.getWindow().getDecorView())) {
                if (line.getVisibility() == View.VISIBLE && line.getText().length() > 0) {
                    System.out.println("    " + line.getText());
                }
            }
        }
        // getNextStartedActivity removes each intent it returns, so the loop prints every start
        // once and leaves none for the next step.
        for (Intent started = game.started(); started != null; started = game.started()) {
            System.out.println("  started: " + started);
        }
    }

    private static void texts(IEntity entity, StringBuilder texts) {
        // A hidden entity hides its whole subtree, so none of its texts are printed.
        if (!entity.isVisible()) {
            return;
        }
        if (entity instanceof Text) {
            texts.append(" [").append(((Text) entity).getText()).append(']');
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            texts(entity.getChildByIndex(i), texts);
        }
    }
}
