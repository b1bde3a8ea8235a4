/*
 * Drives one scenario from start to end. The test installs, signs in and starts MainActivity, then
 * inserts and ejects an SD card once so that its root exists, and plants two files while the card
 * is out. Re-inserting the card makes the app raise the dialog tagged MigrationStatusManager, and
 * its positive button leads to a system delete request that DeviceHost answers with consent. The
 * test then waits for the older download to be moved onto the path the deleted copy held, and for
 * the completion notification. Each step waits with run or runUntil before its checks, so the
 * order of the steps matters.
 */
package com.nhn.android.navertv.base.receiver;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.DeviceHost;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.MainActivity;
import com.nhn.android.navertv.base.utils.MediaStoreUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's delete request (RequestFileDeleteReceiver): a downloaded video on shared storage that this installation did
 * not create is not the app's to delete; the app asks the system, whose screen asks the user, and once the user allows
 * it the video goes. Here the SD card comes back holding an older version's download in the app's folder and, at the
 * place it moves to, the copy an earlier installation left.
 * It runs in a sandbox of its own (its package named as instrumented), so the app's singletons start with it.
 */
@Config(instrumentedPackages = "com.nhn.android.navertv.base.receiver")
public class RequestFileDeleteTest extends AppTestBase {
    /**
     * Both folders use the same file name, so the planted copy sits exactly where the migration
     * wants to put the older download.
     */
    private static final String NAME = "7003_MVD01_MP4_file-70031.mp4";

    @Test
    public void aCopyAnEarlierInstallationLeftGoesWithTheUsersConsentAndTheOlderDownloadMovesToItsPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = installSignInAndStart(10);
        // The first insert creates the card's root and returns it; ejecting before planting files
        // keeps them out of the app's sight until the later insert.
        File card = DeviceHost.insertSdCard();
        run(20);
        DeviceHost.ejectSdCard();
        run(20);
        File older = new File(card, "Android/data/" + app.getPackageName() + "/files/Movies/NONDRM/" + NAME);
        File left = new File(card, "Movies/SeriesOn/NONDRM/" + NAME);
        older.getParentFile().mkdirs();
        left.getParentFile().mkdirs();
        // The two files get different contents, {1, 2, 3} for the older download and {9} for the
        // left copy, so the final byte check shows which file ended up at the new place.
        Files.write(older.toPath(), new byte[] {1, 2, 3});
        Files.write(left.toPath(), new byte[] {9});

        // The card comes back (the system indexes the left copy, no app's): the app may not delete it, so it says it
        // goes on moving files once they are deleted, asks the system, and the user allows.
        DeviceHost.insertSdCard();
        run(30);
        // The dialog is looked up by its fragment tag; if the app did not raise it on remount, the
        // lookup returns null and the next line fails.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MigrationStatusManager");
        assertEquals(app.getString(R.string.migration_continous_after_delete_file_dialog_title),
                ((TextView) dialog.requireView().findViewById(R.id.title_text)).getText().toString());
        dialog.requireView().findViewById(R.id.type1_positive_button).performClick();
        run(20);
        // The delete request is answered with consent, and the URIs it named come back; exactly
        // one means the request covered a single file, the left copy that the next lines show
        // gone.
        List<Uri> asked = DeviceHost.answerDeleteRequest(activity, true);
        assertEquals(1, asked.size());
        assertFalse(left.exists());
        // A null video URI shows that the media store entry went with the file, not only its
        // bytes.
        assertNull(MediaStoreUtils.getVideoUriFromFile(left));

        // The migration goes on: the older download moves to the new place.
        runUntil(left::exists, 100);
        run(10);
        // The bytes are the older download's {1, 2, 3}, not the {9} of the deleted copy.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(left.toPath()));
        assertFalse(older.exists());
        // The completion notification is found by its title extra, android.title (the key
        // Notification.EXTRA_TITLE holds), not by id.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> app.getString(R.string.migration_completed_notification_title).equals(n.extras.getString("android.title"))));
    }
}
