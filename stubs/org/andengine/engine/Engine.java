// Stand-in for AndEngine's Engine: while started, runs a frame every 16 ms on the main looper and dispatches view touches to the HUD and scene.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long FRAME_MILLIS = 16;

    private final Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::onFrame;
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private volatile Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    // Runs the task at the start of the next frame.
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /**
     * Reposts itself every 16 ms on the main looper while running; AndEngine's Engine instead
     * loops on its own update thread, so queued tasks, handlers and the scene run there, not on
     * the main thread.
     */
    private void onFrame() {
        synchronized (this) {
            if (!mRunning) {
                return;
            }
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - mLastTickMillis) / 1000f;
        mLastTickMillis = now;
        onUpdate(secondsElapsed);
    }

    // One frame: queued tasks, the engine's update handlers, the scene, then the camera (its HUD, then the chase).
    public void onUpdate(float pSecondsElapsed) {
        // Takes float seconds here; AndEngine's Engine.onUpdate takes the elapsed nanoseconds as a
        // long.
        List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler updateHandler : mUpdateHandlers) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    // Maps the view point onto the camera's screen (HUD coordinates) and the scene; a view of zero size is taken as the camera's screen itself.
    @Override
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        // Touches are dispatched at once on the calling thread here; AndEngine's Engine passes
        // them to its touch controller, which can queue them for the update thread.
        float screenWidth = mCamera.getCameraSceneWidth(), screenHeight = mCamera.getCameraSceneHeight();
        float hudX = pMotionEvent.getX(), hudY = pMotionEvent.getY();
        if (pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
            hudX = hudX / pView.getWidth() * screenWidth;
            hudY = hudY / pView.getHeight() * screenHeight;
        }
        int action = pMotionEvent.getActionMasked();
        HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(hudX, hudY, action))) {
            return true;
        }
        Scene scene = mScene;
        if (scene != null) {
            float sceneX = mCamera.getXMin() + hudX / screenWidth * mCamera.getWidth();
            float sceneY = mCamera.getYMin() + hudY / screenHeight * mCamera.getHeight();
            scene.onSceneTouchEvent(new TouchEvent(sceneX, sceneY, action));
        }
        return true;
    }
}
