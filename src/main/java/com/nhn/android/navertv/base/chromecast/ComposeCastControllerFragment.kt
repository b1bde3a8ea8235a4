/*
 * Shows a Cast controller screen with an expanded view and a mini view inside a draggable
 * container that can be minimized and maximized. The root is shown or hidden from two sources:
 * session callbacks from composeCastListener and player-state updates from
 * ComposeUiMediaController. Both sources share one reset routine that hides everything and
 * dismisses any open caption or volume dialog. Button taps in both child views are logged through
 * AceClientManager.sendNClick, and the caption and volume buttons also open dialogs.
 * castPlayerManager must be assigned before onViewCreated, which wires everything in a fixed
 * order, and onDestroyView undoes the wiring.
 */
package com.nhn.android.navertv.base.chromecast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.player.ComposeCastListener
import com.nhn.android.navertv.base.databinding.FragmentComposeCastControllerBinding
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.FragmentUtils

// 비디오 화면 캐스팅 컨트롤러 화면을 표시 하고 조작하는 컨트롤러 역할을 담당하는 클래스 입니다.
class ComposeCastControllerFragment : Fragment(R.layout.fragment_compose_cast_controller) {

    // Fragment 에서 뷰를 접근하기 위해 BindingView 객체를 생성 합니다.
    private lateinit var binding: FragmentComposeCastControllerBinding

    // 개별 재생 화면 캐스팅에서 필요한 공통 화면을 관리하는 객체 입니다.
    lateinit var castPlayerManager: CastPlayerManager

    // 최소화,최대화 기능에 관련된 리스너 객체를 관리하는 변수 입니다.
    private var draggableContainerViewListener: DraggableContainerView.Listener? = null

    /**
     * Both dialogs are kept after they are shown so that either reset can dismiss them.
     * dismissAllowingStateLoss lets that happen even after the host state has been saved.
     */
    private var captionControlDialog: CaptionControlDialog? = null
    private var volumeControlDialog: VolumeControlDialog? = null

    /**
     * Holds a margin requested before the binding exists. handlePendingMarginBottom applies it
     * once and then clears it.
     */
    private var pendingMarginBottom: Int? = null

    /**
     * Assigned only in initUiMediaControllers. disposeUiMediaControllers and onOpenButtonClick
     * read it without a check, so they rely on onViewCreated having run.
     */
    private lateinit var uiMediaController: UIMediaController

    /**
     * Registered with castPlayerManager in initUiMediaControllers and removed in onDestroyView.
     * Its callbacks check the binding because they can arrive without a bound view.
     */
    private val composeCastListener = object : ComposeCastListener() {
        // 모든 UI를 화면에서 제거 하고 초기화 합니다.
        private fun reset() {
            // Returns when session events come before onViewCreated, so nothing is touched before
            // the binding exists.
            if (!::binding.isInitialized) return
            binding.root.visibility = View.GONE
            // Resets the container's drag state before hiding it, so the next time it is shown it
            // does not start from a half-dragged position.
            binding.draggableContainerView.reset()
            binding.draggableContainerView.visibility = View.GONE
            volumeControlDialog?.dismissAllowingStateLoss()
            captionControlDialog?.dismissAllowingStateLoss()
        }

        // Ending a session hides the controller, just as a failed resume or a failed start does.
        override fun onSessionEnded(castSession: CastSession, error: Int) {
            reset()
        }

        override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
            reset()
        }

        // 세션이 있는경우 컨트롤러 UI를 표시 합니다.
        override fun onSessionResuming(castSession: CastSession, sessionId: String) {
            // If there is no remoteMediaClient, the elvis return leaves the visibility unchanged.
            // If the client has no media session, nothing is shown either.
            val hasMedia = castSession.remoteMediaClient?.hasMediaSession() ?: return
            if (!hasMedia) return
            if (::binding.isInitialized) {
                binding.root.visibility = View.VISIBLE
            }
        }

        override fun onSessionStartFailed(castSession: CastSession, error: Int) {
            reset()
        }

