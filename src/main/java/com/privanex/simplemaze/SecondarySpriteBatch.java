/*
 * SpriteBatch over one texture with its capacity fixed at 5000 sprites in the super call, whatever
 * defaultSize is passed.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SecondarySpriteBatch extends SpriteBatch 
{
	private MainActivity activity;
	
	SecondarySpriteBatch(MainActivity parent, ITexture texture, int defaultSize, VertexBufferObjectManager vbo)
	{
		super(texture, 5000, vbo);
		this.activity = parent;
	}
	
}
