package com.navercorp.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.navercorp.npush.gcm.GcmInstanceHelper;

/**
 * {@link IntentService} which handles GCM messages.
 * <p/>
 * <p/>
 * This class already takes care of wakelocks; subclasses must implement
 * {@link #onMessage(Context, Intent, String)}, {@link #onError(Context, String)},
 * {@link #onRegistered(Context, String)} and {@link #onUnregistered(Context, String)}.
 */
public abstract class GcmBaseIntentService extends IntentService {
    /**
     * Tag given to the shared partial wakelock.
     */
    private static final String WAKELOCK_KEY = "NPUSH_BASE";
    public static final String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".GcmIntentService";
    /**
     * The class object serves as the monitor, so it is the same lock that static synchronized
     * methods of this class would use.
     */
    private static final Object LOCK = GcmBaseIntentService.class;

    private static PowerManager pm;
    /**
     * Created lazily on the first runIntentInService and shared by all instances. It is acquired
     * there and released in onHandleIntent.
     */
    private static PowerManager.WakeLock sWakeLock;

    /**
     * Cached after the first successful lookup in runIntentInService and used in service names
     * from then on.
     */
    private static String mSenderId = null;
    private static int sCounter = 0;

    /**
     * Constructor using the default sender id.
     * <p/>
     * Subclass must provide an empty constructor.
     */
    protected GcmBaseIntentService() {
        // Each instance gets a distinct name. For example, before any sender id is cached, the
        // first name is "IntentService-DynamicSenderIds-1".
        this(getName("DynamicSenderIds"));
    }

    private static String getName(String senderId) {
        // The counter is pre-incremented, so numbering starts at 1 and grows with every name
        // built.
        String name = "IntentService-" + (mSenderId != null ? mSenderId : senderId) + "-" + (++sCounter);
        GcmLogger.verbose("[GcmBaseIntentService] Intent service name: " + name);
        return name;
    }

    /**
     * Constructor taking the intent service name.
     *
     * @param senderIds the name passed to {@link IntentService}.
     */
    protected GcmBaseIntentService(String senderIds) {
        super(senderIds);
    }

    /**
     * Keys are tried in a fixed order: message, payload, msg, content. The first non-null extra
     * wins. A null intent, or none of the keys present, gives null.
     */
    static String getPayloadMessage(Intent intent) {
        String message = null;

        if (intent != null) {
            message = intent.getStringExtra("message");

            if (message == null) {
                message = intent.getStringExtra("payload");
            }
            if (message == null) {
                message = intent.getStringExtra("msg");
            }
            if (message == null) {
                message = intent.getStringExtra("content");
            }
        }
        return message;

    }

    /**
     * @param context
     * @param intent
     * @param intentServiceClassName
     */
    public static void runIntentInService(Context context, Intent intent, String intentServiceClassName) {
        boolean acquired = false;
        try {
            // The sender id is looked up only once; later calls reuse the cached value.
            if (mSenderId == null) {
                mSenderId = GcmInstanceHelper.getGcmSenderId(context);
            }

            // Only the first caller creates the PowerManager and wakelock; later callers reuse
            // them.
            synchronized (LOCK) {
                if (sWakeLock == null) {
                    pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
                }
            }

            // The wakelock is taken only while the screen is off. With the screen on, the service
            // runs without it.
            if (!pm.isScreenOn()) {
                GcmLogger.warn("[GcmBaseIntentService] WakeLock : Acquiring wakelock");
                sWakeLock.acquire();
                acquired = true;
            }

            // Start the service
            intent.setClassName(context, intentServiceClassName);
            // Any exception here, including from the lookup or wakelock steps, is logged and
            // swallowed, so callers never see a failure.
            context.startService(intent);
        } catch (Exception e) {
            GcmLogger.error("[GcmBaseIntentService] ", e);
            if (acquired) {
                synchronized (LOCK) {
                    if (sWakeLock.isHeld()) {
                        sWakeLock.release();
                    }
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Context context = getApplicationContext();
            String action = intent.getAction();
            // A null action throws here and ends up in the catch below; actions other than the two
            // handled are ignored.
            if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
                // A "fail" extra routes to onError with the "exception" extra. Otherwise the
                // "unregistered" flag picks between the unregister and register callbacks.
                if (!intent.getBooleanExtra("fail", false)) {
                    String registrationId = intent.getStringExtra("registration_id");
                    boolean unregistered = intent.getBooleanExtra("unregistered", false);
                    if (unregistered) {
                        onUnregistered(context, registrationId);
                    } else {
                        onRegistered(context, registrationId);
                    }
                } else {
                    onError(context, intent.getStringExtra("exception"));
                }
            } else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
                // The message text comes from "content" inside the "gcm_bundle" extra. A missing
                // bundle throws, is logged, and onMessage is not called.
                onMessage(context, intent, intent.getBundleExtra("gcm_bundle").getString("content"));
            }
        } catch (Exception e) {
            GcmLogger.error("[GcmBaseIntentService] ", e);
        } finally {
            // Runs after every intent, whatever the outcome. The lock is released only if
            // currently held, so an intent that arrived while the screen was on does not trigger a
            // release error.
            synchronized (LOCK) {
                if (sWakeLock != null) {
                    try{
                        if(sWakeLock.isHeld()){
                            GcmLogger.warn("[GcmBaseIntentService] WakeLock : Releasing wakelock");
                            sWakeLock.release();
                        }
                    }catch(Exception e){
                        GcmLogger.error("[GcmBaseIntentService] ", e);
                    }
                } else {
                    GcmLogger.error("[GcmBaseIntentService] Wakelock reference is null");
                }
            }
        }
    }


    /**
     * Called after a registration intent is received.
     *
     * @param context application's context.
     * @param regId   registration id
     */
    protected abstract void onRegistered(Context context, String regId);

    /**
     * Called after the device has been unregistered.
     *
     * @param context application's context.
     */
    protected abstract void onUnregistered(Context context, String regId);

    /**
     * Called when a cloud message has been received.
     *
     * @param context application's context.
     * @param intent  intent containing the message payload as extras.
     */
    protected abstract void onMessage(Context context, Intent intent, String msg);

    /**
     * Hook for deleted messages.
     *
     * @param context application's context.
     * @param total   total number of collapsed messages
     */
    protected void onDeletedMessages(Context context, int total) {
        // NOOP by default
    }

    /**
     * Called when an error has occurred.
     *
     * @param context application's context.
     * @param errorId error id
     */
    protected abstract void onError(Context context, String errorId);

    /**
     * Hook for other intents.
     *
     * @param context application's context.
     */
    protected void onEvent(Context context, Intent intent) {
        // NOOP by default
    }
}
