package com.zenratra.storage;

import com.zenratra.storage.m.GStorage;

public interface SyncCallBack {
    /**
     * code 0: both empty; 1: the local slot is newer or as new; 2: the remote slot is newer or the
     * local one empty; 3: only the local slot has data.
     */
    void onSyncSuccess(int code, GStorage localStorage, GStorage remoteStorage);

    /**
     * Failures carry only a message, never a code.
     */
    void onSyncFailed(String message);
}
