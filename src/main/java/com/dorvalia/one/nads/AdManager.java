package com.dorvalia.one.nads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvalia.one.adboost.listener.ExitListener;
import com.dorvalia.one.ads.model.AdBase;
import com.dorvalia.one.nads.ad.AdAdapter;
import com.dorvalia.one.nads.ad.BiddingAdapter;
import com.dorvalia.one.nads.listener.AdsListener;
import com.dorvalia.one.nads.manager.BannerManager;
import com.dorvalia.one.nads.manager.NativeManager;
import com.dorvalia.one.nads.model.AdsData;
import com.dorvalia.one.nads.model.BidResponseAdBean;
import com.dorvalia.one.nads.service.AdConfigService;
import com.dorvalia.one.nads.service.AdCtrlManager;
import com.dorvalia.one.nads.view.HomeWatcher;
import com.zenratra.core.plugin.BaseAgent;
import com.zenratra.utils.DLog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

/**
 * Keeps an adapter for each configured ad, loads them, and shows the ready one of the highest price
 * for each show call of the game. Every adapter reports to one listener (AdManager$3), which hands
 * the events on to the game's adListener.
 */
public class AdManager {
    public static final String PRIVACY_URL = "https://www.dorvalia.example/privacy";
    /**
     * Splash shown by the timer when none was ready at once, after this wait.
     */
    private static final long SPLASH_WAIT = 3000;
    private static final long CHECK_BIDDING_WAIT = 1000;
    private static final long RELOAD_WAIT = 30000;

    /**
     * Static and shared by type; only isConfigurationBidding sets an entry, and a type with no
     * entry never runs bid checks.
     */
    public static HashMap<String, Boolean> canbidValueMap = new HashMap<>();

    private static final AdManager instance = new AdManager();

    AdsListener adListener;
    /**
     * Final: init hands this one object to every adapter, so replacing it would leave them
     * reporting to the old one.
     */
    final AdsListener adsListener = new AdManager$3(this);
    /** type hash to (name hash to adapter) */
    SparseArray<SparseArray<AdAdapter>> allAdApters = new SparseArray<>();
    /** type hash to the adapter showing */
    SparseArray<AdAdapter> onShowMap = new SparseArray<>();
    /**
     * showSwitchinSplash reads and clears it, so each time it is set allows one switchin try.
     */
    boolean hasShowSplash = false;
    boolean nativeIsShow = false;
    private boolean bannerIsShow = false;
    /**
     * Pending handler runnables, at most one per type, kept so the stop methods can remove them.
     */
    private final HashMap<String, Runnable> randomBiddings = new HashMap<>();
    private final HashMap<String, Runnable> checkBiddings = new HashMap<>();
    private final Random random = new Random();
    /**
     * Made on the first splash wait; a daemon timer, so it does not keep the process alive.
     */
    private Timer timer;

    TextView birthDateText;
    int selectedAge;

    public static AdManager getInstance() {
        return instance;
    }

    public void setAdListener(AdsListener listener) {
        adListener = listener;
    }

    /**
     * Makes an adapter for each configured ad whose adapter class is in the app, and loads them all.
     */
    public void init(Application application) {
        // Fresh maps, so a second init drops the old adapters and show state rather than adding to
        // them.
        allAdApters = new SparseArray<>();
        onShowMap = new SparseArray<>();
        for (AdsData ad : AdConfigService.getInstance().getAds()) {
            try {
                // A missing class, no usable no-arg constructor or a class that is not an
                // AdAdapter lands in the catch, and only that ad is skipped.
                AdAdapter adapter = (AdAdapter) Class.forName(ad.adapter).getDeclaredConstructor().newInstance();
                adapter.setUp(ad, adsListener);
                SparseArray<AdAdapter> ofType = allAdApters.get(ad.type.hashCode());
                if (ofType == null) {
                    ofType = new SparseArray<>();
                    allAdApters.put(ad.type.hashCode(), ofType);
                }
                // Keyed by name hash: two ads of one type with the same name keep only the later
                // one.
                ofType.put(getAdapterSparseArrayKey(ad), adapter);
            } catch (Exception e) {
                DLog.e("NGAds_AdManager no adapter " + ad.adapter + " for " + ad.name, e);
            }
        }
        HomeWatcher homeWatcher = new HomeWatcher(application);
        homeWatcher.setOnHomePressedListener(new AdManager$12(this));
        homeWatcher.startWatch();
        // Bidding is marked for each type before its first loads start, so canbidValueMap already
        // holds the type when their results come.
        for (String type : new String[]{"interstitial", "video", "splash", "offer", "banner", "native"}) {
            isConfigurationBidding(type);
            cache(type, "init");
        }
    }

