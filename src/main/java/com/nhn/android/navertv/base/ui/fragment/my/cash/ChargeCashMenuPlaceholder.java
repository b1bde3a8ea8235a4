/*
 * Empty final class with no fields, methods or behavior.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

public final class ChargeCashMenuPlaceholder {
}
