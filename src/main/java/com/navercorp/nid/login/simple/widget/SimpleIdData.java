package com.navercorp.nid.login.simple.widget;

/** One row of an account list: the account, whether it is the signed-in one, whether it is confident. */
public class SimpleIdData {
    private final String effectiveId;
    private final boolean nowLoggedIn;
    private final boolean confidentId;

    public SimpleIdData(String effectiveId, boolean nowLoggedIn, boolean confidentId) {
        this.effectiveId = effectiveId;
        this.nowLoggedIn = nowLoggedIn;
        this.confidentId = confidentId;
    }

    public String getEffectiveId() {
        return effectiveId;
    }

    public boolean isNowLoggedIn() {
        return nowLoggedIn;
    }

    public boolean isConfidentId() {
        return confidentId;
    }
}
