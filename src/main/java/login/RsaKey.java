/*
 * Holds one RSA public key (name, modulus and exponent as strings) plus a session key built per
 * instance. The one-argument constructor fills the key fields from the built-in defaults, and the
 * other takes them as arguments. Both build the session key the same way, so each instance gets a
 * fresh one.
 */
package login;

import android.content.Context;

import com.navercorp.nid.legacy.util.DeviceUtil;

import java.security.SecureRandom;

public class RsaKey {
    private String defaultKeyName = "100007220";

    private String defaultModulus = "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395";
    private String defaultExponent = "10001";

    private String sessionKey = "";
    private String keyName = "";
    private String modulus = "";
    private String exponent = "";

    public RsaKey(Context context) {
        // The session key is "@" plus ten digits, "|" and the corrected timestamp, for example
        // @0000000042|<timestamp>.
        sessionKey = StringBuilderUtil.newStringBuilder("@").append(createSessionKey(context)).toString();
        keyName = defaultKeyName;
        modulus = defaultModulus;
        exponent = defaultExponent;
    }

    private String createSessionKey(Context context) {
        String sessionKey = "";
        SecureRandom random = new SecureRandom();
        // The remainder keeps at most ten digits, and %010d then left-pads with zeros, so 42
        // becomes 0000000042.
        long rand = Math.abs(random.nextLong()) % 10000000000L;
        sessionKey = String.format("%010d", rand);
        String timestamp = DeviceUtil.getCorrectedTimeStamp(context);

        return sessionKey + "|" + timestamp;
    }

    public String getExponent() {
        return exponent;
    }

    public String getModulus() {
        return modulus;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public RsaKey(Context context, String _keyName, String _exponent, String _modulus) {
        sessionKey = StringBuilderUtil.newStringBuilder("@").append(createSessionKey(context)).toString();

        keyName = _keyName;
        modulus = _modulus;
        exponent = _exponent;
    }
}
