/*
 * Runs the customer-inquiry screen end to end on the app test base. After signIn, the activity is
 * built from the CS module's intent, and the form is filled and submitted. The test then waits
 * until a ConfirmDialog holds DIALOG_TAG, and checks both the fields ContentServer recorded for
 * the inquiry and the dialog's completion title.
 */
package com.nhn.android.navertv.feature.cs;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.multimodule.ModuleContractLocator;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

public class CustomerInquiryTest extends AppTestBase {
    private static final String DIALOG_TAG = "CustomerInquiryFragmentCommonDialog";

    @Test
    public void signedInUserSendsAnInquiryAndSeesItRegistered() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        signIn();

        // As the cash charge screen opens it.
        Intent intent = ModuleContractLocator.INSTANCE.getCS().createCustomerInquiryActivityIntent(app, null);
        // setup() takes the activity through create, start and resume, so its views exist for the
        // lookups below.
        CustomerInquiryActivity activity = Robolectric.buildActivity(CustomerInquiryActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.customer_inquiry_title)).setText("Playback stops");
        ((EditText) activity.findViewById(R.id.customer_inquiry_content)).setText("The episode stops at 12:30 every time.");
        // The personal-info consent is clicked before registering, in the order a user would.
        activity.findViewById(R.id.confirm_collecting_personal_info).performClick();
        activity.findViewById(R.id.register_inquiry).performClick();
        // The loading dialog shows under the same tag until the worker's result replaces it.
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) instanceof ConfirmDialog, 300);

        // get(0) expects this inquiry to be the first one the server has recorded.
        Map<String, String> received = ContentServer.inquiries().get(0);
        assertEquals("The episode stops at 12:30 every time.", received.get("inquiryContent"));
        // The typed title is expected under the key seriesonContents.
        assertEquals("Playback stops", received.get("seriesonContents"));
        assertEquals("tvuser", received.get("customerId"));
        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        // The id comes from the base module's R rather than this feature's R.
        TextView title = dialog.requireDialog().findViewById(com.nhn.android.navertv.base.R.id.title);
        assertEquals(app.getString(R.string.complete_register_customer_inquiry), title.getText().toString());
    }
}
