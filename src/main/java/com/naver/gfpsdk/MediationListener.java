package com.naver.gfpsdk;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;

import d.l0_2;
import d.n0_2;

interface MediationListener<T extends GfpAdAdapter> {

    void onPickedAdapter(@l0_2 T adapter, @n0_2 String adProviderName, @l0_2 AdInfoModel adInfo, @l0_2 EventReporter eventReporter);

    void onErrorDuringAdapterPick(@l0_2 GfpError error);

    void onFailedToMediate(@l0_2 GfpError error);

    void onChangedStatus(@l0_2 MediationProcessor.CommonStatusLog status);

    void onFailedToLog(String url, String body);

    void onSuccessToLog(String body);
}
