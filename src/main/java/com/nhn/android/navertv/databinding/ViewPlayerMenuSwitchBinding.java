/*
 * Declares the typed binding for the view_player_menu_switch layout: the container, a SwitchCompat
 * and the title text view. It also holds three @Bindable values: the checked state and the titles
 * shown for the on and off states. Callers set these values through the abstract setters, which
 * the concrete binding implements by storing the value, marking it dirty and requesting a rebind;
 * the getters read the stored fields back. The static inflate and bind overloads create or attach
 * the binding, forwarding the default component when none is given.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerMenuSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playerMenuItemContainer;

  @NonNull
  public final SwitchCompat playerMenuItemSwitch;

  @NonNull
  public final TextView playerMenuItemTitle;

  /**
   * False until setIsSwitchChecked runs; this value decides both the switch state and which title
   * is shown.
   */
  @Bindable
  protected boolean mIsSwitchChecked;

  @Bindable
  protected String mSwitchOffTitle;

  /**
   * Both titles start null, so the title text is set to null until the title matching the current
   * state is given.
   */
  @Bindable
  protected String mSwitchOnTitle;

  protected ViewPlayerMenuSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout playerMenuItemContainer, SwitchCompat playerMenuItemSwitch,
      TextView playerMenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerMenuItemContainer = playerMenuItemContainer;
    this.playerMenuItemSwitch = playerMenuItemSwitch;
    this.playerMenuItemTitle = playerMenuItemTitle;
  }

  /**
   * Implementations must store the value in mIsSwitchChecked, since getIsSwitchChecked reads only
   * that field.
   */
  public abstract void setIsSwitchChecked(boolean isSwitchChecked);

  public boolean getIsSwitchChecked() {
    return mIsSwitchChecked;
  }

  public abstract void setSwitchOffTitle(@Nullable String switchOffTitle);

  @Nullable
  public String getSwitchOffTitle() {
    return mSwitchOffTitle;
  }

  public abstract void setSwitchOnTitle(@Nullable String switchOnTitle);

  @Nullable
  public String getSwitchOnTitle() {
    return mSwitchOnTitle;
  }

  @NonNull
  public static ViewPlayerMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerMenuSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding starts with the default values, so the switch is unchecked until
    // setIsSwitchChecked is called.
    return ViewDataBinding.<ViewPlayerMenuSwitchBinding>inflateInternal(inflater, R.layout.view_player_menu_switch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerMenuSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerMenuSwitchBinding>inflateInternal(inflater, R.layout.view_player_menu_switch, null, false, component);
  }

  public static ViewPlayerMenuSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerMenuSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing tree inflated from this layout; the layout id selects the binding the cast
    // expects.
    return (ViewPlayerMenuSwitchBinding)bind(component, view, R.layout.view_player_menu_switch);
  }
}
