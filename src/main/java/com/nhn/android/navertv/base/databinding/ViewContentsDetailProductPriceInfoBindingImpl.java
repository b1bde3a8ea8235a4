/*
 * Decides which rows of the product price info layout are visible and writes that to the views it
 * holds. The setters for isAdditional, isOfflineModel and isCollapsed store a value, set its dirty
 * bit under the object lock and request a rebind. executeBindings later takes and clears those
 * bits, derives each visibility from the stored values, and writes only the views whose inputs
 * changed. Offline hides the collapse button and the support device, usable period, usage and file
 * info rows. While online, collapsing hides file info, usage and product info. The refund and
 * regulatory rows hide when the view is collapsed, additional or offline.
 */
package com.nhn.android.navertv.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityBindingAdapter;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;

/**
 * Tracks pending flag changes as bits and applies them to views in executeBindings. The bits are
 * 0x1 isAdditional, 0x2 isOfflineModel, 0x8 isCollapsed and 0x20 full refresh. Bits from 0x40 up only record which branch a flag took during one pass.
 */
public class ViewContentsDetailProductPriceInfoBindingImpl extends ViewContentsDetailProductPriceInfoBinding {

	/**
	 * There are no included layouts, so mapBindings has none to resolve.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * These two views have ids but no bound value. They are found by id into slots 22 and 23 of
	 * the 24-slot bindings array.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.regulatory_guide, 22);
		sViewsWithIds.put(R.id.regulatory_guide_icon, 23);
	}

	/**
	 * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x20, so a
	 * binding is pending from creation. It is read and written only inside synchronized(this).
	 */
	private long mDirtyFlags = -1L;

