/*
 * Receives each status log an adapter records, together with that adapter.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

public interface AdapterListener {
    void onChangedStatus(@NonNull GfpAdAdapter gfpAdAdapter, @NonNull GfpAdAdapter.CommonStatusLog commonStatusLog);
}
