/*
 * Runs the deferred startup work on the UI thread: it starts the remote config fetch and the
 * interstitial load, and starts analytics and initAppBrain only for certain consent modes.
 */
package com.privanex.simplemaze;

import com.google.firebase.analytics.FirebaseAnalytics;

final class DelayedStartRunnable implements Runnable
{
	private DelayedStartThread	thread;

	DelayedStartRunnable(final DelayedStartThread pThread)
	{
		thread = pThread;
	}

	@Override
	public final void run()
	{
		// Only modes 1 and 2, which accepting and declining set, get analytics; mode 0, and any
		// mode from 3 up, leave firebaseAnalytics untouched.
		if (thread.activity.consentMode > 0
				&& thread.activity.consentMode < 3)
		{
			thread.activity.firebaseAnalytics = FirebaseAnalytics
					.getInstance(thread.activity.activityRef);
		}

		// The remote config fetch and the interstitial load run whatever the consent mode is.
		new RemoteConfigFetchThread(this.thread.activity).start();

		thread.activity.loadAdMobInterstitial();

		if (thread.activity.consentMode > 0
				&& thread.activity.consentMode < 3)
		{
			thread.activity.initAppBrain();
		}
	}
}
