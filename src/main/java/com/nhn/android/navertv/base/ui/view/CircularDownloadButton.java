/*
 * Draws a circular button for a purchased video's download. It picks a resume, pause, stop or
 * error icon from the download state, draws a progress ring around it for in-progress states, and
 * sends clicks to a play or download callback. setModel sets the content, the starting progress
 * measured from the file on disk, the visibility and the state. When downloadMode is set before
 * attach, the view observes DownloadEventPublisher while attached and updates progress and icon
 * for events whose purchase id matches the content's liquid seq. The measured size depends on the
 * current icon, so an icon change triggers a new layout pass.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.DownloadEventPublisher;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.my.MyContent;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

public class CircularDownloadButton extends View {

    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final float DEFAULT_STROKE_WIDTH = 4.f;
    @ColorRes
    private static final int DEFAULT_BACKGROUND_COLOR_RES = R.color.color_circular_download_button_progres_bg;
    @ColorRes
    private static final int DEFAULT_FOREGROUND_COLOR_RES = R.color.color_brand_color;
    /**
     * Passed to OnSingleClickListener.wrap together with the click handler.
     */
    private static final int DOWNLOAD_CLICK_DELAY = 1000;

    /**
     * Start of the progress arc in Canvas degrees. The value -90 puts it at the top of the circle,
     * and a positive sweep grows clockwise.
     */
    public static final int START_ANGLE = -90;

    /**
     * Ring bounds, set in onMeasure and inset by half the stroke width so the stroke stays inside
     * the square.
     */
    private final RectF rectF = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DownloadState downloadState = DownloadState.IDLE;
    private boolean downloadMode;
    private float strokeWidth;
    private int backgroundColor;
    private int foregroundColor;
    private int maxProgress;
    private float progress;

    private Drawable playDrawable;
    private Drawable pauseDrawable;
    private Drawable stopDrawable;
    private Drawable errorDrawable;
    @Nullable
    private Drawable drawingDrawable;

    @Nullable
    private Listener listener;
    @Nullable
    private MyContent myContent;

    /**
     * Kept as one field so that the same instance is added on attach and removed on detach.
     */
    private final DownloadObserver<DownloadItem> downloadObserver = item -> onDownloadItemUpdated(this, item);

    public CircularDownloadButton(Context context) {
        this(context, null);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircularDownloadButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * Events for other content are dropped by comparing the content's liquid seq with the item's
     * purchase id. Progress is recomputed only if the state stored before this event has a ring,
     * and the new state is applied after that. So the event that first moves into an in-progress
     * state keeps the earlier progress value. Example: 30 of 120 downloaded bytes gives progress
     * 25.
     */
    static void onDownloadItemUpdated(CircularDownloadButton button, DownloadItem downloadItem) {
        if (button.myContent == null) return;
        if (button.myContent.getLiquidSeq() != downloadItem.getPurchaseId()) return;

        if (button.hasProgress()) {
            // A zero or negative total size sets progress to 0 instead of dividing by it.
            if (downloadItem.getTotalVideoSize() <= 0) {
                button.setProgress(0.f);
            } else {
                button.setProgress((float) downloadItem.getDownloadedVideoSize() / (float) downloadItem.getTotalVideoSize() * 100.f);
            }
        }

        button.setDownloadDrawable(downloadItem.getState());
    }

    /**
     * The ring is drawn only for these five states; ERROR, DOWNLOAD_COMPLETED and IDLE draw the
     * icon alone.
     */
    private boolean hasProgress() {
        switch (downloadState) {
            case WAITING:
            case PAUSED:
            case DOWNLOADING:
            case READY:
            case START:
                return true;
        }

        return false;
    }

    /**
     * Without attributes these fields keep Java defaults: stroke width 0, both colors 0 and
     * maxProgress 0.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularDownloadButton);
            strokeWidth = attributes.getDimension(R.styleable.CircularDownloadButton_circularProgressThickness, DEFAULT_STROKE_WIDTH);
            progress = attributes.getFloat(R.styleable.CircularDownloadButton_circularProgress, DEFAULT_PROGRESS);
            // Colors are read as raw ints, and the fallbacks are resolved from color resources.
            backgroundColor = attributes.getInt(R.styleable.CircularDownloadButton_circularProgressBackgroundColor,
                    ResourceUtils.getColorInt(context, DEFAULT_BACKGROUND_COLOR_RES));
            foregroundColor = attributes.getInt(R.styleable.CircularDownloadButton_circularProgressColor,
                    ResourceUtils.getColorInt(context, DEFAULT_FOREGROUND_COLOR_RES));
            maxProgress = attributes.getInt(R.styleable.CircularDownloadButton_max, DEFAULT_MAX_PROGRESS);
            attributes.recycle();
        }

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);

        playDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_download_resume);
        pauseDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_download_pause);
        stopDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_download_stop);
        errorDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_download_error);

        initDownloadButtonListener();

        // The resume icon is set in the layout editor so that onMeasure, which collapses to 0 by 0
        // without an icon, gives the preview a visible size.
        if (isInEditMode()) {
            drawingDrawable = playDrawable;
        }
    }

    private void initDownloadButtonListener() {
        setOnClickListener(OnSingleClickListener.wrap(view -> {
            if (listener == null) return;
            if (myContent == null) return;

            // Nothing happens until both listener and content are set. A completed download plays,
            // and every other state, including IDLE and ERROR, goes to onDownloadClick with this
            // view.
            if (downloadState == DownloadState.DOWNLOAD_COMPLETED) {
                listener.onPlayClick(myContent);
            } else {
                listener.onDownloadClick(this, myContent);
            }
        }, DOWNLOAD_CLICK_DELAY));
    }

    /**
     * Invalid means a missing entity, a non-positive expected size or no file at its video path.
     * Any of these keeps setModel from measuring the file or dividing by the size.
     */
    private boolean isNotValid(@Nullable DownloadEntity downloadEntity) {
        return downloadEntity == null ||
                downloadEntity.getVideoSize() <= 0 ||
                FileUtils.isNotExistFile(downloadEntity.getVideoPath());
    }

    /**
     * The state is stored even when the icon stays the same, because hasProgress, the click
     * handler and onDownloadItemUpdated read it.
     */
    private void setDownloadDrawable(DownloadState downloadState) {
        this.downloadState = downloadState;

        Drawable oldDrawable = drawingDrawable;

        switch (this.downloadState) {
            case WAITING:
            case PAUSED:
                drawingDrawable = pauseDrawable;
                break;

            case DOWNLOADING:
            case READY:
            case START:
                drawingDrawable = stopDrawable;
                break;

            case ERROR:
                drawingDrawable = errorDrawable;
                break;

            case DOWNLOAD_COMPLETED:
                drawingDrawable = playDrawable;
                break;

            case IDLE:
            default:
                drawingDrawable = null;
                break;
        }

        // A layout pass is requested as well as a redraw, because onMeasure sizes the view from
        // the current icon.
        if (oldDrawable != drawingDrawable) {
            invalidate();
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // downloadMode is read only here and on detach, so setDownloadMode must be called before
        // attach for events to reach the button.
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

        if (drawingDrawable == null) return;

        if (hasProgress()) {
            canvas.drawOval(rectF, backgroundPaint);
            // The sweep scales progress against maxProgress: progress 25 with a maximum of 100
            // gives 90 degrees, a quarter ring.
            float angle = progress * 360 / maxProgress;
            canvas.drawArc(rectF, START_ANGLE, angle, false, foregroundPaint);
        }

        // The icon keeps its intrinsic size and is centered. On an axis where the view is not
        // larger than the icon, the icon is drawn from that edge.
        int w = drawingDrawable.getIntrinsicWidth();
        int h = drawingDrawable.getIntrinsicHeight();

        int x = 0;
        int y = 0;

        if (getWidth() > w) {
            x = (getWidth() - w) / 2;
        }

        if (getHeight() > h) {
            y = (getHeight() - h) / 2;
        }

        drawingDrawable.setBounds(x, y, x + w, y + h);
        drawingDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no icon, as for IDLE, the view takes no space.
        if (drawingDrawable == null) {
            setMeasuredDimension(0, 0);
            return;
        }

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The side of the square is the smaller offered dimension, but never less than the icon's
        // larger intrinsic dimension. For example, 40 by 60 offered with a 48 by 48 icon gives 48.
        int min = Math.min(width, height);

        min = Math.max(min, Math.max(drawingDrawable.getIntrinsicWidth(), drawingDrawable.getIntrinsicHeight()));

        setMeasuredDimension(min, min);
        rectF.set(strokeWidth / 2.f, strokeWidth / 2.f, min - strokeWidth / 2.f, min - strokeWidth / 2.f);
    }

    public void setDownloadMode(boolean downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * A null model is ignored and the previous content stays. Without downloaded content the view
     * is hidden and the state is left unchanged. Otherwise the view is visible only in
     * downloadMode with content that is not expired for its state.
     */
    public void setModel(@Nullable MyContent myContent) {
        if (myContent == null) return;
        this.myContent = myContent;

        DownloadedContent downloadedContent = myContent.getDownloadedContent();
        if (downloadedContent == null) {
            setVisibility(View.GONE);
            return;
        }

        DownloadState downloadState = DownloadState.of(downloadedContent);
        DownloadEntity downloadEntity = downloadedContent.getDownloadEntity();

        if (downloadMode) {
            setVisibility(downloadedContent.isExpired(downloadState) ? View.GONE : View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        if (isNotValid(downloadEntity)) {
            progress = 0.f;
        } else {
            // Bytes on disk at the video path, counted with WidevineHiddenFileExcludeFilter, as a
            // percentage of the expected size: 50 of 200 gives 25.
            progress = (float) FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE) / (float) downloadEntity.getVideoSize() * 100.f;
        }

        // Icon and state are applied last, after progress, so the next draw uses both.
        setDownloadDrawable(downloadState);
    }

    /**
     * Expects the same scale that onDraw divides by maxProgress; it only redraws and does not
     * request a new layout.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public interface Listener {
        void onDownloadClick(@NonNull View view, @NonNull MyContent myContent);

        void onPlayClick(@NonNull MyContent myContent);
    }
}
