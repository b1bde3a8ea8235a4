/*
 * Lists trailers in one of two layouts, chosen once per adapter by Type, and passes the tapped
 * trailer to the click listener. The layout resource id serves as the view type, and
 * onCreateViewHolder inflates it directly. Each ViewHolder finds its views by id, so both layouts
 * must contain thumbnail_view, title_view and duration_view.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class TrailerRecyclerViewAdapter(
        private val type: Type,
        private val onItemClickListener: OnItemClickListener<Trailer>)
    : BaseRecyclerViewAdapter<Trailer, TrailerRecyclerViewAdapter.ViewHolder>() {

    enum class Type {
        PLAYER, CONTENTS
    }

    /**
     * Every position returns the same layout id for one adapter instance; CONTENTS uses the
     * contents layout and any other type uses the player layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == Type.CONTENTS) {
            R.layout.layout_trailer_contents_item
        } else {
            R.layout.layout_trailer_player_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(view)
    }

    /**
     * Inner class so the click handler can reach the adapter's getItem and listener.
     */
    inner class ViewHolder(view: View) : BindViewHolder<Trailer>(view) {

        private val thumbnailView: SimpleDraweeView = itemView.findViewById(R.id.thumbnail_view)
        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val durationView: TextView = itemView.findViewById(R.id.duration_view)

        init {
            // Set once per holder and resolved at tap time from adapterPosition; NO_POSITION is
            // skipped, such as while the row is being removed.
            itemView.setOnSingleClickListener(View.OnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(getItem(adapterPosition))
                }
            })
        }

        override fun bind(item: Trailer?) {
            item ?: return
            thumbnailView.setImageURI(item.imgUrl)
            // A null title becomes an empty string before the XML entities are unescaped.
            titleView.text = StringUtils.unescapeXml(item.title ?: "")
            durationView.text = PlayerUtils.formatTrailerTime(item.playTime.toInt())
        }
    }
}
