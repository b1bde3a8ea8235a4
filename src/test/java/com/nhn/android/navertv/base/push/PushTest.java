package com.nhn.android.navertv.base.push;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.pushhost.PushHost;

/**
 * Push: at sign-in the app registers with the device's push service and keeps the token it answers; a message sent to
 * that token arrives through the manifest's receiver, posts its notification, and a tap on it opens the linked screen.
 * It runs in a sandbox of its own (its own instrumented package), so the app's singletons start with it as they do in a
 * new process: PushManager writes the push library's settings once, when it is first used, into the preferences that
 * each test starts empty.
 */
@Config(instrumentedPackages = "stubs.pushhost")
public class PushTest extends AppTestBase {
    /**
     * The alert title is what the posted notification shows, and action-url is the link the tap
     * opens.
     */
    private static final String MESSAGE = "{\"messageId\": 77, \"aps\": {\"alert\": {\"title\": \"A coupon for you\","
            + " \"body\": \"It waits in your coupon box.\"}}, \"custom\": {\"action-url\": \"navertv://coupon_box\"}}";

    @Test
    public void messageArrivesAndItsNotificationOpensTheLinkedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installSignInAndStart(20);
        // Each round starts the app's pending services and pauses briefly; the loop stops as soon
        // as the push token is saved, or after 20 rounds, when the next assertion fails.
        for (int i = 0; i < 20 && DefaultPreference.INSTANCE.getPushToken().isEmpty(); i++) {
            startServices(app);
            run(2);
        }
        String token = DefaultPreference.INSTANCE.getPushToken();
        assertFalse(token.isEmpty());

        Bundle data = new Bundle();
        data.putString("content", MESSAGE);
        // A false return means the host had nothing to deliver to this token.
        assertTrue(PushHost.send(app, token, data));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The same bounded polling as for the token, this time until the receiver has posted its
        // notification.
        for (int i = 0; i < 20 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            startServices(app);
            run(2);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is expected: the message is sent only once, and no other
        // notification is posted in this sandbox.
        assertEquals(1, posted.size());
        assertEquals("A coupon for you", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        // the user taps it: the push handler opens the app at the message's link
        PushHandleActivity handler = Robolectric.buildActivity(PushHandleActivity.class,
                shadowOf(posted.get(0).contentIntent).getSavedIntent()).setup().get();
        // The handler only starts MainActivity with the link; that intent is built here, because
        // Robolectric does not launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(handler).getNextStartedActivity()).setup().get();
        run(40);
        // The coupon link is resolved to My tab's pager set to the coupon page's MyLNB index.
        assertEquals(MyLNB.COUPON.getIndex(), ((ViewPager) main.findViewById(R.id.my_view_pager)).getCurrentItem());
    }
}
