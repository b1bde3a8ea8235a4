/*
 * Shows a product's notices as one collapsible text block, rebuilt only when its list of non-blank
 * messages changes. setNotice gathers the notices for the given purchase type, hides the view when
 * there are none, and otherwise compares the messages with the cached list before replacing the
 * single child. Fold and expand toggles on that child are sent as click statistics.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.network.client.model.product.v2.Notice;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentsNoticeView extends ConstraintLayout {

    public static final int NOTICE_COLLAPSED_LINE_COUNT = 2;

    /**
     * Messages of the block currently shown. It is null after the view is hidden, so the next
     * non-empty notice list always rebuilds.
     */
    @androidx.annotation.Nullable
    private List<String> cachingGuideTextList;

    public ContentsNoticeView(Context context) {
        super(context);
    }

    public void setNotice(ProductUiModel productUiModel, PurchaseType purchaseType) {
        List<Notice> noticeList = productUiModel.getNoticeList(purchaseType);
        // No notices: the child is removed, the view is hidden and the cache is cleared.
        if (CollectionUtils.isEmpty(noticeList)) {
            removeAllViews();
            setVisibility(GONE);
            cachingGuideTextList = null;
        } else {
            List<String> messageList = new ArrayList<>();
            for (Notice notice : noticeList) {
                String message = notice.getMessage();
                if (StringUtils.isNotBlank(message)) {
                    messageList.add(message);
                }
            }

            // An unchanged message list returns early and leaves the existing child untouched. If
            // every notice is blank, the list is empty, and a block with empty text is still added
            // and shown.
            if (messageList.equals(cachingGuideTextList)) {
                return;
            }

            // Stored as a copy, so the cache is independent of the local list.
            cachingGuideTextList = new ArrayList<>(messageList);

            removeAllViews();

            CollapsedTextView collapsedTextView = new CollapsedTextView(getContext());
            collapsedTextView.setCollapsedLineCount(NOTICE_COLLAPSED_LINE_COUNT);
            collapsedTextView.setIcon(R.drawable.end_icon_info);
            // The screen depends on media type: MOVIE reports MOVIE_END, anything else TV_END. The
            // action is FOLD when the text is collapsed and SPREAD when it is expanded.
            collapsedTextView.setOnListener(collapsed -> AceClientManager.INSTANCE.sendNClick(
                    productUiModel.getMediaType() == MediaType.MOVIE ? NewScreen.MOVIE_END : NewScreen.TV_END, NewCategory.NOTICE,
                    collapsed ? NewAction.FOLD : NewAction.SPREAD
            ));
            collapsedTextView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            // Messages are joined one per line, so ["A", "B"] becomes "A\nB", initially limited to
            // two lines.
            collapsedTextView.setText(StringUtils.join(messageList, "\n"));

            addView(collapsedTextView);

            setVisibility(VISIBLE);
        }
    }

    public ContentsNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentsNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
