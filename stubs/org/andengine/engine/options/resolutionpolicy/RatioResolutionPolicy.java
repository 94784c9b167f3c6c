// Stand-in for AndEngine's RatioResolutionPolicy: the wanted width/height ratio (not kept).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pRatio) {
    }
}
