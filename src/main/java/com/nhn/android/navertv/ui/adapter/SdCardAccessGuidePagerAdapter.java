/*
 * Pages through a fixed set of three guide images, one AppCompatImageView per page, built when the
 * pager asks for a page and removed when it releases it. The page's view is itself the key object
 * returned to the pager, so isViewFromObject is a plain identity check.
 */
package com.nhn.android.navertv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.nhn.android.navertv.R;

public class SdCardAccessGuidePagerAdapter extends PagerAdapter {

	@DrawableRes
	private final int[] drawableRes = {R.drawable.sd_card_access_guide_image_1, R.drawable.sd_card_access_guide_image_2, R.drawable.sd_card_access_guide_image_3};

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
		// The pager asks only for positions 0 to getCount() - 1, so the index stays inside the
		// three-entry array.
		imageView.setImageResource(drawableRes[position]);
		// FIT_XY stretches each image to the page size and ignores its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(imageView, 0);

		// The view is returned as the key that destroyItem and isViewFromObject later receive.
		return imageView;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
