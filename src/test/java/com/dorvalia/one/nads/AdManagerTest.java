/*
 * Robolectric tests of the ad manager as the game's activity drives it. Each test starts the game,
 * which shows the age gate, and passes the gate through its dialog views. It then calls the show
 * and hide methods and checks what follows: the callbacks a recording listener gets, the views
 * added to the activity's content and the values kept in the cache. The manager is a singleton
 * shared by all tests, so its listener is set again before each one. The helpers find dialog
 * buttons by child index, so a change in the order of a dialog's views breaks them.
 */
package com.dorvalia.one.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvalia.one.ads.model.AdBase;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.listener.AdsListener;
import com.dorvalia.one.nads.model.AdsData;
import com.dorvalia.one.nads.service.AdConfigService;
import com.dorvalia.stub.ads.PlainBiddingAdapter;
import com.zenratra.core.plugin.AppStart;
import com.zenratra.core.plugin.Constant;
import com.zenratra.testing.Host;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Each callback appends one line, such as "show interstitial level", so a test can compare the
     * whole order of callbacks.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the ads passed to onAdShow, so a test can check which data object was shown.
     */
    private final List<AdBase> shown = new ArrayList<>();
    private AppActivity activity;
    private final AdManager ads = AdManager.getInstance();

    @Before
    public void startTheGame() {
        // The bidding stub's bid is static and outlives a test, so it is reset here before any ad
        // loads.
        PlainBiddingAdapter.nextBid = 0;
        activity = Host.startGame().get();
        // This replaces the previous test's listener on the shared manager.
        ads.setAdListener(new AdsListener() {
            @Override
            public void onAdShow(AdBase ad) { events.add("show " + ad.type + " " + ad.page); shown.add(ad); }
            @Override
            public void onAdClosed(AdBase ad) { events.add("closed " + ad.type); }
            @Override
            public void onRewarded(AdBase ad) { events.add("rewarded " + ad.type); }
            @Override
            public void onAdViewEnd(AdBase ad) { events.add("viewEnd " + ad.type); }
        });
    }

    /**
     * A dialog's content frame holds one LinearLayout, and the helpers reach its buttons and
     * pickers by child index within it.
     */
    private static LinearLayout content(Dialog dialog) {
        return (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picks a birth date in the age gate: month and year as the date dialog first shows them, a year back. */
    private void pickDate() {
        // Clicking the birth-date text opens a second dialog, which then becomes the latest one.
        ads.birthDateText.performClick();
        LinearLayout date = content(ShadowDialog.getLatestDialog());
        ((android.widget.NumberPicker) date.getChildAt(1)).setValue(2000);
        date.getChildAt(2).performClick();
    }

    private void passAgeGate() {
        // The gate is taken before pickDate runs, because the date dialog becomes the latest
        // dialog after that.
        Dialog gate = ShadowDialog.getLatestDialog();
        pickDate();
        content(gate).getChildAt(2).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as callbacks the manager posts, so the
        // assertions after it see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void close() {
        Dialog screen = ShadowDialog.getLatestDialog();
        // Child 1 of a full-screen ad dialog closes it, and idling then delivers the close
        // callbacks.
        content(screen).getChildAt(1).performClick();
        idle();
    }

    @Test
    public void ageGateSavesTheAgeAndStartsTheAds() throws Exception {
        assertTrue(Constant.isShowAgePolicy);
        Dialog gate = ShadowDialog.getLatestDialog();
        LinearLayout views = content(gate);
        Button confirm = (Button) views.getChildAt(2);
        // Confirming with no date picked keeps the gate open and loads no ads, so no interstitial
        // adapter is ready yet.
        confirm.performClick();
        assertTrue(gate.isShowing());
        assertNull(ads.getReadyAdAdapter("interstitial", "level"));

        pickDate();
        assertTrue(ads.birthDateText.getText().toString().endsWith("/2000"));
        // Child 3 clears the picked date back to the placeholder text.
        views.getChildAt(3).performClick();
        assertEquals("MM/YYYY ", ads.birthDateText.getText());

        pickDate();
        // A valid date closes the gate, clears the policy flag and caches it as false under
        // "age_policy", along with the computed age.
        confirm.performClick();
        idle();
        assertFalse(gate.isShowing());
        assertFalse(Constant.isShowAgePolicy);
        assertFalse(AppStart.cache.getBoolean("age_policy", true));
        int age = (Integer) AppStart.cache.getObject("age");
        assertTrue(age == 25 || age == 26);
        // Passing the gate starts the ads, so an interstitial adapter is now ready for the level
        // page.
        assertNotNull(ads.getReadyAdAdapter("interstitial", "level"));

        TextView message = (TextView) views.getChildAt(0);
        Spanned text = (Spanned) message.getText();
        // The gate message holds a clickable span, and clicking the first one starts an activity
        // viewing the privacy URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdManager.PRIVACY_URL, opened.getDataString());
    }

    @Test
    public void interstitialShowsOnTheFrequencyAndKeepsItsSpacing() throws Exception {
        passAgeGate();
        // The interstitial shows only on the second call, so a call that returns false still
        // counts toward the frequency.
        assertFalse(ads.showInterstitial("level"));
        assertTrue(ads.showInterstitial("level"));
        idle();
        assertEquals(List.of("show interstitial level"), events);
        AdsData configured = AdConfigService.getInstance().getAds().get(0);
        // The shown ad is the very AdsData object from the config service, and its impression
        // count has risen to 1.
        assertSame(configured, shown.get(0));
        assertEquals(1, configured.current_impressions.had_impressions);
        // The same count is also kept in the cache under this key.
        assertEquals(1, AppStart.cache.getObject("impressions_interstitial_plainads"));
        close();
        assertEquals("closed interstitial", events.get(1));

        // Right after a show, calls return false. Once the last show time is moved 31 seconds
        // back, the first call still returns false and the second shows again.
        assertFalse(ads.showInterstitial("level"));
        assertFalse(ads.showInterstitial("level"));
        AdConfigService.getInstance().adLastShowTimeMap.put("interstitial", System.currentTimeMillis() - 31000);
        assertFalse(ads.showInterstitial("level"));
        assertTrue(ads.showInterstitial("level"));
    }

    @Test
    public void splashShowsNowOrFromTheTimerAndOnComingBackAfterHome() {
        passAgeGate();
        List<String> exits = new ArrayList<>();
        // The exit callback runs once the splash is closed.
        ads.showSplash("start", () -> exits.add("exit"));
        idle();
        close();
        assertEquals(List.of("show splash start", "closed splash"), events);
        assertEquals(List.of("exit"), exits);

        // This time the splash comes later, so the test waits for the third event instead of
        // idling.
        ads.showSplash("start", () -> exits.add("timer"));
        Host.await(() -> events.size() == 3);
        close();
        assertEquals(List.of("exit", "timer"), exits);

        // Before the app has gone home, the switch-in splash is refused.
        assertFalse(ads.showSwitchinSplash(null));
        // The system close-dialogs broadcast with reason "homekey" sets hasShowSplash, and the
        // switch-in splash then shows.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(ads.hasShowSplash);
        assertTrue(ads.showSwitchinSplash(() -> exits.add("switchin")));
        idle();
        close();
        assertEquals("switchin", exits.get(2));
    }

    @Test
    public void videoRewardsOnlyWhenAsked() {
        passAgeGate();
        // The second argument decides the reward: with true the listener hears rewarded between
        // viewEnd and closed, with false it doesn't.
        assertTrue(ads.showVideo("shop", true));
        idle();
        close();
        assertEquals(List.of("show video shop", "viewEnd video", "rewarded video", "closed video"), events);
        events.clear();
        assertTrue(ads.showVideo("shop", false));
        idle();
        close();
        assertEquals(List.of("show video shop", "viewEnd video", "closed video"), events);
    }

    @Test
    public void offerWallShows() {
        passAgeGate();
        assertTrue(ads.showOfferWall("menu"));
        idle();
        close();
        assertEquals(List.of("show offer menu", "closed offer"), events);
    }

    @Test
    public void bannerAndNativeGiveWayToFullScreenAdsAndComeBack() {
        passAgeGate();
        ViewGroup screen = activity.findViewById(android.R.id.content);
        int before = screen.getChildCount();
        // Banner and native each add one view to the activity's content, and the native view's top
        // margin is the y argument, 20.
        ads.showBanner(activity, "home");
        ads.showNative(activity, 10, 20, 300, 200, "home");
        idle();
        assertEquals(before + 2, screen.getChildCount());
        assertEquals(20, ((FrameLayout.LayoutParams) screen.getChildAt(before + 1).getLayoutParams()).topMargin);

        // A full-screen ad removes both views while it shows, and closing it puts both back.
        ads.showVideo("shop", false);
        idle();
        assertEquals(before, screen.getChildCount());
        close();
        assertEquals(before + 2, screen.getChildCount());

        // hideNative removes only the native view and clears nativeIsShow.
        ads.hideNative();
        idle();
        assertEquals(before + 1, screen.getChildCount());
        assertFalse(ads.nativeIsShow);

        FrameLayout container = new FrameLayout(activity);
        container.addView(new TextView(activity));
        // Given a container, the native ad's view ends up as child 0, the place where the test had
        // put its own TextView.
        ads.showNative(container, 0, "list");
        idle();
        assertEquals("Native ad", ((TextView) container.getChildAt(0)).getText());
    }

    @Test
    public void biddingWinsOnlyAboveTheLoadedAdsAndAFailedBidRetries() {
        // With a bid of 0.5, the bidding adapter ends up not ready after two seconds of looper
        // time.
        PlainBiddingAdapter.nextBid = 0.5;
        passAgeGate();
        // Adapters are looked up by the hash codes of the ad type and of the adapter name.
        AdAdapter bidding = ads.allAdApters.get("interstitial".hashCode()).get("fbidding".hashCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.await(() -> !bidding.isReady());

        PlainBiddingAdapter.nextBid = 9;
        bidding.getAdData().adStartLoadTime = 0;
        bidding.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A bid of 9 gives the ad a price of 9, and the bidding adapter becomes the one picked for
        // a level interstitial.
        Host.await(() -> bidding.getAdData().price == 9);
        assertSame(bidding, ads.getReadyAdAdapter("interstitial", "level"));

        // A load error reported through the manager's listener makes the adapter not ready; 31
        // seconds of looper time later it is ready again.
        ads.adsListener.onAdError(bidding.getAdData(), "no fill", null);
        assertFalse(bidding.isReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(bidding.isReady());
    }

    @Test
    public void aWrongAdSdkVersionIsToasted() {
        AdManager.showSdkVersionError("plainads", "2.0");
        idle();
        assertEquals("plainads Ad SDK Version Error! You should use!2.0", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
