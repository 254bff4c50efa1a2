package com.weltaria.common;

import android.util.Log;

/**
 * The program's own debug log.
 */
public class UserApp {
	public static void LogD(String tag, String msg) {
		Log.d(tag, msg);
	}
}
