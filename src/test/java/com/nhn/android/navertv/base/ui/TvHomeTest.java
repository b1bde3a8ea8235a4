package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/** The TV tab: tapping its menu button shows the broadcast home, its sections filled from the server's TV data. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TvHomeTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tvTabShowsBroadcastHome() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_tv_container).performClick();
        run(40);

        assertEquals(Menu.TV, activity.getSelectedMenu());
        View tvHome = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMenuTvFragment) tvHome = fragment.getView();
        }
        // free broadcasts: TV titles with free episodes, newest first
        RecyclerView free = tvHome.findViewById(R.id.free_broadcast_product_recycler_view);
        assertEquals(3, free.getAdapter().getItemCount());
        assertEquals("Kitchen Battle", title(free, 0, R.id.poster_title));
        // discounted broadcasts, with the price the app formats
        RecyclerView discount = tvHome.findViewById(R.id.discount_products_recycler_view);
        assertEquals(1, discount.getAdapter().getItemCount());
        assertEquals("City of Tides S1", title(discount, 0, R.id.poster_title));
        assertEquals("1,650", title(discount, 0, R.id.cash_text));
        // the broadcast winners' notice
        assertEquals("Free episode winners", ((TextView) tvHome.findViewById(R.id.event_notice_text)).getText().toString());
    }
}
