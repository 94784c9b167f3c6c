/*
 * Menu icon that, on touch-down, plays the click sound when sound is enabled and then opens a
 * social page. It chooses between an app deep link and a browser URL from the installed package's
 * version code, and each failure path falls back to the web address.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookButton extends Sprite{
    
    private MenuScene2 menu;
    private MainActivity activity;
    
    FacebookButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo, MainActivity currentActivity) {
        super(x, y, texture, vbo);
        menu = menuScene;
        activity = currentActivity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        // Only the down phase reacts, but true is returned for every phase, so the touch is always
        // consumed.
        if (event.isActionDown()) {
            if (menu.activity.soundEnabled && menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
            // The outer catch swallows any other exception, such as no activity handling the
            // intent, so the touch handler never throws.
            try {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which lands in the catch below and opens the web page; a versionCode of
                    // 3002850 or higher takes the facewebmodal route.
                    if (menu.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                        String facebookPageId = "100000000000000";
                        String facebookUrl = "https://www.facebook.com/pages/ExampleStudio/" + facebookPageId;
                        String facewebmodalUrl = "fb://facewebmodal/f?href=" + facebookUrl;
                        Uri uri = Uri.parse(facewebmodalUrl);
                        menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        // Lower installed versions get the profile deep link; if the lookup fails
                        // here, the web URL is opened instead.
                        try {
                            menu.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                            Log.d("MYLOG", "1");
                            menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000")));
                        } catch (Exception e) {
                            Log.d("MYLOG", "2");
                            menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleStudio/100000000000000")));
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleStudio/100000000000000")));
                }
            } catch (Exception e) {
            }
        }
        return true;
    }
}
