/*
 * Signs the player in through the auth agent and keeps the saved game in sync with cloud storage.
 * The constructor runs of_login at once. With no stored user id, of_login logs in with the Adjust
 * id. Otherwise it syncs straight away and rebinds the Adjust id when it differs from the
 * account's. Every sync in this class reports to sync_callback, which may replace local storage
 * with the remote copy. Main-level progress is saved and read as a single string under the key
 * "S1".
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.zenratra.auth.AuthCallBack;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;
import com.zenratra.storage.SaveCallBack;
import com.zenratra.storage.SyncCallBack;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.storage.m.GStorage;
import com.dorvalia.one.SDKAgent;

public class PubServer {

    Activity _activity ;
    public PubServer(Activity activity){
        _activity = activity;
        of_login();
    }

    /**
     * Shared by every sync call here. Only when the first argument is 2 does it write
     * remoteStorage through setStorage; any other value, and a failed sync, leave storage
     * unchanged. The save result of setStorage is ignored.
     */
    SyncCallBack sync_callback = new SyncCallBack() {
        @Override
        public void onSyncSuccess(int i, GStorage localStorage, GStorage remoteStorage) {
            if( i == 2 ){
                try {
                    Log.d("XXXXX", "XXXXX  YFStorageAgent.setStorage(remoteStorage); " );
                    YFStorageAgent.setStorage(remoteStorage, new SaveCallBack() {
                        @Override
                        public void onSavedSuccess() {

                        }

                        @Override
                        public void onSavedFailed(String s) {

                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onSyncFailed(String s) {

        }
    };

    /**
     * Picks the login path from the stored user id: null or empty means a fresh login with the
     * Adjust id. Otherwise it syncs, then compares the Adjust id with the user's social account
     * ignoring case and binds only when they differ. Cloud archiving is switched on first, so
     * every later call runs with it enabled. If Adjust has no id yet, no binding is tried.
     */
    void of_login(){
        try {
            //打开同步更新
            YFStorageAgent.openCloudArchive(true);
            String ls_userid = YFAuthAgent.getUserid();
            if(ls_userid == null || ls_userid.equalsIgnoreCase("")){
                //没有登录用户标志，使用adjust_id 登录。
                of_login_with_adjustid();
            }else {
                Log.d("XXXXX", "XXXXX  已经有登录信息时只同步一下数据  YFStorageAgent.syncCompareStorage( sync_callback );  ");
                YFStorageAgent.syncCompareStorage( sync_callback );
                //绑定新增加的adjustid
                String ls_adjust_id = Adjust.getAdid();
                if( ls_adjust_id == null || ls_adjust_id.equalsIgnoreCase("") ){
                    Log.d("XXXXX", "XXXXX   of_bind_adjustid  adjust_id not exists");
                }else{
                    Log.d("XXXXX", "XXXXX  Adjust.getAdid() =  " + ls_adjust_id );
                    YFUser yfUser   = YFAuthAgent.getCurrentUser();
                    String ls_adid = yfUser.getSaccount();
                    // E.g. a stored account "abc" and a current Adjust id "ABC" count as equal, so
                    // no bind is made.
                    if( !ls_adid.equalsIgnoreCase(ls_adjust_id) ) {
                        of_bind_adjustid();
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Logs in with the Adjust id and the value from SDKAgent.getGeo. Without an Adjust id it
     * returns before any login or sync, so a player with no stored user id and no Adjust id stays
     * signed out after of_login. A successful login triggers one sync; a failure is only logged.
     */
    void of_login_with_adjustid(){
        try {
            String  ls_adjust_id              = Adjust.getAdid();
            String  ls_cid = SDKAgent.getGeo();

            if( ls_adjust_id == null || ls_adjust_id.equalsIgnoreCase("") ){
                Log.d("XXXXX", "XXXXX   of_bind_adjustid  adjust_id not exists");
                return;
            }

            Log.d("XXXXX", "XXXXX  Adjust.getAdid() =  " + ls_adjust_id );
            YFAuthAgent.loginWithSocial(SType.ADJUST, ls_adjust_id, ls_cid, new AuthCallBack() {
                @Override
                public void onSuccess(YFUser yfUser) {
                    // 登录成功后同步一次存档
                    Log.d("XXXXX", "XXXXX YFAuthAgent.loginWithSocial.onSuccess   YFStorageAgent.syncCompareStorage( sync_callback );  " );
                    try {
                        YFStorageAgent.syncCompareStorage(sync_callback);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            @Override
            public void onFailed(int i, String s) {
                Log.d("XXXXX", "XXXXX YFAuthAgent.loginWithSocial.onFailed   " );
            }
        });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    // 登录新的userid
    void of_bind_new_userid(String as_new_userid ){
        // Switches to the account with the given user id, turning null into an empty string first.
        // On success it syncs and then binds the current Adjust id to that account; a failure logs
        // its code and message.
        if(as_new_userid == null){
            as_new_userid = "";
        }
        Log.d("XXXXX", "XXXXX  of_bind_new_userid " + as_new_userid  );

        try {
            YFAuthAgent.loginWithUserid(as_new_userid, new AuthCallBack() {
                @Override
                public void onSuccess(YFUser yfUser) {
                    Log.d("XXXXX", "XXXXX  YFAuthAgent.loginWithUserid.onSuccess   YFStorageAgent.syncCompareStorage( sync_callback );  userid =  " + yfUser.getUserid() );

                    try {
                        YFStorageAgent.syncCompareStorage(sync_callback);
                        //绑定新增加的adjustid
                        of_bind_adjustid();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int i, String s) {
                    Log.d("XXXXX", "XXXXX  YFAuthAgent.loginWithUserid.onFailed    ; " + i + "  " + ( s == null ? "" : s ) );
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // 将adjust_id绑定到当前用户
    void of_bind_adjustid(){
        try {
            // Declared final so the anonymous callback can log it; a null or empty id stops before
            // any bind call.
            final String  ls_adjustid   = Adjust.getAdid();
            if( ls_adjustid == null || ls_adjustid.equalsIgnoreCase("") ){
                Log.d("XXXXX", "XXXXX   of_bind_adjustid  adjust_id not exists");
                return;
            }

            Log.d("XXXXX", "XXXXX  Adjust.getAdid() =  " + ls_adjustid );
            YFAuthAgent.bind2Social(SType.ADJUST, ls_adjustid, new AuthCallBack() {
                @Override
                public void onSuccess(YFUser yfUser) {
                    Log.d("XXXXX", "XXXXX   of_bind_adjustid succ   " + ls_adjustid );
                }

                @Override
                public void onFailed(int i, String s) {
                    s = ( s == null ? "" : s );
                    Log.d("XXXXX", "XXXXX   of_bind_adjustid fail   " + ls_adjustid + " " + i + " " + s );
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //保存主界面的最后一关的进度
    void of_save_mainlevel_progress(String as_progress) {

        // Stores the string under "S1" first, then saves. The save runs asynchronously and its
        // result is only logged.
        try {
            Log.d("XXXXX", "XXXXX   of_save_mainlevel_progress  " + as_progress );
            YFStorageAgent.set("S1", as_progress);
            YFStorageAgent.save(new SaveCallBack() {
                @Override
                public void onSavedSuccess() {
                    Log.d("XXXXX", "XXXXX  of_save_mainlevel_progress  YFStorageAgent.save   succ  " );
                }

                @Override
                public void onSavedFailed(String s) {
                    Log.d("XXXXX", "XXXXX of_save_mainlevel_progress   YFStorageAgent.save   fail  " );
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //读取主界面的最后一关的进度
    String of_read_mainlevel_progress( ) {
        // Returns the "S1" value written by of_save_mainlevel_progress. Both null and an exception
        // map to an empty string, so callers never get null.
        try {
            String ls_result = YFStorageAgent.getStringValue("S1");
            if( ls_result == null ){
                ls_result = "";
            }
            Log.d("XXXXX", "XXXXX   of_read_mainlevel_progress  =  " + ls_result );
            return ls_result;
        }catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
