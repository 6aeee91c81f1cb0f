/*
 * Holds the splash type's hash, the key AdManager files splash ads under.
 */
package com.dorvalia.one.ads.common;

public class AdType {
    public static final int TYPE_SPLASH_HASH = "splash".hashCode();
}
