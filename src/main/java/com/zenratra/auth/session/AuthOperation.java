package com.zenratra.auth.session;

/**
 * The account calls that change or choose the current user.
 */
public class AuthOperation {

    /**
     * Each name, lowercased, is the request path appended to the account server URL.
     */
    public enum Action {
        REGISTER,
        LOGIN,
        SOCIAL_LOGIN,
        BIND,
        UNBIND
    }
}
