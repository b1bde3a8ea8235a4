/*
 * Pairs a fetched CashBalanceResult with the amount just charged, built only through newInstance.
 * getBalance reads from the wrapped result on each call, so it reports whatever that object holds.
 */
package com.nhn.android.navertv.base.network.client.model.cash;

public class ChargedCashWithCashBalance {

    private final CashBalanceResult cashBalanceResult;
    private final int chargedCash;

    private ChargedCashWithCashBalance(CashBalanceResult cashBalanceResult, int chargedCash) {
        this.cashBalanceResult = cashBalanceResult;
        this.chargedCash = chargedCash;
    }

    public static ChargedCashWithCashBalance newInstance(CashBalanceResult cashBalanceResult, int chargedCash) {
        return new ChargedCashWithCashBalance(cashBalanceResult, chargedCash);
    }

    public long getBalance() {
        return cashBalanceResult.getBalance();
    }

    public int getChargedCash() {
        return chargedCash;
    }
}