    int getAdapterSparseArrayKey(AdBase adBase) {
        // Name only: the type is already the outer key.
        return adBase.name.hashCode();
    }

    /**
     * The loaded adapter of the type with the highest price, or null.
     */
    public AdAdapter getReadyAdAdapter(String type, String page) {
        SparseArray<AdAdapter> ofType = allAdApters.get(type.hashCode());
        AdAdapter best = null;
        // SparseArray orders by key, so on equal prices the adapter with the lower name hash wins,
        // not the one first in the config.
        for (int i = 0; ofType != null && i < ofType.size(); i++) {
            AdAdapter adapter = ofType.valueAt(i);
            // Strictly higher: e.g. ready prices 0.8, 1.2, 1.2 give the first 1.2 in key order. No
            // ready adapter, or an unknown type, gives null.
            if (adapter.isReady() && (best == null || adapter.getAdData().price > best.getAdData().price)) {
                best = adapter;
            }
        }
        return best;
    }

    /**
     * Loads every adapter of the type that is neither loaded nor loading.
     */
    public void cache(String type, String reason) {
        if (DLog.isDebug()) DLog.d("NGAds_AdManager_cache", type, reason);
        SparseArray<AdAdapter> ofType = allAdApters.get(type.hashCode());
        for (int i = 0; ofType != null && i < ofType.size(); i++) {
            load(ofType.valueAt(i));
        }
    }

    /**
     * Loads the adapter unless it is loaded or loading.
     */
    private void load(AdAdapter adapter) {
        if (!adapter.isReady() && !adapter.isLoading()) {
            // Stamped before loadAd, so a result reported from inside loadAd finds the stamp
            // already there instead of having it land afterwards.
            adapter.getAdData().adStartLoadTime = System.currentTimeMillis();
            adapter.loadAd();
        }
    }

    /**
     * Hides the banner and the native ad while a full-screen ad shows; they come back when it closes.
     */
    void mutexHide(AdBase adBase) {
        // Only hides; the flags stay set, so handleAdClosed knows what to bring back.
        if (bannerIsShow) BannerManager.getInstance().hideBanner();
        if (nativeIsShow) NativeManager.getInstance().removeNative();
    }

    void handleLoadSucceeded(AdBase adBase) {
        // A banner load matters only while the game wants a banner: showBanner called and
        // hideBanner not since.
        if ("banner".equals(adBase.type) && bannerIsShow) {
            BaseAgent.HANDLER.post(new AdManager$23(this));
        }
    }

    /**
     * A failed load is tried again later.
     */
    void handleLoadFailed(AdBase adBase) {
        final String type = adBase.type;
        // Retries the whole type 30 s after each failure; cache skips ads that are loaded or
        // loading. Only the type string is kept by the lambda.
        BaseAgent.HANDLER.postDelayed(() -> cache(type, "load failed"), RELOAD_WAIT);
    }

    void handleAdClosed(AdBase adBase) {
        // Cleared before reloading, so the type no longer has an adapter on show.
        onShowMap.remove(adBase.type.hashCode());
        cache(adBase.type, "closed");
        // Brought back only if still wanted, since mutexHide left the flags set.
        if (bannerIsShow) BaseAgent.HANDLER.post(new AdManager$24(this));
        if (nativeIsShow) BaseAgent.HANDLER.post(new AdManager$21(this));
    }

