package com.dorvalia.one;

import java.util.Locale;

public class SDKAgent {

    /**
     * The device's country code, as its locale gives it.
     */
    public static String getGeo() {
        // May be empty: the default locale need not carry a country.
        return Locale.getDefault().getCountry();
    }
}
