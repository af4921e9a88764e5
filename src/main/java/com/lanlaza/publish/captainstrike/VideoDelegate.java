package com.lanlaza.publish.captainstrike;

import android.app.Activity;

/**
 * Holds the activity that the video ads play over; MainActivity sets it in onCreate.
 */
public class VideoDelegate {
	public static Activity videoActivity = null;
}
