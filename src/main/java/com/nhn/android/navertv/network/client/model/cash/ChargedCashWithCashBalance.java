/*
 * Pairs a balance result with an int amount of charged cash. The constructor is private, so
 * newInstance is the only way to build one. getBalance reads through to the wrapped
 * CashBalanceResult on each call.
 */
package com.nhn.android.navertv.network.client.model.cash;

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

    /**
     * Dereferences the wrapped result, so a null given to newInstance surfaces here rather than at
     * construction.
     */
    public long getBalance() {
        return cashBalanceResult.getBalance();
    }

    public int getChargedCash() {
        return chargedCash;
    }
}
