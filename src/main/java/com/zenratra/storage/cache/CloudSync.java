/*
 * Sends fetch, save, fetch-index and delete requests for one slot to the archive server as
 * protobuf bodies through HttpUtils. Each request first goes through notReady: the archive must be
 * enabled with setEnabled, init must have stored an application, and YFAuthAgent must report a
 * logged-in user; otherwise the callback fails at once and nothing is sent. Keys gain the slot
 * prefix on the way out and lose it on the way back, so all slots of a user share one server map.
 * A successful fetch or push calls pushed() on the slot, which clears its change record and
 * restarts its push space.
 */
package com.zenratra.storage.cache;

import android.app.Application;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.storage.DeleteCallBack;
import com.zenratra.storage.SaveCallBack;
import com.zenratra.storage.StorageCallBack;
import com.zenratra.storage.m.GStorage;
import com.zenratra.storage.r.Storage;
import com.zenratra.utils.DLog;
import com.zenratra.utils.HttpUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Client of the cloud archive server. A slot's archive "k" is kept there under "type_index_k".
 */
class CloudSync {
    private static final String PLATFORM = "android";

    /**
     * Null until init, which keeps isReady false.
     */
    private static Application app;
    /**
     * Closed by default.
     */
    private static boolean enabled = false;

    static void init(Application application) {
        app = application;
    }

    static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static boolean isReady() {
        return enabled && app != null && YFAuthAgent.isUserLogined();
    }

    /**
     * The reason no request can be sent now, or null when one can.
     */
    private static String notReady() {
        // Checked in this order, so a closed archive is reported before a missing application or
        // user.
        if (!enabled) return "Failed, the cloud archive is closed, call openCloudArchive(true) first";
        if (!isReady()) return "Failed, the cloud archive is not ready, no user is logged in";
        return null;
    }

    private static String prefix(String type, int index) {
        // Example: type "game" and index 0 give "game_0_", so archive "ab" is sent as "game_0_ab".
        return type + "_" + index + "_";
    }

    static void fetch(final String type, final int index, String[] keys, final StorageCallBack callBack) {
        String reason = notReady();
        if (reason != null) {
            if (callBack != null) callBack.onFailed(reason);
            return;
        }
        final String prefix = prefix(type, index);
        Storage.StorageFetchRequest.Builder request = Storage.StorageFetchRequest.newBuilder()
                .setUserId(YFAuthAgent.getUserid()).setBundleId(YFAuthAgent.getBundleid()).setPlatform(PLATFORM);
        // With keys null, no archive key is added to the request.
        if (keys != null) {
            for (String key : keys) request.addArchiveKeys(prefix + key);
        }
        HttpUtils.post(ApiConfig.getArchiveUrl(ApiConfig.ArchiveOperation.FETCH), request.build().toByteArray(),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(byte[] body) {
                        GStorage storage = new GStorage(type, index);
                        String time = null;
                        try {
                            for (Map.Entry<String, ByteString> archive : Storage.StorageFetchResponse.parseFrom(body).getArchiveMap().entrySet()) {
                                // Entries of other slots are skipped, and the prefix is cut from
                                // the rest.
                                if (!archive.getKey().startsWith(prefix)) continue;
                                String key = archive.getKey().substring(prefix.length());
                                String value = archive.getValue().toString(StandardCharsets.UTF_8);
                                if (GStorage.TIME_KEY.equals(key)) time = value;
                                else storage.putArchive(key, value);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // On an unreadable body the partly filled slot is dropped and only the
                            // failure is reported.
                            if (callBack != null) callBack.onFailed("Bad answer: " + e.getMessage());
                            return;
                        }
                        if (time != null) storage.putArchive(GStorage.TIME_KEY, time);
                        // Clears the change marks putArchive set on every loaded key, so the
                        // fetched slot counts as unchanged.
                        storage.pushed();
                        if (callBack != null) callBack.onSuccess(storage);
                    }

                    @Override
                    public void onFailed(String message) {
                        if (callBack != null) callBack.onFailed(message);
                    }
                });
    }

