/*
 * Data binding adapters that render a GiftProductUiModel in a gift item: date badge, dim overlay,
 * caption or dubbing and adult marks, service date, poster, title, running time and usage age. A
 * null model hides the optional views and blanks the text views. The IN_PROGRESS status hides both
 * the date badge and the dim overlay, so only other statuses are dimmed and badged. Badge styling
 * comes from the GiftProductStatus resources, while the other adapters read straight from the
 * model.
 */
package com.nhn.android.navertv.ui.databinder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.GiftProductStatus;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public class GiftProductBindingAdapter {
    
    @BindingAdapter(value = { "giftDateBadge" })
    public static void setBadge(TextView textView, @Nullable GiftProductUiModel item) {
        if (item == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        
        GiftProductStatus status = item.getGiftProductStatus();
        // Any status other than IN_PROGRESS takes its background, text colour and text size from
        // the resource ids its status returns.
        if (status == GiftProductStatus.IN_PROGRESS) {
            textView.setVisibility(View.GONE);
            return;
        }
        
        Context context = textView.getContext();
        textView.setBackgroundResource(status.getGiftDateBadgeBgRes());
        textView.setTextColor(ResourceUtils.getColorInt(context, status.getGiftDateBadgeTextColorRes()));
        // The unit is pixels, so the size read from the status resource is applied without further
        // scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(context, status.getGiftDateBadgeTextSizeRes()));
        textView.setText(item.getGiftDateBadgeText());
        textView.setVisibility(View.VISIBLE);
    }
    
    @BindingAdapter(value = { "dimmed" })
    public static void setDimmed(View view, @Nullable GiftProductUiModel item) {
        // The overlay shows for every non-null status except IN_PROGRESS and is hidden for a null
        // model.
        if (item == null || item.getGiftProductStatus() == GiftProductStatus.IN_PROGRESS) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
    
    @BindingAdapter(value = { "giftDubbingOrSubtitleMark" })
    public static void setDubbingOrSubtitleMark(SimpleDraweeView view, @Nullable GiftProductUiModel item) {
        if (item == null) {
            view.setVisibility(View.GONE);
        } else {
            // A res of 0 means no mark; setting 0 as the background removes any earlier one before
            // the view is hidden.
            int res = item.getCaptionOrDubbingForTitleHeadDrawableRes();
            view.setBackgroundResource(res);
            view.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
        }
    }
    
    @BindingAdapter(value = { "giftServiceDate" })
    public static void setGiftServiceDate(TextView textView, @Nullable GiftProductUiModel item) {
        if (item == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        
        Context context = textView.getContext();
        
        // Expired items get the dimmed calendar icon and the secondary text colour, while others
        // get the brand colour.
        int leftDrawableRes = item.isExpired() ? R.drawable.icon_calendar_dimmed : R.drawable.icon_calendar;
        int textColorRes = item.isExpired() ? R.color.color_text_03 : R.color.color_brand_text_color;
        
        // The icon goes on the left only, with padding taken from a dimension resource.
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableRes, 0, 0, 0);
        textView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(context,
                R.dimen.gift_date_compound_drawable_padding));
        textView.setTextColor(ResourceUtils.getColorInt(context, textColorRes));
        textView.setText(item.getGiftServiceDateText());
        textView.setVisibility(View.VISIBLE);
    }
    
    @BindingAdapter(value = { "giftProductPoster" })
    public static void setPoster(SimpleDraweeView view, @Nullable GiftProductUiModel item) {
        // A null model loads an empty URI; otherwise the poster URL is resized to the F180_258
        // size before loading.
        view.setImageURI(item != null ? PhotoInfra.getResizeUrl(item.getPosterImageUrl(), PhotoInfra.Size.F180_258) : "");
    }
    
    @BindingAdapter(value = { "giftProductRatedRMark" })
    public static void setRatedRMark(SimpleDraweeView view, @Nullable GiftProductUiModel item) {
        if (item == null) {
            view.setVisibility(View.GONE);
        } else {
            // Same rule as the caption mark: 0 hides the view after clearing its background.
            int res = item.getAdultResForTitleHeadDrawableRes();
            view.setBackgroundResource(res);
            view.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
        }
    }
    
    @BindingAdapter(value = { "giftProductRunningTime" })
    public static void setRunningTime(TextView view, @Nullable GiftProductUiModel item) {
        if (item == null) {
            // Clearing to an empty string means a reused view never keeps the running time of a
            // previous item.
            view.setText("");
        } else {
            view.setText(item.getRunningTime());
        }
    }
    
    @BindingAdapter(value = { "giftProductTitle" })
    public static void setTitle(TextView textView, @Nullable GiftProductUiModel item) {
        if (item == null) {
            // As with running time, a null model empties the title instead of leaving the old
            // text.
            textView.setText("");
        } else {
            textView.setText(item.getTitle());
        }
    }
    
    @BindingAdapter(value = { "giftUsageAge" })
    public static void setUsageAge(TextView view, @Nullable GiftProductUiModel item) {
        // The usage age text is blanked for a null model, so a reused view shows nothing stale.
        if (item == null) {
            view.setText("");
        } else {
            view.setText(item.getUsageAge());
        }
    }
    
}
