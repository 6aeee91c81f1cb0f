package com.dorvalia.one.nads.model;

/**
 * A bidding adapter's bid for its loaded ad.
 */
public class BidResponseAdBean {
    public final String name;
    public final String type;
    /**
     * Compared with the configured prices of the other ready ads; a tie loses.
     */
    public final double price;

    public BidResponseAdBean(String name, String type, double price) {
        this.name = name;
        this.type = type;
        this.price = price;
    }
}
