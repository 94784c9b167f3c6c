// Stand-in for AndEngine's TMXLayer: an entity with the layer's properties.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final TMXProperties mTMXLayerProperties = new TMXProperties();

    public TMXProperties getTMXLayerProperties() {
        return mTMXLayerProperties;
    }
}
