package com.nhn.android.navertv.base.npay;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ContentServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PurchaseTest {
    @Before
    public void startServer() throws Exception { ContentServer.start(); }

    @After
    public void stopServer() { ContentServer.stop(); }

    private static void tap(FragmentManager fm, String tag, int id) throws InterruptedException {
        fm.findFragmentByTag(tag).requireView().findViewById(id).performClick();
        run(20);
    }

    private static View openDetail(MainActivity activity) throws InterruptedException {
        // As the movie home's product click does: "Steel Orbit" (sale price 7,700) by its viewSeq.
        new ViewModelProvider(activity).get(MainActivityViewModel.class).requestAddTargetFragment(
                DetailFragmentFactory.INSTANCE.newInstance(MediaType.MOVIE, ProductKey.newInstanceFromViewSeq(1002)), true);
        run(50);
        return ((MovieDetailFragment) activity.getCurrentFragment()).requireView();
    }

    @Test
    public void purchaseTappedOnUnpaidMovieShowsItsPriceAndLeavesItUnpurchased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // installed with its runtime permissions granted (as `adb install -g` does), then signed in
        grantPermissions(app);
        signIn();

        MainActivity activity = startMainActivity(10);
        openDetail(activity).findViewById(R.id.purchase_and_download_view).performClick();
        run(20);
        // No L1 Widevine on this device: the app asks before a DRM purchase; the user goes on.
        tap(activity.getSupportFragmentManager(), "L1DrmUnavailableDialog", R.id.positive_button);

        // The purchase flow's activity, started by the detail for its result.
        ShadowActivity.IntentForResult started;
        do started = shadowOf(activity).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().equals(NPayActivity.class.getName()));
        NPayActivity npay = Robolectric.buildActivity(NPayActivity.class, started.intent).setup().get();
        run(50);
        View billing = npay.findViewById(R.id.npay_root_container);
        assertEquals("Steel Orbit", ((TextView) billing.findViewById(R.id.product_title)).getText().toString());
        assertEquals("7,700", ((TextView) billing.findViewById(R.id.product_price)).getText().toString());

        // The user agrees and confirms; 3,000 cash is short, so the app charges: guide, then Google Play.
        billing.findViewById(R.id.check_purchase_agreement_text).performClick();
        billing.findViewById(R.id.positive_button).performClick();
        run(20);
        FragmentManager sheets = npay.getSupportFragmentManager().findFragmentByTag("NPayFragment").getChildFragmentManager();
        tap(sheets, "CashChargeManager", R.id.next_button);
        tap(sheets, "CashChargeManager", R.id.payment_google_play_charge_button);
        run(30);
        // Play Billing answers unpaid: the app says so, and the purchase is not completed.
        View failed = sheets.findFragmentByTag("CashChargeManager").requireView();
        assertEquals(app.getString(R.string.cash_charge_failed_billing_unavailable),
                ((TextView) failed.findViewById(R.id.message)).getText().toString());
        tap(sheets, "CashChargeManager", R.id.positive_button);
        assertFalse(npay.isFinishing());

        // The user leaves the billing screen; the detail, loaded again, still offers the movie unpaid.
        billing.findViewById(R.id.negative_button).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(npay).getResultCode(), shadowOf(npay).getResultIntent());
        run(10);
        View detail = openDetail(activity);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchase_and_download_view).getVisibility());
        assertEquals("Purchase 7,700", ((CashTextView) detail.findViewById(R.id.contents_price_text_view)).getPrice());
    }
}
