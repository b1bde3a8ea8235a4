/*
 * Builds a vertical list of clickable text rows inside a ConstraintLayout, one per enum constant,
 * over a shadow drawable background. setMenus replaces all rows. It copies the list, drops the old
 * children and creates a TextView per constant. Each row is labelled by the subclass's getMenuText
 * and chained to the previous row through a ConstraintSet. Clicks report the constant to the
 * current Listener, while setSelectMode and setSelectedMenu affect only rows built by later
 * setMenus calls.
 */
package com.nhn.android.navertv.base.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 팝업 메뉴들을 표시하는 베이스 뷰
 * <p>
 * 메뉴별 별도의 추가 작업이 필요한경우 상속받아 작업한다.
 */
public abstract class PopupMenuView<T extends Enum<T>> extends ConstraintLayout {

    /**
     * 그림자 margin 영역
     */
    @Dimension(unit = Dimension.DP)
    public static final int SHADOW_PADDING = 6;
    /**
     * 하단부 그림자 margin 영역
     */
    @Dimension(unit = Dimension.DP)
    public static final int BOTTOM_SHADOW_PADDING = 8;
    /**
     * Copy of the constants given to the last setMenus call, in row order.
     */
    private final List<T> menus = new ArrayList<>();
    /**
     * Matched by reference against each constant when rows are built; changing it never restyles
     * existing rows.
     */
    private T selectedMenu;
    @Nullable
    private Listener<T> listener;
    private boolean selectMode = true;

    public PopupMenuView(Context context) {
        this(context, null);
    }

    public PopupMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.popup_menu_shadow));
    }

    public abstract String getMenuText(T menu);

    /**
     * Text colour and the selected flag are fixed here at creation. A generated id is needed
     * because ConstraintSet connections refer to views by id. The listener field is read at click
     * time, so setListener works before or after setMenus.
     */
    private TextView newMenuView(final T menu, boolean selected) {
        TextView textView = new TextView(getContext());
        textView.setTypeface(Font.REGULAR.toTypeFace(getContext()));
        textView.setId(View.generateViewId());
        textView.setText(getMenuText(menu));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.popup_menu_text_size));
        textView.setTextColor(ResourceUtils.getColorStateList(getContext(), selectMode ? R.color.selector_popup_menu : R.color.color_popup_menu_text_unselected));
        textView.setSelected(selected);
        textView.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.popup_menu_left_right_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_bottom_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_left_right_padding),
                getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_bottom_padding)
        );

        textView.setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (listener != null) {
                listener.onClick(menu);
            }
        }));
        return textView;
    }

    public void setListener(@Nullable Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * 새로운 메뉴 리스트로 변경한다.
     * 기존 메뉴 리스트는 reset된다.
     *
     * @param menus 메뉴 아이템
     */
    @SafeVarargs
    public final void setMenus(@NonNull T... menus) {
        setMenus(Arrays.asList(menus));
    }

    /**
     * 메뉴의 선택 상태 표시 여부.
     * 메뉴를 셋팅하기 전에 호출해야 적용된다.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * 기존 메뉴중 선택할 메뉴
     */
    public void setSelectedMenu(@NonNull T selected) {
        selectedMenu = selected;
    }

    /**
     * 새로운 메뉴들을 셋팅한다.
     *
     * @param menuList 메뉴 아이템 리스트
     */
    public void setMenus(@NonNull List<T> menuList) {
        // Old rows are removed first, so child index i − 1 in the loop always refers to the row
        // built in the previous iteration.
        menus.clear();
        menus.addAll(menuList);
        removeAllViews();

        for (int i = 0; i < menuList.size(); i++) {
            TextView textView = newMenuView(menuList.get(i), selectMode && menuList.get(i) == selectedMenu);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);

            // The first row is pinned to the parent top and the last to the parent bottom, each
            // with its margin; with a single item only the first branch runs, so that row gets no
            // bottom constraint or bottom margin.
            if (i == 0) {
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.popup_menu_top_margin);
                layoutParams.topToTop = LayoutParams.PARENT_ID;
            } else if (i == menus.size() - 1) {
                layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.popup_menu_bottom_margin);
                layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
                connectTopToBottom(getChildAt(i - 1), textView);
            } else {
                connectTopToBottom(getChildAt(i - 1), textView);
            }

            // Rows are tied to both parent edges with bias 0 and a constrained wrap width, so each
            // row hugs its text at the start side but never grows wider than the parent.
            layoutParams.startToStart = LayoutParams.PARENT_ID;
            layoutParams.endToEnd = LayoutParams.PARENT_ID;
            layoutParams.horizontalBias = 0.0f;
            layoutParams.constrainedWidth = true;
            layoutParams.matchConstraintMinWidth = 1;
            layoutParams.matchConstraintDefaultWidth = LayoutParams.MATCH_CONSTRAINT_WRAP;
            addView(textView, layoutParams);
        }
    }

    /**
     * Connect the top of one view to the bottom of another view.
     *
     * @param topView the view above the bottomView
     * @param bottomView the view below the topView
     */
    private void connectTopToBottom(@NonNull View topView, @NonNull View bottomView) {
        // The set is cloned from the current children, so the row being created, not yet added, is
        // referred to by id only; the constraint goes on the upper view, tying its bottom to the
        // lower view's top, and applyTo writes it back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(topView.getId(), ConstraintSet.BOTTOM, bottomView.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(this);
    }

    /**
     * Receives the enum constant of the row that was clicked.
     */
    public interface Listener<T> {
        void onClick(@NonNull T menu);
    }
}
