// Stand-in for Google Play Billing's client (com.android.billingclient:billing), whose host, the Play Store, this
// device does not have. Called members only; the store's side (owned purchases, the user's answer) is
// stubs.billing.PlayStore: unpaid (the user cancels) unless a test's own call approves a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import stubs.billing.PlayStore;

/** A connection to the store's billing service; answers are delivered on the main thread. */
public class BillingClient {

    /** Result codes of billing calls. */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    /** Product types: one-time (consumable) products. */
    public interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context.getApplicationContext(), listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /** Connects to the store's billing service; the listener hears the setup result on the main thread. */
    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        if (isReady()) {
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        // Setup always succeeds here, reported as OK one main-loop turn later; the real client can
        // report the store as unavailable.
        connectionState = ConnectionState.CONNECTING;
        main.post(() -> {
            if (connectionState != ConnectionState.CONNECTING) {
                return;
            }
            connectionState = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /**
     * Opens the store's purchase screen for the product; the user's answer reaches the listener. OK means the
     * screen was opened.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        if (params.getSkuDetails() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product to purchase.");
        }
        String sku = params.getSkuDetails().getSku();
        if (PlayStore.owns(sku)) {
            return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        }
        String packageName = activity.getPackageName();
        // No purchase screen is shown here: the activity only supplies the package name, and
        // PlayStore's answer reaches the listener one main-loop turn later.
        main.post(() -> {
            Purchase purchase = PlayStore.answerPurchase(packageName, sku, params.getObfuscatedAccountId());
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            } else {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /** The product details the store gives for each id asked for (every product id is offered). */
    BillingResult querySkuDetails(SkuDetailsParams params, List<SkuDetails> out) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        for (String sku : params.getSkusList()) {
            out.add(new SkuDetails(sku, params.getSkuType()));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** The user's owned purchases of this type that are not consumed yet. */
    BillingResult queryPurchases(String skuType, List<Purchase> out) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        if (SkuType.INAPP.equals(skuType)) {
            out.addAll(PlayStore.ownedPurchases(context.getPackageName()));
        }
        return result(BillingResponseCode.OK, "");
    }

    /** Consumes an owned purchase, so that its product can be bought again. */
    BillingResult consume(ConsumeParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        return PlayStore.consume(params.getPurchaseToken())
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
