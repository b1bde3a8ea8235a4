/*
 * Groups the two purchase-history filter choices, sale versus lending and sort order, as enums
 * with numeric codes that convert back through static lookups.
 */
package com.nhn.android.navertv.constants;

import lombok.Getter;

public class PurchaseHistoryFilter {

    public enum SaleLendingType {
        ALL(0), SALE(1), LENDING(2);

        @Getter
        private final int code;

        SaleLendingType(int code) {
            this.code = code;
        }

        /**
         * This is a linear scan over the constants. An unknown code throws
         * IllegalArgumentException instead of falling back to a default, so toSaleLendingType(3)
         * throws.
         */
        public static SaleLendingType toSaleLendingType(final int codeValue) {
            for (SaleLendingType ptype : SaleLendingType.values()) {
                if (ptype.getCode() == codeValue) {
                    return ptype;
                }
            }
            throw new IllegalArgumentException("toSaleLendingType invalid code : " + codeValue);
        }
    }

    public enum OrderType {
        CREATE(0), ALPHABET(1);

        @Getter
        private final int code;

        OrderType(int code) {
            this.code = code;
        }

        /**
         * This lookup fails the same way: only 0 and 1 are valid, and any other code throws.
         */
        public static OrderType toOrderType(final int codeValue) {
            for (OrderType ptype : OrderType.values()) {
                if (ptype.getCode() == codeValue) {
                    return ptype;
                }
            }
            throw new IllegalArgumentException("toOrderType invalid code : " + codeValue);
        }
    }

}
