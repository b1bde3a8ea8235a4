/*
 * Pages through a fixed set of three guide images in a ViewPager. Each page is a bare image view
 * created on demand and removed when the pager drops it. The page object is the view itself, so
 * the identity check in isViewFromObject matches them.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.base.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class SdCardAccessGuidePagerAdapter extends PagerAdapter {

    /**
     * Page order follows this array, and its length is the page count, so positions run from 0 to
     * 2.
     */
    @DrawableRes
    private final int[] drawableRes = {
            R.drawable.sd_card_access_guide_image_1,
            R.drawable.sd_card_access_guide_image_2,
            R.drawable.sd_card_access_guide_image_3
    };

    @Override
    public int getCount() {
        return drawableRes.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        imageView.setImageResource(drawableRes[position]);
        // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, 0);
        // Returning the view as the page key is what lets isViewFromObject and destroyItem treat
        // the key directly as a View.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
