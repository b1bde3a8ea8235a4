/*
 * Sets up, for each test's application, the device state Robolectric lacks (mounted shared storage
 * with free space, an H.264 decoder, a primary storage volume, a Wi-Fi connection and a package
 * providing the "media" authority) and offers static calls a test makes afterwards. The nested
 * shadows read static state kept here: sdCard decides which external files directories the app's
 * context lists, and services and boundToOwn hold the app's own bound services. insertSdCard scans
 * the card through the scanner shadow, which files videos into MediaStoreProvider;
 * answerDeleteRequest removes rows from that same provider.
 */
package com.nhn.android.navertv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Icon;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import stubs.pushhost.PushHost;

/**
 * The host parts a device has and Robolectric leaves unset (free storage, decoders, storage volumes), set in this one
 * place before the Application is created, for the start (StartApp) and the tests' runner alike. Robolectric loads it
 * from META-INF/services; the app's code never sets them.
 */
public class DeviceHost implements TestEnvironmentLifecyclePlugin {
    /** The system's media provider's package. */
    private static final String MEDIA_PACKAGE = "com.android.providers.media";
    /** The SD card's volume root while one is inserted, else null. */
    private static File sdCard;
    /** The app's own services the system has created for a bind, by class name. */
    private static final Map<String, Service> services = new HashMap<>();
    /** The connections bound to the app's own services. */
    private static final Set<ServiceConnection> boundToOwn = new HashSet<>();

    /**
     * Static fields outlive a test in the same JVM, so the cached services and connections are
     * emptied here; otherwise a later test would reuse a service built for an earlier application.
     */
    @Override
    public void onSetupApplicationState() {
        freeStorage();
        decoders();
        storageVolumes();
        wifi();
        mediaStore();
        services.clear();
        boundToOwn.clear();
        // Each test starts the app's process anew: the media router library's process-wide router too (Robolectric
        // resets the system's media router under it).
        MediaRouter.resetGlobalRouter();
    }

    /**
     * The device's storage: its shared storage mounted (Robolectric reports it removed), 32 GiB with half of it free
     * (Robolectric's StatFs reports 0 bytes for every path).
     */
    private static void freeStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Converts 32 GiB to StatFs blocks: 32 × 1024³ = 34,359,738,368 bytes, which at a
        // 4096-byte block size is 8,388,608 blocks. Half of them, 4,194,304, are reported as both
        // free and available.
        int blocks = (int) (32L * 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats("/", blocks, blocks / 2, blocks / 2);
    }

