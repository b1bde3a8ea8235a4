/*
 * Draws a round download control: an icon chosen from the current DownloadState and, in the
 * in-progress and completed states, a progress ring around it. setDownloadedContent seeds the
 * state and progress from the stored entity and the file on disk. While the view is attached, the
 * shared DownloadEventPublisher pushes DownloadItem updates into onDownloadItemChanged, which
 * keeps only items for this purchase id. Any icon change triggers a redraw and a new layout,
 * because the measured size depends on the icon's intrinsic size. A click is routed to the
 * Listener according to the state at that moment.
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
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 작품상세 다운로드등록/삭제 circular 버튼.
 * {@link R.styleable#CircularDownloadButton }
 * */
public class ContentsPurchasedCircularDownloadButton extends View {
  /**
   * Callbacks for clicks. The click handler in this class calls onClickPaused while downloading
   * and onClickDownload in every state except completed.
   */
  public interface Listener {
    void onClickDownload(@Nullable DownloadedContent downloadedContent, @NonNull DownloadState downloadState);

    void onClickPaused(@NonNull DownloadedContent downloadedContent);

    void onClickCanceled(@NonNull DownloadedContent downloadedContent);
  }

  private static final String TAG                          = ContentsPurchasedCircularDownloadButton.class.getSimpleName();
  /**
   * In Canvas arc angles 0 is three o'clock, so -90 starts the ring at twelve o'clock and it fills
   * clockwise.
   */
  public static final  int    START_ANGLE                  = -90;
  @ColorRes
  private static final int    DEFAULT_BACKGROUND_COLOR_RES = R.color.color_circular_download_button_progres_bg;
  @ColorRes
  private static final int    DEFAULT_FOREGROUND_COLOR_RES = R.color.color_brand_color;
  private static final float  DEFAULT_STROKE_WIDTH         = 4.f;
  private static final int    DEFAULT_MAX_PROGRESS         = 100;
  private static final int    DEFAULT_PROGRESS             = 0;
  private static final int    DOWNLOAD_CLICK_DELAY         = 1000;
  private final        RectF  rectF                        = new RectF();
  private final        Paint  backgroundPaint              = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final        Paint  foregroundPaint              = new Paint(Paint.ANTI_ALIAS_FLAG);
  private              int    backgroundColor;
  private              int    foregroundColor;
  private              float  progress;
  private              int    maxProgress;
  private              float  strokeWidth;
  @Nullable
  private              Listener     listener;
  @Nullable
  private              DownloadedContent       downloadedContent;
  private              DownloadState           downloadState = DownloadState.IDLE;
  @Nullable
  private              Drawable                drawingDrawable;
  private              Drawable                downloadDrawable;
  private              Drawable                completedDrawable;
  private              Drawable                pauseDrawable;
  private              Drawable                stopDrawable;
  private              Drawable                errorDrawable;
  /**
   * A single observer instance is kept so that removeObserver on detach receives the same
   * reference that addObserver was given on attach.
   */
  private final        DownloadObserver<DownloadItem> downloadObserver      = this::onDownloadItemChanged;

  public ContentsPurchasedCircularDownloadButton(final Context context) {
    this(context, null);
  }

