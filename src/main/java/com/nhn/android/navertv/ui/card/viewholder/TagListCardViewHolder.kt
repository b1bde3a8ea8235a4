/*
 * Shows a Card.TagList as a grid of tags. initView runs once to wire the more-title click, the
 * adapter and the item spacing. bind then sets the span count and submits a flat list built from
 * the card's rows. On tablets the rows are joined in order. On phones the rows are transposed so
 * the list runs column by column, with nulls filling the places where a row is shorter than the
 * longest one.
 */
package com.nhn.android.navertv.ui.card.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.CardTagListBinding
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.ui.adapter.TagItemAdapter
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.decoration.TagListItemDecoration
import com.nhn.android.navertv.utils.DisplayUtils
import com.nhn.android.navertv.utils.ResourceUtils
import kotlin.math.max

class TagListCardViewHolder(private val binding: CardTagListBinding) :
    CardViewHolder<Card.TagList>(binding.root) {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface Listener {
        fun onTagItemClicked(item: TagUiModel?) {}
        fun onMoreTitleClicked(itemAtFirst: TagUiModel) {}
    }

    /**
     * Forwards each adapter tap to the holder's current listener, passing the nullable model
     * through unchanged.
     */
    private val adapter: TagItemAdapter =
        TagItemAdapter(object : TagItemAdapter.Listener {
            override fun onTagItemClicked(model: TagUiModel?) {
                listener?.onTagItemClicked(model)
            }
        })

    override fun initView() {
        binding.moreTitleView.setOnClickListener(OnSingleClickListener.wrap {
            // Nothing is reported when the list is empty, because the callback needs a non-null
            // first item.
            val item = adapter.itemAtFirstOrNull
            if (item != null) listener?.onMoreTitleClicked(item)
        })
        binding.tagListRecyclerView.run {
            adapter = this@TagListCardViewHolder.adapter
            addItemDecoration(
                TagListItemDecoration(
                    horizontalPadding = ResourceUtils.getDimensionPixelSize(context, R.dimen.home_side_margin),
                    horizontalSpacing = ResourceUtils.getDimensionPixelSize(context, R.dimen.tag_list_item_horizontal_spacing),
                    verticalPadding = 0,
                    verticalSpacing = ResourceUtils.getDimensionPixelSize(context, R.dimen.tag_list_item_vertical_spacing)
                )
            )
        }
    }

    override fun bind(item: Card.TagList?) {
        val isTablet = DisplayUtils.isTablet()
        val spanCount = item?.tagUiModelsRows?.size ?: 0
        // On a phone with no card or no rows, the count is raised to 1, since GridLayoutManager
        // rejects a span count below 1. If the layout manager is not a GridLayoutManager, the span
        // count is left as it is.
        getGridLayoutManager()?.spanCount = if (isTablet) 1 else max(1, spanCount)
        // Worked example: rows [[a,b,c],[d]] give length 3. On a phone this yields the list
        // [a,d,b,null,c,null] with span count 2; on a tablet it yields [a,b,c,d] with span count
        // 1.
        val newCurrentList = item?.tagUiModelsRows?.let { tagUiModelsRows ->
            val length = tagUiModelsRows.fold(0) { acc, tagUiModels ->
                max(acc, tagUiModels.size)
            }
            getFlattenTagUiModels(isTablet, length, tagUiModelsRows)
        }
        adapter.submitList(newCurrentList)
    }

    private fun getGridLayoutManager(): GridLayoutManager? {
        return binding.tagListRecyclerView.layoutManager as? GridLayoutManager
    }

    private fun getFlattenTagUiModels(
        isTablet: Boolean,
        length: Int,
        tagUiModelsRows: List<List<TagUiModel>>,
    ): List<TagUiModel?> {
        // The two branches differ only in whether rows or columns come first in the flat list.
        return if (isTablet) {
            // flow direction left -> right
            tagUiModelsRows.flatten()
        } else {
            // flow direction top -> bottom
            getTransposedArray(length, tagUiModelsRows).flatten()
        }
    }

    private fun getTransposedArray(
        size: Int,
        rows: List<List<TagUiModel>>,
    ): Array<Array<TagUiModel?>> {
        // The outer index is the column, so there is one inner array per position in the longest
        // row. The chained getOrNull calls put null in every cell past the end of a shorter row.
        return Array(size) { columnIndex ->
            val row = rows.size
            Array(row) { rowIndex ->
                rows.getOrNull(rowIndex)?.getOrNull(columnIndex)
            }
        }
    }
}
