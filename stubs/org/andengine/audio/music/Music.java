// Stand-in for AndEngine's Music: silent; keeps its playing state, position, volume and looping.
package org.andengine.audio.music;

public class Music {
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;
    private int mPosition;

    public Music(String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public void play() {
        mPlaying = true;
    }

    public void resume() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
        mPosition = 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(int pMilliseconds) {
        mPosition = pMilliseconds;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }
}
