/*
 * Card view that forwards every CircularRevealWidget method to one CircularRevealHelper created in
 * the constructor, so reveal info, caches, scrim colour and overlay drawable all live in the
 * helper. Drawing and opacity also go through the helper once it exists, and fall back to the
 * card's own versions before then.
 */
package ui.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A card view which supports the circular reveal effect. */
public class CircularRevealCardView extends com.google.android.material.card.MaterialCardView
    implements CircularRevealWidget {

  /**
   * Created with this view as its widget; although final, it is still null while the superclass
   * constructor runs.
   */
  @NonNull private final CircularRevealHelper revealHelper;

  public CircularRevealCardView(Context context) {
    // Passes null attributes so that both constructors share one setup path.
    this(context, null);
  }

  public CircularRevealCardView(Context context, AttributeSet attrs) {

    super(context, attrs);
    // Assigned only after super returns, so any draw or isOpaque call made during the superclass
    // constructor sees null and takes the fallback branches.
    revealHelper = new CircularRevealHelper(this);
  }

  @Override
  @Nullable
  public CircularRevealWidget.RevealInfo getRevealInfo() {
    return revealHelper.getRevealInfo();
  }

  @Override
  public void buildCircularRevealCache() {
    revealHelper.buildCircularRevealCache();
  }

  @Override
  public void draw(Canvas canvas) {
    // This null check covers calls made before the helper is assigned; after that, the helper
    // decides how the card is drawn.
    if (revealHelper != null) {
      revealHelper.draw(canvas);
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    revealHelper.setCircularRevealOverlayDrawable(drawable);
  }

  @Override
  public int getCircularRevealScrimColor() {
    return revealHelper.getCircularRevealScrimColor();
  }

  @Override
  public void destroyCircularRevealCache() {
    revealHelper.destroyCircularRevealCache();
  }

  /**
   * actualDraw and actualIsOpaque reach the superclass draw and isOpaque directly, skipping
   * revealHelper.
   */
  @Override
  public void actualDraw(Canvas canvas) {
    super.draw(canvas);
  }

  @Override
  public boolean isOpaque() {
    // Uses the same construction-time null guard as draw.
    if (revealHelper != null) {
      return revealHelper.isOpaque();
    } else {
      return super.isOpaque();
    }
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    revealHelper.setCircularRevealScrimColor(color);
  }

  @Override
  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    return revealHelper.getCircularRevealOverlayDrawable();
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
    revealHelper.setRevealInfo(revealInfo);
  }

  @Override
  public boolean actualIsOpaque() {
    return super.isOpaque();
  }
}
