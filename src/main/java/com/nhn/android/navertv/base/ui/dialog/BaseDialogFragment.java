/*
 * Base for dialogs that tracks whether the dialog is on screen, so dismiss calls are ignored when
 * it was never shown or is already closing. Each show variant and onViewCreated set the flags, and
 * onDismiss clears them and forwards to an optional listener. Every time the dialog starts, and on
 * a configuration change, it is sized from getDialogWidth and getDialogHeight, and on start its
 * background is dimmed. Subclasses read their values in loadBundle, first from arguments and then
 * from restored state, and write them in saveBundle.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.DialogUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Set to true with isDismissed false by every show path and by onViewCreated; onDismiss sets
     * it back to false.
     */
    private boolean isShown;
    private boolean isDismissed;
    /**
     * Changed only through setStateValid and not written to the saved bundle, so an instance the
     * framework recreates starts with false.
     */
    private boolean isStateValid;

    @Nullable
    private DialogInterface.OnDismissListener onDismissListener = null;

    @Override
    public void dismiss() {
        // A second dismiss, or one before any show call, returns without reaching the framework.
        if (isShown && !isDismissed) {
            isDismissed = true;
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isShown && !isDismissed) {
            isDismissed = true;
            super.dismissAllowingStateLoss();
        }
    }

    protected int getDialogWidth() {
        return DialogUtils.getWidth(requireContext());
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Reads the dim level as text from a string resource; any failure to read or parse it falls
     * back to 0.8.
     */
    protected float getDimAmount() {
        try {
            return Float.parseFloat(ResourceUtils.getString(getContext(), R.string.dialog_dimmed_amount_float_string));
        } catch (Exception e) {
            return 0.8f;
        }
    }

    /**
     * 다이얼로그가 사용자 화면에 보여지는지 여부
     *
     * @return 보여지면 true
     */
    public boolean isShown() {
        return isShown;
    }

    /**
     * 다이얼로그의 상태가 유효한지 여부
     *
     * @return 유효하면 true
     */
    public boolean isStateValid() {
        return isStateValid;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getDialogWidth and getDialogHeight are asked again so the size follows the new
        // configuration, for example after rotation.
        DialogUtils.setSize(getDialog(), getDialogWidth(), getDialogHeight());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-frame style and
        // theme to take effect.
        setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_App_AlertDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is also reached when the user cancels, so the flags are reset here and not only in
        // dismiss.
        isShown = false;
        isDismissed = true;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveBundle(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogUtils.setSize(getDialog(), getDialogWidth(), getDialogHeight());
        DialogUtils.setBackgroundDimmed(getDialog(), getDimAmount());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Flags are set before super so that a dialog the framework restores without any show call
        // still counts as shown.
        isShown = true;
        isDismissed = false;
        super.onViewCreated(view, savedInstanceState);
        // Arguments are loaded here; onViewStateRestored runs afterwards with saved state, so
        // saved values override arguments.
        loadBundle(getArguments());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        loadBundle(savedInstanceState);
    }

    /**
     * 다이얼로그가 소멸되었을 때 전달되는 리스너를 설정합니다.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setStateValid(boolean stateValid) {
        isStateValid = stateValid;
    }

    @Override
    public void show(@Nullable FragmentManager manager, String tag) {
        // FragmentManager 유효성 검증
        if (FragmentManagerUtils.isNotValid(manager)) {
            // An unusable manager leaves the flags untouched and nothing is added.
            return;
        }

        isShown = true;
        isDismissed = false;

        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.add(this, tag);
        // Committing with state loss allowed means showing after the host saved its state does not
        // throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        isShown = true;
        isDismissed = false;
        super.showNow(manager, tag);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        isShown = true;
        isDismissed = false;
        return super.show(transaction, tag);
    }


    /**
     * 전달 받은 bundle 에서 필요한 데이터 값을 가져옵니다.
     */
    protected void loadBundle(@Nullable final Bundle bundle) {
    }

    /**
     * bundle 에 데이터를 설정합니다.
     */
    protected void saveBundle(@Nullable final Bundle bundle) {
    }

}
