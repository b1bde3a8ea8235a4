/*
 * Search bar that switches between three ConstraintSet layouts: INITIAL, READY_TO_EDIT (cancel
 * button pinned to the parent end) and EDIT (clear button also shown). Focus, typing, the back key
 * and the clear and cancel buttons each choose a target state and call changeLayoutState. That
 * call either applies the set at once or posts a delayed ChangeBounds transition. While a
 * transition runs, whileAnimation blocks touches and clear clicks, and text-driven states wait in
 * pendingLayoutState until the transition ends. Each user event is also passed to one optional
 * OnSearchInputLayoutListener.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewAnimatableSearchInputBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.KeyboardUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 애니메이션이 동작하는 검색어 입력부분, 전체 삭제 버튼, 취소 버튼으로 구성되어 있습니다.
 * </p>
 * <p><br/>{@link LayoutState} <br/>
 * 레이아웃 상태입니다.
 * </p>
 * <p><br/>{@link AnimatableSearchInputLayout#changeLayoutState(LayoutState)} <br/>
 * 다음 상태로 바꿔주기 위해 호출해야 하는 메서드입니다.
 * </p>
 * <p><br/>{@link AnimatableSearchInputLayout#setOnSearchInputLayoutListener(OnSearchInputLayoutListener)} <br/>
 * 검색어를 입력하면서 발생할 수 있는 이벤트에 대해 메서드로 선언된 동작 콜백을 전달해 줄 클레스입니다.
 * 아래 사항들을 확인합니다.
 * <ol>
 * <li>텍스트입력창에셔 글자가 삭제/입력 될시에 콜백메서드</li>
 * <li>검색 버튼 클릭시 콜백 메서드</li>
 * <li>텍스트 입력창 전체 삭제 버튼 클릭시 콜백메서드</li>
 * <li>취소 버튼 클릭시 콜백메서드</li>
 * </ol>
 * </p>
 */
public class AnimatableSearchInputLayout extends ConstraintLayout {
    /**
     * An animated change starts 100 ms after it is posted and then runs for 200 ms, so it finishes
     * about 300 ms after the request.
     */
    private static final int TRANSITION_DURATION = 200;
    private static final int TRANSITION_DELAY = 100;

    //레이아웃에 정의된 초기 상태
    private ConstraintSet initialSet;

    //초기 상태에서 취소 버튼을 부모의 끝에 붙인 상태
    private ConstraintSet readyToEditSet;

    //readyToEditSet 에서 삭제 버튼을 노출한 상태
    private ConstraintSet editSet;

    //애니메이션
    private final Transition transition;
    /**
     * One instance serves every transition; it carries the state being animated to and switches
     * whileAnimation on and off.
     */
    private final TransitionListener transitionListener = new TransitionListener();

    /**
     * Updated before the visual change, so during a delayed or running transition it already holds
     * the new state.
     */
    private LayoutState layoutState = LayoutState.INITIAL;
    /**
     * True only between transition start and end; it stays false during the 100 ms delay before
     * the start.
     */
    private boolean whileAnimation;
    /**
     * Holds only the latest text-driven state seen during a transition; the end of the transition
     * applies it.
     */
    private LayoutState pendingLayoutState;

    /**
     * The Handler binds to the thread that builds the view, so results arrive there; only
     * RESULT_SHOWN and RESULT_HIDDEN reach the listener, and other codes are dropped.
     */
    private final ResultReceiver onSoftKeyboardVisibleListener = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (onSearchInputLayoutListener == null) {
                return;
            }

            switch (resultCode) {
                case InputMethodManager.RESULT_HIDDEN:
                    onSearchInputLayoutListener.onSoftKeyboardVisibilityChanged(false);
                    break;
                case InputMethodManager.RESULT_SHOWN:
                    onSearchInputLayoutListener.onSoftKeyboardVisibilityChanged(true);
                    break;
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.afterTextChanged(s);
            }

            // The query decides the state: typing "a" into an empty field gives EDIT, and deleting
            // it again gives READY_TO_EDIT; INITIAL is never chosen here, so typing never
            // collapses the bar.
            LayoutState state;

            if (StringUtils.isEmpty(s.toString())) {
                state = LayoutState.READY_TO_EDIT;
            } else {
                state = LayoutState.EDIT;
            }

