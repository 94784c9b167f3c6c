// Stand-in for AndEngine's TMXObjectGroup: objects plus the group's properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final TMXProperties mTMXObjectGroupProperties = new TMXProperties();
    /**
     * Starts empty: no TMX file is parsed.
     */
    private final ArrayList<TMXObject> mTMXObjects = new ArrayList<>();

    public TMXProperties getTMXObjectGroupProperties() {
        return mTMXObjectGroupProperties;
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return mTMXObjects;
    }
}
