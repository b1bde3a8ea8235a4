/*
 * Draws a main and an optional secondary subtitle line over the player and keeps them in step with
 * playback. A Renderer supplies the current position, and a SubtitleModel holds the cues and
 * display settings. Each setter writes its setting into the model and applies it to the bound text
 * views. While subtitles are visible, a background HandlerThread wakes every 200 ms, asks the
 * model for the cue at that position and hands it to the text views. setRenderer and setSource
 * must run before the thread can start, and detaching from the window stops it.
 */
package com.nhn.android.navertv.base.player.subtitle;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewSubtitleBinding;
import com.nhn.android.navertv.base.player.constants.SubtitleSize;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 자막 뷰
 */
public class SubtitleView extends ConstraintLayout {
	/**
	 * Also used as the prefix of the render thread's name.
	 */
	private static final String TAG = "SubtitleView";

	/**
	 * 자막 위치 정보를 갱신하는 시간, 단위 mSec
	 */
	private static final int RENDERING_INTERVAL_MS = 200;

	/**
	 * 자막 비율
	 */
	private static final float DEFAULT_SECONDARY_SUBTITLE_SIZE_RATIO = 0.8f;

	/**
	 * 자막 위치를 갱신하는 handler 메시지
	 */
	private static final int MSG_UPDATE_RENDING_POSITION = 0;

	/**
	 * 자막 위치 정보를 처리하는 handler
	 */
	@Nullable
	private Handler renderHandler;

	/**
	 * 자막 위치 정보를 처리하는 thread
	 */
	@Nullable
	private HandlerThread renderHandlerThread;

	/**
	 * 자막의 모양을 참조하는 모델
	 */
	private SubtitleModel subtitleModel;

	/**
	 * 자막 렌더.
	 */
	private Renderer renderer;

	/**
	 * Stays null in the layout editor, where init inflates without data binding.
	 */
	private ViewSubtitleBinding binding;
	private PlayerWindowInsetApplier playerWindowInsetApplier;

	/**
	 * 자막 렌더 콜백
	 */
	private final Handler.Callback renderHandlerCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			// Runs on the render thread. Other message codes or a missing renderer skip drawing
			// but still schedule the next tick below.
			if (message.what == MSG_UPDATE_RENDING_POSITION && renderer != null) {
				long currentPositionMs = renderer.getCurrentPosition();
				Cue mainCue = subtitleModel.getMainCue(currentPositionMs);
				render(binding.mainSubtitle, mainCue);

				if (subtitleModel.isVisibleSecondaryLanguage()) {
					Cue secondaryCue = subtitleModel.getSecondaryCue(currentPositionMs);
					render(binding.secondarySubtitle, secondaryCue);
				}
			}

