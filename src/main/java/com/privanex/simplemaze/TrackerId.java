package com.privanex.simplemaze;

/**
 * Identifies an analytics tracker.
 */
public enum TrackerId
{
	/**
	 * Tracker kinds; the constants carry no data beyond name and ordinal.
	 */
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER,
}
