package com.nhn.android.navertv.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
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

/** The search tab: typing shows the server's suggestions; tapping one shows the matching titles. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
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

    /** A user signs in on the sign-in SDK's own screen (its stand-in accepts any id and password); the app opens its main screen only then. */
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
    public void typedTitleShowsSuggestionsAndResults() throws InterruptedException {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(20);
        activity.findViewById(R.id.menu_search_container).performClick();
        run(20);

        EditText input = activity.findViewById(R.id.search_query_input);
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        run(5);
        input.setText("harbor");
        run(30);

        RecyclerView suggestions = activity.findViewById(R.id.search_auto_complete_results_recycler_view);
        assertEquals(2, suggestions.getAdapter().getItemCount());
        TextView suggestion = (TextView) suggestions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("harbor lights", suggestion.getText().toString());

        suggestion.performClick();
        run(40);

        RecyclerView results = activity.findViewById(R.id.search_result_list);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Harbor Lights", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_title)).getText().toString());
    }
}
