/*
 * Shows a product's video preview in PreviewPlayerView and switches between local playback through
 * PreviewPlayerManager and a cast device through the CastPlayerManager taken from the host
 * Context. onViewCreated wires the listeners of both players and observes VideoViewModel; contents
 * data set on the fragment flows through the view model, whose observers pick the active player
 * and refresh the view. A play click is routed by playType to local or cast preview playback, to
 * full contents playback through PlayerHost, or to a purchase callback. Events from the local and
 * cast players drive the placeholder, the cast loading and casting state, and the listener's start
 * and playing notifications. onDestroyView detaches the listeners and releases the local player.
 */
package com.nhn.android.navertv.base.player.preview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.gms.common.api.Status
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.CastPlayerEventListener
import com.nhn.android.navertv.base.chromecast.CastPlayerManager
import com.nhn.android.navertv.base.chromecast.CastPlayerOwner
import com.nhn.android.navertv.base.chromecast.player.SessionAvailabilityListener
import com.nhn.android.navertv.base.chromecast.source.VideoCastSource
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.FragmentPreviewPlayerBinding
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.play.PlayerHost
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.player.error.PlayerManagerException
import com.nhn.android.navertv.base.player.manager.PlayerManager
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.player.preview.surfacefocus.OnPreviewSurfaceFocusChangeListener
import com.nhn.android.navertv.base.player.preview.surfacefocus.PreviewSurfaceFocusManager
import com.nhn.android.navertv.base.player.preview.surfacefocus.PreviewSurfaceFocusRequest
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.ComposeContentsData.PlayType
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.FragmentUtils
import com.nhn.android.navertv.base.utils.PlayerDialogFactory
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PreviewPlayerFragment : Fragment(R.layout.fragment_preview_player) {

    /**
     * Set in onViewCreated; only setBackButtonVisible checks whether it is initialized before use.
     */
    private lateinit var binding: FragmentPreviewPlayerBinding

    /**
     * Set on a play click when a cast session exists and cleared on any session change or cast
     * load result, so isCastLoading reports loading between the click and the result.
     */
    private var isCastStarted = false

    /**
     * Stays null without a valid parent fragment manager; then the mobile network dialog is never
     * shown and onNetworkAvailableForPlaying does nothing.
     */
    private var dialogHolder: DialogHolder? = null

    /**
     * Null unless the host implements CastPlayerOwner; every cast branch then falls back to the
     * local player or to false.
     */
    private var castPlayerManager: CastPlayerManager? = null

    private val viewModel: VideoViewModel by viewModels()

    /**
     * Created in onViewCreated and released in onDestroyView; play, pause, stop and onPause read
     * it without a guard, so they need the view to exist.
     */
    private lateinit var previewPlayerManager: PreviewPlayerManager

    /**
     * Receives cast load results only after this fragment has refreshed its own cast state.
     */
    var castPlayerEventListener: CastPlayerEventListener? = null

    var listener: Listener? = null

    private var playerViewListener: PreviewPlayerView.Listener? = null

    var composeContentsData: ComposeContentsData? = null
        set(value) {
            // A null value is stored but not forwarded, so the view model and the view keep the
            // last non-null data.
            field = value
            if (value != null) {
                viewModel.updateComposeContentsData(value)
            }
        }

    /**
     * With no data this is NONE, so a play click does nothing and is not forwarded.
     */
    val playType: PlayType
        get() = composeContentsData?.playType ?: PlayType.NONE

    /**
     * Written by DefaultPlayerEventListener only when the derived value changes;
     * onCastSessionAvailable reads it to decide whether to hand playback to the cast device.
     */
    var isPlaying = false

    private val defaultPlayerEventListener = DefaultPlayerEventListener()
    private val defaultCastPlayerEventListener = DefaultCastPlayerEventListener()
    private val defaultSessionAvailabilityListener = DefaultSessionAvailabilityListener()

    /**
     * INVISIBLE keeps the surface's layout space while hiding it when another request holds the
     * focus; the request is registered by acquireSurfaceFocus and removed in onDestroyView.
     */
    private val surfaceFocusRequest = PreviewSurfaceFocusRequest(object : OnPreviewSurfaceFocusChangeListener {
        override fun onSurfaceFocusChange(focused: Boolean) {
            binding.playerView.setVideoSurfaceViewVisibility(if (focused) View.VISIBLE else View.INVISIBLE)
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CastPlayerOwner) {
            castPlayerManager = context.castPlayer
        }
    }

    /**
     * The cast manager belongs to the host and is only unsubscribed here, not released, since its
     * callbacks touch binding; the local player is detached and then released.
     */
    override fun onDestroyView() {
        dialogHolder?.dismissAll()
        releaseCastPlayer()
        releasePreviewPlayer()
        PreviewSurfaceFocusManager.removeSurfaceFocusRequest(surfaceFocusRequest)
        super.onDestroyView()
    }

    /**
     * Pausing leaves the player prepared, so a later play resumes at the same position.
     */
    override fun onPause() {
        super.onPause()
        previewPlayerManager.playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both players must exist before any observer runs, because the observers call
        // updatePlayer, which reads previewPlayerManager.
        binding = FragmentPreviewPlayerBinding.bind(view)
        // The FragmentUtils extension is reached through with, since parentFragmentManagerOrNull
        // is declared inside that object.
        with(FragmentUtils) { this@PreviewPlayerFragment.parentFragmentManagerOrNull }?.also { fragmentManager ->
            if (FragmentManagerUtils.isValid(fragmentManager)) {
                dialogHolder = DialogHolder(fragmentManager)
            }
        }
        initCastPlayer()
        initPreviewPlayer()
        initPlayerView()
        initMainTrailerViewButton()
        observeComposeContentsData()
        observePreviewPlayableData()
        observeTrailerPlayableData()
        observeTrailerPlaybackInfo()
    }

    private fun initCastPlayer() {
        castPlayerManager?.addSessionAvailabilityListener(defaultSessionAvailabilityListener)
        castPlayerManager?.addEventListener(defaultCastPlayerEventListener)
    }

    private fun initPreviewPlayer() {
        PreviewPlayerManager(requireContext()).also {
            it.addListener(defaultPlayerEventListener)
            // The callback routes keep-screen requests, errors and network recovery back into this
            // fragment.
            it.callback = PlayerManagerCallbackImpl()
        }.also {
            previewPlayerManager = it
        }
    }

    private fun initPlayerView() {
        binding.playerView.setListener(object : PreviewPlayerView.Listener {
            override fun onPlayButtonClick() {
                (castPlayerManager?.isCastSessionAvailable() == true).also {
                    isCastStarted = it
                }
                when (playType) {
                    PlayType.PREVIEW -> playPreview()
                    PlayType.CONTENTS -> playContents()
                    // A null product model skips the purchase callback but the click is still
                    // forwarded below.
                    PlayType.PENDING_CONTENTS -> composeContentsData?.productUiModel?.also {
                        listener?.onPurchaseAndQuickPlay(it)
                    }
                    else -> return
                }
                playerViewListener?.onPlayButtonClick()
            }

            override fun onCaptionButtonClick(on: Boolean) {
                playerViewListener?.onCaptionButtonClick(on)
            }

            override fun onBackButtonClick() {
                playerViewListener?.onBackButtonClick()
            }

            override fun onCloseButtonClick() {
                playerViewListener?.onCloseButtonClick()
            }
        })
    }

    private fun initMainTrailerViewButton() {
        binding.mainTrailerViewButton.setOnSingleClickListener {
            viewModel.fetchMainTrailer()
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.MOVIE_END,
                NewCategory.TRAILER_BUTTON,
                NewAction.CLICK
            )
        }
    }

    private fun observeComposeContentsData() {
        viewModel.composeContentsData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            // The player is chosen before the view state is applied, so controller visibility
            // matches the active player.
            updatePlayer()
            updatePlayerView(data)
            updatePlayerViewFotCast()
        }
    }

    private fun observePreviewPlayableData() {
        viewModel.previewPlayableData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            // Caption visibility and the resized placeholder from the playable data replace the
            // placeholder set from the contents data.
            updatePlayerView(data)
            updatePlayerViewFotCast()
        }
    }

    private fun observeTrailerPlayableData() {
        viewModel.trailerPlayableData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            // With a cast session the trailer loads on the device; otherwise its playback info is
            // fetched and then played by observeTrailerPlaybackInfo.
            if (castPlayerManager?.isCastSessionAvailable() == true) {
                castPlayerManager?.loadItem(VideoCastSource(data))
            } else {
                viewModel.fetchTrailerPlaybackInfo(data)
            }
        }
    }

    private fun observeTrailerPlaybackInfo() {
        viewModel.trailerPlaybackInfo.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            // Hands the trailer to the full player rather than to the preview player.
            PlayerHost.INSTANCE.play(context, info)
        }
    }

    private fun releaseCastPlayer() {
        castPlayerManager?.removeSessionAvailabilityListener(defaultSessionAvailabilityListener)
        castPlayerManager?.removeEventListener(defaultCastPlayerEventListener)
    }

    private fun releasePreviewPlayer() {
        previewPlayerManager.removeListener(defaultPlayerEventListener)
        previewPlayerManager.release()
    }

    @SuppressLint("SwitchIntDef")
    private fun updatePlayer() {
        val currentPlayer = binding.playerView.getPlayer()
        val player = castPlayerManager
            ?.takeIf {
                it.isCastSessionAvailable()
            } ?: previewPlayerManager

        binding.playerView.setUseController((player == previewPlayerManager))

        if (currentPlayer != player) {
            binding.playerView.setPlayer(player)
        }
    }

    private fun updatePlayerView(data: ComposeContentsData) {
        binding.playerView.apply {
            // An empty resized thumbnail URL falls back to the poster URL.
            setPlaceHolder(data.resizeThumbnailUrl.takeIf {
                it.isNotEmpty()
            } ?: data.posterUrl)
            setDownloadedContents(data.isDownloaded)
            setReservation(data.isReservation)
            setPurchased(data.isPurchased)
            setIsPriceFree(data.isPriceFree)
            setRecently(data.recently)
            setHasSvodRight(data.hasSvodRights)
            setSeason(data.isSeason)
            updateMainTrailerViewButton(data.hasMainTrailer)
        }
    }

    private fun updatePlayerView(data: VideoPlayableData) {
        binding.playerView.let {
            if (data.hasCaption) {
                it.showCaptionButton()
            } else {
                it.hideCaptionButton()
            }
            // The placeholder URL is requested at the W640 resize size.
            it.setPlaceHolder(PhotoInfra.getResizeUrl(data.placeHolderUrl, PhotoInfra.Size.W640))
        }
    }

    /**
     * Loading is checked before loaded, so after a click with isCastStarted set the view shows
     * loading even while a previous item still counts as loaded; the loading branch does not
     * change the casting flag.
     */
    private fun updatePlayerViewFotCast() {
        binding.playerView.let {
            it.showPlaceHolder()
            if (isCastLoading()) {
                it.setCastLoading(true)
                it.hidePlaceHolderPlayButton()
                hideMainTrailerViewButton()
            } else if(isCastLoaded()) {
                it.setCasting(true)
                it.hidePlaceHolderPlayButton()
                hideMainTrailerViewButton()
            } else {
                it.setCasting(false)
                it.showPlaceHolderPlayButton()
                // The trailer button returns only when the data has a main trailer; without data
                // it stays hidden.
                updateMainTrailerViewButton(composeContentsData?.hasMainTrailer ?: false)
            }
        }
    }

    private fun updateMainTrailerViewButton(visible: Boolean) {
        if (visible) {
            showMainTrailerViewButton()
        } else {
            hideMainTrailerViewButton()
        }
    }

    private fun playPreview() {
        // 없으면 무시
        val previewPlayableData = viewModel.previewPlayableData.value ?: return

        // The cast branch starts the device at the local position converted by PlayerUtils.toSec;
        // also returns the manager, so run executes only when no session is available.
        castPlayerManager
            ?.takeIf {
                it.isCastSessionAvailable()
            }?.also {
                val time = PlayerUtils.toSec(previewPlayerManager.currentPosition)
                it.loadItem(VideoCastSource(previewPlayableData, time))
            } ?: run {
            previewPlayerManager.also {
                // Preparing only from idle or ended lets a paused, prepared player resume where it
                // stopped instead of restarting.
                if (it.playbackState == STATE_IDLE || it.playbackState == STATE_ENDED) {
                    it.prepare(previewPlayableData)
                }
            }.also {
                it.playWhenReady = true
            }
        }
    }

    private fun showMobileNetworkDisallowedDialog() {
        // Positive allows mobile data for this player only, neutral stores the permission in
        // preferences, and both retry the preview; negative stops the local player.
        object : OnDialogListener<ConfirmDialog> {
            override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                previewPlayerManager.allowedUsingMobileTemporarily = true
                playPreview()
            }

            override fun onNegativeClick(dialogFragment: ConfirmDialog) {
                stop()
            }

            override fun onNeutralClick(dialogFragment: ConfirmDialog) {
                DefaultPreference.INSTANCE.isAllowableMobileTelecommunication = true
                playPreview()
            }
        }.let { PlayerDialogFactory.createMobileNetworkDisallowedDialog(it) }
            .also { dialogHolder?.show(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG, it) }
    }

    private fun handlePlayerManagerError(e: PlayerManagerException) {
        if (e.errorCode.isMobileNetworkDisallowed) {
            showMobileNetworkDisallowedDialog()
        } else {
            // Any other error resets the local player, whose idle state then restores the
            // placeholder and play button.
            previewPlayerManager.stop(true)
        }
    }

    private fun isCastLoading(): Boolean {
        return castPlayerManager?.let {
            // && binds tighter than ||, so this is (session and item loading) or isCastStarted; a
            // set isCastStarted alone gives true whenever a cast manager exists.
            it.isCastSessionAvailable() && it.isLoading(viewModel.getCastVideoId()) || isCastStarted
        } ?: false
    }

    private fun isCastLoaded(): Boolean {
        val hasSvodRights = composeContentsData?.hasSvodRights ?: false
        return castPlayerManager?.let { playerManager ->
            if (!playerManager.isCastSessionAvailable()) {
                return false
            }
            if (hasSvodRights) {
                // With subscription rights the cast item is matched by content sequence; otherwise
                // by the view model's cast video id.
                composeContentsData?.rightContextUiModel?.contentSeq == playerManager.contentId
            } else {
                playerManager.isLoaded(viewModel.getCastVideoId())
            }
        } ?: false
    }

    private fun hideMainTrailerViewButton() {
        binding.mainTrailerViewButton.visibility = View.GONE
    }

    private fun showMainTrailerViewButton() {
        binding.mainTrailerViewButton.visibility = View.VISIBLE
    }

    private fun playContents() {
        val composeContentsData = composeContentsData ?: return
        // Downloaded contents play from the file by liquidSeq and storage type, and
        // downloadedContent must be non-null then; other contents stream by viewSeq.
        val validationKey = if (composeContentsData.isDownloaded) {
            ValidationKey.FilePlay(
                composeContentsData.liquidSeq,
                composeContentsData.downloadedContent!!.priorityStorageType
            )
        } else {
            ValidationKey.Streaming(composeContentsData.viewSeq)
        }
        PlayerHost.INSTANCE.playWithScheme(requireContext(), validationKey)
    }

    fun playTrailer(trailer: Trailer) {
        // The fetched trailer arrives through observeTrailerPlayableData.
        viewModel.fetchTrailerVideo(trailer)
    }

    fun play() {
        previewPlayerManager.playWhenReady = true
    }

    fun pause() {
        previewPlayerManager.playWhenReady = false
    }

    fun stop() {
        // A reset leaves the player idle, so the next playPreview prepares it again.
        previewPlayerManager.stop(true)
    }

    fun setBackButtonVisible(visible: Boolean) {
        // binding 이 초기화 된 이후
        if (!::binding.isInitialized) {
            return
        }
        binding.playerView.setBackButtonVisible(visible)
    }

    fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        // Reads binding without an initialization check, so it needs the view to exist.
        binding.playerView.disallowInterceptTouchEvent = disallow
    }

    fun setPlayerViewListener(listener: PreviewPlayerView.Listener?) {
        playerViewListener = listener
    }

    /**
     * What a PlayerViewListener delegating to this fragment does. The player view's own clicks are
     * handled in initPlayerView, which then forwards them to playerViewListener, so the delegate
     * adds nothing to them.
     */
    val defaultPlayerViewListener: PlayerViewListener = object : PlayerViewListener {
        override fun onPlayButtonClick() {}

        override fun onCaptionButtonClick(isChecked: Boolean) {}

        override fun onCloseButtonClick() {}

        override fun onBackButtonClick() {}

        override fun onFullscreenClick(currentPlaybackPosition: Long) {
            this@PreviewPlayerFragment.onFullscreenClick(currentPlaybackPosition)
        }

        override fun onLogDumpClick() {
            this@PreviewPlayerFragment.onLogDumpClick()
        }
    }

    /**
     * Leaves the preview for the full player of the contents.
     */
    fun onFullscreenClick(currentPlaybackPosition: Long) {
        // Guarded because this can be called before onViewCreated; playContents needs neither the
        // binding nor the player.
        if (::previewPlayerManager.isInitialized) {
            pause()
        }
        playContents()
    }

    fun onLogDumpClick() {
        NLogger.d(
            TAG, "onLogDumpClick",
            "playType : $playType, viewSeq : ${composeContentsData?.viewSeq}, isCastStarted : $isCastStarted"
        )
    }

    fun acquireSurfaceFocus() {
        // The surface shows or hides through surfaceFocusRequest's listener as the focus changes.
        PreviewSurfaceFocusManager.acquireSurfaceFocusRequest(surfaceFocusRequest)
    }

    private inner class PlayerManagerCallbackImpl : PlayerManager.Callback {
        override fun onHandleKeepScreen(keepScreen: Boolean) {
            // The keep-screen state is applied to the hosting activity.
            if (keepScreen) {
                ActivityUtils.keepScreenOn(activity)
            } else {
                ActivityUtils.keepScreenOff(activity)
            }
        }

        override fun onIsInMultiWindowMode(): Boolean {
            // The preview always reports that it is not in multi-window mode.
            return false
        }

        override fun onError(playerManagerException: PlayerManagerException) {
            handlePlayerManagerError(playerManagerException)
        }

        override fun onNetworkAvailableForPlaying() {
            // Only when the mobile network dialog is showing is it dismissed and the preview
            // retried.
            dialogHolder?.takeIf {
                it.isShowing(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG)
            }?.also {
                it.dismiss(MOBILE_NETWORK_DISALLOWED_DIALOG_TAG)
                playPreview()
            }
        }
    }

    /**
     * Adds fullscreen and log dump clicks to the player view's callbacks.
     */
    interface PlayerViewListener : PreviewPlayerView.Listener {
        fun onFullscreenClick(currentPlaybackPosition: Long)
        fun onLogDumpClick()
    }

    /**
     * Lets the host handle purchase, report whether it is in the foreground, and follow the
     * preview's start and playing state.
     */
    interface Listener {
        fun onPurchaseAndQuickPlay(productUiModel: ProductUiModel)
        fun onContentRightUsed()
        fun isForeground(): Boolean
        fun onPreviewStartChanged(started: Boolean)
        fun onPreviewPlayChanged(playing: Boolean)
    }

    private inner class DefaultPlayerEventListener : Player.EventListener {
        @SuppressLint("SwitchIntDef")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Idle restores the placeholder, the play button and the contents-based view
                // state, turns the controller off and reports the preview as not started.
                STATE_IDLE -> {
                    binding.playerView.also {
                        it.showPlaceHolder()
                        it.showPlaceHolderPlayButton()
                        it.setUseController(false)
                    }
                    composeContentsData?.also {
                        updatePlayerView(it)
                    }
                    listener?.onPreviewStartChanged(false)
                }
                // Resetting on end leads to the idle branch on the following state change.
                STATE_ENDED -> previewPlayerManager.stop(true)
                // A ready but paused player changes nothing here; only a playing start hides the
                // placeholder, takes the surface focus and reports the start.
                STATE_READY -> if (playWhenReady) {
                    binding.playerView.also {
                        it.hidePlaceHolder()
                        it.hidePlaceHolderPlayButton()
                        hideMainTrailerViewButton()
                        it.setUseController(true)
                    }
                    acquireSurfaceFocus()
                    listener?.onPreviewStartChanged(true)
                }
                else -> Unit
            }

            // Reported only on change; example: (true, BUFFERING) gives true, then (false, READY)
            // after pause gives false, one notification each.
            val playing = isPlaying(playWhenReady, playbackState)
            if (isPlaying != playing) {
                isPlaying = playing
                listener?.onPreviewPlayChanged(playing)
            }
        }

        private fun isPlaying(playWhenReady: Boolean, playbackState: Int): Boolean {
            return playWhenReady && (playbackState == STATE_BUFFERING || playbackState == STATE_READY)
        }
    }

    private inner class DefaultSessionAvailabilityListener : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            // A session that appears while a foreground preview plays hands it to the cast device:
            // playPreview takes the cast branch, because the session is now available, and reads
            // the local position before stop resets the local player.
            if (listener?.isForeground() == true && isPlaying) {
                playPreview()
                stop()
            }
            // A session change ends any pending click-started loading state before the player and
            // view are refreshed.
            isCastStarted = false
            updatePlayer()
            updatePlayerViewFotCast()
        }

        override fun onCastSessionUnavailable() {
            // Losing the session rebinds the local player through updatePlayer.
            isCastStarted = false
            updatePlayer()
            updatePlayerViewFotCast()
        }
    }

    private inner class DefaultCastPlayerEventListener : CastPlayerEventListener {
        override fun onLoadResult(status: Status) {
            // A load result, successful or not, ends the loading state before it is forwarded.
            isCastStarted = false
            updatePlayerViewFotCast()
            castPlayerEventListener?.onLoadResult(status)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Any cast player state change refreshes only the cast-related view state.
            updatePlayerViewFotCast()
        }
    }

    companion object {
        private const val TAG = "PreviewPlayerFragment"

        /**
         * Tag under which dialogHolder shows, checks and dismisses the mobile network dialog.
         */
        private const val MOBILE_NETWORK_DISALLOWED_DIALOG_TAG =
            "mobileNetworkDisallowedDialogTag"
    }
}