        // 세션이 시작 되면 컨트롤러를 표시 합니다.
        override fun onSessionStarting(castSession: CastSession) {
            // Shows the root as soon as a session starts, before any media loads.
            // bindViewVisibilityToMediaSession can hide it again while no media session exists.
            if (::binding.isInitialized) {
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    // 등록된 리스너를 초기화 합니다.
    private fun disposeUiMediaControllers() {
        // Reads uiMediaController and binding without checks, so this assumes onViewCreated ran
        // first.
        uiMediaController.dispose()
        binding.expandedCastControllerView.disposeUiMediaController()
        binding.miniCastControllerView.disposeUiMediaController()
        // Detaches the listener, which is usually the host activity, so the container does not
        // call back into it after the view is gone.
        binding.draggableContainerView.listener = null
    }

    // pendingMarginBottom 값이 있는 경우 DraggableContainerView의 하단 마진을 설정합니다.
    private fun handlePendingMarginBottom() {
        // For example, setMarginBottom(120) before the view exists stores 120 here. onViewCreated
        // then applies 120, and the value is set back to null.
        pendingMarginBottom?.let {
            binding.draggableContainerView.setMarginBottom(it)
        }

        pendingMarginBottom = null
    }

    // DraggableContainerView 객체에 리스너를 설정 합니다.
    private fun initDragConstraintLayout() {
        // The listener is the host context when it implements DraggableContainerView.Listener, set
        // in onAttach, and null otherwise.
        binding.draggableContainerView.listener = draggableContainerViewListener
    }

    // ExpandedCastControllerView 화면을 초기화 합니다.
    private fun initExpandedController() {
        binding.expandedCastControllerView.apply {
            // ExpandedCastControllerView에 대한 리스너를 설정합니다.
            listener = object : ExpandedCastControllerView.Listener {

                // 자막 버튼이 클릭되었을 때 호출됩니다.
                override fun onCaptionButtonClick() {
                    // When FragmentManagerUtils.isNotValid rejects the parent manager, no dialog
                    // opens and no click is logged. This check is what makes the later !!
                    // acceptable.
                    val fragmentManager = with(FragmentUtils) { this@ComposeCastControllerFragment.parentFragmentManagerOrNull }
                    if (FragmentManagerUtils.isNotValid(fragmentManager)) return

                    // Gives the dialog this same listener object so it can call back into these
                    // handlers. The volume dialog gets no listener.
                    captionControlDialog = CaptionControlDialog().also { dialog ->
                        dialog.listener = this
                        dialog.show(
                            fragmentManager!!,
                            CaptionControlDialog.TAG,
                        )
                    }

                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.SUBTITLE_BUTTON,
                        NewAction.CLICK,
                    )
                }

                // 자막이 변경되었을 때 호출됩니다.
                override fun onCaptionChanged(track: MediaTrack?) {
                    // A null track or a track with no language logs nothing.
                    val trackLanguage = track?.language ?: return
                    // Uses the string overload so the language can be appended to the action code.
                    // The action is the SELECT_LANG code followed by the language, for example
                    // that code plus "ko".
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER.code,
                        NewCategory.SETTING_SUBTITLE_LANGUAGE.code,
                        "${NewAction.SELECT_LANG.code}${trackLanguage}",
                    )
                }

                // 캐스트 버튼이 클릭되었을 때 호출됩니다.
                override fun onCastButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.CAST_BUTTON,
                        NewAction.CLICK,
                    )
                }

                // 닫기 버튼이 클릭되었을 때 호출됩니다.
                override fun onCloseButtonClick() {
                    // A close tap during a drag is ignored, so minimize is not run against an
                    // active gesture and no click is logged.
                    if (this@ComposeCastControllerFragment.binding.draggableContainerView.isDragging()) return

                    this@ComposeCastControllerFragment.binding.draggableContainerView.minimize()
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.MINIMIZE_CONTROLLER,
                        NewAction.CLICK,
                    )
                }

