/*
 * Implements every auth and storage callback interface in one object, so a test can hand it to any
 * SDK call and then block in await until a callback fires. Each success callback stores its
 * payload in the matching public field and sets done and ok. Each failure sets done and stores the
 * message, leaving ok false. Nothing resets done, so each call needs a fresh Answer.
 */
package com.zenratra.testing;

import com.zenratra.auth.AuthCallBack;
import com.zenratra.auth.FetchUserInfosCallBack;
import com.zenratra.auth.UpdateUserInfoCallBack;
import com.zenratra.auth.m.YFUser;
import com.zenratra.auth.r.Auth;
import com.zenratra.storage.DeleteCallBack;
import com.zenratra.storage.SaveCallBack;
import com.zenratra.storage.StorageCallBack;
import com.zenratra.storage.SyncCallBack;
import com.zenratra.storage.m.GStorage;

import java.util.List;

/**
 * Records what an SDK callback was told; await() waits for it.
 */
public class Answer implements AuthCallBack, UpdateUserInfoCallBack, FetchUserInfosCallBack,
        SaveCallBack, SyncCallBack, StorageCallBack, DeleteCallBack {
    public boolean done;
    public boolean ok;
    public int code;
    public String message;
    public YFUser user;
    public List<Auth.AuthUserInfo> infos;
    public GStorage local;
    public GStorage remote;

    /**
     * Runs the main looper through Host.await until some callback has set done, failing with
     * "timed out" after ten seconds; returning this lets a test chain straight into the result
     * fields.
     */
    public Answer await() {
        Host.await(() -> done);
        return this;
    }

    private void succeed() {
        done = true;
        ok = true;
    }

    private void fail(String message) {
        done = true;
        this.message = message;
    }

    public void onSuccess(YFUser user) { this.user = user; succeed(); }
    /**
     * Among the failure callbacks only this one records a code; the others leave code at 0.
     */
    public void onFailed(int code, String message) { this.code = code; fail(message); }
    public void onUpdateSuccess() { succeed(); }
    public void onUpdateFailed(String message) { fail(message); }
    public void onFetchSuccess(List<Auth.AuthUserInfo> infos) { this.infos = infos; succeed(); }
    public void onFetchFailed(String message) { fail(message); }
    public void onSavedSuccess() { succeed(); }
    public void onSavedFailed(String message) { fail(message); }
    public void onSyncSuccess(int code, GStorage local, GStorage remote) { this.code = code; this.local = local; this.remote = remote; succeed(); }
    public void onSyncFailed(String message) { fail(message); }
    /**
     * A fetched storage lands in remote, the same field that onSyncSuccess fills with the remote
     * copy.
     */
    public void onSuccess(GStorage storage) { this.remote = storage; succeed(); }
    public void onFailed(String message) { fail(message); }
    public void onDeleted() { succeed(); }
    public void onDeleteFailed(String message) { fail(message); }
}
