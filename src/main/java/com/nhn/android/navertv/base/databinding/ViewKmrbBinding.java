/*
 * Typed holder for view_kmrb with one RecyclerView (kmrbRecyclerView) and three bindable
 * variables: a list, an item decoration and a BaseRecyclerAdapter. The getters return the
 * protected fields, which stay null until set. The abstract setters are left to a subclass that
 * stores the value and applies it on rebind. Each static bind and inflate call uses the default
 * DataBindingUtil component and forwards to a deprecated overload, which resolves the binding for
 * R.layout.view_kmrb and casts it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewKmrbBinding extends ViewDataBinding {
  @Bindable
  protected List mKmrbList;

  @Bindable
  protected RecyclerView.ItemDecoration mKrmbItemDecoration;

  @NonNull
  public final RecyclerView kmrbRecyclerView;

  @Bindable
  protected BaseRecyclerAdapter mKrmbListAdapter;

  /**
   * Only the recycler view is passed in; all three variables start as null.
   */
  protected ViewKmrbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView kmrbRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kmrbRecyclerView = kmrbRecyclerView;
  }

  public static ViewKmrbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKmrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public List getKmrbList() {
    // Returns null until setKmrbList has been called.
    return mKmrbList;
  }

  @Nullable
  public RecyclerView.ItemDecoration getKrmbItemDecoration() {
    return mKrmbItemDecoration;
  }

  @Nullable
  public BaseRecyclerAdapter getKrmbListAdapter() {
    return mKrmbListAdapter;
  }

  /**
   * This class only declares the setter; how the list reaches kmrbRecyclerView is decided by the
   * subclass.
   */
  public abstract void setKmrbList(@Nullable List kmrbList);

  public abstract void setKrmbItemDecoration(@Nullable RecyclerView.ItemDecoration krmbItemDecoration);

  /**
   * The subclass setter decides when the adapter is attached to kmrbRecyclerView; until it is set,
   * the getter returns null.
   */
  public abstract void setKrmbListAdapter(@Nullable BaseRecyclerAdapter krmbListAdapter);

  @NonNull
  public static ViewKmrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKmrbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of view_kmrb for the cast to this type to match the binding built.
    return (ViewKmrbBinding)bind(bindingComponent, view, R.layout.view_kmrb);
  }

  @Deprecated
  @NonNull
  public static ViewKmrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_kmrb and builds its binding, attaching to root only when
    // attachToRoot is true.
    return (ViewKmrbBinding)inflateInternal(inflater, R.layout.view_kmrb, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewKmrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent; the caller must add getRoot() to a container.
    return (ViewKmrbBinding)inflateInternal(inflater, R.layout.view_kmrb, null, false, bindingComponent);
  }
}
