/*
 * Taps the TV tab and then the first free broadcast on the TV home. It checks the season detail's
 * episode count and its first page of episodes. The TV home's view is taken from the activity's
 * own fragments before its free broadcast list is read.
 */
package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.MainActivity;

import org.junit.Test;

/** A broadcast season tapped on the TV home opens its detail, which lists the season's episodes from the server. */
public class SeasonDetailTest extends AppTestBase {
    @Test
    public void seasonTappedOnTvHomeShowsItsEpisodes() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_tv_container).performClick();
        run(40);
        View tvHome = null;
        // Only the activity's direct fragments are scanned, with no break, so the last
        // HomeMenuTvFragment wins. If there is none, tvHome stays null and the list lookup below
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMenuTvFragment) tvHome = fragment.getView();
        }
        // "Kitchen Battle", first of the free broadcasts
        RecyclerView free = tvHome.findViewById(R.id.free_broadcast_product_recycler_view);
        free.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail is read only after run(60) has given the episodes time to show.
        run(60);

        View detail = ((BroadcastSeasonDetailFragment) activity.getCurrentFragment()).requireView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contents_detail_container).getVisibility());
        assertEquals("12", ((TextView) detail.findViewById(R.id.total_count)).getText().toString());
        // the first page of its 12 episodes, newest first, laid out as rows
        RecyclerView episodes = detail.findViewById(R.id.episode_list_recycler);
        // Five rows, the first page of the 12 counted, newest first, so Ep.12 is row 0.
        assertEquals(5, episodes.getAdapter().getItemCount());
        View first = episodes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kitchen Battle Ep.12", ((TextView) first.findViewById(R.id.episode_name)).getText().toString());
    }
}
