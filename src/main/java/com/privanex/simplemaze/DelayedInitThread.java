/*
 * Background thread that sleeps 1 ms and then posts a FirebaseInitRunnable to the UI thread; if
 * interrupted, it prints the trace and posts nothing.
 */
package com.privanex.simplemaze;

final class DelayedInitThread extends Thread{

	final MainActivity activity;
	
	DelayedInitThread(MainActivity a){
		activity = a;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(1);
			activity.runOnUiThread(new FirebaseInitRunnable(this));
	
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
	
}
