/*
 * Draws a download status icon centered in a square view, with a circular progress ring behind it
 * while a download is active or pending. setModel takes a content item, sets visibility, computes
 * initial progress from the on-disk file size and picks the icon from the download state. When
 * download mode is on, an observer built with this view is registered with DownloadEventPublisher
 * on attach and removed on detach; onDownloadEvent updates progress and icon only for the item
 * whose purchase id matches the current content. setDownloadMode therefore has to be called before
 * the view is attached and before setModel, since both read the flag.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.DownloadEventPublisher;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadObserver;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.my.MyContent;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * custom circular progress view
 */
public class CircularDownloadButton extends View {
    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final float DEFAULT_STROKE_WIDTH = 4.0f;
    /**
     * -90 degrees is twelve o'clock, so the progress arc grows clockwise from the top.
     */
    public static final int START_ANGLE = -90;

    @ColorRes
    private static final int DEFAULT_BACKGROUND_COLOR_RES = R.color.color_circular_download_button_progres_bg;
    @ColorRes
    private static final int DEFAULT_FOREGROUND_COLOR_RES = R.color.color_brand_color;
    /**
     * Passed as the interval to the single-click wrapper, to limit repeated download taps.
     */
    private static final int DOWNLOAD_CLICK_DELAY = 1000; // 1초

    public interface Listener {
        void onDownloadClick(@NonNull View view, @NonNull MyContent model);
        void onPlayClick(@NonNull MyContent model);
    }

    /**
     * Ring bounds, recomputed in onMeasure and inset by half the stroke width.
     */
    private final RectF rectF = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Nullable
    private MyContent myContent;
    private DownloadState downloadState = DownloadState.IDLE;
    /**
     * Controls both visibility in setModel and whether the download observer is registered on
     * attach.
     */
    private boolean downloadMode;
    @Nullable
    private Listener listener;

    @Nullable
    private Drawable drawingDrawable;
    private Drawable playDrawable;
    private Drawable pauseDrawable;
    private Drawable stopDrawable;
    private Drawable errorDrawable;

    // progress
    private float progress;
    /**
     * Denominator for the sweep angle; progress values are on the same scale (percent with the
     * default 100).
     */
    private int maxProgress;
    private float strokeWidth;
    private int backgroundColor;
    private int foregroundColor;

    public CircularDownloadButton(Context context) {
        this(context, null);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Completed downloads trigger play; every other state, including IDLE and ERROR, is reported
     * as a download click with this view.
     */
    private void onButtonClick(View view) {
        if (null != listener) {
            if (null != myContent) {
                if (downloadState == DownloadState.DOWNLOAD_COMPLETED) {
                    listener.onPlayClick(myContent);
                } else {
                    listener.onDownloadClick(CircularDownloadButton.this, myContent);
                }
            }
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.CircularDownloadButton);

            // The styleable indices are: progress 0, background color 1, foreground color 2,
            // stroke width 3, max progress 4.
            strokeWidth = typedArray.getDimension(3,
                                                  DEFAULT_STROKE_WIDTH);
            progress =
                    typedArray.getFloat(0, DEFAULT_PROGRESS);
            backgroundColor =
                    typedArray.getInt(1,
                                      ResourceUtils.getColorInt(context,
                                                                DEFAULT_BACKGROUND_COLOR_RES));
            foregroundColor =
                    typedArray.getInt(2,
                                      ResourceUtils.getColorInt(context,
                                                                DEFAULT_FOREGROUND_COLOR_RES));

            maxProgress = typedArray.getInt(4,
                                            DEFAULT_MAX_PROGRESS);

            typedArray.recycle();
        }

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);

        playDrawable = context.getDrawable(R.drawable.circular_download_resume);
        pauseDrawable = context.getDrawable(R.drawable.circular_download_pause);
        stopDrawable = context.getDrawable(R.drawable.circular_download_stop);
        errorDrawable = context.getDrawable(R.drawable.circular_download_error);

        initDownloadButtonListener();

