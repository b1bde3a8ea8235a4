/*
 * Loads the details of one coupon by id from the coupon API. It posts the coupon info to
 * myCouponInfo, and the coupon pack's usable product list to usableProducts. A failure posts null
 * coupon info and leaves usableProducts untouched.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CouponInfoApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCouponInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.UsableProduct;

import java.util.List;

public class CouponDetailViewModel extends ViewModel {
    private final MutableLiveData<MyCouponInfo> myCouponInfo = new MutableLiveData<>();

    /**
     * Set only when a response has coupon info with a coupon pack. Otherwise it keeps whatever
     * value it held before.
     */
    private final MutableLiveData<List<UsableProduct>> usableProducts = new MutableLiveData<>();

    public void fetchMyCouponInfo(long couponId) {
        CouponInfoApiClient.INSTANCE.getApi()
                .getMyCouponInfo(couponId)
                .enqueue(new OnRetrofitCallback<BaseModel<MyCouponInfo>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // Only the coupon info is cleared; the product list keeps its previous
                        // value.
                        myCouponInfo.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<MyCouponInfo> result) {
                        MyCouponInfo tempMyCouponInfo = result.getResult();
                        // Posted before the check below, so a missing result body reaches
                        // observers as null.
                        myCouponInfo.setValue(tempMyCouponInfo);
                        // Both the info and its coupon pack must be present before the usable
                        // products can be read.
                        if (tempMyCouponInfo != null && tempMyCouponInfo.getCouponPack() != null) {
                            usableProducts.setValue(tempMyCouponInfo.getCouponPack().getUseObjectList());
                        }
                    }
                });
    }

    public MutableLiveData<MyCouponInfo> getMyCouponInfo() {
        return myCouponInfo;
    }
}
