/*
 * Keeps a user's game save slots in memory, writes them to a local cache on each change and pushes
 * them to a cloud service. Slots live in one map keyed by type and index. setValue edits the map
 * and persists it locally, save and pushAllChanged send changed slots to the cloud, and query
 * fetches remote copies. Cloud saves are refused until the caller settles the local and remote
 * copies through syncCompareStorage or setStorage, both of which set the shared synced flag. init
 * must run first: it wires up the cache and sync helpers, reloads the map whenever the login state
 * changes, and pushes changes when the app goes to the background.
 */
package com.zenratra.storage.cache;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenratra.auth.AuthStateChangedListener;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.YFUser;
import com.zenratra.storage.DeleteCallBack;
import com.zenratra.storage.SaveCallBack;
import com.zenratra.storage.StorageCallBack;
import com.zenratra.storage.SyncCallBack;
import com.zenratra.storage.m.GStorage;
import com.zenratra.t.ForeBackManager;
import com.zenratra.utils.DLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class StorageManager {


    /**
     * Slots keyed by type, an underscore and the index, e.g. type "slot" with index 2 gives
     * "slot_2". The whole map is replaced each time loadCachedStorages runs.
     */
    private HashMap<String, GStorage> storages;
    /**
     * Used with String.matches, which must match the whole key: exactly one letter then one digit,
     * so "a1" passes while "ab", "1a" and "a12" fail.
     */
    private final String keyPattern = "[a-zA-Z][0-9]";

    /**
     * Gate for cloud saves in saveStorage. It is cleared on every reload and set by
     * syncCompareStorage (codes 0, 1 and 3) or by setStorage.
     */
    boolean synced = false;
    /**
     * Owner id for the local cache; falls back to "userid_default" when nobody is logged in.
     */
    String userId = "userid_default";

    /**
     * elapsedRealtime of the last save() call that found a changed slot; 0 until then.
     */
    private long lastSaveTime = 0;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final StorageManager instance = new StorageManager();
    }

    /**
     * Returns the slots cached on disk for one user, or an empty map when the cache has none, so
     * callers never receive null.
     */
    private HashMap<String, GStorage> getAllCachedStorages(String userid) {
        if (DLog.isDebug()) DLog.d("YiFans_Storage_[getAllCachedStorages]");
        HashMap<String, GStorage> storages = StorageCache.load(userid);

        if (storages == null)
            storages = new HashMap<>();
        else {
            // Each loaded slot is reset before use; null entries are kept in the map as they are.
            for (Map.Entry<String, GStorage> item : storages.entrySet()) {
                GStorage storage = item.getValue();
                if (storage != null) storage.reset();
            }
        }
        return storages;
    }

    private StorageManager() {
        storages = new HashMap<>();
    }

    public static StorageManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Fetches the full remote slot (keys null) and hands both copies to the caller with the given
     * code. It leaves synced false, so the caller must pick a copy via setStorage before cloud
     * saves work.
     */
    private void fetchRemoteStorage(final int code, final String type, final int index, final String[] keys, final SyncCallBack callBack) {
        if (DLog.isDebug())
            DLog.d("YiFans_Storage_[getRemoteNews] code=" + code);

        query(type, index, keys, new StorageCallBack() {
            @Override
            public void onSuccess(GStorage remoteStorage) {

                // The cached copy is read when the response arrives, so it reflects any setValue
                // calls made while the fetch was pending.
                GStorage cachedStorage = getStorage(type, index);

                if (DLog.isDebug())
                    DLog.d("YiFans_Storage_[syncCompareStorage] code=" + code + ";  remoteStorage is new, let user to choose ");

                if (callBack != null)
                    callBack.onSyncSuccess(code, cachedStorage, remoteStorage);

            }

            @Override
            public void onFailed(String message) {
                if (callBack != null) {
                    callBack.onSyncFailed(message);
                }
            }
        });
    }

    /**
     * Clears the sync gate because the map may now belong to a different user.
     */
    private void loadCachedStorages() {
        synced = false;
        userId = YFAuthAgent.isUserLogined() ? YFAuthAgent.getUserid() : "userid_default";
        storages = getAllCachedStorages(userId);
    }

    private boolean saveAllCachedStorages() {
        if (DLog.isDebug()) DLog.d("YiFans_Storage_[saveAllCachedStorages]");
        return StorageCache.save(userId, storages);
    }

    /**
     * Background and exit push. Unlike save() it ignores the one-minute throttle, skips slots
     * whose timeSpaceIsAble check fails, passes hardMode true and has no callback. The whole map
     * is written to disk afterwards even if nothing was pushed.
     */
    private void pushAllChanged() {
        if (storages != null && storages.size() > 0) {
            for (Map.Entry<String, GStorage> item : storages.entrySet()) {
                GStorage storage = item.getValue();

                if (storage == null){
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[pushAll] "+"storage is null!");
                    continue;
                }

                if (!storage.timeSpaceIsAble()){
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[pushAll] "+"time is unable!");
                    continue;
                }

                HashMap<String, String> changedArchives = storage.getChangedArchives();
                if (changedArchives == null || changedArchives.isEmpty()) {
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[pushAll] "+"no changed archives!");
                    continue;
                }

                // Each call still needs synced; without it saveStorage returns early and, with a
                // null callback, nothing is reported.
                saveStorage(storage.getType(), storage.getIndex(), null, true);
            }
            saveAllCachedStorages();
        }
    }

    /**
     * Returns null when the slot was never set or loaded.
     */
    public GStorage getStorage(String storagType, int index) {
        String storageId = storagType + "_" + index;
        return storages.get(storageId);
    }

    /**
     * Must run before the other calls. loadCachedStorages at the end reads StorageCache, so the
     * caches are initialised before it.
     */
    public void init(Application application, int gameid) {
        if (application == null) {
            throw new RuntimeException("Application is null!");
        }

        YFAuthAgent.onApploctionCreated(application);

        StorageCache.init(application);
        CloudSync.init(application);

        ForeBackManager.getInstance().registerBackgroundObserver(new ForeBackManager.ToBackgroundObserver() {
            @Override
            public void foreToBackground() {
                if (DLog.isDebug()) DLog.d("YiFans_Storage_[foreToBackground] ");
                pushAllChanged();
            }
        });

        YFAuthAgent.addAuthStateChangedListener(new AuthStateChangedListener() {
            @Override
            public void onStateChanged(YFUser user,YFUser oldUser) {
                // A first login keeps the slots played before it, unless the user has slots here.
                if (oldUser == null && user != null && StorageCache.load(user.getUserid()) == null)
                    StorageCache.save(user.getUserid(), storages);
                // Must follow the copy above, since the reload replaces the map being copied; it
                // also clears synced for the new user.
                loadCachedStorages();
            }
        });

        loadCachedStorages();
    }

    /**
     * Pushes every slot that has changes, passing the same callback to each, so the callback may
     * fire once per changed slot. Example: calls at 100000 ms and 130000 ms are 30000 ms apart,
     * under 60000, so the second call gets onSavedFailed at once.
     */
    public void save(SaveCallBack callBack) {

        long now = SystemClock.elapsedRealtime();
        if (now - lastSaveTime < 60 * 1000) {
            if (DLog.isDebug()) DLog.d("YiFans_Storage_[save] Failed, Less than one minute since last save!");
            if (callBack != null) callBack.onSavedFailed("Failed, Less than 1 minute since last save");
            return;
        }

        if (storages != null && storages.size() > 0) {
            for (Map.Entry<String, GStorage> item : storages.entrySet()) {
                GStorage storage = item.getValue();


                if (storage == null){
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[save] "+"storage is null!");
                    continue;
                }

                HashMap<String, String> changedArchives = storage.getChangedArchives();
                if (changedArchives == null || changedArchives.isEmpty()) {
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[save] "+"no changed archives!");
                    continue;
                }

                // The throttle window starts only when a changed slot is found; a call with
                // nothing to save leaves it untouched.
                lastSaveTime = now;
                saveStorage(storage.getType(), storage.getIndex(), callBack, false);
            }
            // Runs whether or not any slot was pushed, and its result is not reported to the
            // callback.
            saveAllCachedStorages();
        }

    }

    /**
     * hardMode is forwarded unchanged to CloudSync.pushStorage; the callback is wrapped only to
     * relay success or failure.
     */
    public void saveStorage(final String storageType, final int storageIndex, final SaveCallBack callBack, boolean hardMode) {

        if (!hasCurrentUser()) {
            if (DLog.isDebug()) DLog.e("YiFans_Storage_[save] Failed, current user is null, can not do save!");
            if (callBack != null) callBack.onSavedFailed("Failed, current user is null, can not save!");
            return;
        }

        // Nothing is uploaded before the local and remote copies have been compared, or one of
        // them chosen through setStorage.
        if (!synced) {
            DLog.e("YiFans_Storage_[save] Can't save to cloud, please complete syncCompareStorage() first.");
            if (callBack != null) callBack.onSavedFailed("Failed,  please complete syncCompareStorage() first.");
            return;
        }

        GStorage storage = getStorage(storageType, storageIndex);
        if (storage != null){
            CloudSync.pushStorage(storageType, storageIndex, storage, new SaveCallBack() {
                @Override
                public void onSavedFailed(String msg) {
                    if (callBack != null) callBack.onSavedFailed(msg);

                }

                @Override
                public void onSavedSuccess() {
                    if (callBack != null) callBack.onSavedSuccess();
                }
            }, hardMode);
        }else {
            if (DLog.isDebug()) DLog.e("YiFans_Storage_[save] Failed, has no data to save, please set the data!");
            if (callBack != null) callBack.onSavedFailed("Failed, has no data to save, please set the data!");
        }
    }

    /**
     * Asks the cloud only for key "m" of the slot and compares it with the cached copy by getTime.
     * Codes: 0 means neither has data; 3 means only the cache has data; 1 means both have data and
     * the cache is not older; 2 means the remote has data and the cache is empty or older.
     * Example: cache time 500 and remote time 800 give code 2.
     */
    public void syncCompareStorage(final String type, final int index, final SyncCallBack callBack) {

        query(type, index, new String[]{"m"}, new StorageCallBack() {

            @Override
            public void onSuccess(GStorage remoteStorage) {

                GStorage cachedStorage = getStorage(type, index);
                boolean isCachedStorageEmpty = cachedStorage == null || cachedStorage.isEmpty();
                boolean isRemoteStorageEmpty = remoteStorage == null || remoteStorage.isEmpty();

                int code = 9;

                if (isRemoteStorageEmpty) {
                    if (isCachedStorageEmpty) {
                        code = 0;
                        if (DLog.isDebug())
                            DLog.d("YiFans_Storage_[syncCompareStorage] code=" + code + "; no cacheStorage and no remoteStorage");
                    } else {
                        code = 3;
                        if (DLog.isDebug())
                            DLog.d("YiFans_Storage_[syncCompareStorage] code=" + code + "; has cacheStorage but no remoteStorage, switch to cacheStorage");
                    }
                } else {
                    if (isCachedStorageEmpty) {
                        // Code 2 re-fetches the whole slot and returns early, so synced stays
                        // false until setStorage is called with the chosen copy.
                        fetchRemoteStorage(2, type, index, null, callBack);
                        return;
                    } else if (cachedStorage.getTime() < remoteStorage.getTime()) {
                        fetchRemoteStorage(2, type, index, null, callBack);
                        return;
                    } else {
                        code = 1;
                        if (DLog.isDebug())
                            DLog.d("YiFans_Storage_[syncCompareStorage] code=" + code + "; cacheStorage is new, switch to cacheStorage");
                    }
                }

                // Reached only for codes 0, 1 and 3, where the cached copy wins or neither side
                // has data, so cloud saves may start.
                synced = true;


                if (callBack != null)
                    callBack.onSyncSuccess(code, cachedStorage, remoteStorage);
            }

            @Override
            public void onFailed(String message) {
                if (callBack != null) {
                    callBack.onSyncFailed(message);
                }
            }
        });
    }

    /**
     * Marks the slot as resolved before either branch runs. A non-null copy that differs (by
     * equals) from the in-memory one replaces it locally only, and the callback reports the disk
     * write. Otherwise the cloud copy is deleted and the local one is uploaded.
     */
    public void setStorage(final String storageType, final int storageIndex, GStorage selectedStorage, final SaveCallBack callBack) {

        synced = true;
        String storageId = storageType + "_" + storageIndex;
        GStorage storage = storages.get(storageId);

        // A.选云端存档，直接替换本地存档
        if (selectedStorage != null && !selectedStorage.equals(storage)) {
            if (DLog.isDebug()) DLog.d("YiFans_Storage_[setStorage] the user choose cloud storage");
            storages.put(storageId, selectedStorage);
            boolean ok = saveAllCachedStorages();

            if (ok) {
                if (callBack != null) callBack.onSavedSuccess();
            } else {
                if (callBack != null) callBack.onSavedFailed("504, set failed");
            }
        }
        // B.选本地存档，保存该存档数据到云端
        else {
            if (DLog.isDebug()) {
                DLog.d("YiFans_Storage_[setStorage] the user choose cached storage");
                DLog.d("YiFans_Storage_[setStorage] start delet cloud storage");
            }


            //数据不覆盖，需要删掉云端数据，再将本地数据刷新上去
            CloudSync.deleteStorage(storageType, storageIndex, null, new DeleteCallBack() {
                @Override
                public void onDeleted() {
                    // Once the delete succeeds, sets the slot's stored time to 0 in this user's
                    // local cache before the upload starts.
                    StorageCache.resetTime(userId, storageType, storageIndex, 0);
                    if (DLog.isDebug()) DLog.d("YiFans_Storage_[setStorage] start save the cached storage to cloud");
                    // synced is already true at this point, so the sync gate does not block this
                    // upload.
                    saveStorage(storageType, storageIndex, callBack, false);
                }

                @Override
                public void onDeleteFailed(String msg) {
                    if (callBack != null) {
                        callBack.onSavedFailed(msg);
                    }
                }
            });


        }
    }


    /**
     * 获取存档 （异步）
     */
    public void query(String storageType, int storageIndex, String[] keys, StorageCallBack callBack) {
        if (!hasCurrentUser()) {
            if (DLog.isDebug()) DLog.e("YiFans_Storage_[query] Failed, current user is null, can not do GameArchive!");
            if (callBack != null) callBack.onFailed("Failed, current user is null, can not do GameArchive!");
            return;
        }

        // The callback goes to CloudSync as is; null keys, as fetchRemoteStorage passes, are
        // forwarded as well.
        CloudSync.fetch(storageType, storageIndex, keys, callBack);
    }

    public void setCloudEnabled(boolean enabled) {
        CloudSync.setEnabled(enabled);
    }

    /**
     * 设置内存中的存档数据
     */
    public boolean setValue(String storageType, int storageIndex, String key, String value) {
        // Rejects a null or empty key or value, so an empty string cannot be stored as a value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (DLog.isDebug()) DLog.e("YiFans_Storage_[set] Failed, key or value is null");
            return false;
        }

        if (!key.matches(keyPattern)) {
            if (DLog.isDebug()) DLog.e("YiFans_Storage_[set] Failed, the key must be two words, the first is a letter, the second is a number ");
            return false;
        }

        // The limit counts UTF-8 bytes, not characters: 1024*400 = 409600 bytes, so 150000
        // characters at three bytes each (450000 bytes) are rejected.
        try {
            byte[] valueBytes = value.getBytes("utf-8");
            DLog.d("YiFans_Storage_[set] valueBytes.length: " + valueBytes.length);

            if (valueBytes.length > 1024 * 400) {
                DLog.e("YiFans_Storage_[set] Failed, value's length no more than 409600");
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            DLog.e("YiFans_Storage_[set] Failed, " + e.getLocalizedMessage());
            return false;
        }

        if (storages == null) {
            storages = new HashMap<>();
        }

        // Creates the slot on its first write.
        GStorage storage = getStorage(storageType, storageIndex);
        if (storage == null) {
            storage = new GStorage(storageType, storageIndex);
            String storageId = storageType + "_" + storageIndex;
            storages.put(storageId, storage);
        }

        storage.putArchive(key, value);
        if (DLog.isDebug()) {
            DLog.d("YiFans_Storage_[set] " + "type:" + storageType +
                    " - storageIndex: " + storageIndex +
                    " - key: " + key +
                    " - value: " + value
            );
        }


        // Changes are only persisted locally here; they reach the cloud through save,
        // pushAllChanged or setStorage. Returns the result of the disk write.
        return saveAllCachedStorages();
    }

    public boolean isReady() {
        return CloudSync.isReady();
    }

    /**
     * Returns true in every case, so the user checks in saveStorage and query always pass.
     */
    public boolean hasCurrentUser() {
        return true;
    }

    /**
     * Runs the same push as the move to the background, for apps that exit without making that
     * transition.
     */
    public void onAppExit(){
        if (DLog.isDebug()) DLog.d("YiFans_Storage_[exitApp]");
        pushAllChanged();
    }

    public String getVersion() {
        return "1.2.1";
    }

    public String getBundleId() {
        return YFAuthAgent.getBundleid();
    }
}
