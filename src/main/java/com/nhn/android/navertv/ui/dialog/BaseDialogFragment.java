package com.nhn.android.navertv.ui.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.DialogUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * Base for dialogs whose arguments and saved state go through loadBundle and saveBundle, and whose
 * size and dim are applied on start and again on configuration change.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * 다이얼로그 너비 값을 반환한다.
     *
     * @return 다이얼로그 너비
     */
    protected int getDialogWidth() {
        return DialogUtils.getWidth(requireContext());
    }

    /**
     * 다이얼로그 높이 값을 반환한다. 기본값은 WRAP_CONTENT.
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 배경의 dim 농도 값을 반환하도록 한다.
     * 리소스 값을 읽지 못하면 0.8 을 반환한다.
     *
     * @return float 값 반환 (1.0 : 완전히 검정화면 , 0.0 : 검정색 제거)
     */
    protected float getDimAmount() {
        try {
            // Any failure, such as a missing resource or text that is not a float, falls back to
            // 0.8.
            return Float.parseFloat(ResourceUtils.getString(getContext(), R.string.dialog_dimmed_amount_float_string));
        } catch (Exception e) {
            return 0.8f;
        }
    }

    /**
     * Starts false, so an instance created without setStateValid(true) being called keeps it
     * false. Subclasses check it before building their view.
     */
    private boolean isStateValid;

    public boolean isStateValid() {
        return isStateValid;
    }

    /**
     * Bundle 에서 정보를 읽어온다.
     *
     * @param bundle 읽어올 정보가 있는 번들
     */
    protected abstract void loadBundle(@Nullable Bundle bundle);

    /**
     * Bundle 에 정보를 저장한다.
     *
     * @param bundle 정보를 저장할 번들
     */
    protected abstract void saveBundle(@Nullable Bundle bundle);

    /**
     * 다이얼로그 상태 값을 설정해준다.
     */
    public void setStateValid(boolean stateValid) {
        isStateValid = stateValid;
    }

    /**
     * onConfigurationChanged
     * - 설정 변경 시 다이얼로그 크기를 다시 설정한다.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogUtils.setSize(getDialog(), getDialogWidth(), getDialogHeight());
    }

    /**
     * OnCreate
     * - Dialog 스타일을 지정
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_App_AlertDialog);
    }

    /**
     * OnViewCreated
     * - arguments 에서 Bundle 을 Load 한다.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are loaded here. onViewStateRestored runs afterwards and loads the saved state
        // over them, so saved values win when present.
        loadBundle(getArguments());
    }

    /**
     * onViewStateRestored
     * - 이름 그대로 BUNDLE 을 RESTORED 할 때 호출된다.
     *
     * @param savedInstanceState 상태 값 정보가 들어있어야 한다.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedInstanceState is null on first creation, so loadBundle must accept null.
        loadBundle(savedInstanceState);
    }

    /**
     * onSaveInstanceState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveBundle(outState);
    }

    /**
     * onStart
     * - Dialog size 와 배경 dim 을 세팅한다.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Size and dim are applied on every start; width is also applied again on configuration
        // change because it can differ after rotation.
        DialogUtils.setSize(getDialog(), getDialogWidth(), getDialogHeight());
        DialogUtils.setBackgroundDimmed(getDialog(), getDimAmount());
    }

    /**
     * 다이얼로그를 보여준다.
     *
     * @param manager {@link FragmentManager}
     * @param tag     다이얼로그 tag
     */
    @Override
    public void show(@Nullable FragmentManager manager, String tag) {
        // fragment manager 가 정상이 아니면 show 처리를 하지 않는다.
        if (FragmentManagerUtils.isNotValid(manager)) {
            return;
        }

        FragmentTransaction fragmentTransaction = manager.j();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.r();
    }
}
