/*
 * Draws double-tap feedback: a tinted circle hugging the left or right half of the screen, and
 * inside its clip a fainter circle that grows from the tap point while fading in and out.
 * resetAndPerformEffect records the tap, picks the side against the screen's horizontal center,
 * rebuilds the clipping circle when the side changes, and restarts a 500 ms linear animator. Each
 * animation frame updates the inner circle's radius and alpha and schedules onDraw. The listener
 * is told the side at start and end. Sizes come from the real display width and are refreshed on
 * configuration and size changes.
 */
package com.nhn.android.navertv.base.ui.view;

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

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

/**
 * Double Tap 동작 시에 사용하는 Ripple Effect View
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DoubleTapRippleEffectView extends View {

    // Peak alpha share for the inner circle. At the animation midpoint its alpha is 1 × 0.2 × 255,
    // which the int cast turns into 51.
    public static final float ALPHA_FACTOR = 0.2f;

    private static final int ANIMATION_DURATION = 500;
    // Used both to halve the screen width and as the animation fraction where the fade reverses.
    private static final float ANIMATION_HALF_FACTOR = 0.5f;
    private static final float RADIUS_FACTOR_FOR_LANDSCAPE = 0.7f;
    private static final float RADIUS_FACTOR_FOR_PORTRAIT = 1.0f;
    @DimenRes
    private static final int MIN_CIRCLE_RADIUS_RES = R.dimen.double_tap_min_circle_radius;
    private static final Interpolator INTERPOLATOR = new LinearInterpolator();
    private final Paint backgroundPaint = new Paint();
    private final Paint circlePaint = new Paint();
    private final Path backgroundClippingPath = new Path();
    private float circleCenterX;
    private float circleCenterY;
    private float circleRadius;
    // Final radius of the inner circle, twice the background radius.
    private int maxRadius;
    private int minRadius;
    @Nullable
    private OnRippleEffectStateListener onRippleEffectStateListener;
    // Real display width in pixels from DisplayUtils, not the view's own width. All horizontal
    // positions are computed from it.
    private int screenWidth;
    // Null until the first effect. While it is null, isLeftDoubleTap is false, so the first
    // clipping path is built for the right side.
    private TapSide tapSide;
    private ValueAnimator animator;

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

    // Portrait uses the full half width and landscape uses 70% of it. For example, a landscape
    // width of 2340 px gives 1170 × 0.7 = 819.
    private float getBackgroundRadius() {
        int orientation = getResources().getConfiguration().orientation;

        // 화면 반지름의 70%
        float factor = orientation == Configuration.ORIENTATION_LANDSCAPE ? RADIUS_FACTOR_FOR_LANDSCAPE : RADIUS_FACTOR_FOR_PORTRAIT;
        return getHalfScreenWidth() * factor;
    }

    private float getHalfScreenWidth() {
        return screenWidth * ANIMATION_HALF_FACTOR;
    }

    // Paints and animator are set up once here. The animator's start and end callbacks report
    // whatever tapSide holds at that moment.
    private void init(Context context) {
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ResourceUtils.getColorInt(context, R.color.color_raw_4004CE66));


        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ResourceUtils.getColorInt(context, R.color.color_raw_1A04CE66));

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(INTERPOLATOR);
        animator.addUpdateListener(animation -> updateCircle((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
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

        // Dimensions must be computed before the path, which reads screenWidth through
        // getBackgroundRadius. The measured height is still 0 here, and onSizeChanged rebuilds the
        // path later.
        updateDimensions();
        updateBackgroundClippingPath();
    }

    private boolean isLeftDoubleTap() {
        return tapSide == TapSide.LEFT;
    }

    private void setRippleHotspot(float x, float y) {
        circleCenterX = x;
        circleCenterY = y;

        // The clipping path is rebuilt only when the tap lands on a different side from the
        // previous one.
        TapSide tapSide = TapSide.from(getHalfScreenWidth(), x);
        if (this.tapSide != tapSide) {
            this.tapSide = tapSide;
            updateBackgroundClippingPath();
        }
    }

    private void updateBackgroundClippingPath() {
        backgroundClippingPath.reset();

        float halfScreenWidth = getHalfScreenWidth();
        float backgroundRadius = getBackgroundRadius();

        // 중심에서부터 clip 영역 시작 위치와의 거리
        float diff = Math.abs(halfScreenWidth - backgroundRadius);

        // 좌우측의 시작 지점을 구한다.
        float startX = isLeftDoubleTap() ? diff : screenWidth - diff;
        // The vertical center of the measured height, offset by the view's top position.
        float startY = getTop() + (getMeasuredHeight() / 2f);

        // The circle's inner edge lands on the screen center, since startX plus the radius equals
        // the half width. In portrait at 1080 px, diff is 0 and a circle of radius 540 sits on the
        // left or right edge. In landscape at 2340 px, diff is 351 and the left circle spans -468
        // to 1170.
        backgroundClippingPath.addCircle(startX, startY, backgroundRadius, Path.Direction.CW);
        backgroundClippingPath.close();
        invalidate();
    }

    private void updateCircle(@FloatRange(from = 0, to = 1) float animatedFraction) {
        updateCircleRadius(animatedFraction);
        updateCircleAlpha(animatedFraction);
        postInvalidateOnAnimation();
    }

    private void updateCircleAlpha(@FloatRange(from = 0, to = 1) float animatedFraction) {
        // Triangle curve: fractions 0 and 1 give 0, 0.25 gives 0.5, 0.5 gives 1 and 0.75 gives
        // 0.5, so the circle fades in and then out.
        float alphaFraction = animatedFraction <= ANIMATION_HALF_FACTOR
                ? animatedFraction * 2
                : 1 - ((animatedFraction - ANIMATION_HALF_FACTOR) * 2);

        int alpha = (int) (alphaFraction * ALPHA_FACTOR * 255);
        circlePaint.setAlpha(alpha);
    }

    private void updateCircleRadius(@FloatRange(from = 0, to = 1) float animatedFraction) {
        // Linear growth from minRadius to maxRadius. With 40 and 1638, for example, fraction 0.5
        // gives 839.
        circleRadius = minRadius + (maxRadius - minRadius) * animatedFraction;
    }

    private void updateDimensions() {
        Context context = getContext();
        screenWidth = DisplayUtils.getRealSize(context).x;

        minRadius = ResourceUtils.getDimensionPixelSize(context, MIN_CIRCLE_RADIUS_RES);
        // The cast applies before the multiplication, so 819.0 becomes 819 and then 1638.
        maxRadius = (int) getBackgroundRadius() * 2;
        invalidate();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the width and radii are refreshed here. The clipping path is rebuilt by
        // onSizeChanged, by a side change or by the first effect.
        updateDimensions();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clipping first keeps the inner circle inside the background circle, whose edge stops at
        // the screen center.
        canvas.clipPath(backgroundClippingPath);
        canvas.drawPath(backgroundClippingPath, backgroundPaint);
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 화면 크기 변경시 다시 그려야함
        updateDimensions();
        updateBackgroundClippingPath();
    }

    public void resetAndPerformEffect(float x, float y) {
        // On the first tap the side is set and the path is built here, so setRippleHotspot below
        // sees no change of side.
        if (tapSide == null) {
            tapSide = TapSide.from(getHalfScreenWidth(), x);
            updateBackgroundClippingPath();
        }

        // end jumps a running animation to its final frame and fires onAnimationEnd with the
        // previous side, before setRippleHotspot switches it.
        if (animator.isStarted() || animator.isRunning()) {
            animator.end();
        }

        setRippleHotspot(x, y);
        animator.start();
    }

    public void setOnRippleEffectStateListener(@Nullable OnRippleEffectStateListener onRippleEffectStateListener) {
        this.onRippleEffectStateListener = onRippleEffectStateListener;
    }

    public enum TapSide {
        LEFT,
        RIGHT;

        static TapSide from(float guideLinePositionX, float rawX) {
            // A tap exactly on the guideline counts as LEFT. With a half width of 540, x = 540
            // gives LEFT and x = 540.5 gives RIGHT.
            return rawX <= guideLinePositionX ? LEFT : RIGHT;
        }

        public boolean isLeft() {
            return this == LEFT;
        }

        public boolean isRight() {
            return this == RIGHT;
        }
    }

    public interface OnRippleEffectStateListener {
        /**
         * 애니메이션 효과가 종료된 후 호출됩니다.
         *
         * @param tapSide DoubleTap으로 시작한 좌측(LEFT)/우측(RIGHT) 위치 입니다.
         */
        void onRippleEffectEnd(TapSide tapSide);

        /**
         * 애니메이션 효과가 시작할 때 호출됩니다.
         *
         * @param tapSide DoubleTap으로 시작한 좌측(LEFT)/우측(RIGHT) 위치 입니다.
         */
        void onRippleEffectStart(TapSide tapSide);
    }
}
