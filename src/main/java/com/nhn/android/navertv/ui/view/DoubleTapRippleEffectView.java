/*
 * Draws double-tap feedback as a tinted background circle on the left or right side of the screen,
 * with a ripple circle at the tap that grows and fades. resetAndPerformEffect picks the side by
 * comparing the tap x with half the real screen width, moves the ripple centre, and restarts a 500
 * ms animator. The animator's value from 0 to 1 sets the ripple's radius and alpha on every frame.
 * Screen width and radii are refreshed on size and configuration changes, and the clip path is
 * rebuilt when the side or the size changes. The listener receives start and end callbacks with
 * the current side.
 */
package com.nhn.android.navertv.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DimenRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class DoubleTapRippleEffectView extends View {

	public enum TapSide {
		LEFT, RIGHT;

		/**
		 * A tap exactly on the midpoint counts as LEFT; with width 1080 the half is 540, so x=540
		 * gives LEFT and x=541 gives RIGHT.
		 */
		static TapSide from(float halfScreenWidth, float locationX) {
			return locationX <= halfScreenWidth ? LEFT : RIGHT;
		}

		public boolean isLeft() {
			return this == LEFT;
		}

		public boolean isRight() {
			return this == RIGHT;
		}
	}

	public interface OnRippleEffectStateListener {
		void onRippleEffectEnd(TapSide tapSide);

		void onRippleEffectStart(TapSide tapSide);
	}

	/**
	 * Peak ripple opacity as a fraction of full alpha: 0.2 * 255 gives at most 51.
	 */
	public static final float ALPHA_FACTOR = 0.2f;
	private static final int ANIMATION_DURATION = 500;
	private static final float ANIMATION_HALF_FACTOR = 0.5f;

	@DimenRes
	private static final int MIN_CIRCLE_RADIUS_RES = R.dimen.double_tap_min_circle_radius;

	/**
	 * In landscape the background radius is 0.7 of half the screen width; in portrait it equals
	 * half the width.
	 */
	private static final float RADIUS_FACTOR_FOR_LANDSCAPE = 0.7F;
	private static final float RADIUS_FACTOR_FOR_PORTRAIT = 1F;

	private static final Interpolator INTERPOLATOR = new LinearInterpolator();

	private ValueAnimator animator;
	private final Paint backgroundPaint = new Paint();
	private float circleCenterX, circleCenterY;
	private float circleRadius;
	private final Paint circlePaint = new Paint();
	private final Path backgroundClippingPath = new Path();
	private int maxRadius;
	private int minRadius;
	@Nullable
	private OnRippleEffectStateListener onRippleEffectStateListener;
	private int screenWidth;
	private TapSide tapSide;

	public DoubleTapRippleEffectView(Context context) {
		this(context, null);
	}

	public DoubleTapRippleEffectView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DoubleTapRippleEffectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void onAnimatorUpdate(ValueAnimator valueAnimator) {
		updateCircle((Float) valueAnimator.getAnimatedValue());
	}

	/**
	 * Portrait width 1080 gives 540 * 1 = 540; landscape width 2400 gives 1200 * 0.7 = 840.
	 */
	private float getBackgroundRadius() {
		float factor = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
				RADIUS_FACTOR_FOR_LANDSCAPE : RADIUS_FACTOR_FOR_PORTRAIT;
		return getHalfScreenWidth() * factor;
	}

	private float getHalfScreenWidth() {
		return screenWidth * ANIMATION_HALF_FACTOR;
	}

	private void init(Context context) {
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(ResourceUtils.getColorInt(context, R.color.color_raw_4004CE66));
		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setAntiAlias(true);
		circlePaint.setColor(ResourceUtils.getColorInt(context, R.color.color_raw_1A04CE66));
		animator = ValueAnimator.ofFloat(0F, 1F);
		animator.setDuration(ANIMATION_DURATION);
		animator.setInterpolator(INTERPOLATOR);
		animator.addUpdateListener(this::onAnimatorUpdate);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// tapSide is read when the callback fires, so it reports whatever side the field
				// holds at that moment.
				if (onRippleEffectStateListener != null) {
					onRippleEffectStateListener.onRippleEffectEnd(tapSide);
				}
			}

			@Override
			public void onAnimationStart(Animator animation) {
				if (onRippleEffectStateListener != null) {
					onRippleEffectStateListener.onRippleEffectStart(tapSide);
				}
			}
		});
		// At construction the measured height is 0 and tapSide is null, so isLeftDoubleTap is
		// false and this first path sits on the right; onSizeChanged rebuilds it with the real
		// size.
		updateDimensions();
		updateBackgroundClippingPath();
	}

	private boolean isLeftDoubleTap() {
		return tapSide == TapSide.LEFT;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only width and radii are refreshed here; the clip path is rebuilt later by onSizeChanged
		// or by a change of side.
		updateDimensions();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Clipping first confines both the background fill and the ripple circle to the background
		// circle, so any part of the ripple outside it is not drawn.
		canvas.clipPath(backgroundClippingPath);
		canvas.drawPath(backgroundClippingPath, backgroundPaint);
		canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateDimensions();
		updateBackgroundClippingPath();
	}

	public void resetAndPerformEffect(float locationX, float locationY) {
		// On the first effect no side exists yet, so the side is chosen and the clip path built
		// before the animation starts.
		if (tapSide == null) {
			tapSide = TapSide.from(getHalfScreenWidth(), locationX);
			updateBackgroundClippingPath();
		}

		// end() runs before the hotspot moves, so the end callback still reports the previous
		// side, and start() then reports the new one.
		if (animator.isStarted() || animator.isRunning()) {
			animator.end();
		}

		setRippleHotspot(locationX, locationY);
		animator.start();
	}

	private void setRippleHotspot(float locationX, float locationY) {
		circleCenterX = locationX;
		circleCenterY = locationY;
		TapSide currentTapSide = TapSide.from(getHalfScreenWidth(), locationX);
		if (tapSide != currentTapSide) {
			tapSide = currentTapSide;
			updateBackgroundClippingPath();
		}
	}

	public void setOnRippleEffectStateListener(@Nullable OnRippleEffectStateListener onRippleEffectStateListener) {
		this.onRippleEffectStateListener = onRippleEffectStateListener;
	}

	private void updateBackgroundClippingPath() {
		backgroundClippingPath.reset();
		float halfScreenWidth = getHalfScreenWidth();
		float backgroundRadius = getBackgroundRadius();
		// In portrait the radius equals half the width, so the offset is 0 and the circle is
		// centred on the left edge (x=0) or the right edge (x=width); with landscape width 2400
		// the offset is 360, giving x=360 or x=2040.
		float offset = Math.abs(halfScreenWidth - backgroundRadius);
		float backgroundCircleX = isLeftDoubleTap() ? offset : screenWidth - offset;
		// Vertical centre is the view's top offset plus half its measured height.
		float backgroundCircleY = getTop() + (getMeasuredHeight() / 2F);

		backgroundClippingPath.addCircle(
				backgroundCircleX,
				backgroundCircleY,
				backgroundRadius,
				Path.Direction.CW
		);
		backgroundClippingPath.close();
		invalidate();
	}

	private void updateCircle(@FloatRange(from = 0.0, to = 1.0) float animatedValue) {
		updateCircleRadius(animatedValue);
		updateCircleAlpha(animatedValue);
		postInvalidateOnAnimation();
	}

	private void updateCircleAlpha(@FloatRange(from = 0.0, to = 1.0) float animatedValue) {
		// Alpha rises and then falls linearly: values 0.25, 0.5 and 0.75 give 0.5, 1 and 0.5, and
		// an alpha of 0.5 becomes (int)(0.5 * 0.2 * 255) = 25.
		float alpha = (animatedValue <= ANIMATION_HALF_FACTOR) ? (animatedValue * 2F) :
				1F - ((animatedValue - ANIMATION_HALF_FACTOR) * 2F);
		circlePaint.setAlpha((int) (alpha * ALPHA_FACTOR * 255F));
	}

	private void updateCircleRadius(@FloatRange(from = 0.0, to = 1.0) float animatedValue) {
		// Radius grows linearly from minRadius at 0 to maxRadius at 1.
		circleRadius = minRadius + ((maxRadius - minRadius) * animatedValue);
	}

	private void updateDimensions() {
		Context context = getContext();
		screenWidth = DisplayUtils.getRealSize(context).x;
		minRadius = ResourceUtils.getDimensionPixelSize(context, MIN_CIRCLE_RADIUS_RES);
		float backgroundRadius = getBackgroundRadius();
		// The cast applies before doubling, so a background radius of 840.7 gives 840 * 2 = 1680;
		// this is twice the background radius, so near the end the ripple is cut off by the clip.
		maxRadius = (int) (backgroundRadius) * 2;
		invalidate();
	}

}
