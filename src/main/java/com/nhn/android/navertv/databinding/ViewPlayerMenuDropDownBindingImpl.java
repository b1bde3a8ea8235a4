/*
 * Binds a player menu item to two values, a drop-down item count and whether the item layer is
 * shown, and derives the arrow and text styling from them. Setting the count sets dirty bit 0x1
 * and setting the flag sets 0x2; both notify observers and request a rebind, and invalidateAll
 * sets 0x4. executeBindings copies and clears these bits under the lock. It treats a count above 1
 * as list mode and chooses the arrow's visibility and drawable, the item container's visibility
 * and the item's text color. Each view is updated only when a bit it depends on was set.
 */
package com.nhn.android.navertv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;

public class ViewPlayerMenuDropDownBindingImpl extends ViewPlayerMenuDropDownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the menu title is mapped by layout id, to slot 4; slots 0 to 3 are the bound views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.player_menu_item_title, 4);
    }

    public ViewPlayerMenuDropDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlayerMenuDropDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is arrow 2, item text 1, item container 3 and outer container 0;
        // bindings[0] is the root view itself.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.playerMenuDropDownBottomArrow.setTag(null);
        this.playerMenuDropDownItem.setTag(null);
        this.playerMenuDropDownItemContainer.setTag(null);
        this.playerMenuItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it is included in every mask executeBindings
                // tests, so a full invalidate recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 and 108 are the same ids the two setters report through notifyPropertyChanged;
        // casting unboxes, so a null value throws NullPointerException.
        if (39 == variableId) {
            setDropDownItemSize((int) variable);
        }
        else if (108 == variableId) {
            setIsShowDropDownItemLayer((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDropDownItemSize(int DropDownItemSize) {
        this.mDropDownItemSize = DropDownItemSize;
        synchronized(this) {
            // The value is written outside the lock; only the dirty bit is guarded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsShowDropDownItemLayer(boolean IsShowDropDownItemLayer) {
        this.mIsShowDropDownItemLayer = IsShowDropDownItemLayer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dropDownItemSize = mDropDownItemSize;
        boolean isShowDropDownItemLayer = mIsShowDropDownItemLayer;
        boolean isListMode = false;
        int playerMenuDropDownItemContainermIsShowDropDownItemLayerVISIBLEViewVISIBLEViewGONE = 0;
        int playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefault = 0;
        android.graphics.drawable.Drawable playerMenuDropDownBottomArrowmIsShowDropDownItemLayerNavigationCloseNavigationOpenPlayerMenuDropDownBottomArrowContextGetDrawableNavigationCloseNavigationOpen = null;
        int playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefaultColorWhite = 0;
        int playerMenuDropDownBottomArrowmIsListModeVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only a count of 2 or more is list mode; for example 0 or 1 gives false and 3 gives
            // true.
            isListMode = dropDownItemSize > 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(isListMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isListMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // The arrow's visibility depends only on the count, so it is computed under mask
                // 0x5, the count bit or the invalidate bit.
                if((dirtyFlags & 0x5L) != 0) {
                    playerMenuDropDownBottomArrowmIsListModeVISIBLEViewGONE = isListMode ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        // Mask 0x6 covers a change of the layer flag or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowDropDownItemLayer) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(isShowDropDownItemLayer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // The close drawable is used while the layer is shown and the open drawable
                // otherwise, resolved through AppCompatResources against the arrow's context.
                playerMenuDropDownBottomArrowmIsShowDropDownItemLayerNavigationCloseNavigationOpenPlayerMenuDropDownBottomArrowContextGetDrawableNavigationCloseNavigationOpen = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playerMenuDropDownBottomArrow.getContext(), isShowDropDownItemLayer ? R.drawable.navigation_close : R.drawable.navigation_open);

                playerMenuDropDownItemContainermIsShowDropDownItemLayerVISIBLEViewVISIBLEViewGONE = isShowDropDownItemLayer ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Bit 0x400 is set above only in list mode, so the selected color is computed only then;
        // for example count 3 with the layer shown gives color_raw_0ae57c, and hidden gives
        // color_white.
        if ((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowDropDownItemLayer) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(isShowDropDownItemLayer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefault = isShowDropDownItemLayer ? getColorFromResource(this.playerMenuDropDownItem, R.color.color_raw_0ae57c) : getColorFromResource(this.playerMenuDropDownItem, R.color.color_white);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Outside list mode the computed color is ignored and color_raw_4dffffff is used; for
            // example count 1 gets that color whatever the layer flag is.
            playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefaultColorWhite = isListMode ? playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefault : getColorFromResource(this.playerMenuDropDownItem, R.color.color_raw_4dffffff);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The arrow background and the container visibility change only when the layer flag or
            // the invalidate bit was set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playerMenuDropDownBottomArrow, playerMenuDropDownBottomArrowmIsShowDropDownItemLayerNavigationCloseNavigationOpenPlayerMenuDropDownBottomArrowContextGetDrawableNavigationCloseNavigationOpen);
            this.playerMenuDropDownItemContainer.setVisibility(playerMenuDropDownItemContainermIsShowDropDownItemLayerVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The arrow is shown only in list mode, so a single item never shows it.
            this.playerMenuDropDownBottomArrow.setVisibility(playerMenuDropDownBottomArrowmIsListModeVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text color depends on both values, so it is applied whenever any of the three
            // bits was set.
            this.playerMenuDropDownItem.setTextColor(playerMenuDropDownItemmIsShowDropDownItemLayerPlayerMenuDropdownTextColorSelectedPlayerMenuDropdownTextColorDefaultColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
