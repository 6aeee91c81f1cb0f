/*
 * Answer to a slot save: success, or a failure message.
 */
package com.zenratra.storage;

public interface SaveCallBack {
    void onSavedSuccess();

    void onSavedFailed(String message);
}
