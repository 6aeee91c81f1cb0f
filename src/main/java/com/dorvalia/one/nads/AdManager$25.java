/*
 * Runnable that reports a lost bid by passing the held BidResponseAdBean to biddingAdapter.loss
 * when run. The manager reference is not read here, and exceptions propagate.
 */
package com.dorvalia.one.nads;

import com.dorvalia.one.nads.ad.BiddingAdapter;
import com.dorvalia.one.nads.model.BidResponseAdBean;

class AdManager$25
        implements Runnable
{

    final AdManager manager;
    final BiddingAdapter biddingAdapter;
    final BidResponseAdBean bidResponse;

    AdManager$25(AdManager admanager, BiddingAdapter biddingadapter, BidResponseAdBean bidresponseadbean)
    {
        manager = admanager;
        biddingAdapter = biddingadapter;
        bidResponse = bidresponseadbean;
    }

    public void run()
    {
        biddingAdapter.loss(bidResponse);
    }
}
