/*
 * Abstract binding type for the player menu drop-down layout. It exposes five views and two
 * bindable values: an item count and a flag for whether the item layer is shown. The views are
 * final fields assigned once in the constructor. The two setters are abstract and implemented in
 * the subclass, while the getters only read the protected fields. The static bind and inflate
 * overloads without a component argument use DataBindingUtil's default component and forward to
 * deprecated overloads, which cast the result of ViewDataBinding's helpers to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerMenuDropDownBinding extends ViewDataBinding {
  @NonNull
  public final View playerMenuDropDownBottomArrow;

  @NonNull
  public final TextView playerMenuDropDownItem;

  @NonNull
  public final LinearLayout playerMenuDropDownItemContainer;

  @NonNull
  public final LinearLayout playerMenuItemContainer;

  @NonNull
  public final TextView playerMenuItemTitle;

  /**
   * Defaults to 0 until a value is set, which the implementation treats as a single item, not a
   * list.
   */
  @Bindable
  protected int mDropDownItemSize;

  /**
   * Defaults to false, so the drop-down layer starts hidden after the first binding pass.
   */
  @Bindable
  protected boolean mIsShowDropDownItemLayer;

  /**
   * Views arrive already resolved from the subclass's bindings array and are stored in final
   * fields.
   */
  protected ViewPlayerMenuDropDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View playerMenuDropDownBottomArrow, TextView playerMenuDropDownItem,
      LinearLayout playerMenuDropDownItemContainer, LinearLayout playerMenuItemContainer,
      TextView playerMenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerMenuDropDownBottomArrow = playerMenuDropDownBottomArrow;
    this.playerMenuDropDownItem = playerMenuDropDownItem;
    this.playerMenuDropDownItemContainer = playerMenuDropDownItemContainer;
    this.playerMenuItemContainer = playerMenuItemContainer;
    this.playerMenuItemTitle = playerMenuItemTitle;
  }

  public static ViewPlayerMenuDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerMenuDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {


    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerMenuDropDownBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base class pick this layout's implementation for the given view.
    return (ViewPlayerMenuDropDownBinding)bind(bindingComponent, view, R.layout.view_player_menu_drop_down);

  }

  @Deprecated
  @NonNull
  public static ViewPlayerMenuDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerMenuDropDownBinding)inflateInternal(inflater, R.layout.view_player_menu_drop_down, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerMenuDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerMenuDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the root view gets no parent layout
    // params.
    return (ViewPlayerMenuDropDownBinding)inflateInternal(inflater, R.layout.view_player_menu_drop_down, null, false, bindingComponent);
  }

  /**
   * The implementation in this package stores the value, sets a dirty bit, notifies observers and
   * requests a rebind.
   */
  public abstract void setDropDownItemSize(int dropDownItemSize);

  public abstract void setIsShowDropDownItemLayer(boolean isShowDropDownItemLayer);

  /**
   * Returns the last stored value; reading it starts no rebind.
   */
  public int getDropDownItemSize() {
    return this.mDropDownItemSize;
  }

  public boolean getIsShowDropDownItemLayer() {
    return this.mIsShowDropDownItemLayer;
  }
}
