/*
 * Walks the billing flow from the movie detail's purchase button into NPayActivity, which the test
 * builds by hand from the intent the detail started. Each test opens the same billing screen
 * through openBillingScreen and then drives it: it agrees to the terms, confirms, and goes through
 * the cash top-up sheet when the balance is short. The activity, the captured intent, the
 * NPayActivity and its root view are shared in fields. They are set in a fixed order: activity
 * first, then openBillingScreen, which fills the other three. When the billing screen closes, its
 * result is handed back to MainActivity by hand before the detail is reloaded to check ownership.
 */
package com.nhn.android.navertv.base.npay;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentGuideBottomSheetDialogFragment;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.CouponInfoApiClient;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.billing.PlayStore;
import stubs.server.ContentServer;

/**
 * Buying "Steel Orbit" (7,700) on the billing screen, opened from the movie detail's purchase button. The user has
 * 3,000 cash, so the app tops it up through Google Play first: the Play Store stand-in answers unpaid (the user
 * cancels) unless the test approves the purchase. A payment the server refuses shows its message.
 */
public class PurchaseTest extends AppTestBase {
    /**
     * Assigned at the start of each test; the helpers below read it, so every test must set it
     * before calling them.
     */
    private MainActivity activity;
    /**
     * The intent MainActivity started for result; it is kept so the billing result can be
     * delivered back against the same request.
     */
    private Intent billingIntent;
    private NPayActivity npay;
    private View billing;

    /**
     * Finds the fragment by its tag, clicks one of its views, then pauses so the click's work
     * finishes; a missing fragment or view fails the test with a NullPointerException rather than
     * a clean assertion.
     */
    private static void tap(FragmentManager fm, String tag, int id) throws InterruptedException {
        fm.findFragmentByTag(tag).requireView().findViewById(id).performClick();
        run(20);
    }

    private View openDetail() throws InterruptedException {
        return openDetail(1002);
    }

    /**
     * Opening through the shared helper reloads the detail from the server each time, which is how
     * the tests see a purchase's effect after the billing screen closes.
     */
    private View openDetail(int viewSeq) throws InterruptedException {
        // As the movie home's product click does: the movie by its viewSeq ("Steel Orbit", sale price 7,700, unless named).
        return ((MovieDetailFragment) openMovieDetail(activity, viewSeq)).requireView();
    }

    /** The detail's purchase button tapped: the billing screen the detail starts. */
    private void openBillingScreen() throws Exception {
        openBillingScreen(1002, "Steel Orbit");
    }

