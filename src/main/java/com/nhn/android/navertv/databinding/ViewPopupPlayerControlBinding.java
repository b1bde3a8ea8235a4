/*
 * Holds typed references to the views of the view_popup_player_control layout, and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or the base class bind, passing
 * R.layout.view_popup_player_control; the data binding runtime uses that layout id to pick the
 * concrete subclass that fills the fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPopupPlayerControlBinding extends ViewDataBinding {

    @NonNull
    public final View forwardButton;

    @NonNull
    public final FrameLayout forwardContainer;

    @NonNull
    public final View pauseButton;

    @NonNull
    public final View playButton;

    @NonNull
    public final FrameLayout playPauseButtonContainer;

    @NonNull
    public final FrameLayout popupBackButton;

    @NonNull
    public final FrameLayout popupCloseButton;

    @NonNull
    public final View rewindButton;

    @NonNull
    public final FrameLayout rewindContainer;

    /**
     * The ConstraintLayout at the layout root, which the subclass takes from index 0 of its view
     * array.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Only subclasses call this, passing views they have already looked up from the inflated tree.
     * Nothing here searches by id, so a wrong argument order would quietly swap fields of the same
     * type, such as the four plain View buttons.
     */
    protected ViewPopupPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View forwardButton, FrameLayout forwardContainer, View pauseButton, View playButton,
            FrameLayout playPauseButtonContainer, FrameLayout popupBackButton, FrameLayout popupCloseButton,
            View rewindButton, FrameLayout rewindContainer, ConstraintLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forwardButton = forwardButton;
        this.forwardContainer = forwardContainer;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playPauseButtonContainer = playPauseButtonContainer;
        this.popupBackButton = popupBackButton;
        this.popupCloseButton = popupCloseButton;
        this.rewindButton = rewindButton;
        this.rewindContainer = rewindContainer;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters, following the usual LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPopupPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_popup_player_control, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopupPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and gets no parent
        // layout parameters until a caller adds it somewhere.
        return (ViewPopupPlayerControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_popup_player_control, null, false, component);
    }

    public static ViewPopupPlayerControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopupPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built, so the view passed in must be the root of
        // a view_popup_player_control layout for the cast to hold.
        return (ViewPopupPlayerControlBinding)bind(component, view, R.layout.view_popup_player_control);
    }
}
