package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupApiModel;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupDisplayInfoApiModel;
import com.nhn.android.navertv.base.network.client.model.homepopup.HomePopupListUiModel;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.dialog.HomePopupDialog;
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment;
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment;

import java.util.List;

import org.junit.Test;

/**
 * The TV and Membership tabs: tapping each menu button shows its home, the broadcast home's sections filled from the
 * server's TV data, the membership home's cards from its SVOD data. A closed home popup is remembered for its own home.
 */
public class HomeTabsTest extends AppTestBase {
    /** The tab's menu button tapped: the tab is selected and its home fragment's view returned. */
    private static View tap(MainActivity activity, int button, Menu menu, Class<? extends Fragment> home) throws InterruptedException {
        activity.findViewById(button).performClick();
        run(40);
        assertEquals(menu, activity.getSelectedMenu());
        View view = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (home.isInstance(fragment)) view = fragment.getView();
        }
        return view;
    }

    /** The card at a position of the membership home's card list, scrolled into view. */
    private static View card(RecyclerView cards, int position) throws InterruptedException {
        cards.scrollToPosition(position);
        run(3);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in an item of a list. */
    private static String text(View parent, int listId, int position, int textId) {
        RecyclerView list = parent.findViewById(listId);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /** The home popup shown in a fragment manager or in one of its fragments' own, closed with its close button. */
    private static boolean closePopup(FragmentManager fragments) throws InterruptedException {
        Fragment popup = fragments.findFragmentByTag(HomePopupDialog.TAG);
        if (popup instanceof DialogFragment && popup.getView() != null) {
            popup.requireView().findViewById(R.id.close).performClick();
            run(5);
            return true;
        }
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment.isAdded() && closePopup(fragment.getChildFragmentManager())) return true;
        }
        return false;
    }

    @Test
    public void closedMovieAndTvHomePopupsAreEachRemembered() throws Exception {
        MainActivity activity = installSignInAndStart(20);
        // the movie home's popup (the server's 501), closed
        assertTrue(closePopup(activity.getSupportFragmentManager()));
        assertTrue(DefaultPreference.INSTANCE.getExposedHomePopupDismissList(MediaType.MOVIE).contains("\"exposedHomePopupSeq\":501"));

        // a TV home's popup, closed: kept with the TV home's, and the movie home's still kept
        HomePopupDialog.newInstance(MediaType.BROADCASTING, new HomePopupListUiModel(List.of(new HomePopupApiModel(502, "On TV",
                List.of(new HomePopupDisplayInfoApiModel(5020, "ANDROID", "On TV", "", "New shows", "", "")), true, null, null, "TEXT"))))
                .show(activity.getSupportFragmentManager(), HomePopupDialog.TAG);
        run(5);
        assertTrue(closePopup(activity.getSupportFragmentManager()));
        assertTrue(DefaultPreference.INSTANCE.getExposedHomePopupDismissList(MediaType.BROADCASTING).contains("\"exposedHomePopupSeq\":502"));
        assertTrue(DefaultPreference.INSTANCE.getExposedHomePopupDismissList(MediaType.MOVIE).contains("\"exposedHomePopupSeq\":501"));
    }

    @Test
    public void tabsShowTheirHomes() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        View tvHome = tap(activity, R.id.menu_tv_container, Menu.TV, HomeMenuTvFragment.class);
        // free broadcasts: TV titles with free episodes, newest first
        assertEquals(3, ((RecyclerView) tvHome.findViewById(R.id.free_broadcast_product_recycler_view)).getAdapter().getItemCount());
        assertEquals("Kitchen Battle", text(tvHome, R.id.free_broadcast_product_recycler_view, 0, R.id.poster_title));
        // discounted broadcasts, with the price the app formats
        assertEquals(1, ((RecyclerView) tvHome.findViewById(R.id.discount_products_recycler_view)).getAdapter().getItemCount());
        assertEquals("City of Tides S1", text(tvHome, R.id.discount_products_recycler_view, 0, R.id.poster_title));
        assertEquals("1,650", text(tvHome, R.id.discount_products_recycler_view, 0, R.id.cash_text));
        // the broadcast winners' notice
        assertEquals("Free episode winners", ((TextView) tvHome.findViewById(R.id.event_notice_text)).getText().toString());

        RecyclerView cards = tap(activity, R.id.menu_membership_container, Menu.MEMBERSHIP, MembershipFragment.class)
                .findViewById(R.id.card_holder);
        // the user holds no voucher: the subscribe prompt shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.membership_subscribe_button_view).getVisibility());
        // banner, SVOD theme, watch history, SVOD ranking, tags, footer
        assertEquals(6, cards.getAdapter().getItemCount());
        View theme = card(cards, 1);
        assertEquals("Included with membership", ((TextView) theme.findViewById(R.id.title)).getText().toString());
        assertEquals("Harbor Lights", text(theme, R.id.recycler_view, 0, R.id.title));
        // the title wraps by character (the app's non-breaking spaces)
        assertEquals("Harbor\u00a0Lights", text(card(cards, 2), R.id.watch_history_recycler_view, 0, R.id.title));
        // each ranking row shows its rank and title
        View ranking = card(cards, 3);
        assertEquals("2", text(ranking, R.id.svod_ranking_list_recycler_view, 1, R.id.ranking_number));
        assertEquals("The Quiet Garden", text(ranking, R.id.svod_ranking_list_recycler_view, 1, R.id.ranking_title));
        // tags of SVOD movies, one group a row (genres, countries), listed column by column
        View tags = card(cards, 4);
        assertEquals(4, ((RecyclerView) tags.findViewById(R.id.tag_list_recycler_view)).getAdapter().getItemCount());
        assertEquals("For the family", text(tags, R.id.tag_list_recycler_view, 2, R.id.tag_item));
    }
}
