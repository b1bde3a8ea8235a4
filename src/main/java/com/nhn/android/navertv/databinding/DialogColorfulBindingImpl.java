/*
 * Keeps the dialog_colorful views in step with nine bound values. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies observers with that value's id and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock and updates only the
 * views whose inputs changed. Bits 0x1 through 0x100 track the nine values one each, and 0x200,
 * set by invalidateAll, forces every view to refresh; this is how the first pass after
 * construction applies all values. Clicks on the check box row go through a cached
 * OnClickListenerImpl that forwards them to the caller's listener.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b0.j0;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;

public class DialogColorfulBindingImpl extends DialogColorfulBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives scroll_view slot 13 in the bindings array so mapBindings can find it by id. The other
    // slots are filled from the views' binding tags, which is why the constructor resets those
    // tags to null afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 13);
  }

  /**
   * Slot 0 of the bindings array, the layout's top ConstraintLayout. Its tag is cleared like the
   * others.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  // bindSource cache for onCheckClickListener
  private OnClickListenerImpl onCheckClickListenerImpl;

  /**
   * Starting at -1L sets every bit, so hasPendingBindings reports true from the moment the object
   * exists. The constructor then replaces the value with 0x200 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogColorfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the number of binding slots, 0 through 13, matching the highest index read in the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogColorfulBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot maps to one view in a fixed order; for example, topIcon is slot 1,
    // contentsContainer slot 2, title slot 3 and scrollView slot 13. A local field count of 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ScrollView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.buttonCancelSeparator.setTag(null);
    this.buttonContainer.setTag(null);
    this.buttonTopSeparator.setTag(null);
    this.checkButton.setTag(null);
    this.checkText.setTag(null);
    this.contentsContainer.setTag(null);
    this.description.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.message.setTag(null);
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    this.title.setTag(null);
    this.topIcon.setTag(null);
    // Marks root with this binding so that later bind calls on the same view can find it.
    setRootTag(root);
    // Schedules the first pass with every view marked for refresh.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags. 0x200 alone is enough because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes by id to the typed setter; each id matches the one that setter passes to
    // notifyPropertyChanged, for example 199 for showPositiveButton. A null or non-Boolean object
    // for a boolean id fails at the cast.
    if (199 == variableId) {
        setShowPositiveButton((boolean) variable);
    }
    else if (203 == variableId) {
        setShowTitle((boolean) variable);
    }
    else if (193 == variableId) {
        setShowMessage((boolean) variable);
    }
    else if (130 == variableId) {
        setOnCheckClickListener((android.view.View.OnClickListener) variable);
    }
    else if (187 == variableId) {
        setShowCheckBox((boolean) variable);
    }
    else if (194 == variableId) {
        setShowNegativeButton((boolean) variable);
    }
    else if (41 == variableId) {
        setEnableCustomView((boolean) variable);
    }
    else if (204 == variableId) {
        setShowTopIcon((boolean) variable);
    }
    else if (189 == variableId) {
        setShowDescription((boolean) variable);
    }
    else {
        // An unknown id changes nothing and reports false so the caller can tell.
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowPositiveButton(boolean ShowPositiveButton) {
    // Every setter follows the same steps: store the value, mark its bit under the lock, notify
    // with its id, then request a rebind. Passing the same value again still marks the bit and
    // rebinds.
    this.mShowPositiveButton = ShowPositiveButton;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }
  @Override
  public void setShowTitle(boolean ShowTitle) {
    this.mShowTitle = ShowTitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }
  @Override
  public void setShowMessage(boolean ShowMessage) {
    this.mShowMessage = ShowMessage;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }
  @Override
  public void setOnCheckClickListener(@Nullable android.view.View.OnClickListener OnCheckClickListener) {
    this.mOnCheckClickListener = OnCheckClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }
  @Override
  public void setShowCheckBox(boolean ShowCheckBox) {
    this.mShowCheckBox = ShowCheckBox;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }
  @Override
  public void setShowNegativeButton(boolean ShowNegativeButton) {
    this.mShowNegativeButton = ShowNegativeButton;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  @Override
  public void setEnableCustomView(boolean EnableCustomView) {
    this.mEnableCustomView = EnableCustomView;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setShowTopIcon(boolean ShowTopIcon) {
    this.mShowTopIcon = ShowTopIcon;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(204);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 there are no observed fields whose
    // changes could arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears the flags under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and requests another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The fields are read once into locals. Results not computed keep 0, but they are never
    // applied, because each apply block below tests the same mask as its compute block.
    boolean showPositiveButton = mShowPositiveButton;
    boolean showTitle = mShowTitle;
    boolean showMessage = mShowMessage;
    android.view.View.OnClickListener onCheckClickListener = mOnCheckClickListener;
    boolean showCheckBox = mShowCheckBox;
    boolean showNegativeButton = mShowNegativeButton;
    boolean enableCustomView = mEnableCustomView;
    boolean showTopIcon = mShowTopIcon;
    boolean showDescription = mShowDescription;
    int positiveButtonVisibility = 0;
    int negativeButtonVisibility = 0;
    int titleVisibility = 0;
    int messageVisibility = 0;
    android.view.View.OnClickListener onCheckClickListenerImplSetValue = null;
    int checkBoxVisibility = 0;
    float contentsTopMargin = 0;
    float contentsPaddingStart = 0;
    float contentsPaddingTop = 0;
    float contentsPaddingEnd = 0;
    float contentsPaddingBottom = 0;
    int topIconVisibility = 0;
    int descriptionVisibility = 0;
    int buttonContainerVisibility = 0;
    int buttonCancelSeparatorVisibility = 0;

    // The mask 0x221 combines positive (0x1), negative (0x20) and full refresh (0x200). For
    // example, setShowNegativeButton(true) alone leaves flags at 0x20. This block runs and
    // negativeButtonVisibility becomes VISIBLE, since 0x20 & 0x220 is non-zero, while
    // positiveButtonVisibility stays 0 and is not applied, since 0x20 & 0x201 is zero.
    if ((dirtyFlags & 0x221L) != 0) {
        if ((dirtyFlags & 0x201L) != 0) {
            if(showPositiveButton) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if(showPositiveButton) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if(showNegativeButton) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            if(showNegativeButton) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        positiveButtonVisibility = ((dirtyFlags & 0x201L) != 0) ? ((showPositiveButton) ? View.VISIBLE : View.GONE) : 0;
        negativeButtonVisibility = ((dirtyFlags & 0x220L) != 0) ? ((showNegativeButton) ? View.VISIBLE : View.GONE) : 0;
    }
    if ((dirtyFlags & 0x202L) != 0) {
        if ((dirtyFlags & 0x202L) != 0) {
            if(showTitle) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        titleVisibility = (showTitle) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x204L) != 0) {
        if ((dirtyFlags & 0x204L) != 0) {
            if(showMessage) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
        }
        messageVisibility = (showMessage) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x208L) != 0) {
            // The wrapper is created on first use and reused afterwards; setValue returns the
            // wrapper itself for a non-null listener. For a null listener the local stays null.
            if (onCheckClickListener != null) {
                onCheckClickListenerImplSetValue = ((onCheckClickListenerImpl == null) ? (onCheckClickListenerImpl = new OnClickListenerImpl()) : onCheckClickListenerImpl).setValue(onCheckClickListener);
            }
    }
    if ((dirtyFlags & 0x210L) != 0) {
        if ((dirtyFlags & 0x210L) != 0) {
            if(showCheckBox) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        checkBoxVisibility = (showCheckBox) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x240L) != 0) {
        if ((dirtyFlags & 0x240L) != 0) {
            if(enableCustomView) {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x2000000L | 0x800000000L | 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x1000000L | 0x400000000L | 0x1000000000L;
            }
        }
        // a custom view fills the contents container without margin or padding
        contentsTopMargin = ((enableCustomView) ? (contentsContainer.getResources().getDimension(R.dimen.dimen_0)) : (contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_top_margin)));
        contentsPaddingTop = ((enableCustomView) ? (contentsContainer.getResources().getDimension(R.dimen.dimen_0)) : (contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_top_padding)));
        // Makes the same choice as the neighbouring lines with the condition inverted: dimen_0
        // when enableCustomView is true, otherwise colorful_dialog_contents_left_padding. Each
        // value is read from contentsContainer's resources on every pass that tests 0x240.
        contentsPaddingStart = contentsContainer.getResources().getDimension((!enableCustomView) ? R.dimen.colorful_dialog_contents_left_padding : R.dimen.dimen_0);
        contentsPaddingEnd = ((enableCustomView) ? (contentsContainer.getResources().getDimension(R.dimen.dimen_0)) : (contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_right_padding)));
        contentsPaddingBottom = ((enableCustomView) ? (contentsContainer.getResources().getDimension(R.dimen.dimen_0)) : (contentsContainer.getResources().getDimension(R.dimen.colorful_dialog_contents_bottom_padding)));
    }
    if ((dirtyFlags & 0x280L) != 0) {
        if ((dirtyFlags & 0x280L) != 0) {
            if(showTopIcon) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
        }
        topIconVisibility = (showTopIcon) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x300L) != 0) {
        if ((dirtyFlags & 0x300L) != 0) {
            if(showDescription) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        descriptionVisibility = (showDescription) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x221L) != 0) {
        // Any button needs either flag; for example, positive false and negative true gives true
        // here. The container and top separator then show, while the cancel separator stays GONE.
        boolean showAnyButton = (showPositiveButton) ? true : showNegativeButton;
        // the cancel separator only sits between two visible buttons
        boolean showBothButtons = (showNegativeButton) ? showPositiveButton : false;
        if ((dirtyFlags & 0x221L) != 0) {
            if(showAnyButton) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if(showBothButtons) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        // buttonTopSeparator is given this same value below, so it appears and hides together with
        // the container.
        buttonContainerVisibility = (showAnyButton) ? View.VISIBLE : View.GONE;
        buttonCancelSeparatorVisibility = (showBothButtons) ? View.VISIBLE : View.GONE;
    }

    // These three views depend on both button flags, so they refresh when either flag changes.
    if ((dirtyFlags & 0x221L) != 0) {
        this.buttonCancelSeparator.setVisibility(buttonCancelSeparatorVisibility);
        this.buttonContainer.setVisibility(buttonContainerVisibility);
        this.buttonTopSeparator.setVisibility(buttonContainerVisibility);
    }
    if ((dirtyFlags & 0x208L) != 0) {
        // The icon and its text share one listener, so a tap on either reaches the same handler.
        this.checkButton.setOnClickListener(onCheckClickListenerImplSetValue);
        this.checkText.setOnClickListener(onCheckClickListenerImplSetValue);
    }
    if ((dirtyFlags & 0x210L) != 0) {
        this.checkButton.setVisibility(checkBoxVisibility);
        this.checkText.setVisibility(checkBoxVisibility);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        // The margin and padding values come from getDimension, which returns pixels. The four
        // padding values are passed to j0 together with the container in start, top, end and
        // bottom order.
        CommonBindingAdapter.setTopMargin(this.contentsContainer, contentsTopMargin);
        j0.n(this.contentsContainer, contentsPaddingStart);
        j0.o(this.contentsContainer, contentsPaddingTop);
        j0.k(this.contentsContainer, contentsPaddingEnd);
        j0.j(this.contentsContainer, contentsPaddingBottom);
    }
    if ((dirtyFlags & 0x300L) != 0) {
        this.description.setVisibility(descriptionVisibility);
    }
    if ((dirtyFlags & 0x204L) != 0) {
        this.message.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0x220L) != 0) {
        this.negativeButton.setVisibility(negativeButtonVisibility);
    }
    if ((dirtyFlags & 0x201L) != 0) {
        this.positiveButton.setVisibility(positiveButtonVisibility);
    }
    if ((dirtyFlags & 0x202L) != 0) {
        this.title.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x280L) != 0) {
        this.topIcon.setVisibility(topIconVisibility);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      /**
       * Holds the caller's listener so the views keep one wrapper object while the caller's
       * listener is replaced. setValue returns null for a null value, which leaves the views with
       * no listener at all.
       */
      private android.view.View.OnClickListener value;
      public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          // The views carry this wrapper only after setValue received a non-null listener, so the
          // click always reaches a listener.
          this.value.onClick(view);
      }
  }
}