    /**
     * A decoder for the media the content server sends, H.264 video (a silent stream): the decoded picture goes to the
     * surface; the buffer carries the access unit on.
     */
    private static void decoders() {
        // The capabilities below report one profile-level pair, Baseline at level 4.1, and a
        // 1920×1080 video format for this MIME type.
        String name = "c2.host.avc.decoder", type = MediaFormat.MIMETYPE_VIDEO_AVC;
        CodecProfileLevel baseline = new CodecProfileLevel();
        baseline.profile = CodecProfileLevel.AVCProfileBaseline;
        baseline.level = CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(type, 1920, 1080))
                        .setIsEncoder(false)
                        .setProfileLevels(new CodecProfileLevel[] {baseline})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // created by its name (as ExoPlayer does) or by its type
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in));
        // Both lookups get the same config: input and output buffers of 1 << 20 = 1,048,576 bytes,
        // and a step that copies each input buffer whole into the output, so the access unit
        // passes through undecoded.
        ShadowMediaCodec.addDecoder(name, config);
        ShadowMediaCodec.addDecoder(type, config);
    }

    /**
     * The storage volumes StorageManager lists (Robolectric lists none): the shared storage, primary and emulated,
     * whose root holds the app's external files directory and is the external storage directory (MediaStore's files
     * are there; Robolectric gives another directory). No SD card until {@link #insertSdCard()}.
     */
    private static void storageVolumes() {
        // Reset so that a card inserted in an earlier test is gone; getExternalFilesDirs reads
        // this field.
        sdCard = null;
        // The public external storage root (type null) is also set as the external storage
        // directory, so Environment's directory, the volume's directory and filesDir's base all
        // name one directory.
        File root = Environment.getExternalStoragePublicDirectory(null);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Built mounted and primary; MediaStoreProvider.root resolves the volume name "external"
        // to this volume through isPrimary.
        new ShadowStorageManager().addStorageVolume(new StorageVolumeBuilder("emulated;0", root, "Internal shared storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** The device's network: Wi-Fi, connected (Robolectric's default is mobile data). */
    private static void wifi() {
        new ShadowConnectivityManager().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The system's media provider (authority "media"): {@link MediaStoreProvider}, found through the package manager
     * as the system's package provides it, in place of Robolectric's, which stores each file under a made-up name.
     */
    private static void mediaStore() {
        // Off, so Robolectric installs no media provider of its own; the authority then resolves
        // only through the package installed below.
        System.setProperty("robolectric.installFakeMediaProvider", "false");
        PackageInfo media = new PackageInfo();
        media.packageName = MEDIA_PACKAGE;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = MediaStore.AUTHORITY;
        // The class named here is the provider instantiated for MediaStore.AUTHORITY, and it
        // belongs to the media package rather than to the app.
        provider.name = MediaStoreProvider.class.getName();
        provider.packageName = media.packageName;
        provider.exported = true;
        media.providers = new ProviderInfo[] {provider};
        new ShadowPackageManager().installPackage(media);
    }

    /**
     * An SD card goes in, as on a device: its volume is listed, removable and mounted, the app's external files
     * directories gain the card's, and the system's ACTION_MEDIA_MOUNTED broadcast names its root. Returns the root.
     */
    public static File insertSdCard() {
        // The card's root is a directory under Robolectric's temporary directory; its name also
        // becomes the volume's fsUuid below.
        sdCard = RuntimeEnvironment.getTempDirectory().createIfNotExists("1A2B-3C4D").toFile();
        ShadowEnvironment.setExternalStorageState(sdCard, Environment.MEDIA_MOUNTED);
        // Added beside the primary volume rather than replacing it, so getStorageVolumes then
        // lists two, the card non-primary and removable.
        new ShadowStorageManager().addStorageVolume(new StorageVolumeBuilder("public:179,1", sdCard, "SD card",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true).setFsUuid(sdCard.getName()).build());
        // The scan runs before the broadcast, so videos already on the card are in MediaStore by
        // the time a receiver handles the mount.
        scanVolume(sdCard);
        // The intent's data is the card root's file URI; broadcast delivers it explicitly to each
        // manifest receiver whose filter matches it.
        broadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(sdCard)));
        return sdCard;
    }

    /**
     * The system's media scan of a volume it mounts: the files on it, but for the apps' own folders (Android/), are
     * indexed by the media scanner, owned by no app.
     */
    private static void scanVolume(File root) {
        // The try closes the walk's stream; an IOException while walking fails the test as an
        // IllegalStateException.
        try (Stream<Path> files = Files.walk(root.toPath())) {
            // Paths under <root>/Android are dropped: <root>/Movies/a.mp4 is scanned,
            // <root>/Android/data/p/files/a.mp4 is not. No MIME types and no callback are passed.
            MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), files.filter(Files::isRegularFile)
                    .filter(f -> !f.startsWith(root.toPath().resolve("Android"))).map(Path::toString).toArray(String[]::new), null, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user answers the system's screen that asks to allow deleting media the app does not own, which the activity
     * started for a result (MediaStore.createDeleteRequest's, or a RecoverableSecurityException's action). Allowed, the
     * system deletes them (files and MediaStore rows) and the activity gets RESULT_OK; denied, RESULT_CANCELED.
     * Returns the items the screen asked about.
     */
    public static List<Uri> answerDeleteRequest(Activity activity, boolean allow) {
        // Reads the activity's last intent-sender request, so this must follow the app's launch of
        // the screen; the result is delivered under that request's code.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // The items are the ClipData that deleteRequest put on the screen's intent, read back from
        // the PendingIntent behind the RoboIntentSender.
        ClipData items = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent().getClipData();
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < items.getItemCount(); i++) {
            uris.add(items.getItemAt(i).getUri());
            // Allowed items go through remove rather than delete, which skips the ownership check
            // that raised the request. Denied items are left in place but are still listed in the
            // returned URIs.
            if (allow) {
                ((MediaStoreProvider) ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)).remove(uris.get(i));
            }
        }
        // Delivered after the deletions, so when allowed the activity's onActivityResult already
        // finds the items gone.
        shadowOf(activity).callOnActivityResult(request.requestCode, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        return uris;
    }

    /** The SD card comes out: it leaves the volumes and the app's directories, and ACTION_MEDIA_UNMOUNTED is sent. */
    public static void ejectSdCard() {
        // Kept in a local because the field is cleared at once; getExternalFilesDirs stops listing
        // the card as soon as sdCard is null.
        File card = sdCard;
        sdCard = null;
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_UNMOUNTED);
        // The volume list is emptied and rebuilt with the primary volume alone; storageVolumes
        // also sets sdCard null again and re-points the external storage directory.
        new ShadowStorageManager().resetStorageVolumeList();
        storageVolumes();
        // Sent last, so a receiver handling the unmount already sees the card gone from the
        // volumes and from the app's directories.
        broadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(card)));
    }

    /**
     * The system's broadcast to the receivers whose manifest filters match it (Robolectric registers manifest
     * receivers with their actions only, so a broadcast with data would reach none).
     */
    private static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The query matches the full intent, data included, against manifest filters. Each match
        // gets its own explicit copy, so the original intent never gains a class name, and
        // receivers with no matching filter get nothing.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            app.sendBroadcast(new Intent(intent).setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name));
        }
    }

    /**
     * The device's other apps, installed beside the app once Robolectric has set it up (the runners call this): the
     * push service (stubs/push-host's PushHost under Google's package), which answers the app's registration.
     */
    public static void installApps() {
        // Reads the created application's package manager, so this must run after Robolectric has
        // set up the application.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo pushService = new PackageInfo();
        pushService.packageName = PushHost.PACKAGE;
        // The package, the service component and its intent filter are all needed for an implicit
        // ACTION_REGISTER or ACTION_UNREGISTER intent to resolve to PushHost;
        // addServiceIfNotPresent leaves an existing component as it is.
        packages.installPackage(pushService);
        ComponentName pushHost = new ComponentName(PushHost.PACKAGE, PushHost.class.getName());
        packages.addServiceIfNotPresent(pushHost);
        IntentFilter requests = new IntentFilter(PushHost.ACTION_REGISTER);
        requests.addAction(PushHost.ACTION_UNREGISTER);
        packages.addIntentFilterForService(pushHost, requests);
    }

    /**
     * What the system does for the app's context that Robolectric leaves out: the app's external files directories as a
     * device names and lists them (Robolectric drops "files" and lists the shared storage's only), and the app's own
     * services brought up for a bind. Named in robolectric.properties.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class SystemContext extends ShadowContextImpl {
        /**
         * The real context being shadowed; filesDir uses its package name and bindService its
         * package name and class loader.
         */
        @RealObject
        private Context context;

        @Implementation
        @Override
        protected File getExternalFilesDir(String type) {
            // Always the primary volume's directory, created if missing, with the type as a
            // subdirectory.
            return filesDir(Environment.getExternalStoragePublicDirectory(null), type);
        }

        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            File primary = getExternalFilesDir(type);
            // The card's directory comes second, and only while sdCard is set. With a card and
            // type "Movies" the result is {<shared>/Android/data/<pkg>/files/Movies,
            // <card>/Android/data/<pkg>/files/Movies}.
            return sdCard == null ? new File[] {primary} : new File[] {primary, filesDir(sdCard, type)};
        }

        /** The app's files directory on a volume, as Android names it: Android/data/<package>/files[/type]. */
        private File filesDir(File volume, String type) {
            // For volume /v, package p and type null this gives /v/Android/data/p/files. The
            // mkdirs result is ignored, so an existing directory is simply returned again.
            File dir = new File(volume, "Android/data/" + context.getPackageName() + "/files" + (type == null ? "" : "/" + type));
            dir.mkdirs();
            return dir;
        }

        /**
         * A bind to one of the app's own services: the system creates the service once (onCreate), binds it and hands
         * its binder to the connection, on the main thread (Robolectric hands a null binder).
         */
        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ComponentName component = intent.getComponent();
            // Only explicit intents naming a component in the app's own package are handled here;
            // implicit intents and other packages' services, such as PushHost, go to Robolectric's
            // binding.
            if (component == null || !component.getPackageName().equals(context.getPackageName())) {
                return super.bindService(intent, connection, flags);
            }
            // Recorded before the post, so unbindService recognises the connection even when it is
            // unbound before the posted bind runs.
            boundToOwn.add(connection);
            // on the main thread, as the system creates and binds services, whatever thread asked
            new Handler(Looper.getMainLooper()).post(() -> {
                // One instance per service class across binds: a second bind reuses the service,
                // so onCreate runs once per test. A class the loader can't find surfaces as an
                // IllegalArgumentException on the main looper.
                Service service = services.computeIfAbsent(component.getClassName(), name -> {
                    try {
                        // create() runs onCreate with the first bind's intent; onBind below runs
                        // again for every bind, each with that bind's own intent.
                        return Robolectric.buildService(context.getClassLoader().loadClass(name).asSubclass(Service.class), intent).create().get();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException(e);
                    }
                });
                connection.onServiceConnected(component, service.onBind(intent));
            });
            // Returns before the connection is told anything; the caller receives
            // onServiceConnected only once the main looper runs the posted task.
            return true;
        }

        /**
         * An unbind from one of the app's own services: the connection goes without onServiceDisconnected, which the
         * system calls only when the service's process dies (Robolectric calls it, with no component name).
         */
        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            // Unbinding leaves the cached service as it is: no onUnbind or onDestroy runs, and a
            // later bind reuses it. Connections never bound here go to Robolectric.
            if (!boundToOwn.remove(connection)) {
                super.unbindService(connection);
            }
        }
    }

    /**
     * The device's media scanner: a scanned file is indexed in MediaStore (a video of its volume, under its relative
     * path and name, owned by no app; other files are not) and the callback gets its content URI, or null (Robolectric
     * only records the paths). Named in robolectric.properties.
     */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Every path reaches the callback, indexed or not, in the order given.
            for (String path : paths) {
                File file = new File(path);
                // A path that is not a regular file, or that lies outside every listed volume, is
                // reported with a null URI.
                StorageVolume volume = context.getSystemService(StorageManager.class).getStorageVolume(file);
                Uri uri = null;
                if (file.isFile() && volume != null) {
                    // The relative path ends in "/", as the provider joins it directly with the
                    // name. Root /r and file /r/Movies/SeriesOn/a.mp4 give "Movies/SeriesOn/"; a
                    // file directly in the root gives "/".
                    String relative = volume.getDirectory().toPath().relativize(file.getParentFile().toPath()) + "/";
                    Uri videos = MediaStore.Video.Media.getContentUri(volume.getMediaStoreVolumeName());
                    // The selection uses the "column = ? AND ..." shape that
                    // MediaStoreProvider.matches parses, one argument per term in the same order.
                    try (Cursor found = context.getContentResolver().query(videos, new String[] {MediaStore.Video.Media._ID},
                            MediaStore.Video.Media.DISPLAY_NAME + " = ? AND " + MediaStore.Video.Media.RELATIVE_PATH + " = ? AND " + MediaStore.Video.Media.VOLUME_NAME + " = ?",
                            new String[] {file.getName(), relative, volume.getMediaStoreVolumeName()}, null)) {
                        // A file already indexed returns its existing row, so scanning the same
                        // file twice adds no second row.
                        if (found.moveToFirst()) {
                            uri = ContentUris.withAppendedId(videos, found.getLong(0));
                        } else {
                            // New rows get a null owner, so the app's later delete of them raises
                            // the RecoverableSecurityException; add returns null when no volume
                            // matches the name.
                            uri = ((MediaStoreProvider) ShadowContentResolver.getProvider(videos))
                                    .add(volume.getMediaStoreVolumeName(), relative, file.getName(), null);
                        }
                    } catch (IllegalArgumentException notVideo) {
                        uri = null;
                    }
                }
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    /**
     * The device's MediaStore for videos, as far as apps use it: a video is inserted by volume, relative path and display
     * name (its file is that name on that volume; a name whose type is not a video is refused, as the device does),
     * found by a query on those columns (equality, joined by AND), opened and deleted. A row is owned by the app that
     * inserted it; one the scanner indexed (e.g. a file an earlier installation left) is no app's, and the app may not
     * delete it: the delete throws the RecoverableSecurityException whose action asks the user, as a delete request
     * (MediaStore.createDeleteRequest) does; the system deletes once the user allows (answerDeleteRequest).
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The order of COLUMNS is the layout of every row array: 0 id, 1 volume name, 2 relative
         * path, 3 display name, 4 owner package. delete reads the owner as row[4].
         */
        private static final List<String> COLUMNS = Arrays.asList(MediaStore.Video.Media._ID, MediaStore.Video.Media.VOLUME_NAME,
                MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.OWNER_PACKAGE_NAME);
        /**
         * A row's index is its id minus one. Deleted rows are set to null rather than removed, so
         * the ids of later rows stay valid.
         */
        private final List<String[]> rows = new ArrayList<>();
        /**
         * Source of the delete-request PendingIntents' request codes.
         */
        private int requests;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A null projection gives all five columns in COLUMNS order.
            MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS.toArray(new String[0]) : projection);
            for (String[] row : rows) {
                // Deleted (null) rows are skipped; each requested column's value is taken by its
                // position in COLUMNS, ids included, as the strings stored in the row.
                if (row != null && matches(row, selection, selectionArgs)) {
                    MatrixCursor.RowBuilder out = cursor.newRow();
                    for (String column : cursor.getColumnNames()) out.add(row[COLUMNS.indexOf(column)]);
                }
            }
            return cursor;
        }

        private static boolean matches(String[] row, String selection, String[] args) {
            if (selection == null) return true;
            // Splits on AND in any letter case, drops each term's "= ?" to leave a column name,
            // and pairs the term's position with its argument. "_display_name = ? AND
            // relative_path = ?" with {"a.mp4", "Movies/"} matches only rows with both values
            // equal.
            String[] terms = selection.split("(?i)\\s+AND\\s+");
            for (int i = 0; i < terms.length; i++) {
                if (!args[i].equals(row[COLUMNS.indexOf(terms[i].replace("= ?", "").trim())])) return false;
            }
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return add(uri.getPathSegments().get(0), values.getAsString(MediaStore.Video.Media.RELATIVE_PATH),
                    values.getAsString(MediaStore.Video.Media.DISPLAY_NAME), getContext().getPackageName());
        }

        /** A video filed on the volume under its relative path and name, owned by the package (null: no app). */
        synchronized Uri add(String volume, String relative, String name, String owner) {
            // The type comes from the name's extension: "a.mp4" gives video/mp4 and passes, while
            // a name with a non-video or unknown type is refused with IllegalArgumentException,
            // which MediaScanner catches.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
            Uri videos = MediaStore.Video.Media.getContentUri(volume);
            if (type == null || !type.startsWith("video/")) {
                throw new IllegalArgumentException("MIME type " + type + " cannot be inserted into " + videos + "; expected MIME type under video/*");
            }
            // The type check runs first, so a non-video name is refused even on a volume name that
            // no listed volume matches, which otherwise gives null and no row.
            if (root(volume) == null) return null;
            // The new id is size + 1 and counts deleted rows too, so ids never repeat: after three
            // inserts and a delete, the next id is 4.
            rows.add(new String[] {String.valueOf(rows.size() + 1), volume, relative, name, owner});
            return ContentUris.withAppendedId(videos, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // file resolves the row to <volume root>/<relative path><name>; an unknown or deleted
            // id gives FileNotFoundException.
            File file = file(uri);
            if (file == null) throw new FileNotFoundException(uri.toString());
            // Parents are created so a just-inserted row can be opened for writing before its
            // directory exists.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
            // Ownership compares the app's package name with the row's owner column; rows the
            // scanner added have a null owner and never match. An unknown or already deleted id
            // skips the check, and remove then returns 0.
            if (file(uri) != null && !getContext().getPackageName().equals(rows.get((int) ContentUris.parseId(uri) - 1)[4])) {
                // The action carries the same delete-request screen that createDeleteRequest
                // returns, here holding just this URI, so answerDeleteRequest handles both paths.
                PendingIntent request = deleteRequest(ClipData.newRawUri(null, uri));
                throw new RecoverableSecurityException(new SecurityException(getContext().getPackageName() + " has no access to " + uri),
                        "Allow the app to delete this video?", new RemoteAction(Icon.createWithResource(getContext(), android.R.drawable.ic_delete),
                        "Allow", "Allow", request));
            }
            return remove(uri);
        }

        /** The system deletes the item: its file and its row. */
        synchronized int remove(Uri uri) {
            // The file goes and the row becomes null, while its id stays taken; an unknown or
            // deleted id counts 0 rows.
            File file = file(uri);
            if (file == null) return 0;
            file.delete();
            rows.set((int) ContentUris.parseId(uri) - 1, null);
            return 1;
        }

        /** MediaStore.createDeleteRequest: the system's screen asking the user to allow deleting the items. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Other methods get null; for "create_delete_request" the URIs arrive in the
            // "clip_data" extra and the PendingIntent goes back under "result".
            if (!"create_delete_request".equals(method)) return null;
            Bundle result = new Bundle();
            result.putParcelable("result", deleteRequest(extras.getParcelable("clip_data")));
            return result;
        }

        private synchronized PendingIntent deleteRequest(ClipData items) {
            Intent screen = new Intent("android.provider.action.DELETE_REQUEST").setPackage(MEDIA_PACKAGE);
            screen.setClipData(items);
            // The pre-incremented counter gives each request its own code (1, 2, ...). Otherwise
            // PendingIntent.getActivity could return an earlier request whose intent differs only
            // in ClipData, which intent matching ignores.
            return PendingIntent.getActivity(getContext(), ++requests, screen, PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            File file = file(uri);
            // The type comes from the stored name's extension; an unknown or deleted id gives
            // null.
            return file == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        }

        private synchronized File file(Uri uri) {
            long id = ContentUris.parseId(uri);
            // Ids outside 1..rows.size() and deleted rows both give null; id 3 reads rows[2].
            String[] row = id < 1 || id > rows.size() ? null : rows.get((int) id - 1);
            return row == null ? null : new File(root(row[1]), row[2] + row[3]);
        }

        /** The root directory of the volume MediaStore names so ("external" is the primary one). */
        private File root(String volume) {
            // StorageManager is asked anew on every call, so after an eject the card's volume name
            // no longer resolves to a root.
            for (StorageVolume v : getContext().getSystemService(StorageManager.class).getStorageVolumes()) {
                // "external" resolves to the primary volume; any other name must equal a listed
                // volume's MediaStore volume name.
                if (volume.equals(v.getMediaStoreVolumeName()) || (volume.equals(MediaStore.VOLUME_EXTERNAL) && v.isPrimary())) {
                    return v.getDirectory();
                }
            }
            return null;
        }
    }

    /**
     * Google Play services, installed and up to date, as the app asks GoogleApiAvailability (its Cast framework is the
     * stand-in in stubs/cast-framework). Named in robolectric.properties.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        /**
         * Both overloads report SUCCESS whatever the context or minimum version, so the app's Play
         * services check always passes.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The image pipeline's native memory (Fresco's libimagepipeline, an Android library a device loads from the
     * APK and this JVM can't): its memory chunks' native calls over Java byte arrays. Registered as a shadow in
     * robolectric.properties, whose instrumentedPackages names the chunk's package.
     */
    @Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
    public static class ImagePipelineNativeMemory {
        /**
         * Keyed by base address, so floorEntry finds the block that contains any address inside
         * it.
         */
        private static final TreeMap<Long, byte[]> blocks = new TreeMap<>(); // base address -> block
        /**
         * Addresses only grow: none is handed out again after a free.
         */
        private static long next = 0x1000;

        /**
         * Replaces the chunk class's static initializer, so the class loads without its native
         * library.
         */
        @Implementation
        protected static void __staticInitializer__() {
            // the native library is not loaded: these calls stand in for it
        }

        @Implementation
        protected static synchronized long nativeAllocate(int size) {
            long address = next;
            // Each block is followed by a 16-byte gap before the next base: allocating 100 bytes
            // at 4096 moves next to 4212. A zero-size allocation still advances by 16, so every
            // base is distinct.
            next += size + 16L;
            blocks.put(address, new byte[size]);
            return address;
        }

        @Implementation
        protected static synchronized void nativeFree(long address) {
            // Dropping the array frees the block; its address range is never reused.
            blocks.remove(address);
        }

        @Implementation
        protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
            // floorEntry gives the block with the greatest base not above the address, and the
            // offset is address minus base: with a block at 4096, address 4150 starts at index 54.
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
        }

        @Implementation
        protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
        }

        @Implementation
        protected static synchronized void nativeMemcpy(long destination, long source, int count) {
            Map.Entry<Long, byte[]> from = blocks.floorEntry(source);
            Map.Entry<Long, byte[]> to = blocks.floorEntry(destination);
            // Source and destination are located separately, so a copy can run between two chunks;
            // within one array, System.arraycopy handles overlap as if through a temporary copy.
            System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (destination - to.getKey()), count);
        }

        @Implementation
        protected static synchronized byte nativeReadByte(long address) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            // The same base-and-offset lookup as the copies, for a single byte.
            return block.getValue()[(int) (address - block.getKey())];
        }
    }
}
