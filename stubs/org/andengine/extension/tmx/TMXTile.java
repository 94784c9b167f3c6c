// Stand-in for AndEngine's TMXTile: no TMX map is ever loaded by this stand-in.
package org.andengine.extension.tmx;

public class TMXTile {
}
