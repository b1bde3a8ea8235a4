/*
 * TV variant of the home menu. Its factory stores MediaType.BROADCASTING under the media type
 * argument key, and its key comes from Menu.TV. It repeats the key string because the parent's
 * constant is private.
 */
package com.nhn.android.navertv.ui.fragment;

import android.os.Bundle;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.ui.view.Scrollable;

public class HomeMenuTvFragment extends HomeMenuFragment implements Scrollable {
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    public static HomeMenuFragment newInstance() {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, MediaType.BROADCASTING);

        HomeMenuFragment fragment = new HomeMenuTvFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getKey() {
        return Menu.TV.getKey();
    }
}
