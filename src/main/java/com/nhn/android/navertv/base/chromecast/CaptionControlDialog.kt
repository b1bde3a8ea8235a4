/*
 * Shows a dialog that lists the subtitle tracks of the current cast media and lets the user switch
 * the active track on the receiver. onViewCreated reads the current cast session and closes the
 * dialog unless that session is connected and has a media session. Otherwise it builds rows with
 * getCaptionItems and submits them to the adapter. A tap asks remoteMediaClient to change the
 * active tracks. Only a successful result rebuilds the rows from the receiver's status and reports
 * the new selection to listener.
 */
package com.nhn.android.navertv.base.chromecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.nhn.android.navertv.base.databinding.DialogCaptionControlBinding
import com.nhn.android.navertv.base.databinding.LayoutCaptionItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerViewAdapter
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.utils.ResourceUtils

class CaptionControlDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        val TAG: String = CaptionControlDialog::class.java.simpleName
    }

    private lateinit var binding: DialogCaptionControlBinding
    var listener: Listener? = null

    /**
     * Set in onViewCreated from the cast session and read again in the click callback, so a null
     * value means a tap sends nothing.
     */
    internal var remoteMediaClient: RemoteMediaClient? = null

    /**
     * areItemsTheSame matches rows by track id, so the none row (id -1) keeps its identity across
     * lists. areContentsTheSame uses data-class equality, which includes isSelected, so a change
     * in selection redraws the row.
     */
    internal data class CaptionItem(
        val mediaTrack: MediaTrack,
        var isSelected: Boolean = false
    ) : DiffItem<CaptionItem> {
        override fun areContentsTheSame(target: CaptionItem): Boolean = this == target

        override fun areItemsTheSame(target: CaptionItem): Boolean = mediaTrack.id == target.mediaTrack.id
    }

    /**
     * Builds the rows with a made-up none track (id -1) at index 0, then only subtitle-subtype
     * tracks in media order, each selected if its id is among activeTrackIds. Example: tracks 1
     * (subtitles), 2 (audio) and 3 (subtitles) with active ids [3] give the rows none, 1, 3, with
     * 3 selected.
     */
    internal fun getCaptionItems(remoteMediaClient: RemoteMediaClient?): List<CaptionItem> {
        val mediaTracks = remoteMediaClient?.mediaInfo?.mediaTracks
        val activeTrackIds = remoteMediaClient?.mediaStatus?.activeTrackIds
        return mutableListOf<CaptionItem>().apply {
            add(
                0,
                CaptionItem(
                    MediaTrack.Builder(-1L, MediaTrack.TYPE_TEXT).setName(ResourceUtils.getString(context, com.nhn.android.navertv.base.R.string.none))
                        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES).setContentId("").build(),
                    false
                )
            )

            addAll(mediaTracks?.asSequence()?.filter { it.subtype == MediaTrack.SUBTYPE_SUBTITLES }?.map { CaptionItem(it, activeTrackIds?.contains(it.id) ?: false) }
                ?.toList() ?: emptyList())
            // When no subtitle track is active, or the status is missing, the none row is
            // selected, so at least one row always shows as selected.
            if (none { it.isSelected }) {
                this[0].isSelected = true
            }
        }
    }

    private val captionRecyclerViewAdapter by lazy {
        CaptionRecyclerViewAdapter()
            .apply {
                onItemClickListener = OnItemClickListener { item ->
                    val trackId = item.mediaTrack.id
                    // Tapping the none row sends an empty array, so no track id is set active. Any
                    // other row sends only its own id.
                    val trackIds = if (trackId == -1L) {
                        longArrayOf()
                    } else {
                        longArrayOf(trackId)
                    }
                    remoteMediaClient?.setActiveMediaTracks(trackIds)
                        ?.setResultCallback(object : ResultCallback<RemoteMediaClient.MediaChannelResult> {
                            override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
                                // On failure the list is left as it was, so the dialog keeps
                                // showing the previous selection.
                                if (result.status.isSuccess) {
                                    val items = getCaptionItems(remoteMediaClient)
                                    submitList(items)
                                    // Since some row is always selected, this is non-null in
                                    // practice. Choosing none reports the made-up track with id
                                    // -1, not null.
                                    listener?.onCaptionChanged(items.firstOrNull { it.isSelected }?.mediaTrack)
                                }
                            }
                        })
                }
            }
    }

    private fun initCaptionRecyclerView() {
        val captionItems = getCaptionItems(remoteMediaClient)
        // The first access to the lazy adapter creates it and installs the click handler.
        binding.captionRecyclerView.adapter = captionRecyclerViewAdapter
        captionRecyclerViewAdapter.submitList(captionItems)
    }

    private fun initCloseButton() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCaptionControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val castContext = CastContextUtils.getSharedInstance(requireContext())
        val sessionManager = castContext?.sessionManager
        // Without a current session there is nothing to control, so the dialog closes and returns
        // before any views are set up.
        if (sessionManager?.currentCastSession == null) {
            dismissAllowingStateLoss()
            return
        }

        val castSession = sessionManager.currentCastSession
        remoteMediaClient = castSession?.remoteMediaClient
        if (castSession?.isConnected == true && remoteMediaClient?.hasMediaSession() == true) {
            initCaptionRecyclerView()
            initCloseButton()
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Nothing is saved, because remoteMediaClient is read again from the session in onViewCreated.
     */
    override fun saveBundle(bundle: Bundle?) {
        // do nothing.
    }

    override fun loadBundle(bundle: Bundle?) {
        // do nothing.
    }

    internal class CaptionRecyclerViewAdapter : BaseRecyclerViewAdapter<CaptionItem, CaptionRecyclerViewAdapter.ViewHolder>() {
        var onItemClickListener: OnItemClickListener<CaptionItem>? = null

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutCaptionItemBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        internal inner class ViewHolder(private val binding: LayoutCaptionItemBinding) : BindViewHolder<CaptionItem>(binding) {
            init {
                itemView.setOnClickListener {
                    // The position can be NO_POSITION while a row is being removed or rebound. The
                    // guard avoids calling getItem with -1.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener?.onClick(getItem(adapterPosition))
                    }
                }
            }

            override fun bind(item: CaptionItem?) {
                binding.subtitleLanguageView.text = item?.mediaTrack?.name

                binding.subtitleLanguageView.isSelected = item?.isSelected ?: false
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the selection changes.
                binding.selectedIcon.visibility = if (item?.isSelected != true) View.INVISIBLE else View.VISIBLE
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Called only after the receiver confirms a track change, with the newly selected track.
     */
    interface Listener {
        fun onCaptionChanged(mediaTrack: MediaTrack?)
    }
}
