/*
 * Drives a search box through three layout states, INITIAL, READY_TO_EDIT and EDIT, each mapped to
 * a set built once in the constructor from the inflated container. Touches, the clear and cancel
 * buttons, the back key and text edits all end in changeLayoutState. That method applies INITIAL
 * at once, and every state at once when animatable is false; otherwise it posts the target to
 * animationRunnable after a short delay. TransitionListener raises whileAnimation at transition
 * start and lowers it at the end. While it is up, touches and clear clicks are ignored and
 * text-driven changes are parked in pendingLayoutState. Text, editor, keyboard and state events
 * are forwarded to one optional OnSearchInputLayoutListener.
 */
package com.nhn.android.navertv.ui.view;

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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.b;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewAnimatableSearchInputBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.KeyboardUtils;
import com.nhn.android.navertv.utils.StringUtils;

import d.z.d_2;
import d.z.e0;
import d.z.h0;
import d.z.j0;

/**
 * Search field whose layout moves between three states (INITIAL, READY_TO_EDIT, EDIT), each with
 * its own constraint set. Changes to any state other than INITIAL run through a delayed, animated
 * transition when animatable. Changes to INITIAL take effect at once.
 */
public class AnimatableSearchInputLayout extends ConstraintLayout {
    /**
     * Duration handed to the shared transition in createTransition.
     */
    private static final int TRANSITION_DURATION = 200;
    /**
     * Delay in milliseconds given to postOnAnimationDelayed in animate; a newer animate call
     * within this window replaces the pending target.
     */
    private static final int TRANSITION_DELAY = 100;
    private final ViewAnimatableSearchInputBinding binding;
    private final b initialSet;
    /**
     * Assigned in initConstraintSetForLayoutState together with editSet; both are null until then,
     * so that call must come before the constructor's switch.
     */
    private b readyToEditSet;
    private b editSet;
    /**
     * Set as soon as a change is requested, before any delayed animation runs, so during a delay
     * or transition it already names the state the layout is heading to.
     */
    private LayoutState layoutState = LayoutState.INITIAL;
    // Same defaults as the attributes, for a layout built without them.
    private boolean animatable = true;
    /**
     * When false the input field is disabled in the constructor; nothing in this class enables it
     * again.
     */
    private boolean editable = true;
    /**
     * True from onTransitionStart to onTransitionEnd; blocks touch and clear handling and defers
     * text-driven state changes.
     */
    private boolean whileAnimation;
    /**
     * Latest text-driven state requested mid-transition, applied and reset in onTransitionEnd;
     * earlier values are overwritten, e.g. typing then deleting all text mid-transition leaves
     * READY_TO_EDIT.
     */
    private LayoutState pendingLayoutState;
    private final e0 transition;
    private final TransitionListener transitionListener = new TransitionListener();
    private OnSearchInputLayoutListener onSearchInputLayoutListener;

    public AnimatableSearchInputLayout(Context context) {
        this(context, null);
    }

