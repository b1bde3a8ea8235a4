/*
 * Holds the content of one tab: its text, icon, content description, custom view, compound
 * drawables with tint and padding, tag and position. Most setters store the value, call updateView
 * so an attached ChainTabView refreshes, and return the tab for chaining. The package fields
 * parent and view are filled in by the owning layout. Resource-based setters, select and
 * isSelected need parent and throw IllegalArgumentException without it.
 */
package com.nhn.android.navertv.base.ui.view.tablayout;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import androidx.appcompat.content.res.AppCompatResources;

public final class ChainTab {
    public static final int INVALID_POSITION = -1;

    /**
     * Fixed order: start, top, end, bottom. The getter returns this array itself, so changes made
     * through it reach the tab.
     */
    private final Drawable[] compoundDrawableArr = new Drawable[4];
    private ColorStateList compoundDrawableTintList;
    private View customView;
    private CharSequence description;
    private Drawable iconDrawable;
    private CharSequence text;
    private Object tag;

    private int compoundDrawablePadding;
    /**
     * Stays INVALID_POSITION until setPosition is called.
     */
    private int position = INVALID_POSITION;

    ChainTabLayout parent;
    ChainTabView view;


    ChainTab() {
    }


    public Drawable[] getCompoundDrawableArr() {
        return compoundDrawableArr;
    }

    public int getCompoundDrawablePadding() {
        return compoundDrawablePadding;
    }

    public ColorStateList getCompoundDrawableTintList() {
        return compoundDrawableTintList;
    }

    @Nullable
    public CharSequence getContentDescription() {
        return description;
    }

    @Nullable
    public View getCustomView() {
        return customView;
    }

    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public int getPosition() {
        return position;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Nullable
    public CharSequence getText() {
        return text;
    }

    public boolean isSelected() {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }
        // Selected only when the parent's selected position equals this tab's position.
        return parent.getSelectedTabPosition() == position;
    }

    /**
     * Clears the fields so the tab can be reused. The compound drawables, their tint and their
     * padding are left as they are.
     */
    void reset() {
        parent = null;
        view = null;
        tag = null;
        iconDrawable = null;
        text = null;
        description = null;
        position = INVALID_POSITION;
        customView = null;
    }

    public void select() {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }
        parent.selectTab(this);
    }

    @NonNull
    public ChainTab setCompoundDrawablePadding(int padding) {
        compoundDrawablePadding = padding;
        updateView();
        return this;
    }

    public ChainTab setCompoundDrawableTintList(ColorStateList tint) {
        compoundDrawableTintList = tint;
        updateView();
        return this;
    }

    public ChainTab setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        compoundDrawableArr[0] = start;
        compoundDrawableArr[1] = top;
        compoundDrawableArr[2] = end;
        compoundDrawableArr[3] = bottom;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setContentDescription(@StringRes int resId) {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        return setContentDescription(parent.getResources().getText(resId));
    }

    @NonNull
    public ChainTab setContentDescription(@Nullable CharSequence contentDesc) {
        description = contentDesc;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setCustomView(@Nullable View view) {
        customView = view;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setCustomView(@LayoutRes int resId) {
        // Needs view to be set: the layout is inflated with view as its parent for layout params,
        // but is not attached to it.
        final LayoutInflater inflater = LayoutInflater.from(view.getContext());
        return setCustomView(inflater.inflate(resId, view, false));
    }

    @NonNull
    public ChainTab setIcon(@Nullable Drawable icon) {
        iconDrawable = icon;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setIconDrawable(@DrawableRes int resId) {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        return setIcon(AppCompatResources.getDrawable(parent.getContext(), resId));
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * Unlike the other setters, this one skips updateView, since the tag is not shown.
     */
    @NonNull
    public ChainTab setTag(@Nullable Object tag) {
        this.tag = tag;
        return this;
    }

    @NonNull
    public ChainTab setText(@StringRes int resId) {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        return setText(parent.getResources().getText(resId));
    }

    @NonNull
    public ChainTab setText(@Nullable CharSequence text) {
        this.text = text;
        updateView();
        return this;
    }

    public ChainTab setVisibility(int visibility) {
        // Acts on view directly, so view must be set.
        view.setVisibility(visibility);
        return this;
    }

    void updateView() {
        // Does nothing until a view is attached.
        if (view != null) {
            view.update();
        }
    }

}
