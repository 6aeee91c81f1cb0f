package com.dorvalia.one.nads.service;

import java.util.HashMap;

/**
 * Show frequency: a type configured with frequency n shows on every n-th show call of a page.
 */
public class AdCtrlManager {
    private static final AdCtrlManager instance = new AdCtrlManager();
    private final HashMap<String, Integer> showCalls = new HashMap<>();

    public static AdCtrlManager getInstance() {
        return instance;
    }

    /**
     * Counts a show call; true when it reaches the type's frequency.
     */
    public synchronized boolean reachFrequency(String type, String page) {
        // One count per type and page, so each page counts on its own.
        String key = type + "_" + page;
        Integer shown = showCalls.get(key);
        int calls = shown == null ? 1 : shown + 1;
        showCalls.put(key, calls);
        // At least, not equal: with frequency 3 the 3rd call and every call after it pass until
        // resetShowFrequency clears the count.
        return calls >= AdConfigService.getInstance().getFrequency(type);
    }

    public synchronized void resetShowFrequency(String type, String page) {
        // Restarts the count, so passing again needs frequency calls.
        showCalls.remove(type + "_" + page);
    }
}
