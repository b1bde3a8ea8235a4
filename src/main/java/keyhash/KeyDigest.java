/*
 * Reads the app's own package signatures, hashes the first one and Base64-encodes the digest.
 */
package keyhash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

/** The SHA-1 of the app's signing certificate in Base64 (one line), or null when it can't be read. */
public class KeyDigest {
    public static String digest(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            Signature signature = info.signatures[0];
            // "SHA" is the standard Java name for SHA-1, which gives a 20-byte digest and so 28
            // Base64 characters.
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