        // The layout preview has no model, so the play icon is shown to give the view a visible
        // size.
        if (isInEditMode()) {
            // draw play as default drawable
            drawingDrawable = playDrawable;
        }
    }

    private void initDownloadButtonListener() {
        setOnClickListener(OnSingleClickListener.wrap(
                view -> onButtonClick(view),
                DOWNLOAD_CLICK_DELAY
        ));
    }

    /**
     * A missing entity, a non-positive video size or an absent file all count as invalid; the size
     * check also keeps setModel from dividing by zero.
     */
    private boolean isNotValid(@Nullable DownloadEntity downloadEntity) {
        return null == downloadEntity
               || downloadEntity.getVideoSize() <= 0
               || FileUtils.isNotExistFile(downloadEntity.getVideoPath());
    }

    private void setDownloadDrawable(DownloadState downloadState) {
        this.downloadState = downloadState;
        Drawable previousDrawable = drawingDrawable;

        // Active states show stop, paused or waiting show pause, completed shows play, error shows
        // error; IDLE and unknown states show nothing, which collapses the view to 0x0 in
        // onMeasure.
        switch (downloadState) {
            case START:
            case READY:
            case DOWNLOADING:
                drawingDrawable = stopDrawable;
                break;
            case PAUSED:
            case WAITING:
                drawingDrawable = pauseDrawable;
                break;
            case DOWNLOAD_COMPLETED:
                drawingDrawable = playDrawable;
                break;
            case ERROR:
                drawingDrawable = errorDrawable;
                break;
            case IDLE:
            default:
                drawingDrawable = null;
                break;
        }

        // Layout is requested only when the icon actually changes, because the measured size
        // depends on which drawable, if any, is set.
        if (previousDrawable != drawingDrawable) {
            invalidate();
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration depends on downloadMode at attach time; changing the flag afterwards does
        // not register or unregister the observer.
        if (downloadMode) {
            DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (downloadMode) {
            DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null == drawingDrawable) {
            return;
        }

        // draw circular background and progress if needed
        if (hasProgress()) {
            canvas.drawOval(rectF, backgroundPaint);
            float sweep = progress * 360 / maxProgress;
            canvas.drawArc(rectF, START_ANGLE, sweep, false, foregroundPaint);
        }

        // draw drawable component
        int dw = drawingDrawable.getIntrinsicWidth();
        int dh = drawingDrawable.getIntrinsicHeight();
        int dwLeftBound = 0;
        int dhTopBound = 0;

        // Centers the icon; example: a width of 100 and an icon width of 48 give a left bound of
        // 26. When the view is smaller than the icon, it is drawn from 0.
        if (getWidth() > dw) {
            dwLeftBound = (getWidth() - dw) / 2;
        }

        if (getHeight() > dh) {
            dhTopBound = (getHeight() - dh) / 2;
        }

        drawingDrawable.setBounds(dwLeftBound,
                                  dhTopBound,
                                  dw + dwLeftBound,
                                  dh + dhTopBound);

        drawingDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidth;
        int finalHeight;

        // Without an icon the view takes no space at all, even if the parent offered some.
        if (null == drawingDrawable) {
            // unnecessary drawable, force to 0
            setMeasuredDimension(0, 0);
            return;
        }

        final int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        final int minimumSize = Math.min(widthSize, heightSize);
        final int maximumComponentSize = Math.max(drawingDrawable.getIntrinsicWidth(),
                                                  drawingDrawable.getIntrinsicHeight());

        // Prevents crop in case of drawable intrinsic size is greater than measured size
        finalWidth = finalHeight = Math.max(minimumSize, maximumComponentSize);

        setMeasuredDimension(finalWidth, finalHeight);

        // Insetting by half the stroke keeps the ring inside the view; with stroke 4 and size 96
        // the oval spans 2 to 94.
        rectF.set(0 + (strokeWidth / 2),
                  0 + (strokeWidth / 2),
                  finalWidth - (strokeWidth / 2),
                  finalHeight - (strokeWidth / 2));
    }

    public void setDownloadMode(boolean downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * A null model is ignored and the previous content stays in place; content with no downloaded
     * record hides the view.
     */
    public void setModel(@Nullable MyContent model) {
        if (null == model) {
            return;
        }

        myContent = model;

        DownloadedContent downloadedContent = model.getDownloadedContent();

        if (null == downloadedContent) {
            setVisibility(GONE);
            return;
        }

        DownloadState downloadState = DownloadState.of(downloadedContent);
        DownloadEntity downloadEntity = downloadedContent.getDownloadEntity();
        // Shown only when download mode is on and the download has not expired for its current
        // state.
        boolean downloadEnabled = (downloadMode && !downloadedContent.isExpired(downloadState));
        setVisibility((downloadEnabled ? VISIBLE : GONE));

        if (isNotValid(downloadEntity)) {
            progress = 0;
        } else {
            long downloadedSize = FileUtils.getFileSizeByte(
                                    downloadEntity.getVideoPath(),
                                    WidevineHiddenFileExcludeFilter.INSTANCE);

            // Percent of the file already on disk; example: 30 MB of a 120 MB video gives 25. The
            // size excludes files matched by the Widevine hidden-file filter.
            progress =
                    (float) downloadedSize
                    / downloadEntity.getVideoSize() * 100f;
        }

        setDownloadDrawable(downloadState);
    }

    /**
     * return whether drawable state requires drawing the progress
     *
     * @return true/false
     */
    private boolean hasProgress() {
        // Completed, error and idle states draw only the icon, with no ring.
        switch (downloadState) {
            case START:
            case READY:
            case DOWNLOADING:
            case PAUSED:
            case WAITING:
                return true;

            default:
                return false;
        }
    }

    /**
     * Set the new progress of the {@link CircularDownloadButton} so that it needs to be redrawn.
     *
     * @param progress progress value to draw
     * @see #drawingDrawable
     * @see #draw(Canvas)
     */
    public void setProgress(float progress) {
        // Only redraws and does not request layout, since progress never changes the measured
        // size.
        this.progress = progress;
        invalidate();
    }

    private final DownloadObserver<DownloadItem> downloadObserver = new ButtonDownloadObserver(this);

    public void onDownloadEvent(DownloadItem item) {
        updateDownloadItem(item);
    }

    private void updateDownloadItem(DownloadItem item) {
        // Events for other purchases are ignored, because the publisher is shared by every
        // registered button.
        if (null != myContent && myContent.getLiquidSeq() == item.getPurchaseId()) {
            // Checks the state from before this event, so the event that ends a download does not
            // redraw the ring; the state is updated afterwards.
            if (hasProgress()) {
                // A total size of zero or less resets progress to 0 rather than dividing by it.
                if (0 >= item.getTotalVideoSize()) {
                    setProgress(0);
                } else {
                    float progress = (float) item.getDownloadedVideoSize()
                            / item.getTotalVideoSize()
                            * 100f;
                    setProgress(progress);
                }
            }
            setDownloadDrawable(item.getState());
        }
    }
}
