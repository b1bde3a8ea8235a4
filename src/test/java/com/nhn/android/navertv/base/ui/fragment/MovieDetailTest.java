/*
 * Opens a movie's detail and checks what it shows to the signed-in user in three cases. The first
 * case is the unpaid purchase and rental prices with their periods. The second is a downloadable
 * coupon offered in a dialog and then shown on the detail once received. The third is the
 * purchased row for a movie the user owns. openSteelOrbit is the shared start for the first two
 * tests: sign in, start, tap the first big banner. The third test calls
 * ContentServer.ownUserPurchases before signing in, after which the library's first row is a
 * bought title.
 */
package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.dialog.DownloadCouponDialog;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import org.junit.Test;

import stubs.server.ContentServer;

public class MovieDetailTest extends AppTestBase {
    /** Signed in, the movie home's first banner, "Steel Orbit"'s (viewSeq 1002), is tapped: its link opens the detail. */
    private static MainActivity openSteelOrbit() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        // the banner shown, the first
        ((RecyclerView) activity.findViewById(R.id.big_banner_recycler_view)).getChildAt(0).findViewById(R.id.big_banner_thumbnail).performClick();
        run(50);
        return activity;
    }

    private static String text(View view, int id) { return ((TextView) view.findViewById(id)).getText().toString(); }

    /**
     * The same depth-first walk as a generic search, fixed to DownloadCouponDialog. Returns the
     * first dialog found, or null.
     */
    private static DownloadCouponDialog findCouponDialog(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DownloadCouponDialog) return (DownloadCouponDialog) fragment;
            // Fragment.getChildFragmentManager throws IllegalStateException for a fragment not yet
            // attached, so only added fragments are searched further.
            DownloadCouponDialog dialog = fragment.isAdded() ? findCouponDialog(fragment.getChildFragmentManager()) : null;
            if (dialog != null) return dialog;
        }
        return null;
    }

    @Test
    public void productTappedOnMovieHomeShowsItsTitleAndUnpaidPrice() throws Exception {
        MainActivity activity = openSteelOrbit();

        View detail = ((MovieDetailFragment) activity.getCurrentFragment()).requireView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contents_detail_container).getVisibility());
        // The title as the app wraps it (no-break space); the unpaid sale price, discounted from 11,000 to 7,700.
        TextView title = detail.findViewById(R.id.contents_detail_title_info_view).findViewById(R.id.contents_title);
        assertEquals("Steel\u00a0Orbit", title.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchase_and_download_view).getVisibility());
        // 7,700 is 11,000 less 3,300, a 30% discount.
        assertEquals("Purchase 7,700", ((CashTextView) detail.findViewById(R.id.contents_price_text_view)).getPrice());
        // its program information: a purchase's period (no limit) and the devices it plays on
        assertEquals(activity.getString(R.string.no_restrictions_after_download_not_limited), text(detail, R.id.usable_period_description));
        assertEquals("PC/Mobile 총 5대", text(detail, R.id.support_devices_description));
        // not bought: no purchased row
        assertEquals(View.GONE, detail.findViewById(R.id.purchased_view).getVisibility());
        // the server's related movie and the cast's other movie, each in its list
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.related_movies_recycler)).getAdapter().getItemCount());
        // Each list holds exactly one movie.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.other_movie_cast_recycler)).getAdapter().getItemCount());

        // sold to buy and to rent: the tab strip offers both, and the rental tab shows the rental price
        ChainTabLayout tabs = detail.findViewById(R.id.purchase_type_tab_layout);
        // Shown because the title is sold both ways. Tab 0 is the purchase and tab 1 the rental.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchased_tab_layout).getVisibility());
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Lets the price and period follow the selected tab before they are read.
        run(10);
        assertEquals("Rental 4,400", ((CashTextView) detail.findViewById(R.id.contents_price_text_view)).getPrice());
        // The rental lasts 2 days: "2" followed by the day string, against the purchase's
        // unlimited period.
        assertEquals("2" + activity.getString(R.string.day), text(detail, R.id.usable_period_description));
    }

    @Test
    public void downloadableCouponIsOfferedAndShownOnceReceived() throws Exception {
        MainActivity activity = openSteelOrbit();

        // content.json's coupon 601 can be downloaded for Steel Orbit: the detail offers it
        DownloadCouponDialog dialog = findCouponDialog(activity.getSupportFragmentManager());
        // The dialog is already up after the detail opens, with no tap on the detail.
        assertNotNull(dialog);
        // The button is looked up in the dialog's window.
        TextView receive = dialog.getDialog().findViewById(R.id.receive_download_coupon);
        // the button says what it does and is laid out where the user can tap it
        assertEquals("Get coupon", receive.getText().toString());
        assertTrue(receive.getHeight() > 0 && receive.getWidth() > 0);
        receive.performClick();
        run(20);

        View coupon = ((MovieDetailFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.coupon_view);
        // Once received, the coupon shows on the detail itself under its title.
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertEquals("Welcome 1,000", ((TextView) coupon.findViewById(R.id.received_download_coupon_title)).getText().toString());
    }

    @Test
    public void ownedMovieOpenedFromTheLibraryShowsItsPurchasedRow() throws Exception {
        // Called before signIn and start, so the library read afterwards lists the owned title.
        ContentServer.ownUserPurchases();
        signIn();
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(40);
        // the user's bought "Noodle Shop Blues", first in the library
        RecyclerView library = activity.findViewById(R.id.library_recycler_view);
        // Row 0 is Noodle Shop Blues.
        library.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(50);

        View detail = ((MovieDetailFragment) activity.getCurrentFragment()).requireView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchased_view).getVisibility());
        // For an owned movie, the purchased row replaces the purchase and download view, the
        // reverse of the unpaid case.
        assertEquals(View.GONE, detail.findViewById(R.id.purchase_and_download_view).getVisibility());
        assertEquals(activity.getString(R.string.no_period_limit_for_usage),
                ((TextView) detail.findViewById(R.id.purchased_usage_date)).getText().toString());
    }
}
