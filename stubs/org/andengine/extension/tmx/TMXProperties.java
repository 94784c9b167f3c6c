// Stand-in for AndEngine's TMXProperties: name/value properties of a TMX element.
package org.andengine.extension.tmx;

import java.util.HashMap;

public class TMXProperties extends HashMap<String, String> {
    public boolean containsTMXProperty(String pName, String pValue) {
        return pValue.equals(get(pName));
    }
}
