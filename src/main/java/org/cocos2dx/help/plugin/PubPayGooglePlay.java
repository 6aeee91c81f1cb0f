/*
 * Wraps the Google Play Billing client for one-time in-app products. The constructor registers two
 * product ids, builds the client and connects. Once setup succeeds, product details are fetched
 * into list_skudetails and purchases still owned are consumed. of_buy then looks up a loaded
 * detail by id and launches the purchase flow, and the result comes back to
 * purchasesUpdateListener. That listener reports each completed purchase to AppActivity.buyItemOk,
 * logs it through of_track and consumes it, or else calls AppActivity.buyItemFail.
 */
package org.cocos2dx.help.plugin;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class PubPayGooglePlay {

    /**
     * Supplies the context for the client builder and is the activity the purchase screen is
     * launched from in of_buy; it is set once in the constructor.
     */
    private   AppActivity activity          = null;

    /**
     * Ids sent in the "inapp" details query; of_buy can only buy an id whose details came back
     * from that query.
     */
    private List<String> inAppSKUS          = new ArrayList<String>();
    private List<String> subsSKUS           = new ArrayList<String>();

    /**
     * Null until the first details response arrives, and of_buy fails while it is null, so a
     * purchase tried before setup finishes reports buyItemFail. Each response replaces the list
     * rather than merging into it.
     */
    List<SkuDetails>  list_skudetails       = null;

    /**
     * Built with enablePendingPurchases, so purchases can arrive in PENDING state. It stays null
     * only if the builder throws in the constructor, which the connect, query and buy methods
     * check first.
     */
    private BillingClient billingClient             = null;

    public PubPayGooglePlay(AppActivity in_activity){
        super();

        // Field initializers, including purchasesUpdateListener, run before this body, so the
        // listener given to setListener is already non-null. Any exception here leaves
        // billingClient null and is only printed.
        try {
            //只可填写内购商品的id
            inAppSKUS.add("com.dorvalia.candywitch.coin100");
            inAppSKUS.add("com.dorvalia.candywitch.coin525");

            activity = in_activity;
            billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdateListener).enablePendingPurchases().build();
            // First connection attempt; it counts as call one toward the cap in of_start_connect.
            of_start_connect();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //PurchasesUpdatedListener接口创建 setListener
    public PurchasesUpdatedListener purchasesUpdateListener = new PurchasesUpdatedListener() {
        // Receives the outcome of every purchase flow. Only the OK code with a non-null list is
        // treated as success; OK with a null list falls into the final else and reports failure.
        // An exception anywhere also calls buyItemFail.
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            try {
                int responseCode = billingResult.getResponseCode();
                Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   begin  billingResult.getResponseCode() = " + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   succ" );
                    //支付成功,通知购买成功并消耗订单
                    long ll_succ_count = 0;
                    // Counts granted purchases. E.g. a list with one PENDING and one PURCHASED
                    // item grants one and ends with count 1, while a list holding only a PENDING
                    // item ends with 0 and triggers buyItemFail below.
                    for (Purchase purchase : purchases) {
                        // Only the first product id of each purchase is used; an empty id skips
                        // the purchase without granting or consuming it.
                        String ls_buy_item_id = purchase.getSkus().get(0);
                        if( ls_buy_item_id.length() < 1 ){
                            continue;
                        }
                        // PENDING and UNSPECIFIED_STATE purchases are neither granted nor consumed
                        // in this listener.
                        if( purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED ){
                            Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   not purchased yet  id = " + ls_buy_item_id + " state = " + purchase.getPurchaseState());
                            continue;
                        }

                        ll_succ_count += 1;
                        // The grant is made before consumption is requested, and it does not wait
                        // for the consume result, which is only logged.
                        AppActivity.buyItemOk(ls_buy_item_id);
                        Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   succ  buyItemOk id = " + ls_buy_item_id);
                        of_track(purchase);
                        of_do_consume(purchase, "onPurchasesUpdated");
                    }

                    if( ll_succ_count < 1 ){
                        AppActivity.buyItemFail();
                        Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated  error  , no sku getted  " );
                    }
                } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    //支付取消
                    AppActivity.buyItemFail();
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   cancel billingResult.getResponseCode() =" + billingResult.getResponseCode() );
                } else {
                    //支付失败
                    AppActivity.buyItemFail();
                    Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   error  billingResult.getResponseCode() =" + billingResult.getResponseCode() );
                }
            }catch (Exception ex){
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX onPurchasesUpdated   error  Exception " + ex.toString() );
                ex.printStackTrace();
            }
        }
    };

    //客户端连接到google play

    boolean ib_connected                = false;
    /**
     * Number of of_start_connect calls since creation or since the last disconnect; the cap check
     * below reads it.
     */
    long    il_conunt_startconnection_called = 0;
    /**
     * Starts an asynchronous connection with a capped attempt count. The counter is incremented
     * before the check, so calls one through nine connect and the tenth and later return at once.
     * A disconnect resets the counter to zero and calls this again, which allows a fresh run of
     * nine attempts.
     */
    void  of_start_connect(){
        Log.d("XXXXXXX", "XXXXXXX of_start_connect   begin" );
        if( billingClient == null ){
            return;
        }

        il_conunt_startconnection_called++;
        if( il_conunt_startconnection_called >= 10){
            return;
        }

        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // The flag is cleared and the counter reset before reconnecting, so the next
                    // call passes the cap check.
                    ib_connected = false;
                    il_conunt_startconnection_called = 0;
                    of_start_connect();
                    Log.d("XXXXXXX", "XXXXXXX onBillingServiceDisconnected   " );
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    try {
                        // A non-OK setup code is only logged; no retry is made from this callback.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            //连接成功了 可以查询 操作了
                            ib_connected = true;
                            // Both queries need a ready client, so they run only after setup
                            // reports OK. The details query fills list_skudetails asynchronously,
                            // while the inventory query consumes purchases still owned.
                            of_query_skudetail();
                            of_query_inventory();
                            Log.d("XXXXXXX", "XXXXXXX onBillingSetupFinished   succ BillingClient.BillingResponseCode.OK " );
                        }else{
                            Log.d("XXXXXXX", "XXXXXXX onBillingSetupFinished   fail " + billingResult.getDebugMessage() );
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //查询goods skudetail
    void of_query_skudetail(){
        // Requests details for the inAppSKUS ids and returns silently without a client. The
        // response callback, not this call, sets list_skudetails.
        if( billingClient == null ){
            return;
        }

        try {
            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   BEGIN ");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            //inapp 表示查询的是内购商品  subs 表示查询的是订阅商品
            params.setSkusList(inAppSKUS).setType("inapp");
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    //在onSkuDetailsResponse方法中处理商品详情
                    try {
                        Log.d("XXXXXXX", "XXXXXXX of_query_skudetail  " );
                        // Every code except ITEM_UNAVAILABLE is treated as usable, so the stored
                        // list is whatever the response carried for that code.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_UNAVAILABLE " );
                            //查询得到商品详情
                            list_skudetails = skuDetailsList;
                            for(SkuDetails ls_skudetail :  list_skudetails){
                                Log.d("XXXXXXX", "XXXXXXX of_query_skudetail  " + ls_skudetail.getSku() + " "  +  ls_skudetail.getPriceCurrencyCode()  + " "  +  ls_skudetail.getPrice() + " "  +  ls_skudetail.getIconUrl() + " "  +  ls_skudetail.getDescription() );
                            }
                        } else {
                            //商品查询失败
                            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE " );
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
            Log.d("XXXXXXX", "XXXXXXX of_query_skudetail   EXCEPTION " );
        }
    }

    /**
     * Last id passed to of_buy. It is recorded before any check, so it is set even when the
     * purchase then fails.
     */
    String is_current_good_id = "";
    /**
     * Starts a purchase for product id as_id. Each early exit (no client, details not loaded, id
     * not among the loaded details, launch not OK, exception) calls buyItemFail and returns. OK
     * here only means the purchase screen opened; the outcome later reaches
     * purchasesUpdateListener.
     */
    public void of_buy(String as_id){
        Log.d("XXXXXXX", "XXXXXXX of_buy  id =  " + as_id );
        is_current_good_id = as_id;

        try {
            if (billingClient == null) {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error  billingClient == null " );
                return;
            }
            if (list_skudetails == null) {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error list_skudetails == null " );
                return;
            }
            SkuDetails sku_current = null;
            //从服务端查询到商品详情，根据商品详情生成购买请求
            for (int i = 0; i < list_skudetails.size(); i++) {
                // Linear search that skips null entries and stops at the first match. The
                // comparison ignores letter case, so an id differing from a loaded sku only in
                // case still matches.
                SkuDetails ls_detail = list_skudetails.get(i);
                if (ls_detail != null) {
                    if (ls_detail.getSku().equalsIgnoreCase(as_id)) {
                        sku_current = ls_detail;
                        break;
                    }
                }
            }

            if (sku_current == null) {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error sku_current == null " );
                return;
            }
            // The flow is built from a SkuDetails object returned by the query, which is why
            // details must be loaded before any purchase.
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(sku_current).build();
            BillingResult billingResult = billingClient.launchBillingFlow(activity, purchaseParams);
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                //支付后续操作会在PurchasesUpdatedListener的onPurchasesUpdated方法中处理
                Log.d("XXXXXXX", "XXXXXXX of_buy SUCC responseCode == BillingClient.BillingResponseCode.OK " );
            } else {
                AppActivity.buyItemFail();
                Log.d("XXXXXXX", "XXXXXXX of_buy error responseCode != BillingClient.BillingResponseCode.OK " );
            }
        }catch (Exception ex){
            AppActivity.buyItemFail();
            Log.d("XXXXXXX", "XXXXXXX of_buy error sku_current == null " + ex.toString() );
        }
    }

    /**
     * Consumes a purchase by its token so the same product can be bought again. The state is only
     * logged: consumption is requested for every non-null purchase whatever its state.
     * as_call_from only tags the log lines with the caller.
     */
    public void of_do_consume(Purchase purchase, String as_call_from) {
        if (purchase == null) {
            return;
        }

        try {
            // Only the first product id is read, and it is used just for logging.
            String ls_sku = purchase.getSkus().get(0);
            if (ls_sku == null) {
                ls_sku = "none";
            }

            //0：UNSPECIFIED_STATE,未知状态。 1：PURCHASED,已经购买。  2：PENDING,未处理。
            int l_purchase_state = purchase.getPurchaseState();
            if (l_purchase_state == Purchase.PurchaseState.PURCHASED) {
                Log.d("XXXXXXX", "XXXXXXX " + as_call_from + "  of_do_consume  Purchase.PurchaseState.PURCHASED  " + ls_sku  );
            }
            if (l_purchase_state == Purchase.PurchaseState.PENDING) {
                Log.d("XXXXXXX", "XXXXXXX " + as_call_from + "   of_do_consume   Purchase.PurchaseState.PENDING  " + ls_sku );
            }
            if (l_purchase_state == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Log.d("XXXXXXX", "XXXXXXX " + as_call_from + "  of_do_consume   Purchase.PurchaseState.UNSPECIFIED_STATE  " + ls_sku  );
            }

            // ls_sku is reassigned above, so the anonymous listener cannot capture it; this copy
            // is effectively final and can be captured.
            String ls_id =   ls_sku;

            ConsumeParams consumeParams =   ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    //处理结果
                    try {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d("XXXXXXX", "XXXXXXX  " + as_call_from + "  onConsumeResponse   succ  id = " + ls_id );
                        } else {
                            Log.d("XXXXXXX", "XXXXXXX  " + as_call_from + "  onConsumeResponse   fail  id = " + ls_id );
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            };

            // Runs asynchronously; the listener only logs the outcome, and a failure is neither
            // retried nor reported to the game.
            billingClient.consumeAsync(consumeParams, listener);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Logs the order id, first product id and purchase time of a purchase under its state, and has
     * no other effect.
     */
    public void of_track(Purchase purchase) {
        if( purchase == null ){
            return;
        }

        try {
            String ls_id        = purchase.getOrderId();
            String ls_id_goods  = purchase.getSkus().get(0);

            long ll_PurchaseTime = purchase.getPurchaseTime();
            //0：UNSPECIFIED_STATE,未知状态。 1：PURCHASED,已经购买。  2：PENDING,未处理。
            int l_purchase_state = purchase.getPurchaseState();
            if (l_purchase_state == Purchase.PurchaseState.PURCHASED) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.PURCHASED  " + ls_id + "  " + ls_id_goods + "  " + ll_PurchaseTime );
            }
            if (l_purchase_state == Purchase.PurchaseState.PENDING) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.PENDING  " + ls_id + "  " + ls_id_goods + "  " + ll_PurchaseTime );
            }
            if (l_purchase_state == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track Purchase.PurchaseState.UNSPECIFIED_STATE  " + ls_id + "  " + ls_id_goods + "  " + ll_PurchaseTime );
            }

        }catch (Exception ex){
            ex.printStackTrace();
            Log.d("XXXXXXX", "XXXXXXX PubPayGooglePlay of_track exception" );
        }

    }

    /**
     * Reads the purchases the client reports as owned for "inapp" products and passes each to
     * of_do_consume and then of_track, without calling buyItemOk. It runs after a successful setup
     * and from onResume; a non-OK result is ignored.
     */
    public void of_query_inventory() {
        if(billingClient == null){
            Log.d("XXXXXXX", "XXXXXXX of_query_inventory error  billingClient == null " );
            return;
        }

        try {
            // This queryPurchases call returns its result synchronously, so the loop runs inside
            // this call rather than in a callback.
            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases("inapp");
            int responseCode =  purchaseResult.getResponseCode();
            if(responseCode == BillingClient.BillingResponseCode.OK){
                List<com.android.billingclient.api.Purchase> list =  purchaseResult.getPurchasesList();
                for( Purchase ls_purchase :  list ){
                    Log.d("XXXXXXX", "XXXXXXX of_query_inventory  of_do_consume  " );
                    of_do_consume(ls_purchase, "of_query_inventory");
                    of_track(ls_purchase);
                }
            }
        }catch (Exception ex){
            Log.d("XXXXXXX", "XXXXXXX of_query_inventory exception " );
            ex.printStackTrace();
        }
    }

    /**
     * No check of ib_connected is made here; of_query_inventory only guards against a null client.
     */
    public void onResume() {
        Log.d("XXXXXXX", "XXXXXXX onResume begin " );
        //每次回到游戏时重新查询并消耗掉未消耗的订单。
        of_query_inventory();
    }
}