    /**
     * Sends the whole slot, so the cloud copy comes back as it was pushed; hardMode marks the pushes
     * made without the user, on the way to the background or the exit.
     */
    static void pushStorage(String type, int index, final GStorage storage, final SaveCallBack callBack, boolean hardMode) {
        String reason = notReady();
        if (reason != null) {
            if (callBack != null) callBack.onSavedFailed(reason);
            return;
        }
        // Logged in debug builds only.
        if (DLog.isDebug()) DLog.d("YiFans_Storage_[pushStorage] " + type + "_" + index + " hardMode=" + hardMode);
        String prefix = prefix(type, index);
        Storage.StorageSaveRequest.Builder request = Storage.StorageSaveRequest.newBuilder()
                .setUserId(YFAuthAgent.getUserid()).setBundleId(YFAuthAgent.getBundleid()).setPlatform(PLATFORM);
        // The whole slot is sent, "m" included, not only its changed archives.
        for (Map.Entry<String, String> archive : storage.getArchives().entrySet()) {
            request.putArchive(prefix + archive.getKey(), ByteString.copyFromUtf8(archive.getValue()));
        }
        HttpUtils.post(ApiConfig.getArchiveUrl(ApiConfig.ArchiveOperation.SAVE), request.build().toByteArray(),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(byte[] body) {
                        // Only after the server accepts does the slot count as pushed; a failed
                        // push keeps its changes marked.
                        storage.pushed();
                        if (callBack != null) callBack.onSavedSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        if (callBack != null) callBack.onSavedFailed(message);
                    }
                });
    }

    /**
     * Deletes the keys of the slot; with keys null, every archive of the slot the server's index
     * lists.
     */
    static void deleteStorage(String type, int index, String[] keys, final DeleteCallBack callBack) {
        String reason = notReady();
        if (reason != null) {
            if (callBack != null) callBack.onDeleteFailed(reason);
            return;
        }
        final String prefix = prefix(type, index);
        // With keys null, the server's index is fetched first and this method then calls itself
        // with the keys of this slot; that second call has non-null keys, so it sends the delete.
        if (keys == null) {
            Storage.StorageFetchIndexRequest request = Storage.StorageFetchIndexRequest.newBuilder()
                    .setUserId(YFAuthAgent.getUserid()).setBundleId(YFAuthAgent.getBundleid()).setPlatform(PLATFORM).build();
            HttpUtils.post(ApiConfig.getArchiveUrl(ApiConfig.ArchiveOperation.FETCHINDEX), request.toByteArray(),
                    new HttpUtils.HttpCallBack() {
                        @Override
                        public void onSuccess(byte[] body) {
                            List<String> slotKeys = new ArrayList<>();
                            try {
                                for (String key : Storage.StorageFetchIndexResponse.parseFrom(body).getIndexsMap().keySet()) {
                                    // Example: index keys "game_0_ab" and "game_1_cd" with prefix
                                    // "game_0_" give ["ab"]; if none match, the delete goes out
                                    // with an empty key list.
                                    if (key.startsWith(prefix)) slotKeys.add(key.substring(prefix.length()));
                                }
                            } catch (InvalidProtocolBufferException e) {
                                if (callBack != null) callBack.onDeleteFailed("Bad answer: " + e.getMessage());
                                return;
                            }
                            // The second call checks notReady again, so if the user has logged out
                            // in between, the delete fails with that reason.
                            deleteStorage(type, index, slotKeys.toArray(new String[0]), callBack);
                        }

                        @Override
                        public void onFailed(String message) {
                            if (callBack != null) callBack.onDeleteFailed(message);
                        }
                    });
            return;
        }
        Storage.StorageDeleteRequest.Builder request = Storage.StorageDeleteRequest.newBuilder()
                .setUserId(YFAuthAgent.getUserid()).setBundleId(YFAuthAgent.getBundleid()).setPlatform(PLATFORM);
        // The names are given the prefix again because the server stores them with it.
        for (String key : keys) request.addArchiveKeys(prefix + key);
        HttpUtils.post(ApiConfig.getArchiveUrl(ApiConfig.ArchiveOperation.DELETE), request.build().toByteArray(),
                new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(byte[] body) {
                        if (callBack != null) callBack.onDeleted();
                    }

                    @Override
                    public void onFailed(String message) {
                        if (callBack != null) callBack.onDeleteFailed(message);
                    }
                });
    }
}