			// Rescheduling here keeps the 200 ms loop alive; it ends when stop quits the thread
			// and nulls renderHandler.
			renderNext();
			return true;
		}
	};

	public SubtitleView(@NonNull Context context) {
		this(context, null);
	}

	public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 자막을 초기화한다.
	 *
	 * @param subtitleTextView 자막 출력할 화면
	 */
	private void clear(@NonNull final SubtitleTextView subtitleTextView) {
		// Empties the text and releases the view as one task handed to the view's render.
		subtitleTextView.render(() -> {
			subtitleTextView.setText("");
			subtitleTextView.release();
		});
	}

	/**
	 * 자막 뷰에 필요한 설정을 한다.
	 *
	 * @param context 자막 뷰에서 참조할 context
	 */
	private void init(@NonNull Context context) {
		// In the layout editor only the layout is inflated, so binding and the insets applier stay
		// null.
		if (isInEditMode()) {
			View.inflate(context, R.layout.view_subtitle, this);
			return;
		}

		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.view_subtitle, this, true);
		playerWindowInsetApplier = new PlayerWindowInsetApplier(this);
	}

	/**
	 * 자막을 렌더한다.
	 *
	 * @param subtitleTextView 자막이 표시될 뷰
	 * @param cue              현재 시간에 렌더해야 하는 자막 정보
	 */
	private void render(@NonNull final SubtitleTextView subtitleTextView,
			@Nullable final Cue cue) {
		subtitleTextView.render(() -> subtitleTextView.setCue(cue));
	}

	/**
	 * 다음 자막을 렌더한다.
	 */
	private void renderNext() {
		// Copied to a local because stop may null the field from the UI thread between the check
		// and the send.
		Handler renderHandler = this.renderHandler;
		if (renderHandler != null) {
			renderHandler.sendEmptyMessageDelayed(MSG_UPDATE_RENDING_POSITION, RENDERING_INTERVAL_MS);
		}
	}

	/**
	 * 자막의 배경 색상을 변경한다.
	 *
	 * @param subtitleTextView 자막이 표시되는 화면
	 * @param bgColorRes       변경할 색상
	 */
	private void setBackgroundColor(@NonNull final SubtitleTextView subtitleTextView,
			@ColorRes final int bgColorRes) {
		subtitleTextView.render(() -> subtitleTextView.setSubtitleBackgroundColor(bgColorRes));
	}

	/**
	 * 자막 렌더 thread를 시작한다.
	 */
	private void start() {
		// Precondition: setRenderer and setSource must have run first.
		if (renderer == null || subtitleModel == null) {
			throw new IllegalStateException("must set subtitle source");
		}

		// Uses video priority from Android P up and audio priority below it.
		renderHandlerThread = new HandlerThread(TAG + "::Handler",
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Process.THREAD_PRIORITY_VIDEO
						: Process.THREAD_PRIORITY_AUDIO);
		renderHandlerThread.start();

		renderHandler = new Handler(renderHandlerThread.getLooper(), renderHandlerCallback);
		// The first tick is sent at once; later ticks come from renderNext.
		renderHandler.sendEmptyMessage(MSG_UPDATE_RENDING_POSITION);
	}

	/**
	 * 자막 렌더 thread를 중단한다.
	 */
	private void stop() {
		// Both lines are blanked first so that no stale cue stays on screen after the loop ends.
		clear(binding.mainSubtitle);
		clear(binding.secondarySubtitle);

		// quit stops the looper from handling further messages, and dropping the reference makes
		// start build a fresh thread.
		if (renderHandlerThread != null) {
			renderHandlerThread.quit();
			renderHandlerThread.interrupt();
			renderHandlerThread = null;
		}

		if (renderHandler != null) {
			// Drops any tick still queued; nulling the field also stops renderNext from
			// rescheduling.
			renderHandler.removeCallbacksAndMessages(null);
			renderHandler = null;
		}
	}

	private void stopAndStart() {
		// Stopping first keeps a single render thread, since start always creates a new one.
		stop();
		start();
	}

	/**
	 * 화면 크기를 지정한다.
	 *
	 * @param ratioX            가로 비율
	 * @param ratioY            세로 비율
	 * @param defaultScreenSize 기본 스크린 사이즈
	 */
	public void adjustScreenSize(float ratioX, float ratioY, float defaultScreenSize) {
		// The larger ratio, capped at 1, scales the whole view, and margins and padding are scaled
		// by (scale - defaultScreenSize) * scale. For example, ratios 0.5 and 0.75 with
		// defaultScreenSize 0.25 give scale 0.75 and factor 0.375, so a 40 px template bottom
		// margin becomes 15 px.
		float ratio = Math.max(ratioX, ratioY);
		float validRatio = Math.min(1f, ratio);
		setScaleX(validRatio);
		setScaleY(validRatio);

		float screenSizeRatio = (validRatio - defaultScreenSize) * validRatio;
		float templateBottomMargin = getResources().getDimension(R.dimen.subtitle_bottom_margin);
		int newBottomMargin = (int) (templateBottomMargin * screenSizeRatio);
		// The new margins are written into the existing layout params objects, which must be
		// MarginLayoutParams for these casts to succeed.
		MarginLayoutParams subtitleLayoutParams = (MarginLayoutParams) getLayoutParams();
		subtitleLayoutParams.bottomMargin = newBottomMargin;

		float templateTopMargin = ResourceUtils.getDimension(getContext(),
				R.dimen.secondary_subtitle_top_margin);
		int newTopMargin = (int) (templateTopMargin * screenSizeRatio);
		MarginLayoutParams secondarySubtitleLayoutParams = (MarginLayoutParams) binding.secondarySubtitle
				.getLayoutParams();
		secondarySubtitleLayoutParams.topMargin = newTopMargin;

		float templateSubtitleHorizontalPadding = getResources().getDimension(R.dimen.subtitle_horizontal_padding);
		float templateSubtitleVerticalPadding = getResources().getDimension(R.dimen.subtitle_vertical_padding);
		int newSubtitleHorizontalPadding = (int) (templateSubtitleHorizontalPadding * screenSizeRatio);
		int newSubtitleVerticalPadding = (int) (templateSubtitleVerticalPadding * screenSizeRatio);
		setPaddingRelative(newSubtitleHorizontalPadding, newSubtitleVerticalPadding,
				newSubtitleHorizontalPadding, newSubtitleVerticalPadding);
	}

	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		// Passes the insets to the player inset helper before normal dispatch.
		playerWindowInsetApplier.apply(insets);

		return super.onApplyWindowInsets(insets);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Reattaching restores the visibility stored in the model, which restarts the render
		// thread that detaching stopped. Nothing happens until both renderer and source are set.
		if (renderer != null && subtitleModel != null) {
			boolean visible = subtitleModel.isVisible();
			setVisible(visible);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the render thread so that it does not outlive the view.
		stop();
		super.onDetachedFromWindow();
	}

	public void release() {
		stop();
	}

	/**
	 * 자막의 배경 표시 여부를 설정한다.
	 *
	 * @param backgroundVisible 배경을 표시할 지 여부
	 */
	public void setBackgroundVisible(boolean backgroundVisible) {
		// The choice is saved in the model before both lines get the same background color
		// resource.
		subtitleModel.setBackgroundVisible(backgroundVisible);
		int subtitleBgColorRes = backgroundVisible ? R.color.color_raw_99000000 : R.color.transparent;
		setBackgroundColor(binding.mainSubtitle, subtitleBgColorRes);
		setBackgroundColor(binding.secondarySubtitle, subtitleBgColorRes);
	}

	/**
	 * 주 자막 언어를 설정한다.
	 *
	 * @param mainSubtitleLanguage 설정값
	 */
	public void setMainSubtitleLanguage(@Nullable final SubtitleLanguage mainSubtitleLanguage) {
		// A null language is ignored and leaves the model unchanged.
		if (mainSubtitleLanguage == null) {
			return;
		}

		subtitleModel.setMainSubtitle(mainSubtitleLanguage);
		binding.mainSubtitle.render(() -> {
			binding.mainSubtitle.setVisibility(View.VISIBLE);
			binding.mainSubtitle.setSubtitleLanguage(mainSubtitleLanguage);
		});
	}

	/**
	 * 현재 재생 중인 시간을 반환하는 객체를 지정한다.
	 *
	 * @param renderer 현재 재생 중인 시간을 반환하는 객체
	 */
	public void setRenderer(@NonNull Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		// Text is scaled by the square root of the view scale, so a view scale of 0.64 gives a
		// text scale of 0.8. setScaleY applies the same root as the vertical scale of both lines.
		float ratio = (float) Math.sqrt(scaleX);
		binding.mainSubtitle.setTextScaleX(ratio);
		binding.secondarySubtitle.setTextScaleX(ratio);
	}

	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		float ratio = (float) Math.sqrt(scaleY);
		binding.mainSubtitle.setScaleY(ratio);
		binding.secondarySubtitle.setScaleY(ratio);
	}

	/**
	 * 부 자막 언어를 설정하고 표시 여부를 변경한다.
	 *
	 * @param secondarySubtitleLanguage 설정값
	 */
	public void setSecondarySubtitleLanguage(@Nullable final SubtitleLanguage secondarySubtitleLanguage) {
		if (secondarySubtitleLanguage == null) {
			return;
		}

		subtitleModel.setSecondarySubtitle(secondarySubtitleLanguage);
		binding.secondarySubtitle.render(() -> {
			// A none language hides the secondary line instead of showing it.
			if (secondarySubtitleLanguage.isNone()) {
				binding.secondarySubtitle.setVisibility(View.GONE);
			} else {
				binding.secondarySubtitle.setVisibility(View.VISIBLE);
				binding.secondarySubtitle.setSubtitleLanguage(secondarySubtitleLanguage);

				// The secondary line always uses the SMALL size's dimension times 0.8, whatever
				// the main size is; a 20 px SMALL dimension gives 16 px text.
				int subtitleSizeRes = DisplayUtils.isTablet() ? SubtitleSize.SMALL.getTabletSize() : SubtitleSize.SMALL.getMobileSize();
				float subtitleSize = getContext().getResources().getDimension(subtitleSizeRes);
				binding.secondarySubtitle.setSubtitleSize(SubtitleSize.SMALL);
				binding.secondarySubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						subtitleSize * DEFAULT_SECONDARY_SUBTITLE_SIZE_RATIO);
			}
		});
	}

	/**
	 * 자막 설정값으로 자막을 변경한다.
	 *
	 * @param subtitleModel 자막 설정값
	 */
	public void setSource(@NonNull SubtitleModel subtitleModel) {
		// The model is stored first because every setter below reads it. setVisible runs last so
		// the render thread starts only after language, size and background are applied, and it
		// throws if the model is visible and no renderer has been set.
		this.subtitleModel = subtitleModel;
		setMainSubtitleLanguage(subtitleModel.getMainLanguage());
		setSecondarySubtitleLanguage(subtitleModel.getSecondaryLanguage());
		setSubtitleSize(subtitleModel.getSubtitleSize());
		setBackgroundVisible(subtitleModel.isBackgroundVisible());
		setVisible(subtitleModel.isVisible());
	}

	/**
	 * 자막 사이즈로 자막 모양을 변경한다.
	 *
	 * @param subtitleSize 자막 사이즈
	 */
	public void setSubtitleSize(@NonNull final SubtitleSize subtitleSize) {
		// Only the main line follows the chosen size; the secondary line keeps its fixed small
		// size.
		subtitleModel.setSubtitleSize(subtitleSize);
		binding.mainSubtitle.render(() -> {
			int subtitleSizeRes = DisplayUtils.isTablet() ? subtitleSize.getTabletSize() : subtitleSize.getMobileSize();
			float subtitleSizeRatio = getContext().getResources().getDimension(subtitleSizeRes);
			binding.mainSubtitle.setSubtitleSize(subtitleSize);
			binding.mainSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSizeRatio);
		});
	}

	/**
	 * 자막 표시 여부를 변경한다.
	 *
	 * @param visible 자막 표시 여부
	 */
	public void setVisible(boolean visible) {
		// Showing always restarts the thread from a clean state, and hiding stops it and blanks
		// both lines.
		subtitleModel.setVisible(visible);

		if (visible) {
			stopAndStart();
		} else {
			stop();
		}
	}

	/**
	 * 자막 위치를 전달 할 interface.
	 */
	public interface Renderer {
		/**
		 * 자막 위치를 반환한다.
		 *
		 * @return 자막 위치
		 */
		long getCurrentPosition();
	}
}
