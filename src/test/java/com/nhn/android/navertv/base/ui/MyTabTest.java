/*
 * Drives the My tab of a started MainActivity against the content server. Each test first calls
 * openMyTab, which signs in, starts the activity into the field that every other helper reads, and
 * taps the tab's menu button. openMyTabPage then picks a page of the tab strip by its child index.
 * Screens are reached by clicking views, and each click is followed by a run call before the next
 * lookup. Confirmations are found by their ConfirmDialog tag, and the app's custom toasts are read
 * by searching their view for text.
 */
package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsApiModel;
import com.nhn.android.navertv.base.ui.fragment.my.CouponAddFragment;
import com.nhn.android.navertv.base.ui.fragment.my.CouponBoxFragmentOnMyCouponItemClickListener;
import com.nhn.android.navertv.base.ui.fragment.my.CouponDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.my.LibrarySeriesFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

/**
 * The "My" tab: a signed-in user opens it from MainActivity's tab menu and sees their profile name and their library,
 * newest purchase first, of what content.json lists as their own purchases; edits the library, opens a season's
 * episodes, adds a coupon code and cancels a purchase.
 */
public class MyTabTest extends AppTestBase {
    private MainActivity activity;

    /**
     * Runs before every test, so the library, history and cancel tests all start from the user's
     * purchases on the server.
     */
    @Before
    public void setUp() throws Exception {
        ContentServer.ownUserPurchases();
    }

