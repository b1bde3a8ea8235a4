/*
 * Drives the started main screen through taps and checks the product lists it opens: the titles
 * they show, in what order, and the price a card shows. Two private helpers do the reading. find
 * walks the fragment tree from the activity's manager to reach a screen's fragment, and titles
 * collects the text of one view id from every row of a list. Each step taps a view and then calls
 * run before reading what the tap changed. onBackPressed returns to the previous screen so the
 * next card can be reached from the tab that holds it.
 */
package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.dialog.TagListBottomSheetDialogFragment;
import com.nhn.android.navertv.base.ui.fragment.CategoryFragment;
import com.nhn.android.navertv.base.ui.fragment.CategoryProductFragment;
import com.nhn.android.navertv.base.ui.fragment.HomeMenuFragment;
import com.nhn.android.navertv.base.ui.fragment.MembershipFragment;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;
import com.nhn.android.navertv.base.ui.fragment.SvodThemeProductListFragment;
import com.nhn.android.navertv.base.ui.fragment.TagProductListFragment;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Product lists opened from their cards: a genre of the category tab, the membership theme's "more" and a membership
 * tag each show the server's titles in order; a title opens its detail. The genre's grid shows a title's original
 * price only beside the price it shows.
 */
public class ProductListsTest extends AppTestBase {
    /**
     * Depth-first: each fragment is tested before its own child manager is searched, so the first
     * match in getFragments order wins, at any depth of nesting. A fragment held by another
     * fragment's child manager is therefore found from the activity's manager. Returns null when
     * no fragment in the tree is of the type.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The titles the list shows, in order. */
    private static List<String> titles(RecyclerView list, int titleId) {
        // Every position must have a bound view holder. findViewHolderForAdapterPosition gives
        // null for a position that is not laid out, and the chained call then throws, so only
        // lists whose rows are all laid out can be read this way. For example, the four genres
        // give four titles, in adapter order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void gridShowsTheShownPricesOwnOriginalPriceOnly() throws Exception {
        MainActivity activity = installSignInAndStart(20);
        // The tab views are the children of tab_layout's first child. Index 4, the fifth, is the
        // category tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(activity.getSupportFragmentManager(), HomeMenuFragment.class)
                .requireView().findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        // Gives the tab's content time to appear before CategoryFragment is looked up; find would
        // return null if it were not yet added.
        run(30);
        RecyclerView genres = find(activity.getSupportFragmentManager(), CategoryFragment.class).requireView().findViewById(R.id.category_recycler_view);
        // Position 0 is Action, as the genre list in the other test shows. Tapping it makes
        // CategoryProductFragment the current fragment.
        genres.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(40);
        // "Steel Orbit": its rent (4,400) is lower than its sale price, and only the sale price is discounted
        View steelOrbit = ((RecyclerView) ((CategoryProductFragment) activity.getCurrentFragment()).requireView()
                .findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView;
        // The label is the rental string, so the card shows the rent, the lower of its two prices.
        assertEquals(activity.getString(R.string.rental), ((TextView) steelOrbit.findViewById(R.id.price_label)).getText().toString());
        // Position 1 is Steel Orbit, second after Last Train South in the genre's list.
        assertEquals("4,400", ((CashTextView) steelOrbit.findViewById(R.id.price)).getPrice());
        // so no original price stands beside the rent
        assertEquals(View.GONE, steelOrbit.findViewById(R.id.original_price).getVisibility());
    }

    @Test
    public void listsOpenedFromTheirCardsShowTheServersTitles() throws Exception {
        MainActivity activity = installSignInAndStart(20);

        // the movie home's last tab, the category tab: its genres, and Action's titles
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(activity.getSupportFragmentManager(), HomeMenuFragment.class)
                .requireView().findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        run(30);
        RecyclerView genres = find(activity.getSupportFragmentManager(), CategoryFragment.class).requireView().findViewById(R.id.category_recycler_view);
        // Exactly these four, in the server's order; any extra or reordered genre fails the test.
        assertEquals(List.of("Action", "Drama", "Comedy", "Animation"), titles(genres, R.id.category_label));
        genres.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(40);
        // Action has a sub-category: its first page lists all its titles, its own and its sub-category's
        RecyclerView action = ((CategoryProductFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.recycler_view);
        // Position 0 is Last Train South and position 1 is Steel Orbit, the position the grid
        // price test reads.
        assertEquals(List.of("Last Train South", "Steel Orbit"), titles(action, R.id.poster_title));
        // Returns to the category tab before the membership tab is tapped.
        activity.onBackPressed();
        run(10);

        // the membership tab's theme card: "more" opens the theme's list
        activity.findViewById(R.id.menu_membership_container).performClick();
        run(40);
        RecyclerView cards = find(activity.getSupportFragmentManager(), MembershipFragment.class).requireView().findViewById(R.id.card_holder);
        // Card 1 is the theme card. Its more_title_view takes the tap, not the card's root view.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_title_view).performClick();
        run(40);
        RecyclerView theme = ((SvodThemeProductListFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.recycler_view);
        // Four titles in the theme's server order.
        assertEquals(List.of("Harbor Lights", "Noodle Shop Blues", "The Quiet Garden", "City of Tides S1"), titles(theme, R.id.title));
        activity.onBackPressed();
        run(10);

        // the tag card: a tag opens its membership titles; one of them opens its detail
        cards.scrollToPosition(4);
        // Card 4 may lie below the laid-out area. Scrolling to it and running lets it be laid out,
        // otherwise findViewHolderForAdapterPosition(4) can be null.
        run(3);
        RecyclerView tagItems = cards.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tag_list_recycler_view);
        // The card's first tag is Heartwarming, the title asserted once its list opens.
        tagItems.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_item).performClick();
        run(40);
        View tagList = ((TagProductListFragment) activity.getCurrentFragment()).requireView();
        assertEquals("Heartwarming", ((TextView) tagList.findViewById(R.id.title)).getText().toString());
        RecyclerView tagged = tagList.findViewById(R.id.recycler_view);
        // The tag's own order: The Quiet Garden comes before Noodle Shop Blues, unlike in the
        // theme list.
        assertEquals(List.of("Harbor Lights", "The Quiet Garden", "Noodle Shop Blues"), titles(tagged, R.id.title));
        // the title opens the tag sheet: the membership movies' tags by genre and by country
        tagList.findViewById(R.id.title).performClick();
        run(20);
        // The sheet is a dialog fragment, not the current fragment, so it is reached through find.
        View sheet = find(activity.getSupportFragmentManager(), TagListBottomSheetDialogFragment.class).requireView();
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.genre_tag_recycler_view)).getAdapter().getItemCount());
        RecyclerView countries = sheet.findViewById(R.id.country_tag_recycler_view);
        // Two genre tags and two country tags. Index 1 of the countries is France.
        assertEquals(2, countries.getAdapter().getItemCount());
        // switching to a country tag lists its titles instead
        countries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tag_item).performClick();
        run(40);
        // Read again from whatever fragment is current after the switch, rather than reusing the
        // earlier view.
        tagList = ((TagProductListFragment) activity.getCurrentFragment()).requireView();
        assertEquals("France", ((TextView) tagList.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("The Quiet Garden"), titles(tagList.findViewById(R.id.recycler_view), R.id.title));
        ((RecyclerView) tagList.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        run(40);
        View detail = ((MovieDetailFragment) activity.getCurrentFragment()).requireView();
        // the title as the detail wraps it (no-break spaces)
        assertEquals("The\u00a0Quiet\u00a0Garden", ((TextView) detail.findViewById(R.id.contents_detail_title_info_view)
                .findViewById(R.id.contents_title)).getText().toString());
    }
}
