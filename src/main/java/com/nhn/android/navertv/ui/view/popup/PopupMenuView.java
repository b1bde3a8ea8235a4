/*
 * Base ConstraintLayout that lays out one TextView per enum entry in a vertical chain and reports
 * clicks as the entry itself. Subclasses supply labels through getMenuText. Callers set the select
 * mode and the selected entry, then call setMenus, which builds the views. Select mode and the
 * selected entry are read only while rows are built, so changing them afterwards does not affect
 * existing rows; the listener is read at click time and can be set whenever. Each row's top is
 * tied to the previous row's bottom through a ConstraintSet, and the first row is pinned to the
 * parent top.
 */
package com.nhn.android.navertv.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 팝업했을 때 노출되는 뷰
 */
public abstract class PopupMenuView<T extends Enum<T>> extends ConstraintLayout {
    /**
     * Shadow insets are in dp, not pixels; convert them with the display density before using them
     * as padding.
     */
    @Dimension(unit = Dimension.DP)
    public static final int SHADOW_PADDING = 6; // DP
    @Dimension(unit = Dimension.DP)
    public static final int BOTTOM_SHADOW_PADDING = 8; // DP

    private final List<T> menus = new ArrayList<>();
    @Nullable
    private Listener<T> listener;
    private boolean selectMode = true;
    private T selectedMenu;

    public PopupMenuView(Context context) {
        this(context, null);
    }

    public abstract String getMenuText(T menu);

    public PopupMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The entry arrives as a raw Enum from the click lambda and is cast back to T; when no
     * listener is set, the click is dropped.
     */
    private void notifyListenerOfClick(Enum menu, View clickedMenuView) {
        if (listener != null) {
            //noinspection unchecked
            listener.onClick((T) menu);
        }
    }

    /**
     * Constrains bottomView's bottom edge to topView's top edge: it clones this layout's current
     * constraints, adds the link and applies them back.
     */
    private void connectTopToBottom(@NonNull View bottomView, @NonNull View topView) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(PopupMenuView.this);
        constraintSet.connect(bottomView.getId(), ConstraintSet.BOTTOM, topView.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(PopupMenuView.this);
    }

    /**
     * 기본 설정
     */
    private void init(Context context) {
        setBackground(context.getDrawable(R.drawable.popup_menu_shadow));
    }

    /**
     * The text colour depends on selectMode at build time: a selector when it is on, a fixed
     * unselected colour when it is off.
     */
    private TextView newMenuView(final T menu, boolean selected) {
        TextView menuView = new TextView(getContext());
        menuView.setTypeface(Font.REGULAR.toTypeFace(getContext()));
        menuView.setId(generateViewId());
        menuView.setText(getMenuText(menu));
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.popup_menu_text_size));
        menuView.setTextColor(ResourceUtils.getColorStateList(getContext(), selectMode ? R.color.selector_popup_menu : R.color.color_popup_menu_text_unselected));
        menuView.setSelected(selected);
        menuView.setPaddingRelative(
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_left_right_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_bottom_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_left_right_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_bottom_padding)
        );

        menuView.setOnClickListener(OnSingleClickListener.wrap(view -> notifyListenerOfClick(menu, view)));
        return menuView;
    }

    public void setListener(@Nullable Listener<T> listener) {
        this.listener = listener;
    }

    @SafeVarargs
    public final void setMenus(@NonNull T... menus) {
        setMenus(Arrays.asList(menus));
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Takes effect only for rows built by a later setMenus call while select mode is on.
     */
    public void setSelectedMenu(@NonNull T menu) {
        this.selectedMenu = menu;
    }

    public void setMenus(@NonNull List<T> menus) {
        this.menus.addAll(menus);
        this.removeAllViews();

        for (int i = 0; i < menus.size(); i++) {
            // A row is marked selected only in select mode, and only when its entry is the same
            // constant as selectedMenu.
            TextView newMenuView = newMenuView(menus.get(i), selectMode && menus.get(i) == selectedMenu);
            // A width of 0 means match constraints; with constrainedWidth and the WRAP default
            // below, the row wraps its text but never grows past the parent's start and end.
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_margin);
                lp.topToTop = ConstraintSet.PARENT_ID;
            } else if (i == this.menus.size() - 1) {
                lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.popup_menu_bottom_margin);
                lp.bottomToBottom = ConstraintSet.PARENT_ID;
                // Links the previous child's bottom to this new row's top, using the id generated
                // in newMenuView.
                connectTopToBottom(getChildAt(i - 1), newMenuView);
            } else {
                connectTopToBottom(getChildAt(i - 1), newMenuView);
            }
            lp.startToStart = ConstraintSet.PARENT_ID;
            lp.endToEnd = ConstraintSet.PARENT_ID;
            // A bias of zero pushes a row toward the top when its vertical constraints leave
            // slack.
            lp.verticalBias = 0f;
            lp.constrainedWidth = true;
            lp.matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP;
            lp.matchConstraintDefaultHeight = LayoutParams.MATCH_CONSTRAINT_WRAP;
            addView(newMenuView, lp);
        }
    }

    public interface Listener<T> {
        void onClick(@NonNull T menu);
    }
}
