/*
 * Implements the program information binding. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later updates only the views whose bits are
 * set. newVersion sets the text of newVersionButton, and needUpdate sets its color and whether it
 * is clickable. onClickListener is wrapped in one cached OnClickListenerImpl, which is shared by
 * newVersionButton, openSourceLicenseInfo and termsButton. The flags are read and cleared in one
 * locked step, so a setter's bit cannot be lost between the two.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public class FragmentProgramInformationBindingImpl
extends FragmentProgramInformationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 4 to 11 that mapBindings fills. Slots 0 to 3 hold the root and
     * the three buttons whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A reusable wrapper around mOnClickListener, created the first time executeBindings needs it.
     */
    private OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListener;
    // Dirty bits: 1 newVersion, 2 needUpdate, 4 onClickListener, 16 invalidate all.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.current_version, 6);
        sViewsWithIds.put(R.id.center_vertical_line_separator, 7);
        sViewsWithIds.put(R.id.new_version_bottom_line_separator, 8);
        sViewsWithIds.put(R.id.open_source_license_info_bottom_line_separator, 9);
        sViewsWithIds.put(R.id.terms_button_bottom_line_separator, 10);
        sViewsWithIds.put(R.id.copy_right, 11);
    }

    public FragmentProgramInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the number of view slots. mapBindings walks the view tree and fills the array by
        // tag and by sViewsWithIds.
        this(bindingComponent, view, FragmentProgramInformationBindingImpl.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FragmentProgramInformationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Array slots are put into the superclass parameter order; for example, slot 1 becomes
        // newVersionButton and slot 0 becomes rootLayout. localFieldCount is 0 because no
        // observable objects are bound.
        super(bindingComponent, view, 0, (View)boundViews[7], (TextView)boundViews[11], (TextView)boundViews[6], (AppCompatImageView)boundViews[5], (View)boundViews[8], (TextView)boundViews[1], (TextView)boundViews[2], (View)boundViews[9], (ConstraintLayout)boundViews[0], (TextView)boundViews[3], (View)boundViews[10], (TitleWithBackView)boundViews[4]);
        // Clears the binding tags on the views found by tag, then records this binding as the root
        // view's tag.
        this.newVersionButton.setTag(null);
        this.openSourceLicenseInfo.setTag(null);
        this.rootLayout.setTag(null);
        this.termsButton.setTag(null);
        this.setRootTag(view);
        // Replaces the all-ones starting value with the invalidate bit, so the first pass applies
        // every binding.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits that setters set after this copy wait for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String newVersion = this.mNewVersion;
        boolean needUpdate = this.mNeedUpdate;
        View.OnClickListener onClickListener = this.mOnClickListener;
        OnClickListenerImpl onClickListenerImpl = null;
        int textColor = 0;
        // 22 covers needUpdate, onClickListener and invalidate; 18 is needUpdate or invalidate, 17
        // is newVersion or invalidate, and 20 is onClickListener or invalidate. Example: after
        // only setNeedUpdate(true), the flags are 2, so the color and clickable state change while
        // the text and the other two buttons are left alone.
        if ((dirtyFlags & 22L) != 0L) {
            if ((dirtyFlags & 18L) != 0L) {
                dirtyFlags |= needUpdate ? 64L : 32L;
            }
            if ((22L & dirtyFlags) != 0L) {
                dirtyFlags |= needUpdate ? 256L : 128L;
            }
            if ((18L & dirtyFlags) != 0L) {
                textColor = ViewDataBinding.getColorFromResource(this.newVersionButton, needUpdate ? R.color.color_version_update_necessary : R.color.color_version_update_not_necessary);
            }
            // A null listener leaves onClickListenerImpl null, so the views below lose their click
            // listener.
            if (onClickListener != null) {
                OnClickListenerImpl cachedListenerImpl = this.mOnClickListenerOnClickAndroidViewViewOnClickListener;
                if (cachedListenerImpl == null) {
                    cachedListenerImpl = new OnClickListenerImpl();
                    this.mOnClickListenerOnClickAndroidViewViewOnClickListener = cachedListenerImpl;
                }
                // For a non-null listener, setValue returns the same cached wrapper, so a new
                // listener reuses one object.
                onClickListenerImpl = cachedListenerImpl.setValue(onClickListener);
            }
        } else {
            needUpdate = false;
        }
        if ((17L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.newVersionButton, newVersion);
        }
        if ((18L & dirtyFlags) != 0L) {
            this.newVersionButton.setTextColor(textColor);
        }
        if ((dirtyFlags & 22L) != 0L) {
            // setOnClick attaches the listener and then sets clickable from needUpdate, so
            // newVersionButton takes taps only when needUpdate is true.
            ViewBindingAdapter.setOnClick(this.newVersionButton, onClickListenerImpl, needUpdate);
        }
        if ((dirtyFlags & 20L) != 0L) {
            // These two views get the same wrapper and ignore needUpdate.
            this.openSourceLicenseInfo.setOnClickListener(onClickListenerImpl);
            this.termsButton.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's invalidate bit before the
            // first pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setNeedUpdate(boolean needUpdate) {
        // Setters follow one order: store the value, mark its bit under the lock, notify with the
        // property id, then schedule a rebind.
        this.mNeedUpdate = needUpdate;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setNewVersion(@Nullable String newVersion) {
        this.mNewVersion = newVersion;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags = 4L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Only stores the title. No bit, notification or rebind follows, since executeBindings
        // never reads mTitle.
        this.mTitle = title;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The ids match those passed to notifyPropertyChanged, and an unknown id returns false. A
        // null value for id 127 throws NullPointerException when it is unboxed to boolean.
        if (128 == variableId) {
            this.setNewVersion((String)value);
            return true;
        }
        if (127 == variableId) {
            this.setNeedUpdate((Boolean)value);
            return true;
        }
        if (131 == variableId) {
            this.setOnClickListener((View.OnClickListener)value);
            return true;
        }
        if (210 == variableId) {
            this.setTitle((String)value);
            return true;
        }
        return false;
    }

    public static class OnClickListenerImpl
    implements View.OnClickListener {
        private View.OnClickListener value;

        @Override
        public void onClick(View view) {
            // Forwards each click to the wrapped listener. executeBindings attaches the wrapper
            // only after setValue received a non-null listener.
            this.value.onClick(view);
        }

        public OnClickListenerImpl setValue(View.OnClickListener onClickListener) {
            this.value = onClickListener;
            // Returning null for a null listener lets the caller attach nothing rather than a
            // wrapper around null.
            if (onClickListener == null) {
                return null;
            }
            return this;
        }
    }
}
