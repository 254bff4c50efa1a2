/*
 * Subclass whose onCreate only calls the parent's onCreate, adding no behavior.
 */
package com.tallara.puzzlebubble;

public class GameApp extends com.weltaria.game.GameApp {
	@Override
	public void onCreate() {		
		super.onCreate();
	}
}
