/*
 * Listener between ad network callbacks and the manager. Each callback ignores null input, adjusts
 * the AdBase timing fields, swaps the object for AdConfigService.replaceAd's result, calls the
 * superclass, logs in debug builds, updates manager state and then forwards to manager.adListener
 * if one is set. Load results feed handleLoadSucceeded or handleLoadFailed, and shows bump saved
 * impression counts and record the shown adapter in onShowMap. For interstitial and video types,
 * the callbacks also start, check or stop bidding, and entries named "fineadboost" skip the per-ad
 * bookkeeping.
 */
package com.dorvalia.one.nads;

import com.zenratra.utils.DLog;
import com.dorvalia.one.ads.model.AdBase;
import com.dorvalia.one.nads.listener.AdsListener;
import com.dorvalia.one.nads.model.AdsData;
import com.dorvalia.one.nads.service.AdConfigService;
import com.dorvalia.one.nads.service.AdCtrlManager;
import com.dorvalia.one.nads.util.AdImpressionsUtil;
import com.dorvalia.one.nads.util.NGLog;

class AdManager$3 extends AdsListener
{

    /**
     * Owner whose state and handlers every callback updates.
     */
    final AdManager manager;

    AdManager$3(AdManager admanager)
    {
        manager = admanager;
    }

    public void onAdStartLoad(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        // Both stamps are cleared so the ad counts as neither loaded nor recently failed while its
        // load is in flight.
        adbase.adLoadedTime = 0L;
        adbase.lastLoadFailedTime = 0L;
        // From here on the replaced object is used, so super, logging, the manager and the
        // external listener all see AdConfigService's version rather than the network's instance.
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdStartLoad(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdStartLoad]: ", adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdStartLoad(adbase);
        }
    }

    public void onAdLoadSucceeded(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        // For example, a load finishing at 1000 ms leaves adLoadedTime 1000, lastLoadFailedTime 0
        // and adStartLoadTime 0.
        adbase.adLoadedTime = System.currentTimeMillis();
        adbase.lastLoadFailedTime = 0L;
        adbase.adStartLoadTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdLoadSucceeded(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdLoadSucceeded]: ", adbase);
        }
        // Load handling is skipped for "fineadboost"; the later return checks "zenratra", a
        // different name.
        if (!"fineadboost".equals(adbase.name))
        {
            manager.handleLoadSucceeded(adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdLoadSucceeded(adbase);
        }
        // Only interstitial and video loads from other networks go on to checkFBidding, and they
        // do so after both the manager and the external listener have run.
        if ("zenratra".equals(adbase.name))
        {
            return;
        }
        if ("interstitial".equals(adbase.type) || "video".equals(adbase.type))
        {
            if (DLog.isDebug())
            {
                DLog.d("AdManager", adbase.type, adbase.page, "\u5728\u7f13\u5b58\u6210\u529f\u91cc\u9762\u6bd4\u4ef7...onAdLoadSucceeded()");
            }
            manager.checkFBidding(adbase.type);
        }
    }

    public void onAdNoFound(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase.adLoadedTime = 0L;
        // A no-fill is recorded like a failure: lastLoadFailedTime gets the current time, and the
        // loaded and start stamps are cleared.
        adbase.lastLoadFailedTime = System.currentTimeMillis();
        adbase.adStartLoadTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdNoFound(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdNoFound]: ", adbase);
        }
        // fineadboost no-fills never reach handleLoadFailed, though the external listener still
        // hears of them.
        if (!"fineadboost".equals(adbase.name))
        {
            manager.handleLoadFailed(adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdNoFound(adbase);
        }
    }

    public void onAdError(AdBase adbase, String message, Exception exception)
    {
        if (adbase == null)
        {
            return;
        }
        // Errors stamp the same fields as a no-fill.
        adbase.adLoadedTime = 0L;
        adbase.lastLoadFailedTime = System.currentTimeMillis();
        adbase.adStartLoadTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdError(adbase, message, exception);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdError]-----------: ", adbase);
        }
        if (!"fineadboost".equals(adbase.name))
        {
            manager.handleLoadFailed(adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdError(adbase, message, exception);
        }
        if ("zenratra".equals(adbase.name))
        {
            return;
        }
        // A failed fbidding load starts random bidding for its type and returns, so its own
        // failure never reaches checkFBidding.
        if ("fbidding".equals(adbase.name))
        {
            if (DLog.isDebug())
            {
                DLog.d("AdManager", adbase.type, adbase.page, "fbidding\u7f13\u5b58\u5931\u8d25....-> return");
            }
            manager.startRandomBidding(adbase.type);
            return;
        }
        // Failures of other interstitial or video networks run checkFBidding for the type.
        if ("interstitial".equals(adbase.type) || "video".equals(adbase.type))
        {
            if (DLog.isDebug())
            {
                DLog.d("AdManager", adbase.type, adbase.page, "\u5728\u7f13\u5b58\u5931\u8d25\u91cc\u9762\u6bd4\u4ef7...onAdError");
            }
            manager.checkFBidding(adbase.type);
        }
    }

    public void onAdShow(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase.adLoadedTime = 0L;
        adbase.lastLoadFailedTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdShow(adbase);
        if (!"fineadboost".equals(adbase.name))
        {
            // Non-fineadboost ads are expected to be AdsData here, and their impression count is
            // incremented and saved on every show.
            AdsData adsdata = (AdsData)adbase;
            adsdata.current_impressions.had_impressions++;
            AdImpressionsUtil.save(adsdata);
        }
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdShow]: ", adbase);
        }
        // The show frequency for this type and page is reset on each show.
        AdCtrlManager.getInstance().resetShowFrequency(adbase.type, adbase.page);
        // The adapter is found by type hash and then by getAdapterSparseArrayKey, and stored under
        // the type hash, replacing any earlier entry for that type.
        manager.onShowMap.put(adbase.type.hashCode(), manager.allAdApters.get(adbase.type.hashCode()).get(manager.getAdapterSparseArrayKey(adbase)));
        // Shows on "home" and "switchin" pages leave the type's last-show time unchanged.
        if (!"home".equals(adbase.page) && !"switchin".equals(adbase.page))
        {
            AdConfigService.getInstance().adLastShowTimeMap.put(adbase.type, System.currentTimeMillis());
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdShow(adbase);
        }
        if ("interstitial".equals(adbase.type) || "video".equals(adbase.type))
        {
            // Only non-home shows set canbid to false for the type, while random and check bidding
            // are stopped in both cases.
            if (!"home".equals(adbase.page))
            {
                DLog.d("AdManager", "onAdShow", "fbidding", adbase.type, null, "\u5c55\u793a\u65f6\u4e0d\u518d\u8fdb\u884cbidding\u6bd4\u4ef7... canBid set\u4e3a false");
                AdManager.canbidValueMap.put(adbase.type, false);
            }
            manager.stopRadomBidding(adbase.type);
            manager.stopCheckBidding(adbase.type);
        }
    }

    public void onAdClosed(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase.adLoadedTime = 0L;
        adbase.lastLoadFailedTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdClosed(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdClosed]: ", adbase);
        }
        // handleAdClosed runs before the external listener hears of the close.
        manager.handleAdClosed(adbase);
        if (manager.adListener != null)
        {
            manager.adListener.onAdClosed(adbase);
        }
        // Home closes return early, so only non-home interstitial and video closes reach
        // isConfigurationBidding.
        if ("home".equals(adbase.page))
        {
            return;
        }
        if ("interstitial".equals(adbase.type) || "video".equals(adbase.type))
        {
            manager.isConfigurationBidding(adbase.type);
        }
    }

    public void onAdInit(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        // Init, view and click callbacks leave the timing fields untouched.
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdInit(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdInit]: ", adbase);
        }
        if (manager.adListener != null)
        {
            // The external listener also receives adId as a separate argument.
            manager.adListener.onAdInit(adbase, adbase.adId);
        }
    }

    public void onAdView(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdView(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdView]: ", adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdView(adbase);
        }
    }

    public void onAdClicked(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdClicked(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdClicked]: ", adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdClicked(adbase);
        }
    }

    public void onAdViewEnd(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        // View end and reward clear only adLoadedTime, leaving the failure and start stamps as
        // they were.
        adbase.adLoadedTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onAdViewEnd(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onAdViewEnd]: ", adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onAdViewEnd(adbase);
        }
    }

    public void onRewarded(AdBase adbase)
    {
        if (adbase == null)
        {
            return;
        }
        adbase.adLoadedTime = 0L;
        adbase = AdConfigService.getInstance().replaceAd(adbase);
        super.onRewarded(adbase);
        if (DLog.isDebug())
        {
            NGLog.d("NGAds_adsListener_[onRewarded]: ", adbase);
        }
        if (manager.adListener != null)
        {
            manager.adListener.onRewarded(adbase);
        }
    }
}
