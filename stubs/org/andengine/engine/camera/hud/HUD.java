// Stand-in for AndEngine's HUD: a scene in the camera's screen coordinates (0..width, 0..height), unaffected by camera moves and zoom.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
