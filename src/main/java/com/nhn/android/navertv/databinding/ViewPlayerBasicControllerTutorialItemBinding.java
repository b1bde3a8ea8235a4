/*
 * Exposes the controller views of view_player_basic_controller_tutorial_item, such as the seek
 * bar, time texts and icons, as final fields with no bindable variables. The static bind and
 * inflate overloads all end in ViewDataBinding.bind or inflateInternal with this layout id. The
 * overloads without a component argument first fetch DataBindingUtil's default component.
 * Subclasses supply the located views through the protected constructor, which stores each one
 * once.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerBasicControllerTutorialItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentPlayTime;

    @NonNull
    public final View fullScreenModeView;

    @NonNull
    public final AppCompatImageView lockIcon;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatImageView popupPlayerIcon;

    @NonNull
    public final View seekBarTimeSeparator;

    @NonNull
    public final SeekBar seekTimeBar;

    @NonNull
    public final TextView totalPlayTime;

    /**
     * The argument order must match the subclass's casts. Several parameters share a type (two
     * Views, three AppCompatImageViews), so swapping them still compiles but attaches the wrong
     * view to a field.
     */
    protected ViewPlayerBasicControllerTutorialItemBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, TextView currentPlayTime, View fullScreenModeView,
                                                           AppCompatImageView lockIcon, AppCompatImageView moreIcon,
                                                           AppCompatImageView popupPlayerIcon, View seekBarTimeSeparator, SeekBar seekTimeBar,
                                                           TextView totalPlayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPlayTime = currentPlayTime;
        this.fullScreenModeView = fullScreenModeView;
        this.lockIcon = lockIcon;
        this.moreIcon = moreIcon;
        this.popupPlayerIcon = popupPlayerIcon;
        this.seekBarTimeSeparator = seekBarTimeSeparator;
        this.seekTimeBar = seekTimeBar;
        this.totalPlayTime = totalPlayTime;
    }

    public static ViewPlayerBasicControllerTutorialItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * As with LayoutInflater, a non-null root supplies layout parameters; when attachToRoot is
     * true the view is also added to root.
     */
    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewPlayerBasicControllerTutorialItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that already exist, so they must come from the layout named here rather than
        // be freshly inflated.
        return (ViewPlayerBasicControllerTutorialItemBinding) ViewDataBinding.bind(component, view, R.layout.view_player_basic_controller_tutorial_item);
    }

    @Deprecated
    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPlayerBasicControllerTutorialItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_basic_controller_tutorial_item, root, attachToRoot, component);
    }


    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayerBasicControllerTutorialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, leaving the caller to attach the returned
        // root.
        return (ViewPlayerBasicControllerTutorialItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_player_basic_controller_tutorial_item, null, false, component);
    }
}
