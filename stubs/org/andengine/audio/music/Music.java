// Stand-in for AndEngine's Music: silent; keeps its playing state and volume.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private float mVolume = 1;

    public Music() {
    }

    /**
     * Only sets the flag; AndEngine's Music starts its MediaPlayer.
     */
    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(int pMilliseconds) {
    }

    public void setLooping(boolean pLooping) {
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }
}
