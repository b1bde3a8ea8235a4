/*
 * Shows a dialog that sets the volume of the selected media route through a seek bar.
 * onViewCreated captures the router and the selected route. onStart then subscribes to route
 * events and to the route's media session, and onStop removes both. Router and controller
 * callbacks all lead into update, which redraws the title and seek bar, or dismisses the dialog
 * once the captured route is no longer a selected remote route. While the user drags the thumb,
 * update only sets hasPendingUpdate, and the redraw runs when the drag ends.
 */
package com.nhn.android.navertv.base.chromecast

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.DialogVolumeControlBinding
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * 선택된 캐스트 라우트의 볼륨을 조절하는 다이얼로그.
 */
class VolumeControlDialog : BaseDialogFragment() {

  companion object {
    val TAG: String = VolumeControlDialog::class.java.simpleName
    const val VOLUME_UPDATE_DELAY_MILLIS = 500
  }

  private lateinit var binding: DialogVolumeControlBinding

  private lateinit var router: MediaRouter
  private lateinit var selectedRoute: MediaRouter.RouteInfo
  private var mediaController: MediaControllerCompat? = null
  /**
   * Non-null only between the start and the end of a drag. It holds the route read from the seek
   * bar tag, so volume requests go to the route the drag began on.
   */
  private var volumeSeekBarTouched: MediaRouter.RouteInfo? = null
  /**
   * Set when update was skipped during a drag, so onStopTrackingTouch replays it once.
   */
  private var hasPendingUpdate: Boolean = false
  private val routerCallback = MediaRouterCallback()
  private val mediaControllerCallback = MediaControllerCallback()

  override fun loadBundle(bundle: Bundle?) {
    // TODO 복원할 것들이있으면 여기서 한다.
  }

  override fun saveBundle(bundle: Bundle?) {
    // TODO 저장할 것들이있으면 여기서 한다.
  }

  private fun initCloseButton() {
    binding.closeButton.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  private fun initRouter() {
    router = MediaRouter.getInstance(requireContext())
    selectedRoute = router.selectedRoute
    setMediaSession(router.mediaSessionToken)
  }

  private fun initVolumeSeekBar() {
    // The tag carries the route, so the listener reads it back from the view instead of from
    // selectedRoute.
    binding.volumeSeekBar.tag = selectedRoute
    binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

      override fun onStopTrackingTouch(seekBar: SeekBar) {
        volumeSeekBarTouched = null
        if (hasPendingUpdate) {
          update()
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {
        // You can get an independent route information which is obtained from user's touch.
        volumeSeekBarTouched = seekBar.tag as MediaRouter.RouteInfo
      }

      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
          // 변경된 값을 직접 지정해 줌.
          volumeSeekBarTouched?.run {
            requestSetVolume(progress)
          }

          // A fixed-volume route snaps back to 0, matching the 0 of 100 that updateVolumeSeekBar
          // shows for it.
          if (!isVolumeControlAvailable(seekBar.tag as MediaRouter.RouteInfo)) {
            seekBar.progress = 0
          }
        }
      }
    })
  }

  private fun isVolumeControlAvailable(route: MediaRouter.RouteInfo): Boolean =
    route.volumeHandling == MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE

  private fun setMediaSession(token: MediaSessionCompat.Token?) {
    // The old controller is unregistered first, so a previous session stops calling update before
    // a new controller is made.
    mediaController?.unregisterCallback(mediaControllerCallback)

    // A null token, as passed by onStop, only detaches, and update is not called.
    if (token == null) {
      return
    }
    // A media controller needs a session token to be created.
    try {
      mediaController = MediaControllerCompat(context, token)
    } catch (e: RemoteException) {
      NLogger.w(TAG, " setMediaSession", "Error creating media controller in setMediaSession.", e)
    }

    mediaController?.registerCallback(mediaControllerCallback)

    // Runs after registration, so the dialog reflects the new session right away.
    update()
  }

  private fun updateTitleView() {
    binding.titleView.text = ResourceUtils.getString(R.string.volume_control_title, selectedRoute.name)
  }

  private fun updateVolumeSeekBar() {
    if (isVolumeControlAvailable(selectedRoute)) {
      // Example: a route with volumeMax 20 at volume 5 shows the thumb a quarter of the way along,
      // and a fixed-volume route shows 0 of 100.
      binding.volumeSeekBar.max = selectedRoute.volumeMax
      binding.volumeSeekBar.progress = selectedRoute.volume
    } else {
      binding.volumeSeekBar.max = 100
      binding.volumeSeekBar.progress = 0
    }
  }

  /**
   * 다이얼로그 뷰 생성.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogVolumeControlBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // 리스너추가.
    router.addCallback(MediaRouteSelector.EMPTY, routerCallback, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
    setMediaSession(router.mediaSessionToken)
  }

  override fun onStop() {
    // Mirrors onStart, so router and session events arriving between stop and the next start do
    // not call update.
    router.removeCallback(routerCallback)
    setMediaSession(null)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // initRouter must run first, because the seek bar tag and update read selectedRoute, a
    // lateinit that would throw if unset.
    initRouter()
    initVolumeSeekBar()
    initCloseButton()
    update()
  }

  // 미디어 상태가 바뀌면 다이얼로그를 갱신하고, 세션이 종료되면 콜백 등록을 해제한다.
  private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
      update()
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
      update()
    }

    override fun onSessionDestroyed() {
      // Only the callback is removed; mediaController itself is kept until the next
      // setMediaSession call replaces it.
      mediaController?.unregisterCallback(this@VolumeControlDialog.mediaControllerCallback)
    }
  }

  private inner class MediaRouterCallback : MediaRouter.Callback() {

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
      update()
    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo) {
      // update rechecks the captured selectedRoute and dismisses the dialog if that route is no
      // longer selected.
      update()
    }
  }

  @SuppressLint("RestrictedApi")
  fun update() {
    // 시크바의 썸이 터치되는 동안에는 갱신을 미룬다.
    if (volumeSeekBarTouched != null) {
      hasPendingUpdate = true
      return
    }

    hasPendingUpdate = false
    // selectedRoute is the object captured in initRouter and is never refreshed, so switching to
    // another route, to the device's own output or to Bluetooth all end the dialog here.
    if (selectedRoute.isSelected && !selectedRoute.isDefaultOrBluetooth) {
      updateTitleView()
      updateVolumeSeekBar()
    } else {
      // 라우트(캐스트 연결) 해제되면 다이얼로그 종료.
      dismissAllowingStateLoss()
    }
  }
}
