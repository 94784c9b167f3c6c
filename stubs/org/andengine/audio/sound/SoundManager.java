// Stand-in for AndEngine's SoundManager: only passed around.
package org.andengine.audio.sound;

public class SoundManager {
}
