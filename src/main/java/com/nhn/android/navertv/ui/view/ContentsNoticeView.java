/*
 * Shows a product's notices as one collapsible text with an info icon, and logs fold and spread
 * taps to statistics. setNotice collects the non-blank messages and rebuilds the single child view
 * only when they differ from the last displayed list. A missing or empty notice list removes the
 * child and hides the view.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.v2.Notice;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.StringUtils;

import javax.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ContentsNoticeView extends ConstraintLayout {
    /**
     * Number of lines shown while the notice text is collapsed.
     */
    public static final int NOTICE_COLLAPSED_LINE_COUNT = 2;
    @Nullable
    private List<String> cachingGuideTextList;

    public ContentsNoticeView(Context context) {
        super(context);
    }

    public ContentsNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentsNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNotice(final ProductUiModel product, final PurchaseType preferPurchaseType) {
        List<Notice> noticeList = product.getNoticeList(preferPurchaseType);

        if (CollectionUtils.isEmpty(noticeList)) {
            removeAllViews();
            // Clearing the cache here ensures a later identical list is not skipped while no view
            // exists.
            cachingGuideTextList = null;
            setVisibility(GONE);
            return;
        }

        final List<String> noticeStrings = new ArrayList<>();
        for (final Notice notice : noticeList) {
            final String message = notice.getMessage();

            if (StringUtils.isNotBlank(message)) {
                noticeStrings.add(message);
            }
        }

        // ArrayList equality compares element by element; unchanged messages keep the existing
        // view, including its expanded or collapsed state.
        if (noticeStrings.equals(cachingGuideTextList)) {
            return;
        }
        // Stores a copy, so later changes to noticeStrings cannot affect the comparison.
        cachingGuideTextList = new ArrayList<>(noticeStrings);
        removeAllViews();

        final CollapsedTextView noticeTextView = new CollapsedTextView(getContext());
        noticeTextView.setCollapsedLineCount(NOTICE_COLLAPSED_LINE_COUNT);
        noticeTextView.setIcon(R.drawable.end_icon_info);
        // Logs fold or spread on the movie end screen for movies and on the TV end screen for
        // every other media type.
        noticeTextView.setOnListener(isCollapsed -> {
            AceClientManager.INSTANCE.sendNClick(product.getMediaType() == MediaType.MOVIE ? NewScreen.MOVIE_END : NewScreen.TV_END, NewCategory.NOTICE,
                    isCollapsed ? NewAction.FOLD : NewAction.SPREAD);
        });
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        noticeTextView.setLayoutParams(params);
        // Messages are joined with newlines, for example ["A", "B"] becomes "A\nB".
        noticeTextView.setText(StringUtils.join(noticeStrings, "\n"));
        addView(noticeTextView);
        setVisibility(VISIBLE);
    }
}