	/**
	 * roots are the layout's top-level views. mapBindings finds the views into a 24-slot array,
	 * and the private constructor takes each one out by slot.
	 */
	public ViewContentsDetailProductPriceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View[] roots) {
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 24,
				sIncludes, sViewsWithIds));
	}

	private ViewContentsDetailProductPriceInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots,
			Object[] bindings) {
		// Slot numbers fix which view becomes which field. roots[0] is passed as the root view,
		// and a local field count of 0 means no observable fields are tracked.
		super(bindingComponent, roots[0], 0, (View) bindings[20], (Barrier) bindings[13],
				(TextView) bindings[12], (androidx.constraintlayout.widget.Group) bindings[21],
				(TextView) bindings[11], (Barrier) bindings[10],
				(TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[0],
				(TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[22],
				(ConstraintLayout) bindings[19], (View) bindings[23], (Barrier) bindings[7],
				(TextView) bindings[5], (TextView) bindings[6], (Barrier) bindings[1],
				(Barrier) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
				(TextView) bindings[15], (TextView) bindings[14], (Barrier) bindings[16]);
		// The tags on the mapped views are cleared once each view has been found.
		this.collapsedButton.setTag(null);
		this.fileInfoBarrier.setTag(null);
		this.fileInfoDescription.setTag(null);
		this.fileInfoGroup.setTag(null);
		this.fileInfoTitle.setTag(null);
		this.productInfoBarrier.setTag(null);
		this.productInfoDescription.setTag(null);
		this.productInfoTitle.setTag(null);
		this.productInfoTitleText.setTag(null);
		this.refundPolicy.setTag(null);
		this.refundPolicyTitle.setTag(null);
		this.regulatoryGuideContainer.setTag(null);
		this.supportDeviceBarrier.setTag(null);
		this.supportDeviceTitle.setTag(null);
		this.supportDevicesDescription.setTag(null);
		this.titleBarrier.setTag(null);
		this.usablePeriodBarrier.setTag(null);
		this.usablePeriodDescription.setTag(null);
		this.usablePeriodTitle.setTag(null);
		this.usageDescription.setTag(null);
		this.usageInfo.setTag(null);
		this.usageInfoBarrier.setTag(null);
		setRootTag(roots);
		// Must come after every view field is assigned, because it marks a full refresh and the
		// first executeBindings then touches every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs. 0x20 is part of every mask executeBindings tests, so
				// each visibility, the collapse button's look and the accessibility type are
				// recomputed whatever bits were pending.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while a setter or invalidateAll has marked work that executeBindings has not
			// yet taken.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// An unknown id returns false. Values are cast to Boolean and then unboxed, so a null
		// value throws NullPointerException.
		boolean variableSet = true;
		if (com.nhn.android.navertv.base.BR.isAdditional == variableId) {
			setIsAdditional((Boolean) variable);
		}
		else if (com.nhn.android.navertv.base.BR.isOfflineModel == variableId) {
			setIsOfflineModel((Boolean) variable);
		}
		else if (com.nhn.android.navertv.base.BR.isCollapsed == variableId) {
			setIsCollapsed((Boolean) variable);
		}
		else if (com.nhn.android.navertv.base.BR.isSeasonContents == variableId) {
			setIsSeasonContents((Boolean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setIsAdditional(boolean IsAdditional) {
		// The field is written before the bit is set. notifyPropertyChanged informs observers of
		// this binding, and requestRebind schedules executeBindings.
		this.mIsAdditional = IsAdditional;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.nhn.android.navertv.base.BR.isAdditional);
		super.requestRebind();
	}

	@Override
	public void setIsCollapsed(boolean IsCollapsed) {
		this.mIsCollapsed = IsCollapsed;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(com.nhn.android.navertv.base.BR.isCollapsed);
		super.requestRebind();
	}

	@Override
	public void setIsOfflineModel(boolean IsOfflineModel) {
		this.mIsOfflineModel = IsOfflineModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(com.nhn.android.navertv.base.BR.isOfflineModel);
		super.requestRebind();
	}

	@Override
	public void setIsSeasonContents(boolean IsSeasonContents) {
		// No view reads this value in executeBindings, so it sets no dirty bit and requests no
		// rebind.
		this.mIsSeasonContents = IsSeasonContents;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever calls for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock means a setter that runs during this pass
		// sets its bit again for the next pass, so its change is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Values are read once, after the flags are taken, and every visibility derived below uses
		// these locals.
		boolean isAdditional = mIsAdditional;
		boolean isOfflineModel = mIsOfflineModel;
		boolean isCollapsed = mIsCollapsed;
		java.lang.String collapsedButtonContentDescription = null;
		Drawable collapsedButtonViewBackgroundArrowIcon = null;
		int isOfflineModelViewGONEViewVISIBLE = 0;
		// Never set true here, so each test of it takes the else branch and the file info result
		// depends on isOfflineModel alone.
		boolean notHasValidFileInfo = false;
		boolean notHasValidFileInfoIsOfflineModel = false;
		int isCollapsedViewGONEViewVISIBLE = 0;
		int fileInfoDescriptionGONEViewVISIBLE = 0;
		int refundPolicyVISIBLEViewGONE = 0;
		int usageDescriptionVISIBLEViewGONE = 0;
		int productInfoDescriptionVISIBLEViewGONE = 0;

		// Each mask names the inputs a result depends on: 0x22 is offline, 0x28 is collapsed, 0x2a
		// is both, 0x2b adds additional, and 0x2e adds bit 0x4, each together with full refresh.
		// Branch bits such as 0x80 versus 0x40 record the offline choice and feed later guards.
		if ((dirtyFlags & 0x2aL) != 0) {
			if ((dirtyFlags & 0x22L) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x2aL) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x10000L;
				}
			}
			if((dirtyFlags & 0x22L) != 0) {
				if(isOfflineModel) {
					isOfflineModelViewGONEViewVISIBLE = 8;
				}
				else {
					isOfflineModelViewGONEViewVISIBLE = 0;
				}
			}
		}
		if ((dirtyFlags & 0x2eL) != 0) {
			if((dirtyFlags & 0x2eL) != 0) {
				if(notHasValidFileInfo) {
						dirtyFlags |= 0x800000L;
				}
				else {
						dirtyFlags |= 0x400000L;
				}
			}
		}
		if ((dirtyFlags & 0x2bL) != 0) {
			// 0x14100 holds online branch bits (0x100, 0x4000, 0x10000), so the collapsed choice
			// is recorded only after an online branch was taken.
			if ((dirtyFlags & 0x14100L) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x28L) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x200000L;
						dirtyFlags |= 0x8000000L;
				}
				else {
						dirtyFlags |= 0x100000L;
						dirtyFlags |= 0x4000000L;
				}
			}
			if((dirtyFlags & 0x2bL) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x2000000L;
				}
				else {
						dirtyFlags |= 0x1000000L;
				}
			}
			if ((dirtyFlags & 0x28L) != 0) {
				// Collapsed picks state_close with end_icon_arrow_ex_open, and expanded picks
				// state_open with end_icon_arrow_ex_close. Both are applied below under the same
				// 0x28 mask.
				collapsedButtonContentDescription = collapsedButton.getResources().getString(isCollapsed ? R.string.state_close : R.string.state_open);
				collapsedButtonViewBackgroundArrowIcon = AppCompatResources.getDrawable(collapsedButton.getContext(), isCollapsed ? R.drawable.end_icon_arrow_ex_open : R.drawable.end_icon_arrow_ex_close);
			}
		}
		// Repeats the offline branch marking when the file info online branch bit is set. Like the
		// other marking blocks, it changes no view by itself.
		if ((dirtyFlags & 0x400000L) != 0) {
			if ((dirtyFlags & 0x22L) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x2aL) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x10000L;
				}
			}
		}
		// File info is hidden when offline; otherwise it follows the collapsed state. Example:
		// online and collapsed gives GONE.
		if ((dirtyFlags & 0x2eL) != 0) {
			if(notHasValidFileInfo) {
				notHasValidFileInfoIsOfflineModel = true;
			}
			else {
				notHasValidFileInfoIsOfflineModel = isOfflineModel;
			}
			if((dirtyFlags & 0x2eL) != 0) {
				if(notHasValidFileInfoIsOfflineModel) {
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x4000L;
				}
			}
		}
		// Runs only when file info is not hidden for being offline. It computes the collapse
		// visibility that file info then copies; for example, online and expanded gives 0
		// (VISIBLE).
		if ((dirtyFlags & 0x4000L) != 0) {
			if ((dirtyFlags & 0x14100L) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x28L) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x200000L;
						dirtyFlags |= 0x8000000L;
				}
				else {
						dirtyFlags |= 0x100000L;
						dirtyFlags |= 0x4000000L;
				}
			}
			if((dirtyFlags & 0x2bL) != 0) {
				if(isCollapsed) {
						dirtyFlags |= 0x2000000L;
				}
				else {
						dirtyFlags |= 0x1000000L;
				}
			}
			if(isCollapsed) {
				isCollapsedViewGONEViewVISIBLE = 8;
			}
			else {
				isCollapsedViewGONEViewVISIBLE = 0;
			}
		}
		if ((dirtyFlags & 0x2eL) != 0) {
			if(notHasValidFileInfoIsOfflineModel) {
				fileInfoDescriptionGONEViewVISIBLE = 8;
			}
			else {
				fileInfoDescriptionGONEViewVISIBLE = isCollapsedViewGONEViewVISIBLE;
			}
		}
		if ((dirtyFlags & 0x2bL) != 0) {
			// a collapsed view hides the same rows as an additional product
			if(isCollapsed) {
				isAdditional = true;
			}
			if((dirtyFlags & 0x2bL) != 0) {
				if(isAdditional) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}
		}
		else {
			isAdditional = false;
		}
		if ((dirtyFlags & 0x1000L) != 0) {
			if ((dirtyFlags & 0x22L) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x2aL) != 0) {
				if(isOfflineModel) {
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x10000L;
				}
			}
		}
		// Refund, its title and the regulatory guide share one visibility: GONE (8) if additional,
		// collapsed or offline, else VISIBLE (0). For example, online, expanded and not additional
		// gives 0, and turning on only isOfflineModel gives 8.
		if ((dirtyFlags & 0x2bL) != 0) {
			boolean isAdditionalIsOfflineModel;
			if(isAdditional) {
				isAdditionalIsOfflineModel = true;
			}
			else {
				isAdditionalIsOfflineModel = isOfflineModel;
			}
			if((dirtyFlags & 0x2bL) != 0) {
				if(isAdditionalIsOfflineModel) {
						dirtyFlags |= 0x80000L;
				}
				else {
						dirtyFlags |= 0x40000L;
				}
			}
			if(isAdditionalIsOfflineModel) {
				refundPolicyVISIBLEViewGONE = 8;
			}
			else {
				refundPolicyVISIBLEViewGONE = 0;
			}
		}
		// 0x10100 is set only by the online branch, so this recomputes the collapse visibility for
		// the usage and product rows when online. When offline the value goes unused.
		if ((dirtyFlags & 0x10100L) != 0) {
			if(isCollapsed) {
				isCollapsedViewGONEViewVISIBLE = 8;
			}
			else {
				isCollapsedViewGONEViewVISIBLE = 0;
			}
		}
		// Offline hides usage but forces product info to VISIBLE, while online both follow the
		// collapse state. For example, offline and collapsed gives usage 8 and product info 0, and
		// online and collapsed gives 8 for both.
		if ((dirtyFlags & 0x2aL) != 0) {
			if(isOfflineModel) {
				usageDescriptionVISIBLEViewGONE = 8;
			}
			else {
				usageDescriptionVISIBLEViewGONE = isCollapsedViewGONEViewVISIBLE;
			}
			if(isOfflineModel) {
				productInfoDescriptionVISIBLEViewGONE = 0;
			}
			else {
				productInfoDescriptionVISIBLEViewGONE = isCollapsedViewGONEViewVISIBLE;
			}
		}
		if ((dirtyFlags & 0x28L) != 0) {
			ViewBindingAdapter.setBackground(this.collapsedButton, collapsedButtonViewBackgroundArrowIcon);
			// View.setContentDescription exists only from API level 4, so older builds skip this
			// call.
			if (getBuildSdkInt() >= 4) {
				this.collapsedButton.setContentDescription(collapsedButtonContentDescription);
			}
		}
		if ((dirtyFlags & 0x22L) != 0) {
			// Offline gives 8 to the collapse button and to the support device and usable period
			// rows, and online gives 0.
			this.collapsedButton.setVisibility(isOfflineModelViewGONEViewVISIBLE);
			this.supportDeviceTitle.setVisibility(isOfflineModelViewGONEViewVISIBLE);
			this.supportDevicesDescription.setVisibility(isOfflineModelViewGONEViewVISIBLE);
			this.usablePeriodDescription.setVisibility(isOfflineModelViewGONEViewVISIBLE);
			this.usablePeriodTitle.setVisibility(isOfflineModelViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x2eL) != 0) {
			// fileInfoGroup is a ConstraintLayout Group, so one visibility covers every view it
			// references.
			this.fileInfoGroup.setVisibility(fileInfoDescriptionGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x2aL) != 0) {
			this.productInfoDescription.setVisibility(productInfoDescriptionVISIBLEViewGONE);
			this.productInfoTitle.setVisibility(productInfoDescriptionVISIBLEViewGONE);
			this.usageDescription.setVisibility(usageDescriptionVISIBLEViewGONE);
			this.usageInfo.setVisibility(usageDescriptionVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x2bL) != 0) {
			this.refundPolicy.setVisibility(refundPolicyVISIBLEViewGONE);
			this.refundPolicyTitle.setVisibility(refundPolicyVISIBLEViewGONE);
			this.regulatoryGuideContainer.setVisibility(refundPolicyVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x20L) != 0) {
			// Only the full-refresh bit reaches this. The element type is therefore set on the
			// first pass and after invalidateAll, never by a flag setter alone.
			AccessibilityBindingAdapter.setElementType(this.regulatoryGuideContainer, AccessibilityElementType.LINK);
		}
	}
}
