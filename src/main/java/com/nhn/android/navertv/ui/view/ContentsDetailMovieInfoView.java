/*
 * Movie detail block showing director, cast and a collapsible synopsis from a ComposeContentsData.
 * setComposeContentsData hides the whole block for an invalid product. Otherwise it fills each
 * part, and a blank value hides that row along with its label. Collapse toggles of the synopsis
 * are relayed from the inner CollapsedTextView to the listener set with
 * setOnPlotCollapsedClickListener.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewContentsDetailMovieInfoBinding;
import com.nhn.android.navertv.ui.model.ComposeContentsData;
import com.nhn.android.navertv.ui.model.ProductUiModel;
import com.nhn.android.navertv.utils.StringUtils;

public class ContentsDetailMovieInfoView extends ConstraintLayout {

    private ViewContentsDetailMovieInfoBinding binding;

    /**
     * The inner view's listener is set once in init and relays through this field. Replacing or
     * clearing it here takes effect at once, and null drops the events.
     */
    @Nullable
    private CollapsedTextView.OnListener onPlotCollapsedClickListener;

    public ContentsDetailMovieInfoView(Context context) {
        super(context);
        init();
    }

    public ContentsDetailMovieInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentsDetailMovieInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void dispatchPlotCollapsed(boolean isCollapsed) {
        if (onPlotCollapsedClickListener != null) {
            onPlotCollapsedClickListener.onClick(isCollapsed);
        }
    }

    private void init() {
        if (isInEditMode()) {
            LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_contents_detail_movie_info, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_contents_detail_movie_info, this, true);
        // Registered once, after the binding exists.
        binding.collapsedTextView.setOnListener(isCollapsed -> dispatchPlotCollapsed(isCollapsed));
    }

    private void setActorNames(String actorNames) {
        if (StringUtils.isBlank(actorNames)) {
            binding.mainActor.setVisibility(GONE);
            binding.mainActorLabel.setVisibility(GONE);
        } else {
            binding.mainActor.setText(actorNames);
            binding.mainActor.setVisibility(VISIBLE);
            binding.mainActorLabel.setVisibility(VISIBLE);
        }
    }

    private void setDirectorNames(String directorNames) {
        if (StringUtils.isBlank(directorNames)) {
            binding.director.setVisibility(GONE);
            binding.mainDirectorLabel.setVisibility(GONE);
        } else {
            binding.director.setText(directorNames);
            binding.director.setVisibility(VISIBLE);
            binding.mainDirectorLabel.setVisibility(VISIBLE);
        }
    }

    /**
     * The inner view sanitizes the text and resets its collapsed state only when the text actually
     * changes.
     */
    private void setSynopsis(String synopsis) {
        if (StringUtils.isBlank(synopsis)) {
            binding.collapsedTextView.setVisibility(GONE);
        } else {
            binding.collapsedTextView.setText(synopsis);
            binding.collapsedTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Visibility is set last, after the director, actor and synopsis parts are filled.
     */
    public void setComposeContentsData(@NonNull ComposeContentsData model) {
        if (model.isProductNotValid()) {
            setVisibility(GONE);
            return;
        }

        ProductUiModel productUiModel = model.getProductUiModel();

        setDirectorNames(productUiModel.getDirectorNames());
        setActorNames(productUiModel.getActorNames());
        setSynopsis(productUiModel.getSynopsis());
        setVisibility(VISIBLE);
    }

    public void setOnPlotCollapsedClickListener(@Nullable CollapsedTextView.OnListener listener) {
        this.onPlotCollapsedClickListener = listener;
    }

}
