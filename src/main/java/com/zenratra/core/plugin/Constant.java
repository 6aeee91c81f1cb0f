package com.zenratra.core.plugin;

/**
 * A plain mutable static: setting the field does not write the cache.
 */
public class Constant {
    /**
     * Whether the age gate is still to be shown; kept in the cache as "age_policy".
     */
    public static boolean isShowAgePolicy = true;
}
