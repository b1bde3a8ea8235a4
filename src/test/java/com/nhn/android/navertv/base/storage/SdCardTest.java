package com.nhn.android.navertv.base.storage;

import static com.nhn.android.navertv.AppTestSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.AppTestBase;
import com.nhn.android.navertv.DeviceHost;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.ui.dialog.SimpleOnBoardingDialog;
import com.nhn.android.navertv.base.ui.MainActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * The SD card: the user picks it in the settings (the app says so while there is none), an owned movie downloads
 * onto it, taking it out sets the internal storage back, and a download an older version kept in the app's folder on
 * the card is moved to the new place when the card comes back and the user agrees; an older version 2's folder there
 * brings up the app's guide to it, which closes once the user answers.
 * It runs in a sandbox of its own (its package named as instrumented), so the app's singletons (download service and
 * queue, database, preferences, mount observers) start with it as in a new process and its downloads stay its own.
 */
@Config(instrumentedPackages = "com.nhn.android.navertv.base.storage")
public class SdCardTest extends AppTestBase {
    private static final String NAME = "7003_MVD01_MP4_file-70031.mp4";

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ContentServer.ownUserPurchases();
    }

    private String lastToast() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        return ((TextView) toasts.get(toasts.size() - 1).getView().findViewById(R.id.message)).getText().toString();
    }

    private void download(int viewSeq) throws InterruptedException {
        View download = openMovieDetail(activity, viewSeq).requireView().findViewById(R.id.purchased_download_button);
        // the first tap checks the storages' file migration (API 30 and up), the next one downloads
        download.performClick();
        run(50);
        download.performClick();
        run(50);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DefaultRightValidationResultHandler"))
                .requireView().findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void downloadsGoToTheChosenCardAndAnOlderVersionsFileMovesWhenItComesBack() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = installSignInAndStart(10);
        activity.findViewById(R.id.menu_my_container).performClick();
        run(20);
        activity.findViewById(R.id.setting_button).performClick();
        run(10);
        View sdCard = activity.findViewById(R.id.external_storage);

        // No card: the app says so and keeps the internal storage.
        sdCard.performClick();
        run(5);
        assertEquals(app.getString(R.string.no_external_storage_title), lastToast());
        assertEquals(StorageType.INTERNAL, DefaultPreference.INSTANCE.getStorageLocation());

        // A card goes in (the app says so); the user picks it, and the choice is kept.
        File card = DeviceHost.insertSdCard();
        run(20);
        assertTrue(shadowOf(app).getShownToasts().stream().anyMatch(t -> ((TextView) t.getView().findViewById(R.id.message))
                .getText().toString().equals(app.getString(R.string.sdcard_mounted))));
        sdCard.performClick();
        run(20);
        assertTrue(sdCard.isSelected());
        assertEquals(StorageType.EXTERNAL, DefaultPreference.INSTANCE.getStorageLocation());

        // A new download goes onto the card.
        activity.getOnBackPressedDispatcher().onBackPressed();
        run(10);
        download(1003);
        File onCard = new File(card, "Movies/SeriesOn/NONDRM/" + NAME);
        byte[] served = new URL(ContentServer.baseUrl() + "/media/70031.mp4").openStream().readAllBytes();
        runUntil(() -> onCard.length() == served.length, 200);
        assertArrayEquals(served, Files.readAllBytes(onCard.toPath()));

        // Taken out: the app goes back to the internal storage.
        DeviceHost.ejectSdCard();
        run(20);
        assertEquals(StorageType.INTERNAL, DefaultPreference.INSTANCE.getStorageLocation());

        // The card comes back holding the file where an older version kept its downloads (the app's folder on the
        // card): the app offers to move it, the user agrees, and it moves to the new place.
        File older = new File(card, "Android/data/" + app.getPackageName() + "/files/Movies/NONDRM/" + NAME);
        older.getParentFile().mkdirs();
        assertTrue(onCard.renameTo(older));
        DeviceHost.insertSdCard();
        run(30);
        FragmentManager fragments = activity.getSupportFragmentManager();
        DialogFragment offer = (DialogFragment) fragments.findFragmentByTag("MigrationStatusManager");
        assertEquals(app.getString(R.string.migration_sd_card_on_mounted_dialog_title),
                ((TextView) offer.requireView().findViewById(R.id.title_text)).getText().toString());
        offer.requireView().findViewById(R.id.type1_positive_button).performClick();
        runUntil(onCard::exists, 100);
        run(10);
        assertNull(fragments.findFragmentByTag("MigrationStatusManager"));
        assertTrue(onCard.exists());
        assertFalse(older.exists());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> app.getString(R.string.migration_completed_notification_title).equals(n.extras.getString("android.title"))));

        // The card comes back with an older version 2's download folder: the app shows its guide to giving it access to
        // the folder; the user puts that off, and the guide closes.
        DeviceHost.ejectSdCard();
        run(20);
        new File(card, "SeriesOn/NONDRM").mkdirs();
        DeviceHost.insertSdCard();
        run(30);
        SimpleOnBoardingDialog guide = (SimpleOnBoardingDialog) fragments.findFragmentByTag("MigrationStatusManager");
        guide.requireView().findViewById(R.id.negative_button).performClick();
        run(10);
        assertFalse(guide.isAdded());
    }

    @Test
    public void anOlderVersionsWidevineDownloadMovesWithItsManifestPointingAtTheNewPlace() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = installSignInAndStart(10);
        File card = DeviceHost.insertSdCard();
        run(20);
        DeviceHost.ejectSdCard();
        run(20);

        // An older version's Widevine download on the card: its folder with the manifest, the video and the audio.
        String movies = "Android/data/" + app.getPackageName() + "/files/Movies/";
        File older = new File(card, movies + "DRM/7003_MVD01_DASH_file-70032.wv");
        older.mkdirs();
        Files.write(new File(older, "sonv").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(older, "sona").toPath(), new byte[] {4, 5});
        Files.writeString(new File(older, ".mpd").toPath(), "<MPD><Period>"
                + "<AdaptationSet><Representation id=\"v\"><BaseURL>" + older + "/sonv</BaseURL></Representation></AdaptationSet>"
                + "<AdaptationSet><Representation id=\"a\"><BaseURL>" + older + "/sona</BaseURL></Representation></AdaptationSet>"
                + "</Period></MPD>");
        DeviceHost.insertSdCard();
        run(30);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MigrationStatusManager"))
                .requireView().findViewById(R.id.type1_positive_button).performClick();
        File moved = new File(card, movies + "SeriesOn/DRM/7003_MVD01_DASH_file-70032.wv");
        runUntil(() -> !older.exists(), 100);
        run(10);

        // The moved manifest names the video and the audio at the new place.
        assertFalse(older.exists());
        String manifest = Files.readString(new File(moved, ".mpd").toPath());
        assertTrue(manifest, manifest.contains("<BaseURL>" + moved + "/sonv</BaseURL>"));
        assertTrue(manifest, manifest.contains("<BaseURL>" + moved + "/sona</BaseURL>"));
    }

    @Test
    public void theMigrationBarFillsAsTheFilesMove() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = installSignInAndStart(10);
        File card = DeviceHost.insertSdCard();
        run(20);
        DeviceHost.ejectSdCard();
        run(20);
        File older = new File(card, "Android/data/" + app.getPackageName() + "/files/Movies/NONDRM/" + NAME);
        older.getParentFile().mkdirs();
        Files.write(older.toPath(), new byte[] {1, 2, 3});
        DeviceHost.insertSdCard();
        run(30);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MigrationStatusManager"))
                .requireView().findViewById(R.id.type1_positive_button).performClick();
        runUntil(() -> !older.exists(), 100);
        run(10);

        // One file of one moved: the bar is full and nothing remains.
        View bar = activity.findViewById(R.id.migration_progress_bar);
        assertEquals("1/1", ((TextView) bar.findViewById(R.id.progress_text)).getText().toString());
        assertEquals(1f, ((ConstraintLayout.LayoutParams) bar.findViewById(R.id.progress_bar).getLayoutParams()).horizontalWeight, 0f);
        assertEquals(0f, ((ConstraintLayout.LayoutParams) bar.findViewById(R.id.remain_bar).getLayoutParams()).horizontalWeight, 0f);
    }
}
