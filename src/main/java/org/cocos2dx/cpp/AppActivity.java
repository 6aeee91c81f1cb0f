package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.dorvalia.one.nads.AdManager;
import com.dorvalia.one.nads.NGAdsAgent;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.core.plugin.Constant;
import com.zenratra.utils.AppUtils;

import org.cocos2dx.help.plugin.PubPayGooglePlay;
import org.cocos2dx.help.plugin.PubServer;

/**
 * The game's activity: it starts Adjust, the login and cloud-save sync, the purchases and, once the
 * age gate is passed, the ads; it keeps them where the engine reaches them.
 */
public class AppActivity extends Activity {

    /**
     * Static so the engine's calls can reach them; each onCreate replaces them with ones bound to
     * the new activity.
     */
    public static PubServer pubServer;
    public static PubPayGooglePlay pubPayGooglePlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without that manifest entry the token is null.
        Adjust.onCreate(new AdjustConfig(getApplicationContext(),
                AppUtils.getMetaDataInApp(this, "ADJUST_APP_TOKEN"), AdjustConfig.ENVIRONMENT_PRODUCTION));
        pubServer = new PubServer(this);
        pubPayGooglePlay = new PubPayGooglePlay(this);
        // While the age gate is due the ads wait; passing it starts them and clears the flag.
        if (Constant.isShowAgePolicy) {
            AdManager.getInstance().showAgeDialog(this);
        } else {
            NGAdsAgent.initData(getApplication());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
        pubPayGooglePlay.onResume();
    }

    @Override
    protected void onPause() {
        // Adjust hears of the pause before the activity pauses, the reverse of the order in
        // onResume.
        Adjust.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google and Facebook sign-in answer this activity, so their results must be passed on for
        // their logins to get an answer.
        YFAuthAgent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The engine hears that the item was bought.
     */
    public static void buyItemOk(String id) {
        Log.d("XXXXXXX", "XXXXXXX AppActivity buyItemOk id = " + id);
    }

    /**
     * The engine hears that the purchase failed.
     */
    public static void buyItemFail() {
        Log.d("XXXXXXX", "XXXXXXX AppActivity buyItemFail");
    }
}
