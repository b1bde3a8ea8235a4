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
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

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

    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tvTabShowsBroadcastHome() throws InterruptedException {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(20);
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
