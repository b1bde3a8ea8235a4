package com.nhn.android.navertv.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;
import com.navercorp.nid.login.widget.NLoginGlobalEditView;
import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubs.server.ContentServer;

/** The Membership tab: tapping its menu button shows the membership home, its cards filled from the server's SVOD data. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MembershipHomeTest {
    @Before
    public void setUp() throws Exception { ContentServer.start(); }

    @After
    public void tearDown() { ContentServer.stop(); }

    private static void run(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A user signs in on the sign-in SDK's own screen (its stand-in accepts any id and password). */
    private static void signIn() throws InterruptedException {
        NLoginGlobalNormalSignInActivity signIn = Robolectric.buildActivity(NLoginGlobalNormalSignInActivity.class).setup().get();
        ((NLoginGlobalEditView) signIn.findViewById(com.navercorp.nid.login.R.id.signin_id_edit)).setText("tvuser");
        ((NLoginGlobalEditView) signIn.findViewById(com.navercorp.nid.login.R.id.signin_pw_edit)).setText("secret");
        signIn.findViewById(com.navercorp.nid.login.R.id.signin_login_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !NidLoginManager.INSTANCE.isLoggedIn(); i++) run(1);
        assertTrue(NidLoginManager.INSTANCE.isLoggedIn());
    }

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(20);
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
        // tags of SVOD movies, one group a row
        View tags = card(cards, 4);
        assertEquals(2, ((RecyclerView) tags.findViewById(R.id.tag_list_recycler_view)).getAdapter().getItemCount());
        assertEquals("For the family", text(tags, R.id.tag_list_recycler_view, 1, R.id.tag_item));
    }
}
