/*
 * Applies the selected flag to the navigation item's episode name and broadcast date, and forwards
 * clicks on the item's root to whichever listener is stored when the click happens. The click path
 * is set up only once. The constructor creates mCallback1, the first full refresh attaches it to
 * the root, and _internalCallbackOnClick reads mOnClickListener at click time. The setters mark
 * dirty bits, 0x1 for the listener and 0x2 for selected, and executeBindings consumes them along
 * with the 0x4 full-refresh bit.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.generated.callback.OnClickListener;

public class LayoutEpisodeNavigationItemBindingImpl extends LayoutEpisodeNavigationItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The placeholders are found by id at slots 3 and 4. Slots 0 to 2 hold the root and the
        // two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episode_name_placeholder, 3);
        sViewsWithIds.put(R.id.broadcast_date_placeholder, 4);
    }
    /**
     * Root of the layout at slot 0. It carries the click callback and is not exposed as a public
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and then reused, so the root's listener never has to be
     * replaced when the stored listener changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public LayoutEpisodeNavigationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, episodeName, broadcastDate and the two placeholders.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutEpisodeNavigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.broadcastDate.setTag(null);
        this.episodeName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it to the
        // root.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (131 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (181 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, so the rebind requested here changes no
            // view. The new listener still takes effect because _internalCallbackOnClick reads the
            // field on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x2 matches the 0x6 mask, which updates both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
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
        boolean selected = false;

        selected = this.mSelected;


        // Taken on a selected change or a full refresh. For example, after setSelected(true) the
        // flags are 0x2, 0x2 & 0x6 is nonzero, and both views receive true.
        if ((dirtyFlags & 0x6L) != 0) {

            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.broadcastDate, selected);
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setSelectedView(this.episodeName, selected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because mCallback1 never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;



        // The field is read once into a local, so a listener cleared between the null check and
        // the call cannot make the call fail.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            // callbackArg_0 is the clicked root view. sourceId is not checked because this binding
            // has only one callback.
            onClickListener.onClick(callbackArg_0);
        }
    }
}
