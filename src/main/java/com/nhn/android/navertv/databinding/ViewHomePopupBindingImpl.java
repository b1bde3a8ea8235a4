/*
 * Concrete binding for the home popup. It restyles the buttons and separators depending on whether
 * the template type is IMAGE, and it sends clicks on the close and forever-dismiss buttons to
 * whichever listener is set. The setters store the value, set a dirty bit (0x1 for the template
 * type, 0x2 for the listener) and request a rebind, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits, recomputes the styling when 0x1 or 0x4 is set, and attaches the two
 * click callbacks only when 0x4 is set. Clicks pass through _internalCallbackOnClick, which reads
 * mOnClickListener at click time.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.generated.callback.OnClickListener;
import com.nhn.android.navertv.utils.HomePopupProcessor;

/**
 * Implementing the callback Listener makes both button callbacks call this object's
 * _internalCallbackOnClick with their source id.
 */
public class ViewHomePopupBindingImpl extends ViewHomePopupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content container is found by id, in slot 5. The root, the separators and the
        // buttons come from layout tags in slots 0 to 4.
        sViewsWithIds.put(R.id.contents_container, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Fixed callback objects created once in the constructor. executeBindings attaches source id 2
     * to close and source id 1 to forever dismiss.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback16;
    /**
     * Starts at -1 so every bit is set until invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewHomePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHomePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as follows: 4 is the centre separator, 1 the top separator, 3 close, 5 the
        // content container and 2 forever dismiss. Slot 0 is the root, which is kept as
        // mboundView0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonCenterSeparatorLine.setTag(null);
        this.buttonTopSeparatorLine.setTag(null);
        this.close.setTag(null);
        this.foreverDismiss.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        // Both callbacks exist before invalidateAll schedules the first pass, which is the pass
        // that attaches them.
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Because 0x4 falls inside the 0x5 styling mask, the first pass
                // also styles the views from the current template type. It is the only bit that
                // attaches click callbacks.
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
        // Only ids 207 and 131 are accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException, and null passes both casts.
        if (207 == variableId) {
            setTemplateType((HomePopupProcessor.TemplateType) variable);
        }
        else if (131 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplateType(@Nullable HomePopupProcessor.TemplateType TemplateType) {
        this.mTemplateType = TemplateType;
        synchronized(this) {
            // Bit 0x1 triggers restyling but does not reattach the click callbacks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so this pass changes no
            // view. The new listener still works because clicks read the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them inside the lock, so a setter that runs during the
            // pass sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonCenterSeparatorLineAndroidColorTransparentButtonCenterSeparatorLineAndroidColorImageHomePopupButtonSeparatorButtonCenterSeparatorLineAndroidColorBaseDialogSeparatorLine = 0;
        com.nhn.android.navertv.utils.HomePopupProcessor.TemplateType templateType = mTemplateType;
        boolean templateTypeImage = false;
        boolean isImageForFlags = false;
        boolean isImageForSeparator = false;
        int androidColorTransparentForegroundColorImageHomePopupButtonBackground = 0;
        int androidColorTransparentForegroundColorImageHomePopupButtonBackground1 = 0;
        int androidColorTransparentButtonTopSeparatorLineBackgroundColorImageHomePopupButtonBackground = 0;
        int androidColorPrimaryTextCloseTextColorColorSecondaryText = 0;

        // Styling runs when the template type changes or on a full refresh. With IMAGE, the
        // buttons get the image-popup background colour and secondary text colour, the centre
        // separator gets the image-popup separator colour, and the top separator gets visibility 8
        // (View.GONE). With any other value, including null, the buttons get a transparent
        // background and primary text colour, the centre separator gets the base dialog separator
        // colour, and the top separator gets 0 (View.VISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {
            // read templateType == com.nhn.android.navertv.utils.HomePopupProcessor.TemplateType.IMAGE
            templateTypeImage = (templateType) == (com.nhn.android.navertv.utils.HomePopupProcessor.TemplateType.IMAGE);
            isImageForFlags = templateTypeImage;
            isImageForSeparator = templateTypeImage;
            // The extra bits are ORed only into the local copy, and later tests check only 0x5 and
            // 0x4, so these bits do not change which views are updated.
            if((dirtyFlags & 0x5L) != 0) {
                if(isImageForFlags) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                }
            }
                // Each colour is resolved through its target view, so the two button backgrounds
                // are looked up from foreverDismiss and from close.
                androidColorTransparentForegroundColorImageHomePopupButtonBackground = ((templateTypeImage) ? ViewDataBinding.getColorFromResource(foreverDismiss, R.color.color_image_home_popup_button_background) : ViewDataBinding.getColorFromResource(foreverDismiss, R.color.color_transparent));
                androidColorTransparentForegroundColorImageHomePopupButtonBackground1 = ((templateTypeImage) ? ViewDataBinding.getColorFromResource(close, R.color.color_image_home_popup_button_background) : ViewDataBinding.getColorFromResource(close, R.color.color_transparent));
                // 8 is View.GONE and 0 is View.VISIBLE, and the result is applied to the top
                // separator's visibility.
                androidColorTransparentButtonTopSeparatorLineBackgroundColorImageHomePopupButtonBackground = ((templateTypeImage) ? 8 : 0);
                androidColorPrimaryTextCloseTextColorColorSecondaryText = ((templateTypeImage) ? ViewDataBinding.getColorFromResource(close, R.color.color_secondary_text) : ViewDataBinding.getColorFromResource(close, R.color.color_primary_text));
                buttonCenterSeparatorLineAndroidColorTransparentButtonCenterSeparatorLineAndroidColorImageHomePopupButtonSeparatorButtonCenterSeparatorLineAndroidColorBaseDialogSeparatorLine = ((isImageForSeparator) ? ViewDataBinding.getColorFromResource(buttonCenterSeparatorLine, R.color.color_image_home_popup_button_separator) : ViewDataBinding.getColorFromResource(buttonCenterSeparatorLine, R.color.color_base_dialog_separator_line));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // convertColorToDrawable wraps each colour int in a ColorDrawable before it is set as
            // the background.
            ViewBindingAdapter.setBackground(this.buttonCenterSeparatorLine, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonCenterSeparatorLineAndroidColorTransparentButtonCenterSeparatorLineAndroidColorImageHomePopupButtonSeparatorButtonCenterSeparatorLineAndroidColorBaseDialogSeparatorLine));
            this.buttonTopSeparatorLine.setVisibility(androidColorTransparentButtonTopSeparatorLineBackgroundColorImageHomePopupButtonBackground);
            ViewBindingAdapter.setBackground(this.close, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorTransparentForegroundColorImageHomePopupButtonBackground1));
            this.close.setTextColor(androidColorPrimaryTextCloseTextColorColorSecondaryText);
            ViewBindingAdapter.setBackground(this.foreverDismiss, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorTransparentForegroundColorImageHomePopupButtonBackground));
            // The forever-dismiss text colour is resolved here instead of in the block above,
            // using the same IMAGE test and the same two colours as close.
            this.foreverDismiss.setTextColor((templateTypeImage) ? ViewDataBinding.getColorFromResource(foreverDismiss, R.color.color_secondary_text) : ViewDataBinding.getColorFromResource(foreverDismiss, R.color.color_primary_text));
        }
        // Only a full refresh attaches the click callbacks. They never change afterwards, so later
        // variable changes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback17);
            this.foreverDismiss.setOnClickListener(mCallback16);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from forever dismiss and source 2 from close. Both forward to the same
        // listener with the clicked view, so the listener can tell the two buttons apart only by
        // that view.
        switch(sourceId) {
            case 1: {

                // Reading the field into a local once means the null check and the call use the
                // same listener, even if the field is changed in between.
                View.OnClickListener onClickListener = mOnClickListener;

                    boolean hasListener = (onClickListener != null) ? true : false;

                // When no listener is set, the click is ignored.
                if (hasListener) {
                        onClickListener.onClick(callbackArg_0);
                 }
                break;
            }
            case 2: {

                View.OnClickListener onClickListener = mOnClickListener;

                    boolean hasListener = (onClickListener != null) ? true : false;

                if (hasListener) {
                        onClickListener.onClick(callbackArg_0);
                 }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): templateType
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): templateType.IMAGE
        flag 4 (0x10L): templateType.IMAGE
        flag 5 (0x20L): templateType.IMAGE
        flag 6 (0x40L): templateType.IMAGE
        flag 7 (0x80L): templateType.IMAGE
        flag 8 (0x100L): templateType.IMAGE
        flag 9 (0x200L): templateType.IMAGE
        flag 10 (0x400L): templateType.IMAGE
        flag 11 (0x800L): templateType.IMAGE
        flag 12 (0x1000L): templateType.IMAGE
        flag 13 (0x2000L): templateType.IMAGE
        flag 14 (0x4000L): templateType.IMAGE
    flag mapping end*/
}
