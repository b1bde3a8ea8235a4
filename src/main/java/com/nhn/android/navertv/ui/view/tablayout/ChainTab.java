/*
 * Holds the data for one tab (text, icon, content description, compound drawables, custom view,
 * tag and position) and pushes changes into its ChainTabView. Each content setter stores the value
 * and calls updateView, which forwards to view.update() only while a view is attached. Setters
 * that take a resource id, select and isSelected need the parent ChainTabLayout and throw
 * IllegalArgumentException without it. Position is INVALID_POSITION until setPosition is called,
 * and reset returns the tab to a detached state.
 */
package com.nhn.android.navertv.ui.view.tablayout;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import d.a.b.a.a;

public final class ChainTab {
    public static final int INVALID_POSITION = -1;

    /**
     * Slots follow start, top, end, bottom, as filled by setCompoundDrawablesRelative.
     */
    private final Drawable[] compoundDrawableArr = new Drawable[4];
    private int compoundDrawablePadding;
    private ColorStateList compoundDrawableTintList;
    ChainTabLayout parent;
    ChainTabView view;

    private Drawable iconDrawable;
    private CharSequence text;
    private CharSequence description;
    private Object tag;

    private int position = INVALID_POSITION;
    private View customView;

    ChainTab() {

    }

    /**
     * Returns the internal array itself; writes to it bypass updateView.
     */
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

    /**
     * Compares the parent's selected index with this tab's position, so a tab still at
     * INVALID_POSITION is selected only if the parent also reports -1.
     */
    public boolean isSelected() {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        return parent.getSelectedTabPosition() == this.position;
    }

    /**
     * Clears the parent, view and content fields; position goes back to INVALID_POSITION.
     */
    void reset() {
        this.parent = null;
        this.view = null;
        this.tag = null;
        this.iconDrawable = null;
        this.text = null;
        this.description = null;
        this.position = INVALID_POSITION;
        this.customView = null;
    }

    public void select() {
        if (parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        parent.selectTab(this);
    }

    @NonNull
    public ChainTab setCompoundDrawablePadding(int compoundDrawablePadding) {
        this.compoundDrawablePadding = compoundDrawablePadding;
        updateView();
        return this;
    }

    public ChainTab setCompoundDrawableTintList(ColorStateList compoundDrawableTintList) {
        this.compoundDrawableTintList = compoundDrawableTintList;
        updateView();
        return this;
    }

    // Start, Top, End, Bottom
    public ChainTab setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        this.compoundDrawableArr[0] = start;
        this.compoundDrawableArr[1] = top;
        this.compoundDrawableArr[2] = end;
        this.compoundDrawableArr[3] = bottom;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setContentDescription(@StringRes int resId) {
        if (this.parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        } else {
            return this.setContentDescription(this.parent.getResources().getText(resId));
        }
    }

    /**
     * Needs an attached view: its context is used for inflation and it is passed as the layout
     * parent without attaching, so a detached tab throws NullPointerException here.
     */
    @NonNull
    public ChainTab setCustomView(@LayoutRes int resId) {
        final ChainTabView cctv = view;
        final LayoutInflater inflater = LayoutInflater.from(cctv.getContext());
        final View customView = inflater.inflate(resId, cctv, false);
        return setCustomView(customView);
    }

    @NonNull
    public ChainTab setIcon(@Nullable Drawable icon) {
        this.iconDrawable = icon;
        updateView();
        return this;
    }

    /**
     * Resolves the drawable through a.d with the parent's context, then continues as setIcon.
     */
    @NonNull
    public ChainTab setIconDrawable(@DrawableRes int resId) {
        if (this.parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        }

        Drawable icon = a.d(parent.getContext(), resId);
        return setIcon(icon);
    }

    void setPosition(int newPosition) {
        position = newPosition;
    }

    /**
     * Only stores the tag; no view refresh follows, unlike the content setters.
     */
    @NonNull
    public ChainTab setTag(@Nullable Object tab) {
        this.tag = tab;
        return this;
    }

    @NonNull
    public ChainTab setText(@StringRes int resId) {
        if (this.parent == null) {
            throw new IllegalArgumentException("ChainTab not attached to a TabLayout");
        } else {
            return this.setText(this.parent.getResources().getText(resId));
        }
    }

    void updateView() {
        if (this.view != null) {
            this.view.update();
        }
    }

    @NonNull
    public ChainTab setCustomView(@Nullable View tag) {
        this.customView = tag;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setContentDescription(@Nullable CharSequence text) {
        this.description = text;
        updateView();
        return this;
    }

    @NonNull
    public ChainTab setText(@Nullable CharSequence text) {
        this.text = text;
        updateView();
        return this;
    }
}
