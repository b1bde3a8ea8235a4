package com.nhn.android.navertv.base.ui.fragment;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.AppTestRunner;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.model.end.ProductKey;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MovieDetailTest {
    @Before
    public void startServer() throws Exception { ContentServer.start(); }

    @After
    public void stopServer() { ContentServer.stop(); }

    @Test
    public void productTappedOnMovieHomeShowsItsTitleAndUnpaidPrice() throws Exception {
        // The detail loads for a signed-in user: sign in on the SDK's screen.
        signIn();

        MainActivity activity = startMainActivity(10);
        // As the movie home's product click does (HomeFragment.showContents): "Steel Orbit" by its viewSeq.
        new ViewModelProvider(activity).get(MainActivityViewModel.class).requestAddTargetFragment(
                DetailFragmentFactory.INSTANCE.newInstance(MediaType.MOVIE, ProductKey.newInstanceFromViewSeq(1002)), true);
        run(50);

        View detail = ((MovieDetailFragment) activity.getCurrentFragment()).requireView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contents_detail_container).getVisibility());
        // The title as the app wraps it (no-break space); the unpaid sale price, discounted from 11,000 to 7,700.
        TextView title = detail.findViewById(R.id.contents_detail_title_info_view).findViewById(R.id.contents_title);
        assertEquals("Steel\u00a0Orbit", title.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.purchase_and_download_view).getVisibility());
        assertEquals("Purchase 7,700", ((CashTextView) detail.findViewById(R.id.contents_price_text_view)).getPrice());
    }
}
