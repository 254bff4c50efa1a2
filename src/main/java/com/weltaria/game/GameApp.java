package com.weltaria.game;

import android.app.Application;

/**
 * The game's base Application class. The app's own GameApp extends it and forwards onCreate here.
 */
public class GameApp extends Application {
}
