package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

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

    @Test
    public void myTabShowsTheUsersLibrary() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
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
