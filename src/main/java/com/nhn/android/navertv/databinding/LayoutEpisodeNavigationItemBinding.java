/*
 * Exposes the views of the episode navigation item and its two inputs, a click listener and a
 * selected flag, along with static methods that inflate layout_episode_navigation_item or attach
 * to an existing view. The concrete subclass applies the selected flag to the two text views and
 * routes clicks on the item's root to the stored listener. The two placeholder views are held as
 * plain View references and receive no bindings.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutEpisodeNavigationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView broadcastDate;
    @NonNull
    public final View broadcastDatePlaceholder;
    @NonNull
    public final TextView episodeName;
    @NonNull
    public final View episodeNamePlaceholder;
    /**
     * May be null. The subclass checks it at click time, so with a null listener a click on the
     * item does nothing.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Applied to both text views on the rebind that follows each change.
     */
    @Bindable
    protected boolean mSelected;
    /**
     * Keeps the view references that the subclass resolved. With zero local fields, nothing
     * observable is watched.
     */
    protected LayoutEpisodeNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView broadcastDate, View broadcastDatePlaceholder, TextView episodeName, View episodeNamePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastDate = broadcastDate;
        this.broadcastDatePlaceholder = broadcastDatePlaceholder;
        this.episodeName = episodeName;
        this.episodeNamePlaceholder = episodeNamePlaceholder;
    }

    /**
     * Implementations store the listener. The root's click handler reads it on each click, so no
     * view needs rebinding.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Implementations store the flag and request a rebind, so the text views change only when the
     * bindings execute.
     */
    public abstract void setSelected(boolean selected);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is the component registered
        // with setDefaultComponent, or null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_episode_navigation_item into root, attaches it only when attachToRoot is
        // true, and returns the matching binding.
        return ViewDataBinding.<LayoutEpisodeNavigationItemBinding>inflateInternal(inflater, R.layout.layout_episode_navigation_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the parent resolves none of the layout_ attributes on the
        // layout's root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<LayoutEpisodeNavigationItemBinding>inflateInternal(inflater, R.layout.layout_episode_navigation_item, null, false, component);
    }

    public static LayoutEpisodeNavigationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutEpisodeNavigationItemBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast assumes view is the root of layout_episode_navigation_item.
        return (LayoutEpisodeNavigationItemBinding)bind(component, view, R.layout.layout_episode_navigation_item);
    }
}
