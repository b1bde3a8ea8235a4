// Stand-in for the Play Store's billing side (the host Google Play Billing's client talks to), which this device
// does not have. It keeps the user's owned, unconsumed purchases and gives the user's answer to a purchase screen:
// the user cancels, unless a test's own call approves the next purchase.
package stubs.billing;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The store's record of the user's purchases (by purchase token) and the user's answer to the next purchase. */
public final class PlayStore {
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static boolean approveNext;
    private static int orders;

    private PlayStore() {
    }

    /** A test's own call: the user pays for the next purchase (only that one). */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** The user's answer to a purchase screen: the new purchase, now owned, or null when the user cancels. */
    public static synchronized Purchase answerPurchase(String packageName, String sku, String obfuscatedAccountId) {
        if (!approveNext) {
            return null;
        }
        approveNext = false;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.0000-" + (++orders))
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("acknowledged", false);
            if (obfuscatedAccountId != null) {
                json.put("obfuscatedAccountId", obfuscatedAccountId);
            }
            String text = json.toString();
            Purchase purchase = new Purchase(text, sign(text));
            owned.put(purchase.getPurchaseToken(), purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the user owns an unconsumed purchase of the product. */
    public static synchronized boolean owns(String sku) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /** The user's unconsumed purchases made in the app. */
    public static synchronized List<Purchase> ownedPurchases(String packageName) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (purchase.getPackageName().equals(packageName)) {
                purchases.add(purchase);
            }
        }
        return purchases;
    }

    /** Consumes a purchase; false when the user owns none with that token. */
    public static synchronized boolean consume(String purchaseToken) {
        return owned.remove(purchaseToken) != null;
    }

    /** The store's mark over a purchase record (a digest of it). */
    private static String sign(String json) {
        try {
            // This Base64 SHA-256 value can be recomputed from the record alone. The Play Store
            // signs records with the app's RSA key instead, so a check of these against the app's
            // public key fails.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
