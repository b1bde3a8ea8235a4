/*
 * Draws a circular download control: a progress ring around a centred icon that follows one
 * DownloadedContent. setDownloadedContent sets the state, and sets progress from the file already
 * on disk. While the view is attached, events from DownloadEventPublisher with a matching purchase
 * id update the progress and the icon. The current DownloadState picks the icon, decides whether
 * the ring is drawn and routes taps to the Listener. Progress is measured against maxProgress and
 * drawn clockwise from the top.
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
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.utils.ResourceUtils;

public class ContentsPurchasedCircularDownloadButton extends View {

    /**
     * Callbacks fired by taps; which one fires depends on the current download state.
     */
    public interface Listener {
        void onClickPaused(@NonNull DownloadedContent content);
        void onClickDownload(@Nullable DownloadedContent content, @NonNull DownloadState downloadState);
        void onClickCanceled(@NonNull DownloadedContent content);
    }

    private static final String TAG = ContentsPurchasedCircularDownloadButton.class.getSimpleName();

    @ColorRes
    private static final int DEFAULT_FOREGROUND_COLOR_RES = R.color.color_brand_color;
    @ColorRes
    private static final int DEFAULT_BACKGROUND_COLOR_RES = R.color.color_circular_download_button_progres_bg;

    /**
     * Interval value passed to OnSingleClickListener.wrap for this button's click handler.
     */
    private static final int DOWNLOAD_CLICK_DELAY = 1000;

    private static final float DEFAULT_STROKE_WIDTH = 4f;
    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    /**
     * Arc start in Canvas degrees: -90 is the 12 o'clock position, and sweeps run clockwise from
     * there.
     */
    public static final int START_ANGLE = -90;

    /**
     * Oval bounds for the ring, recomputed in each onMeasure and inset by half the stroke width.
     */
    private final RectF rectF = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last state applied through setDownloadDrawable; read by click routing, hasProgress and
     * onDraw.
     */
    private DownloadState downloadState = DownloadState.IDLE;

    private float strokeWidth;
    private int backgroundColor;
    private int foregroundColor;
    private int maxProgress;
    /**
     * Ring fill, compared against maxProgress in onDraw; with the default max of 100 it reads as a
     * percentage.
     */
    private float progress;
    @Nullable
    private Listener listener;
    @Nullable
    private DownloadedContent downloadedContent;

    private Drawable downloadDrawable;

    private Drawable completedDrawable;

    private Drawable pauseDrawable;

    private Drawable stopDrawable;

    private Drawable errorDrawable;

    /**
     * Icon currently drawn and measured; one of the five drawables loaded in init.
     */
    @Nullable
    private Drawable drawingDrawable;

    public ContentsPurchasedCircularDownloadButton(Context context) {
        this(context, null);
    }

    public ContentsPurchasedCircularDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentsPurchasedCircularDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ContentsPurchasedCircularDownloadButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Routes a tap by state. While DOWNLOADING it asks to pause, and only if content is set. After
     * completion it does nothing. Every other state, including IDLE and ERROR, requests a download
     * and passes content that may be null.
     */
    private void onButtonClicked(View view) {
        if (listener == null) {
            return;
        }

        switch (downloadState) {
            case DOWNLOADING:
                if (this.downloadedContent != null) {
                    listener.onClickPaused(this.downloadedContent);
                }
                break;
            case DOWNLOAD_COMPLETED:
                break;
            default:
                listener.onClickDownload(this.downloadedContent, this.downloadState);
                break;
        }
    }

    /**
     * Handles a publisher event; events for other purchase ids, or any event before content is
     * set, are ignored. Progress is updated only if the state held before this event shows a ring,
     * and the new state is applied after that. Example: 30 of 120 size units downloaded gives 30 /
     * 120 * 100 = 25. A total of zero or less resets progress to 0 instead of dividing by it.
     */
    private void onDownloadItemChanged(DownloadItem downloadItem) {
        if (downloadedContent == null || downloadedContent.getPurchaseId() != downloadItem.getPurchaseId()) {
            return;
        }

        if (hasProgress()) {
            if (downloadItem.getTotalVideoSize() <= 0) {
                setProgress(DEFAULT_PROGRESS);
            } else {
                setProgress((float) downloadItem.getDownloadedVideoSize() / downloadItem.getTotalVideoSize() * 100);
            }
        }

        setDownloadDrawable(downloadItem.getState());
    }

    /**
     * States that draw the ring; IDLE, ERROR and any other state show only the icon.
     */
    private boolean hasProgress() {
        switch (downloadState) {
            case WAITING:
            case PAUSED:
            case DOWNLOADING:
            case READY:
            case START:
            case DOWNLOAD_COMPLETED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Styled attributes are read by index within the CircularDownloadButton styleable. Without an
     * AttributeSet none are read, so stroke width, colours and max progress keep their field
     * defaults of zero. The stroke default is in pixels, since getDimension returns its default
     * unchanged. The paints copy colour and width here, so later changes to those fields do not
     * reach them.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularDownloadButton);
            strokeWidth = typedArray.getDimension(3, DEFAULT_STROKE_WIDTH);
            progress = typedArray.getFloat(0, DEFAULT_PROGRESS);
            backgroundColor = typedArray.getInt(1, ResourceUtils.getColorInt(context, DEFAULT_BACKGROUND_COLOR_RES));
            foregroundColor = typedArray.getInt(2, ResourceUtils.getColorInt(context, DEFAULT_FOREGROUND_COLOR_RES));
            maxProgress = typedArray.getInt(4, DEFAULT_MAX_PROGRESS);
            typedArray.recycle();
        }

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);

        downloadDrawable = context.getDrawable(R.drawable.circular_download);
        completedDrawable = context.getDrawable(R.drawable.end_icon_finished);
        pauseDrawable = context.getDrawable(R.drawable.end_icon_pause);
        stopDrawable = context.getDrawable(R.drawable.end_icon_stop);
        errorDrawable = context.getDrawable(R.drawable.end_icon_error);

        initDownloadButtonListener();

        // Starts on the plain download icon until a state is applied.
        drawingDrawable = downloadDrawable;
    }

    private void initDownloadButtonListener() {
        setOnClickListener(OnSingleClickListener.wrap(this::onButtonClicked, DOWNLOAD_CLICK_DELAY));
    }

    /**
     * True when there is no entity, its expected size is zero or less, or no file exists at its
     * path; callers then skip the size ratio, which divides by that size.
     */
    private boolean isNotValid(@Nullable DownloadEntity downloadEntity) {
        return downloadEntity == null || downloadEntity.getVideoSize() <= 0 || FileUtils.isNotExistFile(downloadEntity.getVideoPath());
    }

    /**
     * Maps the state to an icon, and requests layout and a redraw only when the icon object
     * changes, because onMeasure sizes the view from the icon. States that share an icon also
     * agree on whether the ring is drawn, so skipping the redraw in that case changes nothing on
     * screen.
     */
    private void setDownloadDrawable(DownloadState downloadState) {
        this.downloadState = downloadState;

        Drawable oldDrawable = drawingDrawable;
        switch (downloadState) {
            case WAITING:
            case PAUSED:
                drawingDrawable = pauseDrawable;
                break;
            case START:
            case READY:
            case DOWNLOADING:
                drawingDrawable = stopDrawable;
                break;
            case DOWNLOAD_COMPLETED:
                drawingDrawable = completedDrawable;
                break;
            case ERROR:
                drawingDrawable = errorDrawable;
                break;
            default:
                drawingDrawable = downloadDrawable;
        }

        if (oldDrawable != drawingDrawable) {
            invalidate();
            requestLayout();
        }
    }

    // Observer
    private final DownloadObserver<DownloadItem> downloadObserver = new DownloadObserver<DownloadItem>() {
        // Forwards every published DownloadItem; filtering by purchase id happens in
        // onDownloadItemChanged.
        @Override
        public void onDownloadEvent(DownloadItem downloadItem) {
            onDownloadItemChanged(downloadItem);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached and is paired with removal in
        // onDetachedFromWindow, so events stop reaching the view once it leaves the window.
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);
        super.onDetachedFromWindow();
    }

    // Rendering
    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the ring first and the icon on top. Example: progress 25 with maxProgress 100
        // gives a 90-degree arc from 12 to 3 o'clock. The icon keeps its intrinsic size and is
        // centred, so a 24 px icon in a 48 px view gets dx = 12. When the view is smaller than the
        // icon the offset stays 0 and the icon is anchored top-left.
        super.onDraw(canvas);
        if (drawingDrawable == null) {
            return;
        }

        if (hasProgress()) {
            canvas.drawOval(rectF, backgroundPaint);
            float angle = progress * 360 / maxProgress;
            canvas.drawArc(rectF, START_ANGLE, angle, false, foregroundPaint);
        }

        int dWidth = drawingDrawable.getIntrinsicWidth();
        int dHeight = drawingDrawable.getIntrinsicHeight();
        int dx = 0,
                dy = 0;

        if (getWidth() > dWidth) {
            dx = (getWidth() - dWidth) / 2;
        }
        if (getHeight() > dHeight) {
            dy = (getHeight() - dHeight) / 2;
        }

        drawingDrawable.setBounds(dx, dy, dx + dWidth, dy + dHeight);
        drawingDrawable.draw(canvas);
    }

    /**
     * Always measures square, using the smaller of the two spec sizes but never less than the
     * icon's larger intrinsic side, even if the parent offered less.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (drawingDrawable == null) {
            setMeasuredDimension(0, 0);
            return;
        }

        int measureHeight = getSuggestedMinimumHeight();
        measureHeight = View.getDefaultSize(measureHeight, heightMeasureSpec);

        int measureWidth = getSuggestedMinimumWidth();
        measureWidth = View.getDefaultSize(measureWidth, widthMeasureSpec);

        // Example: width 60 and height 40 with a 24x32 icon give min 40, then max(40, 32) = 40, so
        // the view is 40x40.
        measureWidth = Math.min(measureWidth, measureHeight);
        measureWidth = Math.max(measureWidth, Math.max(drawingDrawable.getIntrinsicWidth(), drawingDrawable.getIntrinsicHeight()));
        measureHeight = measureWidth;

        setMeasuredDimension(measureWidth, measureHeight);
        
        // Strokes are centred on the path, so insetting by half the stroke keeps the ring inside
        // the view; with stroke 4 and size 40 the oval is (2, 2, 38, 38).
        rectF.set(
                0f + strokeWidth / 2,
                0f + strokeWidth / 2,
                measureWidth - strokeWidth / 2,
                measureHeight - strokeWidth / 2
        );
    }

    /**
     * Sets state and progress from stored data rather than from events. Progress is the bytes on
     * disk under the video path, counted through WidevineHiddenFileExcludeFilter, divided by the
     * entity's expected video size; 50,000,000 of 200,000,000 bytes gives 25. Progress is set
     * before the state, but drawing happens later, so the ring follows the new state.
     */
    public void setDownloadedContent(@Nullable DownloadedContent downloadedContent) {
        this.downloadedContent = downloadedContent;
        DownloadState downloadState = DownloadState.of(downloadedContent);
        DownloadEntity downloadEntity = downloadedContent == null ? null : downloadedContent.getDownloadEntity();

        if (isNotValid(downloadEntity)) {
            setProgress(DEFAULT_PROGRESS);
        } else {
            long fileSizeByte = FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE);
            setProgress((float) fileSizeByte / downloadEntity.getVideoSize() * 100);
        }

        setDownloadDrawable(downloadState);
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the value as given, with no clamp to the 0..maxProgress range, and schedules a
     * redraw.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
