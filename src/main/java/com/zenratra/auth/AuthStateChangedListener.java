package com.zenratra.auth;

import com.zenratra.auth.m.YFUser;

/**
 * Told when the current user changes to another user id, or to none (user null).
 */
public interface AuthStateChangedListener {
    /**
     * Not called when only the name or social account changes. Users count as the same when their
     * ids match, null included.
     */
    void onStateChanged(YFUser user, YFUser oldUser);
}
