package com.dorvalia.one.adboost.listener;

/**
 * Tells the game that the splash has ended.
 */
public interface ExitListener {
    /**
     * SplashAdAdpter.setAdListener keeps the listener that this call reaches.
     */
    void onExit();
}
