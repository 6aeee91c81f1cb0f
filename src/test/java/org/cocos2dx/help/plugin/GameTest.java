/*
 * Drives the game's AppActivity under Robolectric against the local vendor and Adjust servers that
 * Host starts, checking login, account binding, cloud progress and Google Play purchase handling
 * through the game's log lines and the agents' static state. Most tests start the game twice: the
 * first start runs before Adjust has an adid, and the second is built once awaitAdid has one.
 * Cloud checks read and edit the vendor server's in-memory archive map directly through cloud().
 * The vendor server is created once per JVM and kept by Host, so state can carry over between
 * tests.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.protobuf.ByteString;
import com.zenratra.auth.YFAuthAgent;
import com.zenratra.auth.m.SType;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.testing.Answer;
import com.zenratra.testing.Host;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static String startTwice() {
        return startTwice(() -> { });
    }

    /** The first start has no adid yet; the next start logs in with the adid Adjust then has. */
    private static String startTwice(Runnable firstSession) {
        Host.startGame();
        // The check runs straight after startGame without idling the looper, so the missing-adid
        // line must be logged during the first setup itself.
        assertTrue(Host.logged("XXXXX").contains("XXXXX   of_bind_adjustid  adjust_id not exists"));
        firstSession.run();
        String adid = Host.awaitAdid();
        // Built directly rather than through Host.startGame, so pointAdjust is not run again for
        // this second start.
        Robolectric.buildActivity(AppActivity.class).setup();
        return adid;
    }

    /** Waits for the game's sync: requests are answered in order, so a later one's answer follows it. */
    private static void awaitSync() {
        // The log line only shows that the game issued its sync, not that it was answered; the
        // extra syncCompareStorage call below is what waits for that answer.
        Host.await(() -> Host.logged("XXXXX").stream().anyMatch(line -> line.contains("syncCompareStorage")));
        Answer later = new Answer();
        YFStorageAgent.syncCompareStorage(later);
        later.await();
    }

    private static Map<String, ByteString> cloud() {
        // Returns the live map that the vendor server keeps for the current user and bundle, so a
        // put here changes what the game's next fetch gets.
        return Host.vendor().archivesOf(YFAuthAgent.getUserid(), YFAuthAgent.getBundleid());
    }

    @Test
    public void theNextStartLogsInWithTheAdjustId() {
        String adid = startTwice();
        Host.await(YFAuthAgent::isUserLogined);
        assertEquals(SType.ADJUST, YFAuthAgent.getCurrentUser().getStype());
        assertEquals(adid, YFAuthAgent.getCurrentUser().getSaccount());
        awaitSync();
    }

    @Test
    public void aSavedUserSyncsAndBindsTheAdjustId() {
        Host.vendor();
        Answer register = new Answer();
        // The user is registered before the game starts, and the test expects that same userid to
        // stay current after both starts, with the adid as its social account.
        YFAuthAgent.createUserid("player", register);
        String userid = register.await().user.getUserid();
        String adid = startTwice();
        Host.await(() -> adid.equals(YFAuthAgent.getCurrentUser().getSaccount()));
        assertEquals(userid, YFAuthAgent.getUserid());
    }

    @Test
    public void bindNewUseridLogsInAsThatUserAndBindsTheAdjustId() {
        Host.startGame();
        String adid = Host.awaitAdid();
        Answer register = new Answer();
        YFAuthAgent.createUserid("player", register);
        String userid = register.await().user.getUserid();
        Answer other = new Answer();
        YFAuthAgent.createUserid("other", other);
        other.await();

        AppActivity.pubServer.of_bind_new_userid(userid);
        Host.await(() -> userid.equals(YFAuthAgent.getUserid()) && adid.equals(YFAuthAgent.getCurrentUser().getSaccount()));

        // The vendor server answers a login for an unknown id with code 404. The game logs that
        // failure, and the current userid must stay the first one.
        AppActivity.pubServer.of_bind_new_userid("no-such-user");
        Host.await(() -> Host.logged("XXXXX").stream().anyMatch(line -> line.contains("loginWithUserid.onFailed    ; 404")));
        assertEquals(userid, YFAuthAgent.getUserid());
    }

    @Test
    public void progressOfTheFirstSessionStaysAfterTheNextStartLogsIn() {
        // Progress is saved in the first session, before any adid exists, and must still read back
        // after the second start has logged in and synced.
        startTwice(() -> AppActivity.pubServer.of_save_mainlevel_progress("5"));
        Host.await(YFAuthAgent::isUserLogined);
        awaitSync();
        assertEquals("5", AppActivity.pubServer.of_read_mainlevel_progress());
    }

    @Test
    public void progressIsSavedToTheCloudAndANewerCloudCopyWinsAtTheNextStart() {
        startTwice();
        Host.await(YFAuthAgent::isUserLogined);
        awaitSync();
        // Moves the main looper's clock forward so the save below is not held back by the storage
        // throttle.
        Host.passSaveThrottle();
        AppActivity.pubServer.of_save_mainlevel_progress("12");
        assertEquals("12", AppActivity.pubServer.of_read_mainlevel_progress());
        // The save reaches the vendor server asynchronously, so the archive map is polled rather
        // than read at once.
        Host.await(() -> cloud().containsKey("game_0_S1"));
        assertEquals("12", cloud().get("game_0_S1").toStringUtf8());

        cloud().put("game_0_S1", ByteString.copyFromUtf8("31"));
        // A value one second past the current time is stored under game_0_m. After the next start,
        // the cloud's 31 is expected to replace the local 12.
        cloud().put("game_0_m", ByteString.copyFromUtf8(String.valueOf(System.currentTimeMillis() + 1000)));
        Robolectric.buildActivity(AppActivity.class).setup();
        Host.await(() -> "31".equals(AppActivity.pubServer.of_read_mainlevel_progress()));
    }

    private static Purchase purchase(int state) throws JSONException {
        // The purchase is built from JSON with an empty signature, and the state argument goes
        // straight into purchaseState.
        return new Purchase("{\"orderId\":\"o-1\",\"productId\":\"com.dorvalia.candywitch.coin100\","
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"token-1\",\"purchaseTime\":1}", "");
    }

    private static void feed(int code, Purchase purchase) {
        BillingResult result = BillingResult.newBuilder().setResponseCode(code).build();
        // Calls the game's listener directly, as Play Billing would after a purchase flow, so no
        // billing service is involved.
        AppActivity.pubPayGooglePlay.purchasesUpdateListener.onPurchasesUpdated(result,
                purchase == null ? null : Collections.singletonList(purchase));
    }

    @Test
    public void purchasesEndInBuyItemOkOrBuyItemFail() throws JSONException {
        ActivityController<AppActivity> game = Host.startGame();
        AppActivity.pubPayGooglePlay.of_buy("com.dorvalia.candywitch.coin100");
        assertEquals(1, Host.logged("XXXXXXX").stream().filter(line -> line.contains("buyItemFail")).count());

        feed(BillingClient.BillingResponseCode.OK, purchase(0));
        assertTrue(Host.logged("XXXXXXX").contains("XXXXXXX AppActivity buyItemOk id = com.dorvalia.candywitch.coin100"));
        assertTrue(Host.logged("XXXXXXX").stream().anyMatch(line -> line.contains("onPurchasesUpdated  of_do_consume")));

        feed(BillingClient.BillingResponseCode.OK, purchase(4));
        feed(BillingClient.BillingResponseCode.USER_CANCELED, null);
        feed(BillingClient.BillingResponseCode.ERROR, null);
        // Four failures in all: one from of_buy above, then one each for the purchase fed with
        // state 4, USER_CANCELED and ERROR. The state 0 purchase gave buyItemOk instead.
        assertEquals(4, Host.logged("XXXXXXX").stream().filter(line -> line.contains("buyItemFail")).count());
        assertNotEquals(0, Host.logged("XXXXXXX").stream().filter(line -> line.contains("buyItemOk")).count());

        // Back in the game, unconsumed purchases are queried again.
        game.pause().resume();
        // The first onResume begin line comes from setup and the second from pause().resume(),
        // which shows that the resume path ran again.
        assertEquals(2, Host.logged("XXXXXXX").stream().filter(line -> line.contains("onResume begin")).count());
    }
}
