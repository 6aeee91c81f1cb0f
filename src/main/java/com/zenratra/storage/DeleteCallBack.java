/*
 * Answer to a delete of cloud archives: done, or a failure message.
 */
package com.zenratra.storage;

public interface DeleteCallBack {
    void onDeleted();

    void onDeleteFailed(String message);
}
