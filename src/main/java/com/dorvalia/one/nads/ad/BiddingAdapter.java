package com.dorvalia.one.nads.ad;

import com.dorvalia.one.nads.model.BidResponseAdBean;

/**
 * An adapter whose loaded ad is priced by its network's bid.
 */
public interface BiddingAdapter {
    /**
     * checkFBidding reads this only once the adapter is ready, and compares its price.
     */
    BidResponseAdBean getBidResponse();

    void win(BidResponseAdBean bidResponse);

    void loss(BidResponseAdBean bidResponse);
}