    public AnimatableSearchInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatableSearchInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AnimatableSearchInputLayout,
                    0, 0);
            // The attribute stores a LayoutState ordinal and must be 0 to 2; e.g. 2 gives EDIT.
            int layoutState = typedArray.getInt(2, LayoutState.INITIAL.ordinal());
            this.layoutState = LayoutState.values()[layoutState];
            this.animatable = typedArray.getBoolean(0, true);
            this.editable = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_animatable_search_input, this, true);
        initialSet = new b();
        initialSet.p(binding.animatableContainer);
        // Must run before the switch below, which reads readyToEditSet and editSet that this call
        // assigns.
        initConstraintSetForLayoutState(initialSet);
        initListener();
        // The starting set is applied directly, with no transition and no listener call, since no
        // listener can be set yet.
        switch (layoutState) {
            case INITIAL:
                initialSet.d(binding.animatableContainer);
                break;
            case READY_TO_EDIT:
                readyToEditSet.d(binding.animatableContainer);
                break;
            case EDIT:
                editSet.d(binding.animatableContainer);
                break;
        }

        if (!editable) {
            binding.searchQueryInput.setEnabled(false);
        }

        // transitionListener is already set here because field initializers run after super and
        // before the rest of the constructor body.
        transition = createTransition();
    }

    @NonNull
    private e0 createTransition() {
        // Builds the one transition reused by every animated change; transitionListener is handed
        // to it so its start and end callbacks keep whileAnimation in step.
        return new j0()
                .U0(new d_2())
                .h1(0)
                .C0(TRANSITION_DURATION)
                .a(transitionListener);
    }

    public void clearSearchInputFocus() {
        binding.searchQueryInput.clearFocus();
    }

    /**
     * Called by BackKeyEditText on back key up; e.g. an empty query in READY_TO_EDIT returns to
     * INITIAL at once, while a non-empty one goes to EDIT, animated when animatable.
     */
    private void onBackKeyPressed() {
        clearSearchInputFocus();
        changeLayoutState(StringUtils.isEmpty(getQuery()) ? LayoutState.INITIAL : LayoutState.EDIT);
    }

    /**
     * The shared ResultReceiver lets the keyboard's show or hide result reach
     * onSoftKeyboardVisibilityChanged.
     */
    private void onSearchInputFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(binding.searchQueryInput, onSoftKeyboardVisibleListener);
        } else {
            KeyboardUtils.hideKeyboard(binding.searchQueryInput, onSoftKeyboardVisibleListener);
        }
    }

    /**
     * setQuery("") bypasses the text watcher, so the READY_TO_EDIT change is made explicitly;
     * focus is requested first so the focus listener shows the keyboard.
     */
    private void onClearButtonClicked(View view) {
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
    }

    /**
     * No whileAnimation guard here: INITIAL is applied at once, and a still-pending delayed target
     * is then dropped by animationRunnable's state check. Clearing focus hides the keyboard via
     * the focus listener.
     */
    private void onCancelButtonClicked(View view) {
        clearSearchInputFocus();
        setQuery("");
        changeLayoutState(LayoutState.INITIAL);
        if (onSearchInputLayoutListener != null) {
            onSearchInputLayoutListener.onCancelClicked();
        }
    }

    /**
     * readyToEditSet is derived from baseSet with the cancel button re-anchored, and editSet from
     * readyToEditSet, so editSet adds only the clearButton change on top.
     */
    private void initConstraintSetForLayoutState(@NonNull b baseSet) {
        b readyToEditSet = new b();
        readyToEditSet.q(baseSet);
        // clear the start anchor of the cancel button
        readyToEditSet.n(binding.cancelButton.getId(), 6);

        // move the text cancel button end of the layout
        readyToEditSet.s(binding.cancelButton.getId(), 7, 0, 7);
        this.readyToEditSet = readyToEditSet;

        b editSet = new b();
        editSet.q(this.readyToEditSet);
        editSet.x0(binding.clearButton.getId(), 0);
        this.editSet = editSet;
    }

    private void initListener() {
        // Unlike cancel, clear is not wrapped in OnSingleClickListener; its whileAnimation check
        // is its only guard.
        binding.clearButton.setOnClickListener((view) -> onClearButtonClicked(view));
        binding.searchQueryInput.setOnEditorActionListener((view, actionId, keyEvent) ->
                onSearchInputEditorAction(view, actionId, keyEvent));
        binding.searchQueryInput.setOnTouchListener((view, event) -> {
            return onSearchInputTouched(view, event);
        });
        binding.searchQueryInput.setBackKeyListener(() -> onBackKeyPressed());
        binding.searchQueryInput.setOnFocusChangeListener(((view, hasFocus) -> {
            onSearchInputFocusChanged(view, hasFocus);
        }));
        binding.cancelButton.setOnClickListener(OnSingleClickListener.wrap((view) -> onCancelButtonClicked(view)));
    }

    /**
     * The listener's return value is ignored and false is returned, so the field's default editor
     * action handling still runs.
     */
    private boolean onSearchInputEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (onSearchInputLayoutListener != null) {
            onSearchInputLayoutListener.onEditorAction(textView, actionId, keyEvent);
        }
        return false;
    }

    /**
     * Acts only on ACTION_UP outside a transition and returns false so the field still handles the
     * touch; e.g. tapping with text "abc" moves to EDIT, with no text to READY_TO_EDIT.
     */
    private boolean onSearchInputTouched(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !whileAnimation) {
            requestSearchInputFocus();
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onEditTextClicked();
            }
            changeLayoutState(StringUtils.isNotEmpty(getQuery()) ?
                    LayoutState.EDIT : LayoutState.READY_TO_EDIT);
        }
        return false;
    }

    /**
     * Only the target decides: EDIT to INITIAL gives false, INITIAL to READY_TO_EDIT gives true.
     */
    private boolean needAnimation(LayoutState current, LayoutState changed) {
        return changed != LayoutState.INITIAL;
    }

    /**
     * Requesting the current state does nothing. The field is updated before onLayoutStateChanged
     * so animationRunnable's later check compares against the newest state.
     */
    public void changeLayoutState(@NonNull LayoutState layoutState) {
        if (this.layoutState == layoutState) {
            return;
        }
        LayoutState oldState = this.layoutState;
        this.layoutState = layoutState;
        onLayoutStateChanged(oldState, layoutState);
    }

    private b findConstraintSet(LayoutState layoutState) {
        switch (layoutState) {
            case INITIAL:
                return initialSet;
            case READY_TO_EDIT:
                return readyToEditSet;
            case EDIT:
                return editSet;
            default:
                throw new IllegalStateException("unappropriate layoutState(" + layoutState + "). cannot find " +
                        "mapped ConstraintSet");
        }
    }

    /**
     * On the immediate path the listener hears onLayoutChanged here; on the animated path
     * TransitionListener reports it when the transition starts, so a dropped delayed animation
     * reports nothing.
     */
    private void onLayoutStateChanged(LayoutState oldState, LayoutState newState) {
        b targetConstraintSet = findConstraintSet(newState);
        // With animation turned off, every change takes the immediate path below.
        if (needAnimation(oldState, newState) && animatable) {
            animate(targetConstraintSet);
        } else {
            targetConstraintSet.d(binding.animatableContainer);
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onLayoutChanged(newState);
            }
        }
    }

    /**
     * removeCallbacks cancels an earlier pending post so only the latest target runs; e.g.
     * READY_TO_EDIT then EDIT within TRANSITION_DELAY animates straight to editSet.
     */
    private void animate(b constraintSet) {
        removeCallbacks(animationRunnable);
        animationRunnable.setTargetSet(constraintSet);
        postOnAnimationDelayed(animationRunnable, TRANSITION_DELAY);
    }

    public void setOnSearchInputLayoutListener(OnSearchInputLayoutListener onSearchInputLayoutListener) {
        this.onSearchInputLayoutListener = onSearchInputLayoutListener;
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    /**
     * Returns "" rather than null when the field has no text.
     */
    public String getQuery() {
        return binding.searchQueryInput.getText() == null ? "" :
                binding.searchQueryInput.getText().toString();
    }

    public void setQuery(String query) {
        // The watcher is detached while setting text, so changes made in code reach neither the
        // listener nor the state logic. It is put back only while attached; otherwise
        // onAttachedToWindow adds it.
        binding.searchQueryInput.removeTextChangedListener(textWatcher);
        binding.searchQueryInput.setText(query);
        if (isAttachedToWindow()) {
            binding.searchQueryInput.addTextChangedListener(textWatcher);
        }
    }

    public boolean hasSearchInputFocus() {
        return binding.searchQueryInput.hasFocus();
    }

    public void setSelection(int position) {
        binding.searchQueryInput.setSelection(position);
    }

    public void requestSearchInputFocus() {
        binding.searchQueryInput.requestFocus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Together with onDetachedFromWindow and setQuery this keeps the watcher registered once
        // while attached and off while detached.
        binding.searchQueryInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        binding.searchQueryInput.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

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
            LayoutState changed = StringUtils.isEmpty(s.toString()) ? LayoutState.READY_TO_EDIT : LayoutState.EDIT;
            if (whileAnimation) {
                pendingLayoutState = changed;
            } else {
                changeLayoutState(changed);
            }
        }
    };

    /**
     * new Handler() binds to the constructing thread's looper, so results arrive there; codes
     * other than RESULT_SHOWN and RESULT_HIDDEN, such as the unchanged ones, are ignored.
     */
    private final ResultReceiver onSoftKeyboardVisibleListener =
            new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    if (onSearchInputLayoutListener == null) {
                        return;
                    }

                    switch (resultCode) {
                        case InputMethodManager.RESULT_SHOWN:
                            onSearchInputLayoutListener.onSoftKeyboardVisibilityChanged(true);
                            break;
                        case InputMethodManager.RESULT_HIDDEN:
                            onSearchInputLayoutListener.onSoftKeyboardVisibilityChanged(false);
                            break;
                    }
                }
            };

    /**
     * Holds the target so the one posted runnable can be retargeted by animate instead of creating
     * a new object per change.
     */
    private abstract static class AnimationRunnable implements Runnable {
        private b targetSet;

        b getTargetSet() {
            return targetSet;
        }

        void setTargetSet(b targetSet) {
            this.targetSet = targetSet;
        }
    }

    private final AnimationRunnable animationRunnable = new AnimationRunnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }
            // if this view showed the another set, dropped the animation
            if (getTargetSet() != findConstraintSet(AnimatableSearchInputLayout.this.layoutState)) {
                // E.g. READY_TO_EDIT is posted, then cancel applies INITIAL before the delay ends:
                // readyToEditSet no longer matches initialSet, so nothing animates.
                return;
            }
            // Passes the outer class's current state, which onTransitionStart then reports to the
            // listener.
            transitionListener.setLayoutState(layoutState);
            transition.w(RecyclerView.class, true);
            h0.d(binding.animatableContainer);
            h0.b(binding.animatableContainer, transition);
            getTargetSet().d(binding.animatableContainer);
        }
    };

    /**
     * One instance serves the shared transition; animationRunnable sets its layoutState just
     * before each run.
     */
    private class TransitionListener implements e0.h_2 {
        private LayoutState layoutState;

        @Override
        public void onTransitionStart(@NonNull e0 transition) {
            whileAnimation = true;
            if (onSearchInputLayoutListener != null) {
                onSearchInputLayoutListener.onLayoutChanged(layoutState);
            }
        }

        @Override
        public void onTransitionEnd(@NonNull e0 transition) {
            // Lowers the flag first, then applies any text-driven state parked during the
            // transition, which may post the next animation.
            whileAnimation = false;
            if (pendingLayoutState != null) {
                changeLayoutState(pendingLayoutState);
                pendingLayoutState = null;
            }
        }

        @Override
        public void onTransitionCancel(@NonNull e0 transition) {
        }

        @Override
        public void onTransitionPause(@NonNull e0 transition) {
        }

        @Override
        public void onTransitionResume(@NonNull e0 transition) {
        }

        void setLayoutState(LayoutState layoutState) {
            this.layoutState = layoutState;
        }
    }

    /**
     * Declaration order matters because the constructor maps the attribute's integer through
     * values().
     */
    public enum LayoutState {
        INITIAL, READY_TO_EDIT, EDIT
    }

    /**
     * Every callback has an empty default so a caller overrides only what it needs; the layout
     * does not use onEditorAction's return value.
     */
    public static class OnSearchInputLayoutListener implements TextWatcher, TextView.OnEditorActionListener {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            return false;
        }

        public void onLayoutChanged(LayoutState newState) {
        }

        public void onSoftKeyboardVisibilityChanged(boolean visible) {
        }

        public void onDeleteClicked() {
        }

        public void onCancelClicked() {
        }

        public void onEditTextClicked() {
        }
    }
}
