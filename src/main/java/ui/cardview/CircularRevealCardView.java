package ui.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.d_2;
import com.google.android.material.circularreveal.g_2;

import annotation.IntRes;
import annotation.NonNull;
import annotation.Nullable;

/** A card view which supports the circular reveal effect. */
public class CircularRevealCardView extends com.google.android.material.card.a_2
    implements g_2 {

  /**
   * This is null while the superclass constructor runs, since it is assigned only after super
   * returns, so overridden methods called during that time see null.
   */
  @NonNull private final d_2 revealHelper;

  public CircularRevealCardView(Context context) {
    this(context, null);
  }

  public CircularRevealCardView(Context context, AttributeSet attrs) {

    super(context, attrs);
    revealHelper = new d_2(this);
  }

  @Override
  @Nullable
  public g_2.e_2 a() {
    return revealHelper.j();
  }

  @Override
  public void b() {
    revealHelper.a();
  }

  @Override
  public void draw(Canvas canvas) {
    // This covers any call that arrives before revealHelper is assigned; isOpaque does the same.
    if (revealHelper != null) {
      revealHelper.c(canvas);
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public void e(@Nullable Drawable drawable) {
    revealHelper.m(drawable);
  }

  @Override
  public int g() {
    return revealHelper.h();
  }

  @Override
  public void h() {
    revealHelper.b();
  }

  /**
   * i and m reach the superclass draw and isOpaque directly, skipping revealHelper.
   */
  @Override
  public void i(Canvas canvas) {
    super.draw(canvas);
  }

  @Override
  public boolean isOpaque() {
    if (revealHelper != null) {
      return revealHelper.l();
    } else {
      return super.isOpaque();
    }
  }

  @Override
  public void j(@IntRes int color) {
    revealHelper.n(color);
  }

  @Override
  @Nullable
  public Drawable k() {
    return revealHelper.g();
  }

  @Override
  public void l(@Nullable g_2.e_2 revealInfo) {
    revealHelper.o(revealInfo);
  }

  @Override
  public boolean m() {
    return super.isOpaque();
  }
}
