/*
 * Short-lived thread that posts a UiCallback through runOnUiThread and then sleeps 10 ms before
 * ending; an interrupt during the sleep is only printed.
 */
package com.privanex.simplemaze;

final class UiDispatchThread extends Thread {
    
    final ToggleSpriteButton button;
    
    UiDispatchThread(final ToggleSpriteButton toggleButton) { 
        super();
        button = toggleButton;
    }

    @Override
    public final void run() {
        
        try {
            button.menu.activity.runOnUiThread(new UiCallback(this));
            
            Thread.sleep(10);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
