/*
 * Stand-in for the Alimama MMU ad-mediation SDK (no registry serves it): only what the custom
 * adapters use. Not the SDK itself.
 */
package com.taobao.newxp.network;

public class SDKEntity {

	/** One configured ad source. */
	public static class Ration {
		/** The source's key, which a custom adapter reads with getAPPID(). */
		public String key;
	}
}