            // Mid-transition the state is deferred rather than started, because the next run's
            // endTransitions would cut the running transition short.
            if (whileAnimation) {
                pendingLayoutState = state;
            } else {
                changeLayoutState(state);
            }
        }
    };

    private final AnimationRunnable animationRunnable = new AnimationRunnable() {
        public void run() {
            if (binding == null) {
                return;
            }
            // Skips a stale post: if the state moved on after this set was posted (for example to
            // INITIAL, which applies at once), the sets differ and nothing is animated.
            ConstraintSet targetSet = getTargetSet();
            if (targetSet != findConstraintSet(layoutState)) {
                return;
            }
            // Must come before beginDelayedTransition so that onTransitionStart reports this run's
            // state.
            transitionListener.setLayoutState(layoutState);
            // Keeps bounds changes of any RecyclerView in the container out of the transition.
            transition.excludeTarget(RecyclerView.class, true);
            // Jumps any transition still running in the container to its end, so the new one
            // starts from a settled layout.
            TransitionManager.endTransitions(binding.animatableContainer);
            TransitionManager.beginDelayedTransition(binding.animatableContainer, transition);
            targetSet.applyTo(binding.animatableContainer);
        }
    };

    @Nullable
    private OnSearchInputLayoutListener onSearchInputLayoutListener;
    private final ViewAnimatableSearchInputBinding binding;
    // Same defaults as the attributes, for a layout built without them.
    private boolean animatable = true;
    private boolean editable = true;

    private void initListener() {
        // Ignored mid-transition. Focus is taken first, which also shows the keyboard; setQuery
        // does not reach the watcher, so the state is set explicitly.
        binding.clearButton.setOnClickListener(v -> {
            if (whileAnimation) {
                return;
            }
            if (!hasSearchInputFocus()) {
                requestSearchInputFocus();
            }
            setQuery("");
            changeLayoutState(LayoutState.READY_TO_EDIT);
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onDeleteClicked();
            }
        });

        // The listener's return value is ignored; returning false leaves the EditText's own action
        // handling in place.
        binding.searchQueryInput.setOnEditorActionListener((v, actionId, event) -> {
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onEditorAction(v, actionId, event);
            }
            return false;
        });

        binding.searchQueryInput.setOnTouchListener((v, event) -> {
            // Only a finger lift outside a transition counts as a tap; it focuses the field and
            // derives the state from the query again.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && !whileAnimation) {
                requestSearchInputFocus();

                if (onSearchInputLayoutListener != null) {
                    onSearchInputLayoutListener.onEditTextClicked();
                }
                changeLayoutState(StringUtils.isNotEmpty(getQuery()) ? LayoutState.EDIT : LayoutState.READY_TO_EDIT);
            }
            // The layout's own performClick result becomes this touch listener's return value,
            // which decides whether the EditText still handles the touch itself.
            return super.performClick();
        });

        binding.searchQueryInput.setBackKeyListener(() -> {
            clearSearchInputFocus();
            // Back drops focus; an empty query collapses the bar to INITIAL, and a non-empty one
            // stays in EDIT.
            changeLayoutState(StringUtils.isEmpty(getQuery()) ? LayoutState.INITIAL : LayoutState.EDIT);
        });

        binding.searchQueryInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The keyboard follows focus, and its result is reported through
                // onSoftKeyboardVisibleListener.
                KeyboardUtils.showKeyboard(binding.searchQueryInput, onSoftKeyboardVisibleListener);
            } else {
                KeyboardUtils.hideKeyboard(binding.searchQueryInput, onSoftKeyboardVisibleListener);
            }
        });

        binding.cancelButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            clearSearchInputFocus();
            setQuery("");
            // INITIAL is applied without animation, so the listener's onLayoutChanged fires before
            // onCancelClicked.
            changeLayoutState(LayoutState.INITIAL);

            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onCancelClicked();
            }
        }));
    }

    public AnimatableSearchInputLayout(Context context) {
        this(context, null);
    }

    public AnimatableSearchInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatableSearchInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes the field defaults stay: INITIAL, animatable and editable.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatableSearchInputLayout, 0, 0);
            int layoutState = a.getInt(R.styleable.AnimatableSearchInputLayout_initialLayoutState, 0);
            LayoutState[] states = LayoutState.values();
            // The attribute is an index into LayoutState.values(), so 0 is INITIAL, 1
            // READY_TO_EDIT and 2 EDIT; any other value throws ArrayIndexOutOfBoundsException.
            this.layoutState = states[layoutState];
            animatable = a.getBoolean(R.styleable.AnimatableSearchInputLayout_animatable, true);
            editable = a.getBoolean(R.styleable.AnimatableSearchInputLayout_editable, true);
            a.recycle();
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_animatable_search_input, this, true);
        // The inflated layout defines INITIAL and the other two sets are derived from it, so the
        // binding must exist before initConstraintSetForLayoutState runs.
        initialSet = new ConstraintSet();
        initialSet.clone(binding.animatableContainer);
        initConstraintSetForLayoutState(initialSet);

        initListener();

        // The configured start state is applied directly, with no animation and no listener call.
        switch (layoutState) {
            case INITIAL:
                initialSet.applyTo(binding.animatableContainer);
                break;
            case READY_TO_EDIT:
                readyToEditSet.applyTo(binding.animatableContainer);
                break;
            case EDIT:
                editSet.applyTo(binding.animatableContainer);
                break;
        }

        if (!editable) {
            binding.searchQueryInput.setEnabled(false);
        }
        // Created last; it is only read when a posted animation runs.
        transition = createTransition();
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    public void requestSearchInputFocus() {
        binding.searchQueryInput.requestFocus();
    }

    public boolean hasSearchInputFocus() {
        return binding.searchQueryInput.hasFocus();
    }

    public void clearSearchInputFocus() {
        binding.searchQueryInput.clearFocus();
    }

    public String getQuery() {
        // Returns "" rather than null when the field has no text.
        return binding.searchQueryInput.getText() == null ? "" : binding.searchQueryInput.getText().toString();
    }

    public void setQuery(String text) {
        // Detaching the watcher keeps programmatic text from reaching the listener and from
        // changing the layout state. Callers change the state themselves. It is put back only while
        // attached; otherwise onAttachedToWindow adds it.
        binding.searchQueryInput.removeTextChangedListener(textWatcher);
        binding.searchQueryInput.setText(text);
        if (isAttachedToWindow()) {
            binding.searchQueryInput.addTextChangedListener(textWatcher);
        }
    }

    /**
     * @param layoutState 변경할 레이아웃 상태
     * @implNote 레이아웃의 보이기 상태를 변경합니다.
     */
    public void changeLayoutState(@NonNull LayoutState layoutState) {
        // Requests for the current state are dropped, so no animation or listener call happens.
        if (this.layoutState == layoutState) {
            return;
        }
        LayoutState beforeState = this.layoutState;
        this.layoutState = layoutState;
        onLayoutStateChanged(beforeState, layoutState);
    }

    /**
     * index must lie within the current query length, since EditText.setSelection throws
     * otherwise.
     */
    public void setSelection(int index) {
        binding.searchQueryInput.setSelection(index);
    }

    public void setOnSearchInputLayoutListener(@Nullable OnSearchInputLayoutListener onSearchInputLayoutListener) {
        this.onSearchInputLayoutListener = onSearchInputLayoutListener;
    }

    private void initConstraintSetForLayoutState(@NonNull ConstraintSet inital) {
        //readyToEditSet 생성하기 : 초기 상태의 설정항목을 그대로 가져옵니다.
        ConstraintSet readyToEdit = new ConstraintSet();
        readyToEdit.clone(inital);

        //readyTOEDIT 항목에 속하는 취소버튼의 위치 지정
        readyToEdit.clear(binding.cancelButton.getId(),
                ConstraintSet.START);
        // Clearing START first leaves END as the only horizontal anchor, so the cancel button sits
        // at the parent's end.
        readyToEdit.connect(binding.cancelButton.getId(),
                ConstraintSet.END, ConstraintSet.PARENT_ID,
                ConstraintSet.END);

        readyToEditSet = readyToEdit;

        //editSet 생성하기 : readyToEditSet 의 설정항목을 그대로 가져옵니다.
        ConstraintSet edit = new ConstraintSet();
        edit.clone(readyToEditSet);

        //편집용 버튼인 삭제버튼을 화면에 노출합니다.
        edit.setVisibility(binding.clearButton.getId(), View.VISIBLE);

        editSet = edit;
    }

    /**
     * Only a change to INITIAL is immediate. Every other target animates when animatable, whatever
     * the previous state was.
     */
    private boolean needAnimation(LayoutState before, LayoutState after) {
        return after != LayoutState.INITIAL;
    }

    private void onLayoutStateChanged(LayoutState beforeState, LayoutState afterState) {
        // For example, READY_TO_EDIT to INITIAL applies at once, while INITIAL to READY_TO_EDIT
        // with animatable true goes through animate().
        ConstraintSet targetSet = findConstraintSet(afterState);

        if (needAnimation(beforeState, afterState) && animatable) {
            animate(targetSet);
        } else {
            targetSet.applyTo(binding.animatableContainer);

            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onLayoutChanged(afterState);
            }
        }
    }

    private ConstraintSet findConstraintSet(LayoutState layoutState) {
        ConstraintSet targetSet;
        switch (layoutState) {
            case INITIAL:
                targetSet = initialSet;
                break;
            case READY_TO_EDIT:
                targetSet = readyToEditSet;
                break;
            case EDIT:
                targetSet = editSet;
                break;
            default:
                // Reached only by a LayoutState constant that has no set mapped here.
                throw new IllegalStateException("unappropriate layoutState(" + layoutState + "). cannot find mapped ConstraintSet");
        }
        return targetSet;
    }

    private void animate(final ConstraintSet targetSet) {
        // Removing the pending post first means several changes within 100 ms animate only to the
        // last posted set.
        removeCallbacks(animationRunnable);
        animationRunnable.setTargetSet(targetSet);
        postOnAnimationDelayed(animationRunnable, TRANSITION_DELAY);
    }

    @NonNull
    private Transition createTransition() {
        // Only bounds changes between the sets are animated, all together, over 200 ms.
        return new TransitionSet()
                .addTransition(new androidx.transition.ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .setDuration(TRANSITION_DURATION)
                .addListener(transitionListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is active only while attached, so text set while detached neither reaches
        // the listener nor changes the state; setQuery relies on this pairing.
        binding.searchQueryInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        binding.searchQueryInput.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    public enum LayoutState {
        INITIAL,
        READY_TO_EDIT,
        EDIT
    }

    private class TransitionListener implements Transition.TransitionListener {
        /**
         * Set just before each transition begins, so the start callback reports that run's target
         * state.
         */
        private LayoutState layoutState;

        void setLayoutState(LayoutState layoutState) {
            this.layoutState = layoutState;
        }

        @Override
        public void onTransitionStart(@NonNull Transition transition) {
            whileAnimation = true;
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onLayoutChanged(layoutState);
            }
        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            whileAnimation = false;
            if (pendingLayoutState != null) {
                // Applying the waiting state may post another transition; clearing it afterwards
                // makes sure it is applied only once.
                changeLayoutState(pendingLayoutState);
                pendingLayoutState = null;
            }
        }

        @Override
        public void onTransitionCancel(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {

        }
    }

    /**
     * Holds the set chosen by animate() until the posted run reads it; the anonymous subclass in
     * the layout supplies run() with access to the layout's fields.
     */
    private abstract static class AnimationRunnable implements Runnable {
        private ConstraintSet targetSet;

        ConstraintSet getTargetSet() {
            return targetSet;
        }

        void setTargetSet(ConstraintSet targetSet) {
            this.targetSet = targetSet;
        }
    }

    /**
     * 검색창이 {@link LayoutState} 에따라서 발생하는 이벤트에 발맞추어 이를 이용하고자 하는 액티비티와 프래그먼트들에게 이벤트 발생을 알려주는 콜백 리스너입니다.
     * <ul>
     * <li>텍스트가 입력에 따른 변화시키기 위한 콜백메서드</li>
     * <li>검색 버튼 클릭시 콜백 메서드</li>
     * <li>텍스트 입력창 전체 삭제 버튼 클릭시 콜백메서드</li>
     * <li>취소 버튼 클릭시 콜백메서드</li>
     * <li>레이아웃의 상태가 변경시 콜백 메서드</li>
     * <li>키보드 보임/숨김 상태 변경시 콜백 메서드</li>
     * </ul>
     */
    public static class OnSearchInputLayoutListener implements TextWatcher, TextView.OnEditorActionListener {

        /**
         * The layout ignores this return value.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        public void onDeleteClicked() {
        }

        public void onEditTextClicked() {
        }

        public void onCancelClicked() {
        }

        /**
         * For animated changes this arrives when the transition starts. For changes to INITIAL, or
         * with animation turned off, it arrives right away.
         */
        public void onLayoutChanged(LayoutState afterState) {
        }

        /**
         * Called from the keyboard ResultReceiver, only for show and hide results.
         */
        public void onSoftKeyboardVisibilityChanged(boolean isSoftKeyboardVisible) {
        }
    }
}
