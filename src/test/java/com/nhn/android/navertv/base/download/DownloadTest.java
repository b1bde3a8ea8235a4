/*
 * Drives a signed-in user through downloading an owned DRM-free movie end to end, using the same
 * MainActivity and detail fragment throughout. The detail's download button is tapped twice: first
 * for the storage migration check, then for the right check with its quality dialog. The test then
 * waits on the written file rather than on the UI. It checks the bytes, the completion
 * notification and the detail's usage line against the server's copy, then reaches the same
 * download through My tab's storage list and deletes it there. Every step leans on run pauses so
 * that the asynchronous work lands before the next lookup.
 */
package com.nhn.android.navertv.base.download;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.ui.fragment.MovieDetailFragment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * Downloads: a signed-in user downloads an owned DRM-free movie from its detail; the server's file is written to the
 * device's shared storage, the movie shows in My tab's storage, and deleting it there removes the file.
 * It runs in a sandbox of its own (its package named as instrumented), so the app's singletons (download service and
 * queue, database, preferences, mount observers) start with it as in a new process and its downloads stay its own.
 */
@Config(instrumentedPackages = "com.nhn.android.navertv.base.download")
public class DownloadTest extends AppTestBase {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the signed-in user already owns the movie and the detail
        // shows its download button instead of a purchase one.
        ContentServer.ownUserPurchases();
    }

    @Test
    public void ownedDrmFreeMovieDownloadsToAFileAndShowsInStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity returned here is reused for every fragment lookup, so the detail, the
        // dialogs and My tab all live in this one activity.
        MainActivity activity = installSignInAndStart(10);
        // As the movie home's product click does: "Noodle Shop Blues", owned and DRM-free.
        View detail = ((MovieDetailFragment) openMovieDetail(activity, 1003)).requireView();
        // This view only exists in the owned-content layout, so its visibility also proves that
        // the purchase set up in setUp reached the detail.
        View download = detail.findViewById(R.id.purchased_download_button);
        assertEquals(View.VISIBLE, download.getVisibility());

        // The first tap checks the storage's file migration first (API 30 and up): nothing to move, so its button goes.
        download.performClick();
        // The migration check runs after the click returns, so the test waits before reading the
        // migration button's visibility.
        run(50);
        assertEquals(View.GONE, detail.findViewById(R.id.migration_button).getVisibility());
        // The next tap checks the right and asks for the quality; the user takes the one offered.
        download.performClick();
        run(50);
        // The quality choice comes up as a dialog tagged by the right-validation handler; if the
        // right check failed, the lookup returns null and the cast's requireView throws.
        DialogFragment quality = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DefaultRightValidationResultHandler");
        quality.requireView().findViewById(R.id.ok_button).performClick();

        // The expected path is built from the shared storage root plus the content's folder and
        // file name, so a change to the app's naming or folder layout fails the wait below.
        File file = new File(StorageType.INTERNAL.getHeaderPath() + "/Movies/SeriesOn/NONDRM/7003_MVD01_MP4_file-70031.mp4");
        // the file the server serves for it, whole
        byte[] served = new URL(ContentServer.baseUrl() + "/media/70031.mp4").openStream().readAllBytes();
        // The test waits for the file to reach the full served length before it compares bytes,
        // because a partial file would make the byte comparison fail while the download is still
        // running.
        runUntil(() -> file.length() == served.length, 200);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // The completion notification is posted after the file is written, so the test pauses
        // again before reading it.
        run(20);
        // Its notification tells it is done.
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> n.contentView != null).findFirst().get();
        // Applying the notification's RemoteViews inflates its custom layout against the
        // application, so its text views can be read like any other view.
        View notice = done.contentView.apply(app, null);
        assertEquals("Noodle Shop Blues", ((TextView) notice.findViewById(R.id.remote_content_title)).getText().toString());
        assertEquals(app.getString(R.string.download_completed), ((TextView) notice.findViewById(R.id.remote_content_info)).getText().toString());
        // The detail's usage line: the downloaded purchase's period, without limit.
        assertEquals(app.getString(R.string.no_period_limit_for_usage), ((TextView) detail.findViewById(R.id.purchased_usage_date)).getText().toString());

        // My tab's storage lists it as downloaded.
        activity.getSupportFragmentManager().popBackStack();
        // popBackStack on the line above leaves the detail first, so the My tab button belongs to
        // the main screen and not to a layout under the detail.
        activity.findViewById(R.id.menu_my_container).performClick();
        run(40);
        ((ViewPager) activity.findViewById(R.id.my_view_pager)).setCurrentItem(MyLNB.DOWNLOAD.getIndex());
        run(40);
        RecyclerView storage = activity.findViewById(R.id.storage_recycler_view);
        // findViewHolderForAdapterPosition returns null until the list has laid out, which is why
        // the run pause comes first; position 0 is the only download made in this sandbox.
        View row = storage.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Noodle Shop Blues", ((TextView) row.findViewById(R.id.title)).getText().toString().trim());
        assertEquals(app.getString(R.string.download_completed), ((TextView) row.findViewById(R.id.service_end_date)).getText().toString());

        // Deleted there (edit, pick it, delete, confirm): the file and its row go.
        ((View) storage.getParent()).findViewById(R.id.edit_button).performClick();
        run(20);
        ((RecyclerView) activity.findViewById(R.id.editable_contents_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.bottom_delete_button).performClick();
        // The delete button only opens the confirmation, so the file still exists until the
        // positive button on the next line is pressed.
        run(5);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.TAG)).requireView()
                .findViewById(R.id.positive_button).performClick();
        run(30);
        assertFalse(file.exists());
        // The storage list's parent holds both the edit button and the empty view, so an empty
        // state after the delete shows the row is gone as well as the file.
        assertEquals(View.VISIBLE, ((View) storage.getParent()).findViewById(R.id.empty_view).getVisibility());
    }
}