                // 앞으로 가기 버튼이 클릭되었을 때 호출됩니다.
                override fun onForwardButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.CAST_CONTROLLER,
                        NewAction.FAST_FORWARD,
                    )
                }

                // 인트로 스킵 버튼이 클릭되었을 때 호출됩니다.
                override fun onIntroSkipButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.INTRO_SKIP,
                        NewAction.CLICK,
                    )
                }

                // 재생/일시정지 버튼이 클릭되었을 때 호출됩니다.
                override fun onPlayPauseToggleButtonClick(isPlaying: Boolean) {
                    // true is logged as PLAY and false as PAUSE. The mini controller uses the same
                    // mapping under its own screen code.
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.CAST_CONTROLLER,
                        if (isPlaying) NewAction.PLAY else NewAction.PAUSE,
                    )
                }

                // 뒤로 가기 버튼이 클릭되었을 때 호출됩니다.
                override fun onRewindButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.CAST_CONTROLLER,
                        NewAction.REWIND,
                    )
                }

                // 볼륨 버튼이 클릭되었을 때 호출됩니다.
                override fun onVolumeButtonClick() {
                    val fragmentManager = with(FragmentUtils) { this@ComposeCastControllerFragment.parentFragmentManagerOrNull }
                    if (FragmentManagerUtils.isNotValid(fragmentManager)) return

                    // Shown only after the same parent-manager check as the caption dialog. The
                    // instance is stored so reset can dismiss it.
                    volumeControlDialog = VolumeControlDialog().also { dialog ->
                        dialog.show(
                            fragmentManager!!,
                            VolumeControlDialog.TAG,
                        )
                    }

                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_EXPANDED_CONTROLLER,
                        NewCategory.VOLUME_BUTTON,
                        NewAction.CLICK,
                    )
                }
            }
        }
    }

    // MiniCastControllerView 화면을 초기화 합니다.
    private fun initMiniController() {
        binding.miniCastControllerView.apply {
            // MiniCastControllerView에 대한 리스너를 설정합니다.
            listener = object : MiniCastControllerView.Listener {

                // 인트로 건너뛰기 버튼이 클릭되었을 때 호출됩니다.
                override fun onIntroSkipButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_MINI_CONTROLLER,
                        NewCategory.INTRO_SKIP,
                        NewAction.CLICK,
                    )
                }

                // 열기 버튼이 클릭되었을 때 호출됩니다.
                override fun onOpenButtonClick() {
                    // Maximizing needs three things: an active controller, a remote client that
                    // has a media session (a null client fails the != true test), and no drag in
                    // progress.
                    if (!uiMediaController.isActive) return
                    if (uiMediaController.remoteMediaClient?.hasMediaSession() != true) return
                    if (binding.draggableContainerView.isDragging()) return

                    binding.draggableContainerView.maximize()
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_MINI_CONTROLLER,
                        NewCategory.EXPAND_CONTROLLER,
                        NewAction.CLICK,
                    )
                }

                // 재생/일시정지 버튼이 클릭되었을 때 호출됩니다.
                override fun onPlayPauseToggleButtonClick(isPlaying: Boolean) {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_MINI_CONTROLLER,
                        NewCategory.CAST_CONTROLLER,
                        if (isPlaying) NewAction.PLAY else NewAction.PAUSE,
                    )
                }

                // 뒤로 가기 버튼이 클릭되었을 때 호출됩니다.
                override fun onRewindButtonClick() {
                    AceClientManager.INSTANCE.sendNClick(
                        NewScreen.CAST_MINI_CONTROLLER,
                        NewCategory.CAST_CONTROLLER,
                        NewAction.REWIND,
                    )
                }
            }
        }
    }

    // UIMediaController 와 하위 컨트롤러 뷰를 초기화 합니다.
    private fun initUiMediaControllers(activity: Activity) {
        // The inner class can reach binding and the dialogs. bindViewVisibilityToMediaSession sets
        // the root to GONE while there is no media session.
        uiMediaController = ComposeUiMediaController(activity).apply {
            bindViewVisibilityToMediaSession(binding.root, View.GONE)
        }

        // If castPlayerManager was not set before onViewCreated, the session listener is never
        // registered and neither child view gets the manager.
        if (::castPlayerManager.isInitialized) {
            castPlayerManager.addComposeCastListener(composeCastListener)
            binding.expandedCastControllerView.castPlayerManager = castPlayerManager
            binding.miniCastControllerView.castPlayerManager = castPlayerManager
        }
        // Each child view sets up its own controller from the activity. disposeUiMediaControllers
        // releases both of them later.
        binding.expandedCastControllerView.setUiMediaController(activity)
        binding.miniCastControllerView.setUiMediaController(activity)
    }

    // DraggableContainerView의 현재 상태를 반환 합니다.
    fun isExpanded(): Boolean =
        if (!isAdded || !::binding.isInitialized) false else binding.draggableContainerView.isExpanded

    // DraggableContainerView를 최소화(minimize) 합니다.
    fun minimize(): Boolean =
        if (!isAdded || !::binding.isInitialized) false else binding.draggableContainerView.minimize()

    // Fragment가 Activity와 결합될 때 호출됩니다.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener is kept. Otherwise minimize and maximize events
        // go unobserved.
        if (context is DraggableContainerView.Listener) {
            draggableContainerViewListener = context
        }
    }

    // Fragment의 뷰가 소멸되기 전에 호출됩니다.
    override fun onDestroyView() {
        // Mirrors addComposeCastListener, so session events stop reaching a view that is being
        // destroyed.
        if (::castPlayerManager.isInitialized) {
            castPlayerManager.removeComposeCastListener(composeCastListener)
        }

        disposeUiMediaControllers()
        // Cleanup runs before super so the bindings are still valid while they are disposed.
        super.onDestroyView()
    }

    // Fragment의 뷰가 생성된 후 호출됩니다.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding 객체를 초기화합니다.
        binding = FragmentComposeCastControllerBinding.bind(view)

        // The container listener is set first. The margin step runs last, once the binding and the
        // container are ready.
        initDragConstraintLayout()
        initUiMediaControllers(requireActivity())
        initExpandedController()
        initMiniController()
        handlePendingMarginBottom()
    }

    // setMarginBottom 함수는 DraggableContainerView의 하단 마진을 설정하는 메소드입니다.
    fun setMarginBottom(value: Int) {
        // Applies the margin directly when a binding exists. Otherwise it defers the value to
        // onViewCreated, and a later call overwrites an earlier pending one.
        if (::binding.isInitialized) {
            // Clears any older pending value so a stale margin is not applied later over this one.
            pendingMarginBottom = null
            binding.draggableContainerView.setMarginBottom(value)
        } else {
            pendingMarginBottom = value
        }
    }

    /**
     * Drives visibility from the remote player state, on top of the session callbacks in
     * composeCastListener.
     */
    inner class ComposeUiMediaController(activity: Activity) : UIMediaController(activity) {

        // 모든 UI를 화면에서 제거 하고 초기화 합니다.
        private fun reset() {
            // There is no binding guard here, because this object is created only inside
            // onViewCreated after binding is assigned.
            binding.root.visibility = View.GONE
            binding.draggableContainerView.reset()
            binding.draggableContainerView.visibility = View.GONE
            volumeControlDialog?.dismissAllowingStateLoss()
            captionControlDialog?.dismissAllowingStateLoss()
        }

        override fun onStatusUpdated() {
            super.onStatusUpdated()

            // Status updates that arrive while the controller is not active are ignored.
            if (!isActive) return

            // LOADING shows the root and IDLE resets everything. Any other state, or a null
            // client, leaves the UI as it is.
            when (remoteMediaClient?.playerState) {
                MediaStatus.PLAYER_STATE_LOADING -> {
                    binding.root.visibility = View.VISIBLE
                }
                MediaStatus.PLAYER_STATE_IDLE -> {
                    reset()
                }
            }
        }
    }
}
