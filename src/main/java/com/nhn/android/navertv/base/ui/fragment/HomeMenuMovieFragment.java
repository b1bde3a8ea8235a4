/*
 * Movie variant of the home menu: it supplies the MOVIE media type through its arguments, which
 * the base class reads back into mediaType, and identifies itself with the MOVIE menu key.
 */
package com.nhn.android.navertv.base.ui.fragment;

import android.os.Bundle;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.ui.view.Scrollable;

public class HomeMenuMovieFragment extends HomeMenuFragment implements Scrollable {

    /**
     * Must match the base class key, or loadBundle finds no media type.
     */
    private static final String ARGS_MEDIA_TYPE = "argsMediaType";

    public static HomeMenuFragment newInstance() {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MEDIA_TYPE, MediaType.MOVIE);

        HomeMenuMovieFragment fragment = new HomeMenuMovieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getKey() {
        return Menu.MOVIE.getKey();
    }

}
