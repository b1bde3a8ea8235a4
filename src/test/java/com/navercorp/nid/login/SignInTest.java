package com.navercorp.nid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.navercorp.nid.login.normal.NLoginGlobalNormalSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signedOutAppOpensTheSignInScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // As the Application does at its start.
        NaverLoginSdk.initialize(app, "SERVICE_ID_PLACEHOLDER", "001", true);

        assertFalse(NidLoginManager.INSTANCE.isLoggedIn());

        NidLoginManager.INSTANCE.startLoginActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NLoginGlobalNormalSignInActivity.class.getName(), started.getComponent().getClassName());
    }
}