    private BiddingAdapter getBiddingAdapter(String type) {
        SparseArray<AdAdapter> ofType = allAdApters.get(type.hashCode());
        // The bidding ad is the one configured with name fbidding; an adapter of that name that is
        // not a BiddingAdapter counts as none.
        AdAdapter adapter = ofType == null ? null : ofType.get("fbidding".hashCode());
        return adapter instanceof BiddingAdapter ? (BiddingAdapter) adapter : null;
    }

    /**
     * Soon after a load, compares the bidding ad's bid with the best loaded ad of the type: a higher
     * bid wins, else it loses.
     */
    void checkFBidding(final String type) {
        // A type never marked by isConfigurationBidding counts as off.
        if (!Boolean.TRUE.equals(canbidValueMap.get(type))) return;
        // A newer call replaces a pending check, so of calls within a second only the last one
        // runs.
        stopCheckBidding(type);
        Runnable check = () -> {
            // Forgets itself first, so a later stopCheckBidding finds nothing stale.
            checkBiddings.remove(type);
            BiddingAdapter bidding = getBiddingAdapter(type);
            if (bidding == null || !((AdAdapter) bidding).isReady()) return;
            BidResponseAdBean bid = bidding.getBidResponse();
            // Floor 0: with no other ad ready, any bid above 0 wins. With others at 1.2 and 0.8, a
            // bid of 1.5 wins and 1.2 loses, as a tie loses.
            double best = 0;
            SparseArray<AdAdapter> ofType = allAdApters.get(type.hashCode());
            // Not null here: getBiddingAdapter just found the adapter in this array.
            for (int i = 0; i < ofType.size(); i++) {
                AdAdapter adapter = ofType.valueAt(i);
                if (adapter != bidding && adapter.isReady()) best = Math.max(best, adapter.getAdData().price);
            }
            Runnable result = bid.price > best ? new AdManager$26(this, bidding, bid) : new AdManager$25(this, bidding, bid);
            // The result runs on a new thread of its own, not on the handler.
            new Thread(result).start();
        };
        checkBiddings.put(type, check);
        BaseAgent.HANDLER.postDelayed(check, CHECK_BIDDING_WAIT);
    }

    /**
     * Loads the bidding ad of the type again after a random wait of 10 to 30 seconds.
     */
    void startRandomBidding(final String type) {
        final BiddingAdapter bidding = getBiddingAdapter(type);
        if (bidding == null) return;
        // At most one pending reload per type.
        stopRadomBidding(type);
        Runnable reload = () -> {
            randomBiddings.remove(type);
            // load skips the adapter while it is loaded or loading, so this only starts a load
            // once neither holds.
            load((AdAdapter) bidding);
        };
        randomBiddings.put(type, reload);
        // nextInt(20000) gives 0 to 19999, so the wait is 10000 to 29999 ms.
        BaseAgent.HANDLER.postDelayed(reload, 10000 + random.nextInt(20000));
    }

    void stopRadomBidding(String type) {
        Runnable reload = randomBiddings.remove(type);
        if (reload != null) BaseAgent.HANDLER.removeCallbacks(reload);
    }

    void stopCheckBidding(String type) {
        Runnable check = checkBiddings.remove(type);
        if (check != null) BaseAgent.HANDLER.removeCallbacks(check);
    }

    /**
     * Whether the type has a bidding ad configured; if so bidding is on again for it.
     */
    boolean isConfigurationBidding(String type) {
        // Only marks; a type with no bidding ad keeps whatever entry it had.
        boolean configured = getBiddingAdapter(type) != null;
        if (configured) {
            canbidValueMap.put(type, true);
            startRandomBidding(type);
        }
        return configured;
    }

