// Stand-in for AndEngine's AudioOptions: the music and sound switches (not kept: the stand-ins are silent).
package org.andengine.engine.options;

public class AudioOptions {
    public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
        return this;
    }

    public AudioOptions setNeedsSound(boolean pNeedsSound) {
        return this;
    }
}
