package com.nhn.android.navertv.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;
import com.navercorp.nid.login.widget.NLoginGlobalEditView;
import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubs.server.ContentServer;

/**
 * The "My" tab: a signed-in user opens it from MainActivity's tab menu and sees their profile name and their library,
 * newest purchase first, of what content.json lists as their own purchases.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyTabTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        ContentServer.ownUserPurchases();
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

    @Test
    public void myTabShowsTheUsersLibrary() throws InterruptedException {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(40);

        assertEquals("Tester", ((TextView) activity.findViewById(R.id.login_name)).getText().toString());
        RecyclerView library = activity.findViewById(R.id.library_recycler_view);
        assertEquals(2, library.getAdapter().getItemCount());
        View first = library.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Noodle Shop Blues", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // bought outright: the right runs 100 years from the purchase date in content.json
        assertEquals(activity.getString(R.string.no_period_limit_for_usage), ((TextView) first.findViewById(R.id.service_end_date)).getText().toString());
        assertEquals("Kitchen Battle", ((TextView) library.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }
}
