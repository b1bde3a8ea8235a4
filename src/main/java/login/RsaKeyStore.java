/*
 * Reads and writes an RSA key through a shared preference singleton, which keeps a name, modulus,
 * exponent and issue time in seconds. getRsaKey returns the stored key while it is fresh and
 * well-formed. Otherwise it wipes the stored entry and returns a key built from built-in defaults,
 * without storing that key. saveRsaKey is the only method here that writes a real key, stamped
 * with the current time.
 */
package login;

import android.content.Context;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

public class RsaKeyStore {
    private Context context = null;

    public RsaKeyStore(Context context) {
        if (context == null) return;

        new LoginPreferenceManager(context);

        this.context = context;
    }

    public void clearRsaKey() {
        NidLoginPreferenceManager authPref = NidLoginPreferenceManager.INSTANCE;
        authPref.setRSAKey("", "", "", 0);
    }

    public void logKeyInfo() {
        RsaKey rsaKey = getRsaKey();
        rsaKey.getKeyName();
        rsaKey.getExponent();
        rsaKey.getModulus();
        rsaKey.getSessionKey();
    }

    public RsaKey getRsaKey() {
        NidLoginPreferenceManager pref = NidLoginPreferenceManager.INSTANCE;

        long savedTime = pref.getRsaKeyIssueTime();
        RsaKey backupRsaKey = pref.getRSAKey();

        // 일주일 후 expire
        long validTime = savedTime + ( 7 * 24 * 60 * 60);

        // This runs after validTime is fixed, so the week still counts from the issue time while
        // the window opens an hour earlier. A key saved at 1,000,000 passes for now values from
        // 996,401 to 1,604,799.
        savedTime -= 3600;

        // Seconds, the same unit saveRsaKey stores.
        long now = System.currentTimeMillis()/1000L;

        if(LoginDefine.DEVELOPER_VERSION) {
            backupRsaKey.getKeyName();
            backupRsaKey.getModulus();
            backupRsaKey.getExponent();
        }

        boolean isInValidTime = (now > savedTime) && (now < validTime);
        // Length minimums are a name above 1 character, an exponent above 4 and a modulus above
        // 10, so an empty field fails.
        boolean isValidKeyData = isInValidTime && backupRsaKey.getKeyName().length() > 1
                && backupRsaKey.getExponent().length() > 4 && backupRsaKey.getModulus().length() > 10;

        boolean isValidKey = isInValidTime && isValidKeyData;

        if(isValidKey) {
            if(LoginDefine.DEVELOPER_VERSION) {
                backupRsaKey.getKeyName();
                backupRsaKey.getExponent();
                backupRsaKey.getModulus();
            }

            return backupRsaKey;
        }

        clearRsaKey();

        RsaKey rsaKey = new RsaKey(context);

        if(LoginDefine.DEVELOPER_VERSION) {
            rsaKey.getKeyName();
            rsaKey.getExponent();
            rsaKey.getModulus();
        }

        return rsaKey;
    }

    public void saveRsaKey(String keyName, String modulus, String exponent) {

        NidLoginPreferenceManager pref = NidLoginPreferenceManager.INSTANCE;
        long saveTime = System.currentTimeMillis()/1000;

        pref.setRSAKey(keyName, modulus, exponent, saveTime);
    }
}