    private void openBillingScreen(int viewSeq, String title) throws Exception {
        // The purchase button only starts the DRM confirmation; the billing activity is started
        // after the dialog's positive button.
        openDetail(viewSeq).findViewById(R.id.purchase_and_download_view).performClick();
        run(20);
        // No L1 Widevine on this device: the app asks before a DRM purchase; the user goes on.
        tap(activity.getSupportFragmentManager(), "L1DrmUnavailableDialog", R.id.positive_button);
        ShadowActivity.IntentForResult started;
        // This drains the started-for-result queue until it reaches NPayActivity, skipping any
        // other activity started along the way; if none is found, started becomes null and the
        // loop throws.
        do started = shadowOf(activity).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().equals(NPayActivity.class.getName()));
        billingIntent = started.intent;
        // Robolectric does not launch activities started by another one, so the billing screen is
        // built here from the captured intent and taken through its lifecycle with setup.
        npay = Robolectric.buildActivity(NPayActivity.class, billingIntent).setup().get();
        run(50);
        billing = npay.findViewById(R.id.npay_root_container);
        // Checking the title proves that the intent carried the chosen product and not another
        // one.
        assertEquals(title, text(R.id.product_title));
    }

    private String text(int id) {
        return ((TextView) billing.findViewById(id)).getText().toString();
    }

    /** The user confirms: the cash is short, so the app offers a Google Play top-up (its guide first, the first time). */
    private void confirmAndTopUpThroughGooglePlay() throws InterruptedException {
        // The positive button only reaches the cash check because each caller has already tapped
        // the purchase agreement.
        billing.findViewById(R.id.positive_button).performClick();
        run(20);
        // The top-up sheets are children of NPayFragment, so they are looked up in its child
        // fragment manager and not the activity's.
        FragmentManager sheets = npay.getSupportFragmentManager().findFragmentByTag("NPayFragment").getChildFragmentManager();
        // The guide sheet shares the CashChargeManager tag with the charge sheet and is only shown
        // before the charge sheet, so the guide is passed only when it is the fragment currently
        // under that tag.
        if (sheets.findFragmentByTag("CashChargeManager") instanceof PaymentGuideBottomSheetDialogFragment) tap(sheets, "CashChargeManager", R.id.next_button);
        tap(sheets, "CashChargeManager", R.id.payment_google_play_charge_button);
        run(30);
        // A null lookup means the charge sheet was dismissed once Google Play was chosen,
        // whichever way Play answered.
        assertNull(sheets.findFragmentByTag("CashChargeManager"));
    }

    @Test
    public void unpaidGooglePlayTopUpLeavesTheMovieUnpurchased() throws Exception {
        activity = installSignInAndStart(10);
        openBillingScreen();
        // Without a coupon the billing screen's price equals the detail's sale price.
        assertEquals("7,700", text(R.id.product_price));

        billing.findViewById(R.id.check_purchase_agreement_text).performClick();
        confirmAndTopUpThroughGooglePlay();
        // The user cancels on Play's screen: nothing is charged, the billing screen stays with the same balance.
        assertEquals("3,000 cash", text(R.id.has_cash_balance));
        // A cancelled top-up shows no toast and leaves the billing activity open, which separates
        // it from a failed payment.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(npay.isFinishing());

        // The user leaves the billing screen; the detail, loaded again, still offers the movie unpaid.
        billing.findViewById(R.id.negative_button).performClick();
        // The negative button finishes NPayActivity; its result code and intent are read from its
        // shadow and delivered to MainActivity, as the system would on return.
        shadowOf(activity).receiveResult(billingIntent, shadowOf(npay).getResultCode(), shadowOf(npay).getResultIntent());
        run(10);
        View detail = openDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchase_and_download_view).getVisibility());
        // The detail still shows its purchase button and the full price, so nothing was bought.
        assertEquals("Purchase 7,700", ((CashTextView) detail.findViewById(R.id.contents_price_text_view)).getPrice());
    }

    @Test
    public void refusedPaymentShowsTheServersMessage() throws Exception {
        activity = installSignInAndStart(10);
        // "Rooftop Summer" (1,000) is within the 3,000 cash: the app asks the server, which refuses (not approved).
        openBillingScreen(1007, "Rooftop Summer");
        billing.findViewById(R.id.check_purchase_agreement_text).performClick();
        // At 1,000 against a 3,000 balance, the confirm goes straight to the payment request with
        // no top-up sheet, so the server's refusal comes up as a ConfirmDialog under NPayFragment.
        billing.findViewById(R.id.positive_button).performClick();
        run(40);
        View refused = npay.getSupportFragmentManager().findFragmentByTag("NPayFragment").getChildFragmentManager()
                .findFragmentByTag(ConfirmDialog.TAG).requireView();
        assertEquals(npay.getString(R.string.not_enough_cash), ((TextView) refused.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void couponAndApprovedGooglePlayTopUpPayTheDiscountedPrice() throws Exception {
        // Set before the app starts, so that both the top-up validation and the purchase are
        // approved for this test.
        ContentServer.setPaymentsApproved(true);
        activity = installSignInAndStart(10);
        // The user registered a coupon code earlier (the My tab's coupon box): 1,000 off.
        CouponInfoApiClient.INSTANCE.getApi().giveCouponByCode("WELCOME2024").execute();
        openBillingScreen();

        // The list: "no coupon" first, then the coupon; choosing it takes 1,000 off the total.
        RecyclerView coupons = billing.findViewById(R.id.coupon_list_recycler_view);
        // Two items: the "no coupon" entry at position 0 and the granted coupon at position 1.
        assertEquals(2, coupons.getAdapter().getItemCount());
        View coupon = coupons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Welcome 1,000", ((TextView) coupon.findViewById(R.id.coupon_title)).getText().toString());
        coupon.performClick();
        run(5);
        // 7,700 minus the 1,000 coupon gives 6,700.
        assertEquals("6,700 cash", text(R.id.total_amount_cash));

        billing.findViewById(R.id.check_purchase_agreement_text).performClick();
        PlayStore.approveNextPurchase();
        confirmAndTopUpThroughGooglePlay();
        // Play's purchase validated by the server, 5,250 cash credited (the smallest ticket covering 3,700), consumed.
        assertEquals("8,250 cash", text(R.id.has_cash_balance));
        // An empty list of owned purchases shows the Play purchase was consumed after validation,
        // so it cannot be validated again.
        assertTrue(PlayStore.ownedPurchases(npay.getPackageName()).isEmpty());

        // Now the cash is enough: the purchase goes through and the billing screen closes.
        billing.findViewById(R.id.positive_button).performClick();
        run(40);
        // isFinishing is true only once the successful payment has closed the billing screen.
        assertTrue(npay.isFinishing());
        // The purchase request reached the server signed: the HMAC of its URL in its md parameter.
        assertTrue(ContentServer.purchaseRequests().get(0).matches(".*[?&]md=[^&]+.*"));
        shadowOf(activity).receiveResult(billingIntent, shadowOf(npay).getResultCode(), shadowOf(npay).getResultIntent());
        run(10);
        // Owned: the detail no longer offers it; 6,700 was spent.
        assertEquals(View.GONE, openDetail().findViewById(R.id.purchase_and_download_view).getVisibility());
        // 8,250 minus the 6,700 paid leaves 1,550, read back from the cash API and not from the
        // screen.
        assertEquals(1550L, CashApiV2Client.INSTANCE.getApi().getCashBalance().execute().body().getResult().getBalance());
    }
}
