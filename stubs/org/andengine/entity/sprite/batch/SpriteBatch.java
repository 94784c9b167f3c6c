// Stand-in for AndEngine's SpriteBatch: counts the draws it is given; submit() makes the pending draws the shown ones.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
    private final int mCapacity;
    private int mPendingCount;
    private int mSubmittedCount;

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        mCapacity = pCapacity;
    }

    /**
     * Ignored in this stub; AndEngine's SpriteBatch applies these as its blend function.
     */
    public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
    }

    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRotation,
            float pRed, float pGreen, float pBlue, float pAlpha) {
        if (mPendingCount >= mCapacity) {
            throw new IllegalStateException("SpriteBatch capacity of " + mCapacity + " exceeded");
        }
        // Only counted: position, size, rotation and colour are dropped, whereas AndEngine's batch
        // writes a quad.
        mPendingCount++;
    }

    public void submit() {
        mSubmittedCount = mPendingCount;
        mPendingCount = 0;
    }

    public int getSubmittedCount() {
        return mSubmittedCount;
    }
}
