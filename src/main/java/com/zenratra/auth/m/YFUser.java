package com.zenratra.auth.m;

import java.io.Serializable;

/**
 * A user of the account server, with the social account it logged in with or last bound (stype null
 * and saccount empty when it has none).
 */
public class YFUser implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Listeners are told of a change only when this id differs.
     */
    private final String userid;
    private final String userName;
    private final SType stype;
    private final String saccount;

    /**
     * All fields are final, so a new name or social account means a new YFUser, as
     * AuthManager.updateInfo builds one.
     */
    public YFUser(String userid, String userName, SType stype, String saccount) {
        this.userid = userid;
        this.userName = userName;
        this.stype = stype;
        this.saccount = saccount;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public SType getStype() {
        return stype;
    }

    public String getSaccount() {
        return saccount;
    }
}