  public ContentsPurchasedCircularDownloadButton(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentsPurchasedCircularDownloadButton(final Context context, final AttributeSet attrs, final int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public ContentsPurchasedCircularDownloadButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * These are the states in which onDraw draws the ring and onDownloadItemChanged updates
   * progress. Every other state shows the icon alone.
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

  private void init(final Context context, @Nullable final AttributeSet attrs) {
    // The attribute defaults apply only when attrs is non-null. Otherwise the numeric fields keep
    // their Java default of zero.
    if (attrs != null) {
      final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularDownloadButton);
      strokeWidth = typedArray.getDimension(R.styleable.CircularDownloadButton_circularProgressThickness, DEFAULT_STROKE_WIDTH);
      progress = typedArray.getFloat(R.styleable.CircularDownloadButton_circularProgress, DEFAULT_PROGRESS);
      backgroundColor = typedArray.getInt(R.styleable.CircularDownloadButton_circularProgressBackgroundColor, ResourceUtils.getColorInt(context, DEFAULT_BACKGROUND_COLOR_RES));
      foregroundColor = typedArray.getInt(R.styleable.CircularDownloadButton_circularProgressColor, ResourceUtils.getColorInt(context, DEFAULT_FOREGROUND_COLOR_RES));
      maxProgress = typedArray.getInt(R.styleable.CircularDownloadButton_max, DEFAULT_MAX_PROGRESS);
      typedArray.recycle();
    }

    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStrokeWidth(strokeWidth);
    foregroundPaint.setColor(foregroundColor);
    foregroundPaint.setStyle(Paint.Style.STROKE);
    foregroundPaint.setStrokeWidth(strokeWidth);
    downloadDrawable = AppCompatResources.getDrawable(context, R.drawable.circular_download);
    completedDrawable = AppCompatResources.getDrawable(context, R.drawable.end_icon_finished);
    pauseDrawable = AppCompatResources.getDrawable(context, R.drawable.end_icon_pause);
    stopDrawable = AppCompatResources.getDrawable(context, R.drawable.end_icon_stop);
    errorDrawable = AppCompatResources.getDrawable(context, R.drawable.end_icon_error);

    initDownloadButtonListener();
    // The download icon is the starting icon, so the first measure has a drawable to size against.
    drawingDrawable = downloadDrawable;
  }

  private void initDownloadButtonListener() {
    // DOWNLOAD_CLICK_DELAY is handed to the single-click wrapper with the handler.
    setOnClickListener(OnSingleClickListener.wrap(
            (v) -> {
              if (listener == null) {
                return;
              }
              // The state is read when the click happens. A completed download ignores the click.
              // A download in progress asks to pause, and only if content is set. Every other
              // state, including idle and error, asks to download, possibly with null content.
              switch (downloadState) {
                case DOWNLOADING:
                  if (downloadedContent != null) {
                    listener.onClickPaused(downloadedContent);
                  }
                  break;
                case DOWNLOAD_COMPLETED:
                  break;
                default:
                  listener.onClickDownload(downloadedContent, downloadState);
                  break;
              }
            }, DOWNLOAD_CLICK_DELAY)
    );
  }

  /**
   * An entity counts as invalid if it is absent, has no positive recorded size, or its video file
   * is missing. In that case setDownloadedContent shows zero progress instead of dividing by the
   * size.
   */
  private boolean isNotValid(@Nullable final DownloadEntity downloadEntity) {
    return downloadEntity == null
            || downloadEntity.getVideoSize() <= 0L
            || FileUtils.isNotExistFile(downloadEntity.getVideoPath());

  }

  void onDownloadItemChanged(final DownloadItem item) {
    // Updates for other purchases are ignored, as are all updates while no content is set.
    if (downloadedContent == null || downloadedContent.getPurchaseId() != item.getPurchaseId()) {
      return;
    }
    // hasProgress still sees the previous state here, because setDownloadDrawable updates
    // downloadState only afterwards.
    if (hasProgress()) {
      if (item.getTotalVideoSize() <= 0) {
        setProgress(0);
      } else {
        // The progress is a percentage of bytes, for example 30 of 120 downloaded gives 25.0. A
        // total of zero or less is forced to 0 so there is no division by zero.
        setProgress(item.getDownloadedVideoSize() / (float) item.getTotalVideoSize() * 100.f);
      }
    }
    setDownloadDrawable(item.getState());
  }

  private void setDownloadDrawable(final DownloadState state) {
    // The state is stored even when the icon does not change, so click routing and hasProgress
    // always follow the latest state.
    downloadState = state;
    final Drawable oldDrawable = drawingDrawable;
    switch (state) {
      case WAITING:
      case PAUSED:
        drawingDrawable = pauseDrawable;
        break;
      case DOWNLOADING:
      case READY:
      case START:
        drawingDrawable = stopDrawable;
        break;
      case DOWNLOAD_COMPLETED:
        drawingDrawable = completedDrawable;
        break;
      case ERROR: {
        drawingDrawable = errorDrawable;
        break;
      }
      default:
        drawingDrawable = downloadDrawable;
        break;
    }
    // A redraw and a relayout are requested only when the icon instance changes. onMeasure sizes
    // the view from the icon, so a new icon may need a new size.
    if (oldDrawable != drawingDrawable) {
      invalidate();
      requestLayout();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Updates are received only while attached, and detach unregisters the observer so the
    // publisher stops holding this view.
    DownloadEventPublisher.INSTANCE.addObserver(downloadObserver);
  }

  @Override
  protected void onDetachedFromWindow() {
    DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver);
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    if (drawingDrawable == null) {
      return;
    }

    if (hasProgress()) {
      canvas.drawOval(rectF, backgroundPaint);
      // With progress 25 and max 100 the sweep is 360 × 25 / 100 = 90 degrees, a quarter ring from
      // the top.
      final float angle = 360f * progress / maxProgress;
      canvas.drawArc(rectF, START_ANGLE, angle, false, foregroundPaint);
    }

    final int drawableWidth = drawingDrawable.getIntrinsicWidth();
    final int drawableHeight = drawingDrawable.getIntrinsicHeight();

    int drawablePaddingLeft = 0, drawablePaddingTop = 0;

    // The icon is centered when the view is larger than it. For width 100 and an icon 40 wide, the
    // left padding is 30. A smaller view pins the icon to the top-left edge.
    if (getWidth() > drawableWidth) {
      drawablePaddingLeft = (getWidth() - drawableWidth) / 2;
    }
    if (getHeight() > drawableHeight) {
      drawablePaddingTop = (getHeight() - drawableHeight) / 2;
    }

    drawingDrawable.setBounds(drawablePaddingLeft, drawablePaddingTop,
            drawablePaddingLeft + drawableWidth,
            drawablePaddingTop + drawableHeight);
    drawingDrawable.draw(canvas);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    if (drawingDrawable == null) {
      setMeasuredDimension(0, 0);
      return;
    }
    final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // The view is square. It takes the smaller of the two offered sizes, but never less than the
    // icon's larger side. For 120×100 offered and a 48×48 icon, size is 100.
    final int size = Math.max(Math.min(width, height), Math.max(drawingDrawable.getIntrinsicWidth(), drawingDrawable.getIntrinsicHeight()));
    setMeasuredDimension(size, size);

    // The oval is inset by half the stroke width so the stroke stays inside the bounds. With
    // stroke 4 and size 100 it spans 2 to 98.
    rectF.set(0f + strokeWidth / 2, 0f + strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
  }

  public void setDownloadedContent(@Nullable final DownloadedContent downloadedContent) {
    this.downloadedContent = downloadedContent;
    // The initial state is taken before the progress is set, but it is applied only after, so the
    // progress is written first.
    final DownloadState initialState = DownloadState.of(downloadedContent);
    final DownloadEntity downloadEntity = downloadedContent == null ? null : downloadedContent.getDownloadEntity();
    if (isNotValid(downloadEntity)) {
      setProgress(0);
    } else {
      // The on-disk size is measured with the hidden-file exclusion filter and divided by the
      // recorded size. For example, 50 MB on disk of 200 MB gives 25.0.
      setProgress((FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE)
              / (float) downloadEntity.getVideoSize()) * 100.f);
    }
    setDownloadDrawable(initialState);
  }

  public void setListener(@Nullable final Listener listener) {
    this.listener = listener;
  }

  /**
   * The value is stored as given and read by onDraw against maxProgress. The callers in this class
   * pass percentages, which match the default maximum of 100.
   */
  public void setProgress(final float progress) {
    this.progress = progress;
    invalidate();
  }
}
