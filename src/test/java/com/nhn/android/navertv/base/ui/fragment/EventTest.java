/*
 * Checks two paths from the movie home's event views. In the first, the event tab's first event
 * opens EventDetailFragment, with its title bar laid out above its product list and its first
 * product priced. In the second, the notice line opens the winners' result, and its "more" opens
 * the gift list. The title helper reads the title text inside a screen's title_with_back_view.
 * Each tap is followed by run before the next screen is taken from the activity's current
 * fragment.
 */
package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The movie home's events: an event from the event tab opens under its title; the winners' notice lists its gifts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs: the poster decodes, and the event's products load after it
public class EventTest extends AppTestBase {
    private static String title(View screen) {
        // Looks for the title only inside title_with_back_view, so a different view with the id
        // title elsewhere on the screen is not read.
        return ((TextView) screen.findViewById(R.id.title_with_back_view).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eventFromTheEventTabOpensUnderItsTitle() throws Exception {
        signIn();
        MainActivity activity = startMainActivity(20);
        // the movie home's tab strip: home, free, ranking, events, categories
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        run(40);
        RecyclerView events = activity.findViewById(R.id.event_list_recycler_view);
        // The container inside the row takes the tap, not the row's root view.
        events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.event_item_container).performClick();
        run(40);

        View detail = ((EventDetailFragment) activity.getCurrentFragment()).requireView();
        assertEquals("Spring movie festival", title(detail));
        // the title bar is on the screen, above the event's list
        View titleBar = detail.findViewById(R.id.title_with_back_view);
        // A height above 0 shows the bar was laid out. Its bottom at or above the list's top shows
        // it does not overlap the list.
        assertTrue(titleBar.getHeight() > 0 && titleBar.getBottom() <= detail.findViewById(R.id.event_product_recycler_view).getTop());
        // once its poster is decoded, its products list under the headers: the first, "Steel Orbit", at its lower price (rent)
        View product = ((RecyclerView) detail.findViewById(R.id.event_product_recycler_view)).findViewHolderForAdapterPosition(2).itemView;
        // Position 2: the two rows before it are the headers.
        assertEquals("Steel Orbit", ((TextView) product.findViewById(R.id.poster_title)).getText().toString());
        assertEquals(activity.getString(R.string.rental), ((TextView) product.findViewById(R.id.price_label)).getText().toString());
        // 4,400, the same rent the genre grid shows for this title.
        assertEquals("4,400", ((CashTextView) product.findViewById(R.id.price)).getPrice());
    }

    @Test
    public void winnersNoticeListsItsGifts() throws Exception {
        signIn();
        MainActivity activity = startMainActivity(20);
        // the movie home's notice line names the movie festival's winners
        TextView notice = activity.findViewById(R.id.event_notice_text);
        assertEquals("Movie festival winners", notice.getText().toString());
        notice.performClick();
        run(40);
        View result = ((EventResultDetailFragment) activity.getCurrentFragment()).requireView();
        // The list's "view more" opens WinnerGiftListFragment as the current fragment.
        result.findViewById(R.id.event_winner_list_view_more).performClick();
        run(20);

        ViewGroup gifts = ((WinnerGiftListFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.event_winner_info_container);
        // One child view per gift: two gifts.
        assertEquals(2, gifts.getChildCount());
        assertEquals("Cinema ticket for two", ((TextView) gifts.getChildAt(0).findViewById(R.id.gift_name)).getText().toString());
        // The second gift's winners, one per line, joined by a newline.
        assertEquals("kino****\nreel****", ((TextView) gifts.getChildAt(1).findViewById(R.id.winner_list_text_view)).getText().toString());
    }
}
