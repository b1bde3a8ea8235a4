/*
 * TV variant of the home menu: it passes BROADCASTING as the media type, so the base class builds
 * the non-movie page set and logs TV screens, and reports the TV menu key.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.ui.view.Scrollable;

public class HomeMenuTvFragment extends HomeMenuFragment implements Scrollable {

    /**
     * Must match the base class key string for loadBundle to read this media type.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    public static HomeMenuFragment newInstance() {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, MediaType.BROADCASTING);

        HomeMenuTvFragment fragment = new HomeMenuTvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getKey() {
        return Menu.TV.getKey();
    }

}
