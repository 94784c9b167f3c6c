// Stand-in for AndEngine's Sound: silent; counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
    private float mVolume = 1;
    private int mPlayCount;

    public Sound() {
    }

    public void play() {
        mPlayCount++;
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
}
