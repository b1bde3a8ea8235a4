/*
 * Checks the sign-in SDK on the test device. A signed-out app is sent to the normal sign-in
 * screen, and an id and password typed there sign the user in. Each test initializes the SDK
 * itself, and neither test starts the content server.
 */
package com.navercorp.nid.login;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;
import com.navercorp.nid.login.widget.NLoginGlobalEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.nhn.android.navertv.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SignInTest {
    @Test
    public void signedOutAppOpensTheSignInScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // As the Application does at its start.
        NaverLoginSdk.initialize(app, "SERVICE_ID_PLACEHOLDER", "001", true);

        // A fresh sandbox starts signed out, which the screen check relies on.
        assertFalse(NidLoginManager.INSTANCE.isLoggedIn());

        NidLoginManager.INSTANCE.startLoginActivity(app);
        // Robolectric records started activities instead of running them; this takes the next
        // recorded one, or null if there is none.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NLoginGlobalNormalSignInActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void idAndPasswordSignInThroughTheSignInScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NaverLoginSdk.initialize(app, "SERVICE_ID_PLACEHOLDER", "001", true);
        // setup() runs the activity through create, start and resume so its views exist.
        NLoginGlobalNormalSignInActivity activity =
                Robolectric.buildActivity(NLoginGlobalNormalSignInActivity.class).setup().get();

        ((NLoginGlobalEditView) activity.findViewById(R.id.signin_id_edit)).setText("tvuser");
        ((NLoginGlobalEditView) activity.findViewById(R.id.signin_pw_edit)).setText("secret");
        activity.findViewById(R.id.signin_login_button).performClick();
        // No account app on this device: the screen asks to go on here first.
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs up to 100 steps, about 2 s of real time and 10 s of main-looper time. runUntil
        // returns quietly, so the asserts below decide the result.
        runUntil(activity::isFinishing, 100);

        assertTrue(activity.isFinishing());
        assertTrue(NidLoginManager.INSTANCE.isLoggedIn());
        // The signed-in full id is the one that was typed.
        assertEquals("tvuser", NidLoginManager.INSTANCE.getNaverFullId());
    }
}
