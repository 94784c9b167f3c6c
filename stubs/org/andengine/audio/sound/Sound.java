// Stand-in for AndEngine's Sound: silent; counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
    private final String mAssetPath;
    private float mVolume = 1;
    private boolean mLooping;
    private int mPlayCount;

    public Sound(String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public void play() {
        mPlayCount++;
    }

    public void stop() {
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }
}
