/*
 * Shows a download-coupon offer bound from a DownloadCouponUiModel, with buttons to receive the
 * coupon, hide the offer for a week, or close. The week-long hide is stored in DefaultPreference
 * as a JSON array of objects, each holding a coupon pack number and an ISO date-time.
 * createWeeksDismissJsonArray writes this pack's entry and shouldShownPopup reads it back.
 * onViewCreated dismisses the dialog at once when the state flag is unset or the stored time for
 * this pack is still in the future, and otherwise calls init to wire the buttons. The model
 * travels through the fragment arguments, while the listener is set only through setListener.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.DialogDownloadCouponBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadCouponDialog extends BaseDialogFragment {
    public static final String TAG = "DownloadCouponDialog";
    private static final String ARGS_DOWNLOAD_COUPON_UI_MODEL = "argsDownloadCouponUiModel";
    private static final String DOWNLOAD_COUPON_PACK_NO = "downloadCouponPackNo";
    private static final String DOWNLOAD_COUPON_WEEKS_DISMISS_TIME = "downloadCouponWeeksDismissTime";
    private DialogDownloadCouponBinding binding;
    private DownloadCouponUiModel downloadCouponUiModel;
    @Nullable
    private Listener listener;

    /**
     * One week from now; DateTime.toString gives ISO 8601 text that DateTime.parse in
     * shouldShownPopup reads back.
     */
    private DateTime convertCorrectionTime() {
        return DateTime.now().plusWeeks(1);
    }

    /**
     * Returns the stored array with this pack's hide-until time set to a week from now, or null
     * when the stored text is not a JSON array or the new entry cannot be built; a blank
     * preference starts a new array. Example: with [{pack 12, time T}] and pack 12, T is replaced;
     * with pack 7, a second entry for 7 is appended. A pack number of zero or less never matches,
     * so each call appends another entry.
     */
    @Nullable
    private JSONArray createWeeksDismissJsonArray() {
        String weeksDismissTime = DefaultPreference.INSTANCE.getDownloadCouponPopupWeeksDismiss();
        int coupackNo = downloadCouponUiModel.getCoupackNo();
        boolean existDismissTime = false;
        JSONArray jsonArray;
        try {
            if (StringUtils.isBlank(weeksDismissTime)) {
                jsonArray = new JSONArray();
            } else {
                jsonArray = new JSONArray(weeksDismissTime);
            }
        } catch (JSONException e) {
            return null;
        }
        for (int index = 0; index < jsonArray.length(); index++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                int downloadCouponPackNo = jsonObject.getInt(DOWNLOAD_COUPON_PACK_NO);
                boolean isEqualedCouponPackNo = downloadCouponPackNo > 0 && downloadCouponPackNo == coupackNo;
                if (isEqualedCouponPackNo) {
                    existDismissTime = true;
                }

                if (isEqualedCouponPackNo) {
                    jsonObject.put(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME, convertCorrectionTime().toString());
                    break;
                }
            } catch (JSONException e) {
                continue;
            }
        }
        if (existDismissTime == false) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(DOWNLOAD_COUPON_PACK_NO, coupackNo);
                jsonObject.put(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME, convertCorrectionTime().toString());
                jsonArray.put(jsonObject);
            } catch (Exception ignore) {
                return null;
            }
        }
        return jsonArray;
    }

    /**
     * Receive notifies the listener and then dismisses, the week option stores the updated array
     * before dismissing, and close only dismisses; the model is then handed to the layout binding.
     */
    private void init() {
        binding.receiveDownloadCoupon.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (listener != null) {
                listener.onClickReceived();
            }
            dismissAllowingStateLoss();
        }));

        binding.weeksDismiss.setOnClickListener(OnSingleClickListener.wrap(view -> {
            DefaultPreference.INSTANCE.setDownloadCouponWeeksDismiss(createWeeksDismissJsonArray());

            dismissAllowingStateLoss();
        }));

        binding.close.setOnClickListener(OnSingleClickListener.wrap(view -> dismissAllowingStateLoss()));

        binding.setDownloadCouponUiModel(downloadCouponUiModel);
    }

    /**
     * setCancelable(false) stops outside touches and the default back handling from cancelling the
     * dialog; onCreateDialog replaces back handling with a plain dismiss.
     */
    public static DownloadCouponDialog newInstance(@NonNull DownloadCouponUiModel downloadCouponUiModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL, downloadCouponUiModel);
        DownloadCouponDialog dialog = new DownloadCouponDialog();
        dialog.setArguments(bundle);
        dialog.setStateValid(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Width in pixels read from a dimension resource, truncated to int.
     */
    @Override
    protected int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.download_coupon_dialog_width);
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            downloadCouponUiModel = bundle.getParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press dismisses directly instead of cancelling, so it still closes the dialog
        // although the dialog is not cancelable.
        return new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                DownloadCouponDialog.this.dismissAllowingStateLoss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDownloadCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isStateValid() == false) {
            dismissAllowingStateLoss();
            return;
        }

        // Checked before init so a pack hidden for the week never gets its buttons wired.
        if (shouldShownPopup() == false) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(ARGS_DOWNLOAD_COUPON_UI_MODEL, downloadCouponUiModel);
        }
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    /**
     * True when nothing is stored, when the stored text is not a JSON array, or when no entry
     * matches this pack; for a matching entry, true only once its stored time has passed. Only the
     * first matching entry is consulted.
     */
    public boolean shouldShownPopup() {
        boolean shouldShownPopup = true;
        String weeksDismissTime = DefaultPreference.INSTANCE.getDownloadCouponPopupWeeksDismiss();

        if (StringUtils.isBlank(weeksDismissTime)) {
            return true;
        }

        try {
            JSONArray jsonArray = new JSONArray(weeksDismissTime);
            for (int index = 0; index < jsonArray.length(); index++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    int downloadCouponPackNo = jsonObject.getInt(DOWNLOAD_COUPON_PACK_NO);
                    boolean isEqualedCouponPackNo = downloadCouponPackNo > 0 && downloadCouponPackNo == downloadCouponUiModel.getCoupackNo();
                    if (isEqualedCouponPackNo) {
                        String time = jsonObject.getString(DOWNLOAD_COUPON_WEEKS_DISMISS_TIME);
                        DateTime dateTime = DateTime.parse(time);
                        shouldShownPopup = dateTime.isBeforeNow();
                        break;
                    }
                } catch (JSONException e) {
                    continue;
                }
            }
        } catch (JSONException e) {
            return true;
        }
        return shouldShownPopup;
    }

    public interface Listener {
        void onClickReceived();
    }
}
