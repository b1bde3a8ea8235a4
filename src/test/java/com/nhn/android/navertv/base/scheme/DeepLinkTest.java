package com.nhn.android.navertv.base.scheme;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.HomeTab;
import com.nhn.android.navertv.base.constants.Menu;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.ui.DelegationActivity;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.adapter.HomeFragmentPagerAdapter;
import com.nhn.android.navertv.base.ui.adapter.TabMenuAdapter;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.fragment.HomeMenuTvFragment;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Deep links: each navertv:// link, sent to the activity the manifest names for it, lands on the screen it names (the
 * TV tab's event list with the server's TV event, and the My tab's coupon box, favourites and library); a link
 * missing its parameter leaves the app on its home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test method, so this field is read anew for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The link goes to the activity that the manifest resolves for it, which starts MainActivity with its scheme. */
    private MainActivity open(String link) throws Exception {
        // setPackage limits resolution to this app, so no other app that handles the same scheme
        // can be picked.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // This fails early if the manifest routes the link anywhere else, before any activity is
        // built.
        assertEquals(DelegationActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(DelegationActivity.class, view).setup();
        run(5);
        // Robolectric does not start activities by itself: the intent DelegationActivity started
        // is taken off the application's queue and built by hand. Each call to open therefore
        // consumes the intent its own delegation produced.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        run(40);
        return main;
    }

    private static Menu shownMenu(MainActivity main) {
        ViewPager menus = main.findViewById(R.id.menu_viewpager);
        // The adapter maps the pager's current index to a Menu constant, so the assertions name
        // the tab instead of its position.
        return ((TabMenuAdapter) menus.getAdapter()).getMenuAt(menus.getCurrentItem());
    }

    private static int shownMyPage(MainActivity main) {
        // This returns a raw page index, which the assertions compare with MyLNB.getIndex().
        return ((ViewPager) main.findViewById(R.id.my_view_pager)).getCurrentItem();
    }

    @Test
    public void eachLinkLandsOnTheScreenItNames() throws Exception {
        // Signing in and granting permissions up front keeps DelegationActivity from stopping at
        // its permission guide, which the second test covers.
        signIn();
        grantPermissions(app);

        MainActivity main = open("navertv://event?mediaType=BROADCASTING&viewType=EVENT_LIST");
        assertEquals(Menu.TV, shownMenu(main));
        View tv = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeMenuTvFragment).findFirst().get().getView();
        ViewPager tvPages = tv.findViewById(R.id.view_pager);
        // The event page's position is asked of the adapter rather than fixed in the test, so the
        // checks follow the adapter's tab order.
        int eventPage = ((HomeFragmentPagerAdapter) tvPages.getAdapter()).getItemPosition(HomeTab.EVENT);
        assertEquals(eventPage, tvPages.getCurrentItem());
        // its tab selected and scrolled into sight, and the TV event listed on screen
        ChainTabLayout tabs = tv.findViewById(R.id.tab_layout);
        assertEquals(eventPage, tabs.getSelectedTabPosition());
        View eventTab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(eventPage);
        // The tab counts as fully visible when its left edge is at or past scrollX and its right
        // edge is within scrollX plus the strip's width.
        assertTrue(eventTab.getLeft() >= tabs.getScrollX() && eventTab.getRight() <= tabs.getScrollX() + tabs.getWidth());
        RecyclerView events = tv.findViewById(R.id.event_list_recycler_view);
        // The list has one child, the server's single TV event.
        assertEquals(1, events.getChildCount());

        // coupon_box carries no parameter, yet it lands on the coupon page of the My tab.
        assertEquals(MyLNB.COUPON.getIndex(), shownMyPage(open("navertv://coupon_box")));
        assertEquals(MyLNB.FAVORITE.getIndex(), shownMyPage(open("navertv://my?menu=FAVORITE")));
        // list has no parameter either; it selects the MY menu and the library page.
        main = open("navertv://list");
        assertEquals(Menu.MY, shownMenu(main));
        assertEquals(MyLNB.LIBRARY.getIndex(), shownMyPage(main));

        // no menu named: the link is not followed, the app shows its home
        assertEquals(Menu.MOVIE, shownMenu(open("navertv://my?menu=")));
    }

    @Test
    public void linkOpenedBeforeThePermissionsAreGrantedLandsOnItsScreenAfterTheGrant() throws Exception {
        signIn();
        // Permissions are not granted at this point, so DelegationActivity stops at its guide
        // instead of forwarding the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("navertv://coupon_box")).setPackage(app.getPackageName());
        DelegationActivity delegation = Robolectric.buildActivity(DelegationActivity.class, view).setup().get();
        run(5);
        // the permission guide's button, then the system's request, answered with a grant
        ((DialogFragment) delegation.getSupportFragmentManager().findFragmentByTag(ColorfulDialog.TAG)).requireDialog()
                .findViewById(R.id.positive_button).performClick();
        run(5);
        // The last permission request the activity made supplies the request code and the
        // permission list to send back.
        ShadowActivity.PermissionsRequest request = shadowOf(delegation).getLastRequestedPermission();
        grantPermissions(app);
        // Robolectric does not deliver the result, so it is called directly; a new int array holds
        // zeros, which is PackageManager.PERMISSION_GRANTED for every requested permission,
        // matching the grant made just before.
        delegation.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        run(5);

        // Only after the grant does the delegation start MainActivity, whose intent is taken off
        // the queue here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        run(40);
        assertEquals(Menu.MY, shownMenu(main));
        assertEquals(MyLNB.COUPON.getIndex(), shownMyPage(main));
    }
}
