/*
 * Shows a coupon-download popup for one DownloadCouponUiModel, passed as a Parceler-wrapped
 * argument. Before binding anything, onViewCreated asks shouldShownPopup, which looks up the
 * coupon's pack number in a JSON array kept in DefaultPreference. If the stored hide-until time
 * for that pack is still ahead, the dialog dismisses itself. The receive button notifies the
 * Listener, the weeks-dismiss button records a time one week ahead for this pack, and every
 * button, plus back press, dismisses the dialog.
 */
package com.nhn.android.navertv.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.DialogDownloadCouponBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.utils.StringUtils;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * 쿠폰 다운로드 팝업.
 */
public class DownloadCouponDialog extends BaseDialogFragment {

    private static final String ARGS_DOWNLOAD_COUPON_UI_MODEL = "argsDownloadCouponUiModel";
    /**
     * JSON field names shared by createWeeksDismissJsonArray, which writes entries, and
     * shouldShownPopup, which reads them.
     */
    private static final String DOWNLOAD_COUPON_PACK_NO = "downloadCouponPackNo";
    private static final String DOWNLOAD_COUPON_WEEKS_DISMISS_TIME = "downloadCouponWeeksDismissTime";

    public static final String TAG = DownloadCouponDialog.class.getSimpleName();

    private DialogDownloadCouponBinding binding;
    private DownloadCouponUiModel downloadCouponUiModel;
    @Nullable
    private Listener listener;

    /**
     * 쿠폰 받기 버튼 클릭.
     */
    private void handleReceiveClick(View view) {
        if (listener != null) {
            listener.onClickReceived();
        }

        dismissAllowingStateLoss();
    }

    /**
     * 1주일간 보지 않기 버튼 클릭.
     */
    private void handleWeeksDismissClick(View view) {
        // The array can be null when the stored text cannot be parsed. It is passed to the
        // preference as returned.
        DefaultPreference.INSTANCE.setDownloadCouponWeeksDismiss(createWeeksDismissJsonArray());
        dismissAllowingStateLoss();
    }

    /**
     * 1주일간 보지 않기 시간 보정.
     *
     * @return {@link DateTime}
     */
    private DateTime convertCorrectionTime() {
        // Stored as DateTime.toString() and read back with DateTime.parse in shouldShownPopup.
        return DateTime.now().plusWeeks(1);
    }

    /**
     * 1주일간 보지 않기 시간 정보 json array 생성.
     *
     * @return weekDismissJsonArray {@link JSONArray}
     */
    @Nullable
    private JSONArray createWeeksDismissJsonArray() {
        // Starts from the stored array, or a new one when the stored text is blank, and returns
        // null if the text is not valid JSON. Example: given [{pack 5}], dismissing pack 5
        // rewrites that entry's time, while dismissing pack 7 appends {pack 7}. Entries are never
        // removed here, so the array grows by one entry per new pack number.
        String weeksDismissString = DefaultPreference.INSTANCE.getDownloadCouponPopupWeeksDismiss();
        JSONArray weeksDismissJsonArray;
        int couponPackNo = downloadCouponUiModel.getCoupackNo();
        boolean isContainsCoupon = false;

        try {
            if (StringUtils.isBlank(weeksDismissString)) {
                weeksDismissJsonArray = new JSONArray();
            } else {
                weeksDismissJsonArray = new JSONArray(weeksDismissString);
            }
        } catch (JSONException e) {
            return null;
        }

        // 쿠폰이 기존에 있으면, 시간만 업데이트 한다.
        for (int i = 0; i < weeksDismissJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = weeksDismissJsonArray.getJSONObject(i);
                int packNo = jsonObject.getInt(DOWNLOAD_COUPON_PACK_NO);
                // Pack numbers of zero or less never match, so a coupon with such a number gets a
                // fresh entry appended on each click.
                isContainsCoupon = packNo > 0 && packNo == couponPackNo;

                if (isContainsCoupon) {
                    jsonObject.put(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME, convertCorrectionTime().toString());
                    break;
                }
            } catch (JSONException ignored) {
            }
        }

        // 신규 쿠폰이면 데이터 추가
        if (!isContainsCoupon) {
            try {
                JSONObject dismissCouponInfo = new JSONObject();
                dismissCouponInfo.put(DOWNLOAD_COUPON_PACK_NO, couponPackNo);
                dismissCouponInfo.put(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME, convertCorrectionTime().toString());
                weeksDismissJsonArray.put(dismissCouponInfo);
            } catch (Exception e) {
                return null;
            }
        }

        return weeksDismissJsonArray;
    }

    /**
     * 쿠폰 다이얼로그 닫기.
     */
    private void handleCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * 초기 설정.
     */
    private void init() {
        binding.receiveDownloadCoupon.setOnClickListener(OnSingleClickListener.wrap(view -> handleReceiveClick(view)));
        binding.weeksDismiss.setOnClickListener(OnSingleClickListener.wrap(view -> handleWeeksDismissClick(view)));
        binding.close.setOnClickListener(OnSingleClickListener.wrap(view -> handleCloseClick(view)));
        binding.setDownloadCouponUiModel(downloadCouponUiModel);
    }

    public static DownloadCouponDialog newInstance(@NonNull DownloadCouponUiModel downloadCouponUiModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(downloadCouponUiModel));

        DownloadCouponDialog dialog = new DownloadCouponDialog();
        dialog.setArguments(bundle);
        dialog.setStateValid(true);
        // Touching outside does not close the dialog. Back press is handled by the dialog built in
        // onCreateDialog, which dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected int getDialogWidth() {
        // getDimension returns pixels as a float, and the cast truncates them.
        return (int) getResources().getDimension(R.dimen.download_coupon_dialog_width);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            downloadCouponUiModel = Parcels.unwrap(bundle.getParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DialogDownloadCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        // Checked before init, so a hidden popup never binds the model or wires its buttons.
        if (!shouldShownPopup()) {
            dismissAllowingStateLoss();
            return;
        }

        init();

    }

    @Override
    protected void saveBundle(@Nullable final Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL, Parcels.wrap(downloadCouponUiModel));
        }
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * 쿠폰 다운로드 팝업 보여줄 것인지 결정한다.
     *
     * @return show: true, hide: false
     */
    public boolean shouldShownPopup() {
        // A blank or unparsable record always shows the popup. For the first entry whose pack
        // number matches, the popup shows only once the stored time has passed. For example, a
        // time stored one week ahead hides it for seven days, and after that isBeforeNow() is
        // true. With no match, the popup is shown.
        String weeksDismissString = DefaultPreference.INSTANCE.getDownloadCouponPopupWeeksDismiss();

        if (StringUtils.isBlank(weeksDismissString)) {
            return true;
        }

        JSONArray weeksDismissJsonArray;

        try {
            weeksDismissJsonArray = new JSONArray(weeksDismissString);
        } catch (JSONException e) {
            return true;
        }

        for (int i = 0; i < weeksDismissJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = weeksDismissJsonArray.getJSONObject(i);
                int couponPackNo = jsonObject.getInt(DOWNLOAD_COUPON_PACK_NO);
                boolean isCurrentDownloadCoupon = couponPackNo > 0 && couponPackNo == downloadCouponUiModel.getCoupackNo();

                if (isCurrentDownloadCoupon) {
                    return DateTime.parse(jsonObject.getString(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME)).isBeforeNow();
                }
            } catch (JSONException ignored) {
            }
        }

        return true;
    }

    /**
     * Callback for the receive button, called before the dialog dismisses itself.
     */
    public interface Listener {

        void onClickReceived();

    }

}
