/*
 * Exercises the search tab of a started MainActivity and its AnimatableSearchInputLayout. The
 * first two tests go through tapSearchInput, which signs in, starts the activity, opens the tab
 * and taps the query input with touch events. They then type, or tap a suggestion or a recent
 * query, and read the lists by adapter position. Recent queries are stored in DefaultPreference
 * before the activity starts. The last two tests build the layout themselves and attach it to the
 * activity's content view with a listener that records each text change and layout state in one
 * list, which is then compared in order.
 */
package com.nhn.android.navertv.base.ui;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout.LayoutState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The search tab: typing shows the server's suggestions; tapping one shows the matching titles. The input, tapped
 * while empty, lists the recent queries; tapping one searches it again.
 */
public class SearchTest extends AppTestBase {
    /** The search tab of a started main screen, its input tapped. */
    private static MainActivity tapSearchInput() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        activity.findViewById(R.id.menu_search_container).performClick();
        run(20);

        EditText input = activity.findViewById(R.id.search_query_input);
        // A down and then an up at (10,10) are dispatched as touches, so the input's touch
        // handling runs as it would for a finger, not only its click listener.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        run(5);
        return activity;
    }

    @Test
    public void typedTitleShowsSuggestionsAndResults() throws InterruptedException {
        MainActivity activity = tapSearchInput();
        EditText input = activity.findViewById(R.id.search_query_input);
        // Typing feeds the auto-complete request, and run(30) comes before the suggestions are
        // read.
        input.setText("harbor");
        run(30);

        RecyclerView suggestions = activity.findViewById(R.id.search_auto_complete_results_recycler_view);
        // Two suggestions for harbor; the second one is the full title.
        assertEquals(2, suggestions.getAdapter().getItemCount());
        TextView suggestion = (TextView) suggestions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("harbor lights", suggestion.getText().toString());

        // Tapping a suggestion searches for it, and the result list then holds one poster.
        suggestion.performClick();
        run(40);

        RecyclerView results = activity.findViewById(R.id.search_result_list);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Harbor Lights", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_title)).getText().toString());
    }

    @Test
    public void recentQueriesShowNewestFirstAndSearchAgain() throws InterruptedException {
        // Added oldest first, so harbor lights is the newest query and paper the oldest.
        for (String query : new String[] {"paper", "garden", "orbit", "tides", "harbor lights"}) {
            DefaultPreference.INSTANCE.addRecentSearchQuery(query);
        }
        MainActivity activity = tapSearchInput();

        // With queries stored, the empty-history text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_recent_query_text).getVisibility());
        RecyclerView recent = activity.findViewById(R.id.search_recently_recycler);
        // All five show, with the newest at position 0 and the oldest at position 4.
        assertEquals(5, recent.getAdapter().getItemCount());
        TextView newest = (TextView) recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("harbor lights", newest.getText().toString());
        assertEquals("paper", ((TextView) recent.findViewHolderForAdapterPosition(4).itemView).getText().toString());

        // Tapping a recent query runs that search again.
        newest.performClick();
        run(40);
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        assertEquals("Harbor Lights", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_title)).getText().toString());
    }

    /** The layout's changes and edits, as its listener hears them, once it is attached to a started main screen. */
    private static void attach(MainActivity activity, AnimatableSearchInputLayout layout, List<Object> heard) {
        // Text and layout states go into one list, so the assertions check both how many of each
        // arrive and their order.
        layout.setOnSearchInputLayoutListener(new AnimatableSearchInputLayout.OnSearchInputLayoutListener() {
            @Override
            public void afterTextChanged(Editable s) {
                heard.add(s.toString());
            }

            @Override
            public void onLayoutChanged(LayoutState afterState) {
                heard.add(afterState);
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout);
    }

    @Test
    public void inputBuiltInCodeTakesTextAndHearsEachEditOnce() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        AnimatableSearchInputLayout layout = new AnimatableSearchInputLayout(activity);
        // Its query is set before it is attached, as the result screen does.
        layout.setQuery("harbor");
        List<Object> heard = new ArrayList<>();
        // The listener is set after setQuery, so the query given before attaching is never among
        // the events heard.
        attach(activity, layout, heard);

        EditText input = layout.findViewById(R.id.search_query_input);
        input.setText("harbor lights");
        run(20);
        // One edit gives exactly one text event and one EDIT state, with the text first.
        assertEquals(List.of("harbor lights", LayoutState.EDIT), heard);
        // The input stays enabled after the edit.
        assertTrue(input.isEnabled());
    }

    @Test
    public void inputWithAnimationOffChangesAtOnce() throws InterruptedException {
        signIn();
        MainActivity activity = startMainActivity(20);
        // Setting the animatable attribute to false builds the layout with its animation off.
        AnimatableSearchInputLayout layout = new AnimatableSearchInputLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.animatable, "false").build());
        List<Object> heard = new ArrayList<>();
        attach(activity, layout, heard);

        ((EditText) layout.findViewById(R.id.search_query_input)).setText("harbor");
        // No run call comes before this check: with the animation off, both the text and the EDIT
        // state are heard during setText itself.
        assertEquals(List.of("harbor", LayoutState.EDIT), heard);
        // Once the input holds text, the clear button shows.
        assertEquals(View.VISIBLE, layout.findViewById(R.id.clear_button).getVisibility());
    }
}