    /**
     * Shows the interstitial on every show-frequency-th call, and on pages other than home and
     * switchin only once the interstitial spacing has passed since the last show.
     */
    public boolean showInterstitial(String page) {
        AdAdapter adapter = readyInterstitial(page);
        if (adapter == null) return false;
        // True once posted; the show itself runs later on the handler.
        BaseAgent.HANDLER.post(new AdManager$10(this, adapter, page));
        return true;
    }

    /**
     * As showInterstitial(page); with needMutexHide false the banner and native ad stay on screen.
     */
    public boolean showInterstitial(String page, boolean needMutexHide) {
        AdAdapter adapter = readyInterstitial(page);
        if (adapter == null) return false;
        BaseAgent.HANDLER.post(new AdManager$15(this, adapter, page, needMutexHide, adapter.getAdData()));
        return true;
    }

    private AdAdapter readyInterstitial(String page) {
        // home and switchin skip the spacing. With interstitial_space 30000, another page needs 30
        // s since the last recorded show; with no recorded show it passes.
        if (!"home".equals(page) && !"switchin".equals(page)) {
            Long last = AdConfigService.getInstance().adLastShowTimeMap.get("interstitial");
            if (last != null && System.currentTimeMillis() - last < AdConfigService.getInstance().getInterstitialSpace()) {
                return null;
            }
        }
        // The frequency count goes up even when no interstitial is ready; calls refused by the
        // spacing above are not counted.
        if (!AdCtrlManager.getInstance().reachFrequency("interstitial", page)) return null;
        AdAdapter adapter = getReadyAdAdapter("interstitial", page);
        if (adapter == null) cache("interstitial", "show interstitial");
        return adapter;
    }

    /**
     * Shows a splash now when one is ready, else loads one and tries once more after a wait.
     */
    public void showSplash(String page, ExitListener exitListener) {
        AdAdapter adapter = getReadyAdAdapter("splash", page);
        if (adapter != null) {
            // Recorded as the splash on show before the post; handleAdClosed clears it.
            onShowMap.put("splash".hashCode(), adapter);
            BaseAgent.HANDLER.post(new AdManager$13(this, adapter, page, exitListener));
            return;
        }
        cache("splash", "show splash");
        // One timer reused: each call with no ready splash schedules one more try after
        // SPLASH_WAIT, so repeated calls stack tries.
        if (timer == null) timer = new Timer(true);
        // The task runs on the timer's own thread, not the main one.
        timer.schedule(new AdManager$11(this, page, exitListener), SPLASH_WAIT);
    }

    /**
     * When the game comes back from the background after the Home key, with no splash on show then,
     * shows the splash of page switchin.
     */
    public boolean showSwitchinSplash(ExitListener exitListener) {
        if (!hasShowSplash) return false;
        // Cleared even when no splash is ready, so one setting gives one try.
        hasShowSplash = false;
        AdAdapter adapter = getReadyAdAdapter("splash", "switchin");
        if (adapter == null) return false;
        onShowMap.put("splash".hashCode(), adapter);
        BaseAgent.HANDLER.post(new AdManager$14(this, adapter, "switchin", exitListener));
        return true;
    }

    public boolean showVideo(String page, boolean needRewarded) {
        AdAdapter adapter = getReadyAdAdapter("video", page);
        if (adapter == null) {
            cache("video", "show video");
            return false;
        }
        adapter.getAdData().page = page;
        // The handler runs posts in order, so banner and native are off before the video's show
        // runs.
        BaseAgent.HANDLER.post(() -> mutexHide(adapter.getAdData()));
        BaseAgent.HANDLER.post(new AdManager$17(this, adapter, needRewarded, page));
        return true;
    }

    public boolean showOfferWall(String page) {
        AdAdapter adapter = getReadyAdAdapter("offer", page);
        if (adapter == null) {
            cache("offer", "show offer wall");
            return false;
        }
        adapter.getAdData().page = page;
        BaseAgent.HANDLER.post(new AdManager$16(this, adapter, page));
        return true;
    }

