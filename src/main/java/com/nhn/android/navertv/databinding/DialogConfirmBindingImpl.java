/*
 * Turns the confirm dialog's flags into view state. Each setter records its value, sets its own
 * dirty bit and requests a rebind, and executeBindings later takes and clears all bits under the
 * object lock. For each bit found together with the full-rebind bit, it derives VISIBLE or GONE, a
 * bottom padding dimension or a click listener, and then applies only those results to the
 * matching views. Both check views share one reused listener wrapper, and construction resolves
 * thirteen views and forces a first full bind.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b0.j0;

import com.nhn.android.navertv.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views have no binding expressions. They are looked up by id and stored at
    // indices 10 to 12 so the parent can expose them.
    sViewsWithIds.put(R.id.scroll_view, 10);
    sViewsWithIds.put(R.id.view_container, 11);
    sViewsWithIds.put(R.id.button_container, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Created on the first non-null check listener and kept for later binds; only its target
   * listener changes.
   */
  private OnClickListenerImpl checkClickListenerImpl;

  // one dirty bit per variable (0x1..0x100); 0x400 requests a full rebind
  private long mDirtyFlags = -1L;
  public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, indices 0 to 12. The constructor below casts each
    // index to the view type it expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[11]
        );
    // Views that have expressions get their tags cleared. scrollView, viewContainer and
    // buttonContainer, found by id, are left as they are.
    this.checkButton.setTag(null);
    this.checkText.setTag(null);
    this.contentsContainer.setTag(null);
    this.description.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.message.setTag(null);
    this.negativeButton.setTag(null);
    this.neutralButton.setTag(null);
    this.positiveButton.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // The flags start at -1 and are replaced by 0x400 here. The first pass therefore evaluates
    // every expression against the default field values: all flags false and a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The -1 start value or any unconsumed bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id below is the same one its setter passes to notifyPropertyChanged, except 186, whose
    // setter sends none. Unknown ids return false. A null for a boolean variable throws
    // NullPointerException when unboxed, and a non-listener for 130 throws ClassCastException.
    if (187 == variableId) {
      setShowCheckBox((boolean) variable);
    }
    else if (199 == variableId) {
      setShowPositiveButton((boolean) variable);
    }
    else if (203 == variableId) {
      setShowTitle((boolean) variable);
    }
    else if (194 == variableId) {
      setShowNegativeButton((boolean) variable);
    }
    else if (64 == variableId) {
      setHasCustomView((boolean) variable);
    }
    else if (195 == variableId) {
      setShowNeutralButton((boolean) variable);
    }
    else if (193 == variableId) {
      setShowMessage((boolean) variable);
    }
    else if (130 == variableId) {
      setOnCheckClickListener((android.view.View.OnClickListener) variable);
    }
    else if (189 == variableId) {
      setShowDescription((boolean) variable);
    }
    else if (186 == variableId) {
      setShowCancelButton((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowCheckBox(boolean ShowCheckBox) {
    // Each setter follows the same order: store the field, set its bit under the lock, notify
    // observers of the property id, then request a rebind. The bits run from 0x1 to 0x100 in the
    // order the setters appear.
    this.mShowCheckBox = ShowCheckBox;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }
  @Override
  public void setShowPositiveButton(boolean ShowPositiveButton) {
    this.mShowPositiveButton = ShowPositiveButton;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }
  @Override
  public void setShowTitle(boolean ShowTitle) {
    this.mShowTitle = ShowTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }
  @Override
  public void setShowNegativeButton(boolean ShowNegativeButton) {
    this.mShowNegativeButton = ShowNegativeButton;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  @Override
  public void setHasCustomView(boolean HasCustomView) {
    this.mHasCustomView = HasCustomView;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Override
  public void setShowNeutralButton(boolean ShowNeutralButton) {
    this.mShowNeutralButton = ShowNeutralButton;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }
  @Override
  public void setShowMessage(boolean ShowMessage) {
    this.mShowMessage = ShowMessage;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }
  @Override
  public void setOnCheckClickListener(@Nullable android.view.View.OnClickListener OnCheckClickListener) {
    this.mOnCheckClickListener = OnCheckClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }
  @Override
  public void setShowDescription(boolean ShowDescription) {
    this.mShowDescription = ShowDescription;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setShowCancelButton(boolean ShowCancelButton) {
    // Only stores the flag. executeBindings reads no cancel-button value, so no bit is set, no
    // observer is notified and no rebind is requested; getShowCancelButton still returns the new
    // value.
    this.mShowCancelButton = ShowCancelButton;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id because this binding observes no fields; the super call passed 0
    // as the local field count.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and cleared in one locked step. A setter that runs during the pass then
      // sets a fresh bit and requests its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the lock is released; these locals hold what this pass applies.
    boolean showCheckBox = mShowCheckBox;
    boolean showPositiveButton = mShowPositiveButton;
    OnClickListenerImpl checkClickListener = null;
    boolean showTitle = mShowTitle;
    boolean showNegativeButton = mShowNegativeButton;
    boolean hasCustomView = mHasCustomView;
    boolean showNeutralButton = mShowNeutralButton;
    int showCheckBoxViewVISIBLEViewGONE = 0;
    boolean showMessage = mShowMessage;
    int showPositiveButtonViewVISIBLEViewGONE = 0;
    android.view.View.OnClickListener onCheckClickListener = mOnCheckClickListener;
    boolean showDescription = mShowDescription;
    int showNeutralButtonViewVISIBLEViewGONE = 0;
    int showTitleViewVISIBLEViewGONE = 0;
    int showNegativeButtonViewVISIBLEViewGONE = 0;
    int showDescriptionViewVISIBLEViewGONE = 0;
    float hasCustomViewContentsContainerGetResourcesGetDimenConfirmDialogMessageBottomPaddingDimenDimen0 = 0f;
    int showMessageViewVISIBLEViewGONE = 0;

    // Every mask pairs one variable bit with the full-rebind bit 0x400. Example:
    // setShowCheckBox(true) alone leaves the flags at 0x1. 0x1 & 0x401 is non-zero, so the check
    // views become VISIBLE, while 0x1 & 0x402 is zero and the positive button is left untouched.
    if ((dirtyFlags & 0x401L) != 0) {


      if ((dirtyFlags & 0x401L) != 0) {
        if((dirtyFlags & 0x401L) != 0) {
          if(showCheckBox) {
                  dirtyFlags |= 0x40000L;
            }
          else {
                  dirtyFlags |= 0x20000L;
          }
        }


        // read showCheckBox ? ViewVISIBLE : ViewGONE
        showCheckBoxViewVISIBLEViewGONE = ((showCheckBox) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x402L) != 0) {


      if ((dirtyFlags & 0x402L) != 0) {
        if((dirtyFlags & 0x402L) != 0) {
          if(showPositiveButton) {
                  dirtyFlags |= 0x10000L;
            }
          else {
                  dirtyFlags |= 0x8000L;
          }
        }


        // read showPositiveButton ? ViewVISIBLE : ViewGONE
        showPositiveButtonViewVISIBLEViewGONE = ((showPositiveButton) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x404L) != 0) {


      if ((dirtyFlags & 0x404L) != 0) {
        if((dirtyFlags & 0x404L) != 0) {
          if(showTitle) {
                  dirtyFlags |= 0x1000000L;
            }
          else {
                  dirtyFlags |= 0x800000L;
          }
        }


        // read showTitle ? ViewVISIBLE : ViewGONE
        showTitleViewVISIBLEViewGONE = ((showTitle) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x408L) != 0) {


      if ((dirtyFlags & 0x408L) != 0) {
        if((dirtyFlags & 0x408L) != 0) {
          if(showNegativeButton) {
                  dirtyFlags |= 0x400000L;
            }
          else {
                  dirtyFlags |= 0x200000L;
          }
        }


        // read showNegativeButton ? ViewVISIBLE : ViewGONE
        showNegativeButtonViewVISIBLEViewGONE = ((showNegativeButton) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // Chooses a dimension resource for contentsContainer. getDimension returns it in pixels as a
    // float, read through the container's current resources.
    if ((dirtyFlags & 0x410L) != 0) {


      if ((dirtyFlags & 0x410L) != 0) {
        if((dirtyFlags & 0x410L) != 0) {
          if(hasCustomView) {
                  dirtyFlags |= 0x100000L;
            }
          else {
                  dirtyFlags |= 0x80000L;
          }
        }


        // read hasCustomView ? Dimen0 : ConfirmDialogMessageBottomPadding
        hasCustomViewContentsContainerGetResourcesGetDimenConfirmDialogMessageBottomPaddingDimenDimen0 = contentsContainer.getResources().getDimension((hasCustomView) ? (R.dimen.dimen_0) : (R.dimen.confirm_dialog_message_bottom_padding));
      }
    }
    if ((dirtyFlags & 0x420L) != 0) {


      if ((dirtyFlags & 0x420L) != 0) {
        if((dirtyFlags & 0x420L) != 0) {
          if(showNeutralButton) {
                  dirtyFlags |= 0x4000L;
            }
          else {
                  dirtyFlags |= 0x2000L;
          }
        }


        // read showNeutralButton ? ViewVISIBLE : ViewGONE
        showNeutralButtonViewVISIBLEViewGONE = ((showNeutralButton) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x440L) != 0) {


      if ((dirtyFlags & 0x440L) != 0) {
        if((dirtyFlags & 0x440L) != 0) {
          if(showMessage) {
                  dirtyFlags |= 0x4000000L;
            }
          else {
                  dirtyFlags |= 0x2000000L;
          }
        }


        // read showMessage ? ViewVISIBLE : ViewGONE
        showMessageViewVISIBLEViewGONE = ((showMessage) ? (View.VISIBLE) : (View.GONE));
      }
    }

    // With a null listener this block leaves checkClickListener null. The views below then get
    // setOnClickListener(null) and lose any earlier handler, while the wrapper itself is kept.
    if ((dirtyFlags & 0x480L) != 0) {


      if (onCheckClickListener != null) {
        if (this.checkClickListenerImpl == null) {
          this.checkClickListenerImpl = new OnClickListenerImpl();
        }
        // setValue returns the wrapper, which is handed to the views, and later clicks forward to
        // the listener stored in it.
        checkClickListener = this.checkClickListenerImpl.setValue(onCheckClickListener);
      }
    }
    if ((dirtyFlags & 0x500L) != 0) {


      if ((dirtyFlags & 0x500L) != 0) {
        if((dirtyFlags & 0x500L) != 0) {
          if(showDescription) {
                  dirtyFlags |= 0x1000L;
            }
          else {
                  dirtyFlags |= 0x800L;
          }
        }


        // read showDescription ? ViewVISIBLE : ViewGONE
        showDescriptionViewVISIBLEViewGONE = ((showDescription) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // Each apply block repeats the mask used to compute its value, so a view never receives a
    // local's unset default. For visibility, that default 0 would equal View.VISIBLE.
    if ((dirtyFlags & 0x480L) != 0) {

      this.checkButton.setOnClickListener(checkClickListener);
      this.checkText.setOnClickListener(checkClickListener);
    }
    if ((dirtyFlags & 0x401L) != 0) {

      // The check button and its label share one visibility and one listener, so they act as a
      // single control.
      this.checkButton.setVisibility(showCheckBoxViewVISIBLEViewGONE);
      this.checkText.setVisibility(showCheckBoxViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x410L) != 0) {

      j0.j(this.contentsContainer, hasCustomViewContentsContainerGetResourcesGetDimenConfirmDialogMessageBottomPaddingDimenDimen0);
    }
    if ((dirtyFlags & 0x500L) != 0) {

      this.description.setVisibility(showDescriptionViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x440L) != 0) {

      this.message.setVisibility(showMessageViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x408L) != 0) {

      this.negativeButton.setVisibility(showNegativeButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x420L) != 0) {

      this.neutralButton.setVisibility(showNeutralButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x402L) != 0) {

      this.positiveButton.setVisibility(showPositiveButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x404L) != 0) {

      this.title.setVisibility(showTitleViewVISIBLEViewGONE);
    }
  }
  /**
   * Forwards clicks to a swappable listener, so the views keep one listener object while the
   * target changes.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets callers pass the result straight to
      // setOnClickListener to clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this wrapper is attached, because setValue hands out the
      // wrapper only for a non-null value.
      this.value.onClick(arg0);
    }
  }
}
