/*
 * Loads the user's coupon list for the coupon box. It sorts the list by usage period and exposes
 * the list and a load status as LiveData. The status starts as LOADING. After fetchMyCoupons, a
 * non-empty result sets it to LOADED and posts the sorted list. A failure or an empty result sets
 * it to EMPTY and posts a one-element list holding MyCoupon.NONE. In every case the status is
 * posted before the list.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CouponInfoApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

import org.joda.time.base.BaseDateTime;

public class CouponBoxViewModel extends ViewModel {
    /**
     * Starts at LOADING, so observers get that state before any fetch completes.
     */
    private final MutableLiveData<MyDataLoadStatus> observableMyDataLoadStatus = new MutableLiveData<>(MyDataLoadStatus.LOADING);

    /**
     * Never set to null or to an empty list by fetchMyCoupons; the empty case uses the NONE
     * placeholder.
     */
    private final MutableLiveData<List<MyCoupon>> myCoupons = new MutableLiveData<>();

    // Orders by use end time, then by use start time; incomplete entries compare as smaller
    private void sortAsc(@NonNull List<MyCoupon> myCoupons) {
        Collections.sort(myCoupons, (myCoupon1, myCoupon2) -> {
            // A null entry sorts before a non-null one; two null entries compare as equal.
            if (myCoupon1 == null || myCoupon2 == null) {
                return myCoupon1 == myCoupon2 ? 0 : (myCoupon1 == null ? -1 : 1);
            }
            // Example: coupon A ends at 100 and starts at 10, B ends at 100 and starts at 5, and C
            // ends at 50. The sorted order is C, B, A.
            BaseDateTime myCoupon1EndDateTime = myCoupon1.getUseEndTime();
            BaseDateTime myCoupon2EndDateTime = myCoupon2.getUseEndTime();
            if (myCoupon1EndDateTime == null || myCoupon2EndDateTime == null) {
                return myCoupon1EndDateTime == myCoupon2EndDateTime ? 0 : (myCoupon1EndDateTime == null ? -1 : 1);
            }

            if (myCoupon1EndDateTime.getMillis() > myCoupon2EndDateTime.getMillis()) {
                return 1;
            }

            // Equal end times fall back to the start times. A missing start time sorts before a
            // present one.
            if (myCoupon1EndDateTime.getMillis() == myCoupon2EndDateTime.getMillis()) {
                BaseDateTime myCoupon1StartDateTime = myCoupon1.getUseStartTime();
                BaseDateTime myCoupon2StartDateTime = myCoupon2.getUseStartTime();
                if (myCoupon1StartDateTime != null && myCoupon2StartDateTime != null) {
                    // Long.compare keeps the result consistent for any start times, with no
                    // subtraction that could overflow.
                    return Long.compare(myCoupon1StartDateTime.getMillis(), myCoupon2StartDateTime.getMillis());
                }
                return myCoupon1StartDateTime == myCoupon2StartDateTime ? 0 : (myCoupon1StartDateTime == null ? -1 : 1);
            }

            // Reached when the first coupon ends earlier.
            return -1;
        });
    }

    public void fetchMyCoupons() {
        CouponInfoApiClient.INSTANCE.getApi()
                .getMyCouponList()
                .enqueue(new OnRetrofitCallback<BaseModel<List<MyCoupon>>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
                        // A single placeholder entry stands in for the list, so the view gets one
                        // item to render in the empty state.
                        myCoupons.setValue(Collections.singletonList(MyCoupon.NONE));
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<List<MyCoupon>> result) {
                        List<MyCoupon> tempList = result.getResult();
                        if (CollectionUtils.isEmpty(tempList)) {
                            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
                            myCoupons.setValue(Collections.singletonList(MyCoupon.NONE));
                            return;
                        }
                        // Sorts the list from the response in place.
                        sortAsc(tempList);

                        // The status is posted before the list, so an observer of the list can
                        // already see LOADED.
                        updateMyDataLoadStatus(MyDataLoadStatus.LOADED);
                        myCoupons.setValue(tempList);
                    }
                });
    }

    public LiveData<List<MyCoupon>> getMyCoupons() {
        return myCoupons;
    }

    public LiveData<MyDataLoadStatus> getObservableMyDataLoadStatus() {
        return observableMyDataLoadStatus;
    }

    /**
     * Public so the view can also change the status. Each call posts a new value to observers.
     */
    public void updateMyDataLoadStatus(@NonNull MyDataLoadStatus myDataLoadStatus) {
        observableMyDataLoadStatus.setValue(myDataLoadStatus);
    }
}
