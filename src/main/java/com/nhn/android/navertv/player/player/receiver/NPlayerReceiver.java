/*
 * Turns two player broadcasts into navigation on the MainActivity given at construction: a
 * related-product action opens a ContentsDetailFragment, and a next-episode action slides to the
 * next episode. The constructor builds the matching IntentFilter, which a caller gets through
 * getIntentFilter when registering this receiver. Senders must put their data under the extra keys
 * declared below.
 */
package com.nhn.android.navertv.player.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.MainActivity;
import com.nhn.android.navertv.ui.fragment.ContentsDetailFragment;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 플레이어와 뷰 프래그먼트간 전달되던 인텐트 객체를 브로드캐스트 리시버로 받음.
 */
public class NPlayerReceiver extends BroadcastReceiver {

    // 상품 정보의 ID값
    public static final int INVALID_PRODUCT_NO              = 0;
    /**
     * Fallback for a missing view-seq extra. Unlike the product number, it is not filtered out and
     * reaches slideToNextEpisode as is.
     */
    public static final int INVALID_VIEW_SEQ                = 0;

    public static final String EXTRA_CONTENTS_MEDIA_TYPE = "com.nhn.android.navertv.media_type";
    public static final String EXTRA_CONTENTS_PRODUCT_NO = "com.nhn.android.navertv.product_no";
    public static final String EXTRA_CONTENTS_VIEW_SEQ = "com.nhn.android.navertv.view_seq";

    public static final String ACTION_SHOW_RELATED_PRODUCT = "action.show.related.product";
    public static final String ACTION_PLAY_EPISODE_NEXT = "action.play.episode.next";

    private final MainActivity mainActivity;
    private final IntentFilter intentFilter;

    public NPlayerReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;

        intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SHOW_RELATED_PRODUCT);
        intentFilter.addAction(ACTION_PLAY_EPISODE_NEXT);
    }


    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();


        // Actions are compared ignoring case, so a sender using a different letter case still
        // matches either branch.
        if(StringUtils.equalsIgnoreCase(action, ACTION_SHOW_RELATED_PRODUCT)){
            MediaType relatedContentsMediaType = (MediaType) intent.getSerializableExtra(EXTRA_CONTENTS_MEDIA_TYPE);
            int relatedProductNo = intent.getIntExtra(EXTRA_CONTENTS_PRODUCT_NO, NPlayerReceiver.INVALID_PRODUCT_NO);

            // A missing product extra yields 0 and a missing media type yields null. Either of
            // these, or a negative number, drops the intent without opening anything.
            if(relatedContentsMediaType != null && relatedProductNo > 0){
                mainActivity.addFragment(ContentsDetailFragment.newInstance(relatedContentsMediaType, relatedProductNo));
            }

        }else if(StringUtils.equalsIgnoreCase(action, ACTION_PLAY_EPISODE_NEXT)){
            int nextEpisodeViewSeq = intent.getIntExtra(EXTRA_CONTENTS_VIEW_SEQ, NPlayerReceiver.INVALID_VIEW_SEQ);
            mainActivity.slideToNextEpisode(nextEpisodeViewSeq);
        }
    }


}
