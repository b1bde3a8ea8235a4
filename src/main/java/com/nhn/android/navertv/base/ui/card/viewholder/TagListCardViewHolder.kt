/*
 * Shows a tag card's rows of tags in one RecyclerView, reusing a single TagItemAdapter across
 * binds. initView wires the adapter, the "more" title click and the item spacing. bind sets the
 * grid's span count and submits a flattened list. On tablets rows are concatenated in order with
 * one span. Otherwise the rows are interleaved column by column, with one span per row.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.CardTagListBinding
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.ui.adapter.TagItemAdapter
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.decoration.TagListItemDecoration
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

internal class TagListCardViewHolder(
    private val binding: CardTagListBinding,
) : CardViewHolder<Card.TagList>(binding.root) {

    /**
     * Clicks are forwarded to the holder's listener, which is read at click time, so it can be set
     * or replaced after the holder is built.
     */
    private val adapter: TagItemAdapter = TagItemAdapter(object : TagItemAdapter.Listener {
        override fun onTagItemClicked(model: TagUiModel?) {
            listener?.onTagItemClicked(model)
        }
    })

    /**
     * Chooses the item order. Tablets get row-major order with no padding. Other devices get
     * column-major order, padded with nulls so every row holds maxColumnCount cells.
     */
    private fun getFlattenTagUiModels(
        isTablet: Boolean,
        maxColumnCount: Int,
        tagUiModelsRows: List<List<TagUiModel>>,
    ): List<TagUiModel?> = if (isTablet) {
        tagUiModelsRows.flatten()
    } else {
        getTransposedArray(maxColumnCount, tagUiModelsRows).flatten()
    }

    /**
     * This is null if the RecyclerView's layout manager is not a GridLayoutManager; bind then
     * skips setting the span count.
     */
    private val gridLayoutManager: GridLayoutManager?
        get() = binding.tagListRecyclerView.layoutManager as? GridLayoutManager

    // Turns the rows into columns; cells missing from shorter rows are null.
    private fun getTransposedArray(
        maxColumnCount: Int,
        tagUiModelsRows: List<List<TagUiModel>>,
    ): Array<Array<TagUiModel?>> {
        // For example, rows [[a,b,c],[d]] with maxColumnCount 3 give [[a,d],[b,null],[c,null]],
        // which flattens to [a,d,b,null,c,null].
        return Array(maxColumnCount) { index ->
            Array(tagUiModelsRows.size) {
                tagUiModelsRows.getOrNull(it)?.getOrNull(index)
            }
        }
    }

    /**
     * Both methods default to no-ops, so an implementer overrides only the callbacks it needs.
     */
    interface Listener {
        fun onTagItemClicked(model: TagUiModel?) = Unit
        fun onMoreTitleClicked(itemAtFirst: TagUiModel) = Unit
    }

    override fun initView() {
        binding.moreTitleView.setOnSingleClickListener {
            // The "more" click reports the adapter's first item; if the list is empty or null,
            // nothing is reported.
            val model = adapter.itemAtFirstOrNull ?: return@setOnSingleClickListener
            listener?.onMoreTitleClicked(model)
        }
        binding.tagListRecyclerView.adapter = adapter
        // Spacing comes from dimension resources: a start margin, then horizontal and vertical
        // gaps between tags, with 0 passed as the third value.
        val start = ResourceUtils.getDimensionPixelSize(
            binding.tagListRecyclerView.context, R.dimen.home_side_margin
        )
        val horizontal = ResourceUtils.getDimensionPixelSize(
            binding.tagListRecyclerView.context, R.dimen.tag_list_item_horizontal_spacing
        )
        val vertical = ResourceUtils.getDimensionPixelSize(
            binding.tagListRecyclerView.context, R.dimen.tag_list_item_vertical_spacing
        )
        binding.tagListRecyclerView.addItemDecoration(
            TagListItemDecoration(
                start,
                horizontal,
                0,
                vertical
            )
        )
    }

    override fun bind(item: Card.TagList?) {
        val isTablet = DisplayUtils.isTablet() == true
        val fallbackRowsCount = item?.tagUiModelsRows?.size ?: 0
        // The span count is set before the list is submitted. With a null item or no rows it falls
        // back to 1, because zero spans is not allowed.
        gridLayoutManager?.spanCount = if (isTablet) 1 else fallbackRowsCount.coerceAtLeast(1)
        val tagUiModelsRows = item?.tagUiModelsRows
        if (tagUiModelsRows == null) {
            adapter.submitList(null)
        } else {
            var maxColumnCount = 0
            // The longest row sets the column count; an empty rows list gives 0 and therefore an
            // empty submitted list.
            tagUiModelsRows.forEach { maxColumnCount = maxOf(maxColumnCount, it.size) }
            val list = getFlattenTagUiModels(isTablet, maxColumnCount, tagUiModelsRows)
            adapter.submitList(list)
        }
    }
}