    public void showBanner(Activity activity, String page) {
        // Set at once, before the posted show, so a banner that loads meanwhile also goes up
        // through handleLoadSucceeded.
        bannerIsShow = true;
        BannerManager.getInstance().setActivity(activity, page);
        BaseAgent.HANDLER.post(new AdManager$22(this));
    }

    public void hideBanner() {
        bannerIsShow = false;
        BaseAgent.HANDLER.post(() -> BannerManager.getInstance().hideBanner());
    }

    public void showNative(Activity activity, int x, int y, int width, int height, String page) {
        nativeIsShow = true;
        BaseAgent.HANDLER.post(new AdManager$18(this, activity, x, y, width, height, page));
    }

    public void showNative(ViewGroup container, int position, String page) {
        nativeIsShow = true;
        BaseAgent.HANDLER.post(new AdManager$19(this, container, position, page));
    }

    public void hideNative() {
        BaseAgent.HANDLER.post(new AdManager$20(this));
    }

    /**
     * Warns that an ad network's SDK is not the version its adapter needs.
     */
    public static void showSdkVersionError(String adName, String requiredVersion) {
        BaseAgent.HANDLER.post(new AdManager$27(adName, requiredVersion));
    }

    /**
     * The age gate: the birth date is picked (month and year), and confirm starts the ads.
     */
    public Dialog showAgeDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        String privacy = "Privacy Policy";
        TextView message = new TextView(activity);
        SpannableString text = new SpannableString("Please enter your birth date. " + privacy);
        // The span covers only the trailing words: from the length minus their length to the end.
        text.setSpan(new AdManager$28(this, PRIVACY_URL, activity), text.length() - privacy.length(),
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(text);
        // Without a movement method, the clickable span gets no taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        layout.addView(message);

        birthDateText = new TextView(activity);
        birthDateText.setText("MM/YYYY ");
        birthDateText.setOnClickListener(new AdManager$29(this, activity));
        layout.addView(birthDateText);

        Button confirm = new Button(activity);
        confirm.setText("Confirm");
        confirm.setOnClickListener(new AdManager$30(this, dialog));
        layout.addView(confirm);

        Button reset = new Button(activity);
        reset.setText("Reset");
        reset.setOnClickListener(new AdManager$31(this));
        layout.addView(reset);

        dialog.setContentView(layout);
        // Back and outside taps leave it open; only its buttons act.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Picks the birth month and year; OK writes them to the birth date field and sets the age.
     */
    void showDateDialog(Activity activity) {
        final Calendar now = Calendar.getInstance();
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        final NumberPicker month = new NumberPicker(activity);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so +1 fits the 1 to 12 picker.
        month.setValue(now.get(Calendar.MONTH) + 1);
        month.setOnValueChangedListener(new AdManager$32(this));
        layout.addView(month);

        final NumberPicker year = new NumberPicker(activity);
        // Years from 100 years back up to this year.
        year.setMinValue(now.get(Calendar.YEAR) - 100);
        year.setMaxValue(now.get(Calendar.YEAR));
        year.setValue(now.get(Calendar.YEAR));
        year.setOnValueChangedListener(new AdManager$33(this));
        layout.addView(year);

        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(view -> {
            int age = now.get(Calendar.YEAR) - year.getValue();
            // No day is picked, so a birth month equal to this month counts as a birthday already
            // passed. E.g. now month 3, born month 5 twenty years back: 20 - 1 = 19.
            if (month.getValue() > now.get(Calendar.MONTH) + 1) age--;
            // A later month in this year gives 0 - 1 = -1, held at 0.
            selectedAge = Math.max(age, 0);
            // Locale.ROOT keeps ASCII digits whatever the device locale, e.g. 05/1990.
            birthDateText.setText(String.format(Locale.ROOT, "%02d/%04d", month.getValue(), year.getValue()));
            dialog.dismiss();
        });
        layout.addView(ok);

        dialog.setContentView(layout);
        dialog.show();
    }
}
