/*
 * Both lookups call load(null) on keyStore first, because a KeyStore rejects queries until it is
 * loaded; a subclass must assign keyStore beforehand or each call throws NullPointerException.
 */
package com.navercorp.nid.keystore;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/** Base of the key store manager: the key store it works on. */
public class KeyStoreManagerBase {
    protected KeyStore keyStore;

    protected boolean containsAlias(String alias)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        keyStore.load(null);
        return keyStore.containsAlias(alias);
    }

    protected Key getKey(String alias, char[] password) throws Exception {
        keyStore.load(null);
        // Null when no key is stored under alias.
        return keyStore.getKey(alias, password);
    }
}
