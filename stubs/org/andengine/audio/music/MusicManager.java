// Stand-in for AndEngine's MusicManager: only passed around.
package org.andengine.audio.music;

public class MusicManager {
}
