/*
 * Lists four event kinds as plain constants with no attached data.
 */
package com.nhn.android.navertv.constants;

public enum EventType {

    GIVEAWAY,
    SALE,
    SPECIAL_OFFER,
    PAY,
}
