package com.zenratra.auth.m;

/**
 * The kinds of social account a user can log in with or bind.
 */
public enum SType {
    /**
     * Names go to and come from the server as strings, so renaming a constant makes valueOf throw
     * on answers that carry the old name.
     */
    IDFA,
    ADJUST,
    GOOGLE,
    FACEBOOK
}
