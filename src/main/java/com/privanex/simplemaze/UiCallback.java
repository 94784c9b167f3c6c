/*
 * Runnable posted to the main thread that asks the activity, reached through the dispatching
 * thread's button and menu, to show the consent dialog.
 */
package com.privanex.simplemaze;

final class UiCallback implements Runnable {
    
    private UiDispatchThread thread;
    
    UiCallback(final UiDispatchThread dispatchThread) {
        thread = dispatchThread;
    }

    @Override
    public final void run() {
        
        thread.button.menu.activity.showConsentDialog();
    }
}
