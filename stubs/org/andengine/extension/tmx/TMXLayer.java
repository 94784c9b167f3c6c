// Stand-in for AndEngine's TMXLayer: an entity of the map's size with the layer's properties.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final TMXProperties mTMXLayerProperties = new TMXProperties();

    public TMXLayer(float pWidth, float pHeight) {
        super(0, 0, pWidth, pHeight);
    }

    public TMXProperties getTMXLayerProperties() {
        return mTMXLayerProperties;
    }
}
