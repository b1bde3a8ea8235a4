/*
 * Walks the My tab into the settings and the push alarm screen, turns one switch in each, leaves
 * and reopens the screen, and checks that the switch keeps its new state. The first test checks
 * the mobile data switch against DefaultPreference. It also confirms that the reopened
 * SettingFragment is a new instance, so the shown state comes from the stored preference and not
 * from the old view. The second test does the same for the expired product alarm, whose reopened
 * switch is a new view.
 */
package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.view.TitleSwitchView;

import org.junit.Test;

/**
 * Settings: a signed-in user opens them from the My tab and sees each row's title; a switch turned there (streaming and
 * downloading over mobile data, kept in the app's preferences; a push alarm, kept by the server for this device) is
 * shown as turned when the screen opens again.
 */
public class SettingTest extends AppTestBase {
    @Test
    public void mobileDataSwitchIsStoredAndShownAgain() throws Exception {
        MainActivity activity = installSignInAndStart(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(20);
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        // Found by its TAG and kept, so it can be compared with the fragment that opens later.
        SettingFragment first = (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG);
        assertEquals(activity.getString(R.string.setting_screen_title),
                ((TextView) first.requireView().findViewById(R.id.setting_title).findViewById(R.id.title)).getText().toString());
        // Every listed row must have a non-blank title.
        for (int row : new int[] {R.id.naver_account_view, R.id.set_alarm_view, R.id.service_center_faq, R.id.register_customer_inquiry,
                R.id.service_notice_view, R.id.privacy_policy_view, R.id.program_info_view}) {
            assertFalse(((TextView) activity.findViewById(row).findViewById(R.id.title)).getText().toString().isBlank());
        }
        TitleSwitchView mobileData = activity.findViewById(R.id.allow_mobile_network_switch_view);
        // Off at the start.
        assertFalse(mobileData.isChecked());

        mobileData.performClick();
        run(10);
        // One click turns it on and stores true in DefaultPreference.
        assertTrue(DefaultPreference.INSTANCE.isAllowableMobileTelecommunication());

        // back to the My tab, then the settings open anew
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(10);
        // No fragment with the tag remains, so reopening must create a new one.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG));
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        assertNotSame(first, activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.TAG));
        // The new screen shows the stored value.
        assertTrue(((TitleSwitchView) activity.findViewById(R.id.allow_mobile_network_switch_view)).isChecked());
    }

    @Test
    public void pushAlarmSwitchIsReadBackOnReopen() throws Exception {
        MainActivity activity = installSignInAndStart(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(20);
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        activity.findViewById(R.id.set_alarm_view).performClick();
        run(20);
        TitleSwitchView expired = activity.findViewById(R.id.expired_product_alarm_switch);
        // On at the start, as the server's settings for this device give it.
        assertTrue(expired.isChecked());

        expired.performClick();
        run(10);
        // One click turns it off.
        assertFalse(expired.isChecked());

        // back to the settings, then the push alarms open anew and read the server's settings for this device
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(10);
        activity.findViewById(R.id.set_alarm_view).performClick();
        run(20);
        // A different view object, so the unchecked state below is not carried over from the old
        // switch.
        assertNotSame(expired, activity.findViewById(R.id.expired_product_alarm_switch));
        assertFalse(((TitleSwitchView) activity.findViewById(R.id.expired_product_alarm_switch)).isChecked());
    }
}
