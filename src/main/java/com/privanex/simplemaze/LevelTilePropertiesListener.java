/*
 * Implements the TMX loader's tile-properties callback with a listener that holds the activity
 * passed in at construction and takes no action for any tile, so loading a map changes nothing
 * through this hook.
 */
package com.privanex.simplemaze;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader.ITMXTilePropertiesListener;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTiledMap;

final class LevelTilePropertiesListener implements ITMXTilePropertiesListener
{
	private MainActivity activity;
	
	LevelTilePropertiesListener(MainActivity parent)
	{
		this.activity = parent;
	}
	
	/**
	 * Tiles with properties need no handling. The callback ignores every argument.
	 */
	@Override
	public final void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties pTMXTileProperties) 
	{
	}

}
