package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.view.TitleSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * Settings: a signed-in user opens them from the My tab, turns on streaming/downloading over mobile data, and the app
 * keeps it in its preferences and shows it switched on when the screen opens again.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingTest {
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void mobileDataSwitchIsStoredAndShownAgain() throws Exception {
        signIn();
        grantPermissions(RuntimeEnvironment.getApplication());
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(20);
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        SettingFragment first = (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG);
        TitleSwitchView mobileData = activity.findViewById(R.id.allow_mobile_network_switch_view);
        assertFalse(mobileData.isChecked());

        mobileData.performClick();
        run(10);
        assertTrue(DefaultPreference.INSTANCE.isAllowableMobileTelecommunication());

        // back to the My tab, then the settings open anew
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(10);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG));
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        assertNotSame(first, activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG));
        assertTrue(((TitleSwitchView) activity.findViewById(R.id.allow_mobile_network_switch_view)).isChecked());
    }
}
