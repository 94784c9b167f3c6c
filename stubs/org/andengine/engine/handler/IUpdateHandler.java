// Stand-in for AndEngine's IUpdateHandler: something updated once per engine frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
