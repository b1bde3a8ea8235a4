/*
 * Callback contract the mediation processor uses to report a picked adapter with its ad info and
 * event reporter, pick or mediation failures, each new status log, and whether event-log requests
 * succeeded.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

interface MediationListener<T extends GfpAdAdapter> {

    void onPickedAdapter(@NonNull T adapter, @Nullable String adProviderName, @NonNull AdInfoModel adInfo, @NonNull EventReporter eventReporter);

    void onErrorDuringAdapterPick(@NonNull GfpError error);

    void onFailedToMediate(@NonNull GfpError error);

    void onChangedStatus(@NonNull MediationProcessor.CommonStatusLog status);

    void onFailedToLog(String url, String body);

    void onSuccessToLog(String body);
}
