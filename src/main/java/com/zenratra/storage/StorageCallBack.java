/*
 * Answer to a slot load: the GStorage, or a failure message.
 */
package com.zenratra.storage;

import com.zenratra.storage.m.GStorage;

public interface StorageCallBack {
    void onSuccess(GStorage storage);

    void onFailed(String message);
}
