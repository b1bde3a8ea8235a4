/*
 * Supplies tab titles for a cached category pager whose second tab depends on the media type.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.fragment.CategoryPagerItemFragment;
import com.nhn.android.navertv.utils.ResourceUtils;

public class CategoryPagerAdapter extends CachedPagerAdapter<CategoryPagerItemFragment> {

    private final MediaType mediaType;

    public CategoryPagerAdapter(FragmentManager fragmentManager, final MediaType mediaType) {
        super(fragmentManager);
        this.mediaType = mediaType;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // Position 0 is the genre tab. Position 1 is titled by brand for MOVIE and by channel for
        // any other media type, including null. Every other position, for example 2, is titled by
        // product.
        switch (position) {
            case 0:
                return ResourceUtils.getString(R.string.by_genre);
            case 1:
                if (this.mediaType == MediaType.MOVIE) {
                    return ResourceUtils.getString(R.string.by_brand);
                }
                return ResourceUtils.getString(R.string.by_channel);
            default:
                return ResourceUtils.getString(R.string.by_product);
        }
    }
}