    /**
     * Must be the first step of a test, because it assigns the activity that current, confirm and
     * openMyTabPage read.
     */
    private void openMyTab() throws InterruptedException {
        signIn();
        activity = startMainActivity(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(40);
    }

    /** A tab of the My tab's strip: library, downloads, favorites, coupon box, purchase history. */
    private void openMyTabPage(int index) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_tab_layout)).getChildAt(0)).getChildAt(index).performClick();
        // Index counts the strip's tab views from 0, so 3 is the coupon box and 4 is purchase
        // history.
        run(40);
    }

    /**
     * Returns the screen the activity reports as current; requireView throws if that fragment has
     * no view.
     */
    private View current() {
        return activity.getCurrentFragment().requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the dialog tagged ConfirmDialog. With no such dialog showing,
     * the call on the null lookup throws a NullPointerException.
     */
    private void confirm() throws InterruptedException {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog")).requireDialog()
                .findViewById(R.id.positive_button).performClick();
        run(40);
    }

    /** The app's own toast is a view of its own: its text. */
    private static String toast() {
        return firstText(ShadowToast.getLatestToast().getView());
    }

    /**
     * Pre-order search: the view itself first, then each child in order. The first TextView found
     * wins even when its text is empty, and null means no TextView was found.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    @Test
    public void myTabShowsTheUsersLibrary() throws InterruptedException {
        openMyTab();

        // The profile name comes from the signed-in user's data.
        assertEquals("Tester", ((TextView) activity.findViewById(R.id.login_name)).getText().toString());
        RecyclerView library = activity.findViewById(R.id.library_recycler_view);
        // Two purchases, with Noodle Shop Blues first as the newest.
        assertEquals(2, library.getAdapter().getItemCount());
        View first = library.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Noodle Shop Blues", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // bought outright: the right runs 100 years from the purchase date in content.json
        assertEquals(activity.getString(R.string.no_period_limit_for_usage), ((TextView) first.findViewById(R.id.service_end_date)).getText().toString());
        assertEquals("Kitchen Battle", ((TextView) library.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void editDeletesTheChosenRows() throws InterruptedException {
        openMyTab();
        // Edit opens a separate screen, so its list is read through current and not through the
        // activity's library view.
        activity.findViewById(R.id.edit_button).performClick();
        run(40);
        RecyclerView rows = current().findViewById(R.id.editable_contents_recycler_view);
        // Clicking row 0 chooses Noodle Shop Blues, the first library row, for deletion.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(5);
        current().findViewById(R.id.bottom_delete_button).performClick();
        run(20);
        // Deletion waits on the confirm dialog; only after confirming does the library drop to the
        // one remaining title.
        confirm();

        RecyclerView library = activity.findViewById(R.id.library_recycler_view);
        assertEquals(1, library.getAdapter().getItemCount());
        assertEquals("Kitchen Battle", ((TextView) library.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void seasonInTheLibraryOpensItsEpisodes() throws InterruptedException {
        openMyTab();
        ((RecyclerView) activity.findViewById(R.id.library_recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is Kitchen Battle, a season, so the click opens LibrarySeriesFragment; the cast
        // below fails if any other screen opened.
        run(40);

        View series = ((LibrarySeriesFragment) activity.getCurrentFragment()).requireView();
        RecyclerView episodes = series.findViewById(R.id.library_series_recycler_view);
        // the season's episodes, newest first
        assertEquals("Kitchen Battle Ep.12", text(episodes.findViewHolderForAdapterPosition(0).itemView, R.id.title));
        assertEquals("Kitchen Battle Ep.11", text(episodes.findViewHolderForAdapterPosition(1).itemView, R.id.title));
    }

    @Test
    public void couponCodeIsAddedAndItsDetailOpens() throws InterruptedException {
        openMyTab();
        openMyTabPage(3);
        activity.findViewById(R.id.coupon_add_button_container).performClick();
        run(30);

        EditText code = current().findViewById(R.id.coupon_edit_text);
        // A code of only spaces is rejected with the invalid-code toast, and the add screen stays
        // open for the next try.
        code.setText("   ");
        current().findViewById(R.id.register_button).performClick();
        run(30);
        assertEquals(activity.getString(R.string.add_coupon_fail_invalid_coupon_code), toast());

        // The same field is reused. A valid code closes the add screen and returns to the coupon
        // box.
        code.setText("WELCOME2024");
        current().findViewById(R.id.register_button).performClick();
        run(40);
        // back in the coupon box: the coupon, then the add footer
        RecyclerView coupons = activity.findViewById(R.id.coupon_recycler_view);
        assertEquals(2, coupons.getAdapter().getItemCount());
        View coupon = coupons.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome 1,000", text(coupon, R.id.coupon_title));
        // Clicking the coupon opens CouponDetailFragment, which lists the products the coupon can
        // be used on.
        coupon.performClick();
        run(30);

        RecyclerView targets = ((CouponDetailFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.usable_product_recycler_view);
        // its header, then the four movies it applies to
        assertEquals(5, targets.getAdapter().getItemCount());
        // Position 1 is the first movie after the header, and its title carries the purchase label
        // in parentheses.
        assertEquals("Harbor Lights(" + activity.getString(R.string.purchase) + ")", text(targets.findViewHolderForAdapterPosition(1).itemView, R.id.title));
    }

    @Test
    public void couponNumberBeyondTheIntRangeReachesItsDetail() throws InterruptedException {
        openMyTab();
        openMyTabPage(3);
        // The listener is built directly on the coupon box fragment, with a model parsed from
        // JSON. 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the test passes only
        // if the number stays a long all the way into the detail's arguments.
        new CouponBoxFragmentOnMyCouponItemClickListener(FragmentManager.findFragment(activity.findViewById(R.id.coupon_recycler_view)))
                .onClick(new Gson().fromJson("{\"couponDetail\":{\"couponTemplateNo\":3000000000}}", CouponsApiModel.class).toUiModel());
        run(30);
        assertEquals(3_000_000_000L, ((CouponDetailFragment) activity.getCurrentFragment()).requireArguments().getLong("coupon_no"));
    }

    @Test
    public void couponAddClosesFromItsBackButtonWithTheKeyboardDown() throws InterruptedException {
        openMyTab();
        openMyTabPage(3);
        activity.findViewById(R.id.coupon_add_button_container).performClick();
        run(30);

        // the back key puts the keyboard away first, then the title's back button closes the screen
        EditText code = current().findViewById(R.id.coupon_edit_text);
        // A down and up pair of the back key is sent before the IME, which is how a keyboard's
        // back press reaches an EditText.
        code.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        code.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(5);
        // After the keyboard goes away, the title's back button must close the add screen on its
        // own.
        current().findViewById(R.id.back_button_click_boundary).performClick();
        run(30);
        assertFalse(activity.getCurrentFragment() instanceof CouponAddFragment);
    }

    @Test
    public void purchaseIsCancelledFromHistory() throws InterruptedException {
        openMyTab();
        openMyTabPage(4);
        RecyclerView history = activity.findViewById(R.id.purchase_history_recycler_view);
        // the filter header, then "Noodle Shop Blues" (3,300)
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.purchase_cancel_button).performClick();
        run(40);
        // The cancel button opens a cancel screen for that purchase, which is identified here by
        // its product title.
        assertEquals("Noodle Shop Blues", text(current(), R.id.product_title));
        current().findViewById(R.id.purchase_cancel_button).performClick();
        run(20);
        // The completion message is read from the ConfirmDialog's message view with firstText,
        // which also finds a TextView nested inside that view.
        assertEquals(activity.getString(R.string.purchase_cancel_completed), firstText(
                ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog")).requireDialog().findViewById(R.id.message)));
        // Confirming closes the dialog, and the cash balance is then read from the My root
        // container.
        confirm();

        // the cash paid comes back: 3,000 + 3,300
        assertEquals("6,300", text(activity.findViewById(R.id.my_root_container), R.id.has_cash_balance));
    }

    @Test
    public void couponCodeWithASpaceAfterItIsAdded() throws InterruptedException {
        openMyTab();
        openMyTabPage(3);
        activity.findViewById(R.id.coupon_add_button_container).performClick();
        run(30);

        // as pasted from a message, with a space after the code
        ((EditText) current().findViewById(R.id.coupon_edit_text)).setText("WELCOME2024 ");
        // The trailing space must not make the code invalid: the coupon is added just as it is
        // with the exact code.
        current().findViewById(R.id.register_button).performClick();
        run(40);
        RecyclerView coupons = activity.findViewById(R.id.coupon_recycler_view);
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("Welcome 1,000", text(coupons.findViewHolderForAdapterPosition(0).itemView, R.id.coupon_title));
    }
}
