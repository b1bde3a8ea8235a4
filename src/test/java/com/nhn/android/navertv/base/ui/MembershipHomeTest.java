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
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/** The Membership tab: tapping its menu button shows the membership home, its cards filled from the server's SVOD data. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipHomeTest {
    @Before
    public void setUp() throws Exception { ContentServer.start(); }

    @After
    public void tearDown() { ContentServer.stop(); }

    /** The card at a position of the membership home's card list, scrolled into view. */
    private static View card(RecyclerView cards, int position) throws InterruptedException {
        cards.scrollToPosition(position);
        run(3);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in an item of a list inside a card. */
    private static String text(View card, int listId, int position, int textId) {
        RecyclerView list = card.findViewById(listId);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void membershipTabShowsSvodHome() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_membership_container).performClick();
        run(40);

        assertEquals(Menu.MEMBERSHIP, activity.getSelectedMenu());
        // the user holds no voucher: the subscribe prompt shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.membership_subscribe_button_view).getVisibility());
        RecyclerView cards = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MembershipFragment) cards = fragment.getView().findViewById(R.id.card_holder);
        }
        // banner, SVOD theme, watch history, SVOD ranking, tags, footer
        assertEquals(6, cards.getAdapter().getItemCount());
        View theme = card(cards, 1);
        assertEquals("Included with membership", ((TextView) theme.findViewById(R.id.title)).getText().toString());
        assertEquals("Harbor Lights", text(theme, R.id.recycler_view, 0, R.id.title));
        // the title wraps by character (the app's non-breaking spaces)
        assertEquals("Harbor\u00a0Lights", text(card(cards, 2), R.id.watch_history_recycler_view, 0, R.id.title));
        // the ranking keeps the SVOD movies only
        View ranking = card(cards, 3);
        assertEquals(3, ((RecyclerView) ranking.findViewById(R.id.svod_ranking_list_recycler_view)).getAdapter().getItemCount());
        assertEquals("The Quiet Garden", text(ranking, R.id.svod_ranking_list_recycler_view, 1, R.id.ranking_title));
        // tags of SVOD movies, one group a row (genres, countries), listed column by column
        View tags = card(cards, 4);
        assertEquals(4, ((RecyclerView) tags.findViewById(R.id.tag_list_recycler_view)).getAdapter().getItemCount());
        assertEquals("For the family", text(tags, R.id.tag_list_recycler_view, 2, R.id.tag_item));
    }
}
