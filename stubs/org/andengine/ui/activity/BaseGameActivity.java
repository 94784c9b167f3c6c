// Stand-in for AndEngine's BaseGameActivity: makes the Engine in onCreate, creates the game on the first onResume, starts/stops the engine with the activity.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * The content view is a plain View with the engine as touch listener, not AndEngine's GL render
 * surface, so nothing is drawn, and no onGameCreated step follows scene population as it does in
 * AndEngine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    // Public because the game's helper classes reach it through their activity reference.
    public Engine mEngine;
    private boolean mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        View view = new View(this);
        view.setOnTouchListener(mEngine);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mGameCreated) {
            mGameCreated = true;
            onCreateResources(() -> onCreateScene(scene -> {
                mEngine.setScene(scene);
                onPopulateScene(scene, () -> { });
            }));
        }
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    public void onPauseGame() {
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
