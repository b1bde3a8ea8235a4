/*
 * Declares the binding for the episode navigation item layout. It holds two text views and two
 * placeholder views as public final fields, plus two bindable variables: a click listener and a
 * selected flag. The setters are abstract and left to the implementing class, while the getters
 * return the stored fields. The static inflate and bind methods pass
 * R.layout.layout_episode_navigation_item to ViewDataBinding and cast the result to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
   * The implementing class reads this at click time instead of attaching it to a view directly.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected boolean mSelected;

  /**
   * The views arrive already found in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected LayoutEpisodeNavigationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView broadcastDate, View broadcastDatePlaceholder,
      TextView episodeName, View episodeNamePlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastDate = broadcastDate;
    this.broadcastDatePlaceholder = broadcastDatePlaceholder;
    this.episodeName = episodeName;
    this.episodeNamePlaceholder = episodeNamePlaceholder;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The root and attachToRoot arguments
    // act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return (LayoutEpisodeNavigationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_navigation_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEpisodeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutEpisodeNavigationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_episode_navigation_item, root, attachToRoot, component);
  }

  /**
   * The cast assumes the view was inflated from this same layout.
   */
  public static LayoutEpisodeNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEpisodeNavigationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEpisodeNavigationItemBinding)bind(component, view, R.layout.layout_episode_navigation_item);
  }
}
