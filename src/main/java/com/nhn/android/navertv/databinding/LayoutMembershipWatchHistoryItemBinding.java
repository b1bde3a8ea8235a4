/*
 * Gives typed access to the seven views of the membership watch-history item: image, gradient,
 * progress bar, play button, title, close button and the container. Static bind and inflate
 * methods create instances. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which let ViewDataBinding choose the concrete binding for
 * R.layout.layout_membership_watch_history_item and cast it to this type. The views themselves are
 * found by a subclass and handed to the protected constructor.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

/**
 * Abstract, so callers obtain instances only through the static factories, which return the
 * subclass registered for this layout.
 */
public abstract class LayoutMembershipWatchHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View gradientBottom;
    @NonNull
    public final View playButton;
    @NonNull
    public final ProgressBar runtimeProgressBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final SimpleDraweeView watchHistoryImage;

    /**
     * The view arguments are stored exactly as given. The subclass is responsible for passing each
     * view to the parameter that matches its role.
     */
    protected LayoutMembershipWatchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      View closeButton, ConstraintLayout container, View gradientBottom,
                                                      View playButton, ProgressBar runtimeProgressBar, TextView title,
                                                      SimpleDraweeView watchHistoryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.gradientBottom = gradientBottom;
        this.playButton = playButton;
        this.runtimeProgressBar = runtimeProgressBar;
        this.title = title;
        this.watchHistoryImage = watchHistoryImage;
    }

    /**
     * Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
     */
    public static LayoutMembershipWatchHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMembershipWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMembershipWatchHistoryItemBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // ViewDataBinding.bind binds a view that is already inflated. The cast holds only if that
        // view was inflated from this layout resource.
        return (LayoutMembershipWatchHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_membership_watch_history_item);
    }

    @Deprecated
    @NonNull
    public static LayoutMembershipWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step. When attachToRoot is true the new view is
        // added to root; otherwise root only supplies its layout parameters.
        return (LayoutMembershipWatchHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_membership_watch_history_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMembershipWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMembershipWatchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned detached, and no parent
        // layout parameters are applied to it.
        return (LayoutMembershipWatchHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_membership_watch_history_item, (ViewGroup)null, false, component);
    }
}
