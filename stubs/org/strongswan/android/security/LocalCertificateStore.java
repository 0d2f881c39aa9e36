// Stand-in for strongSwan's local CA certificate store (device-level IKEv2 engine, not served by any registry): the KeyStore type "LocalCertificateStore", certificates kept in memory under an alias made from their SHA-1.
package org.strongswan.android.security;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocalCertificateStore extends KeyStoreSpi {

    public static final String KEYSTORE_TYPE = "LocalCertificateStore";
    public static final String PROVIDER_NAME = "LocalCertificateKeyStoreProvider";
    private static final String ALIAS_PREFIX = "local:";

    /**
     * Entries live only in this static map for the life of the process, since engineLoad reads
     * nothing and engineStore writes nothing. strongSwan keeps each local certificate as a file in
     * the app's storage.
     */
    private static final Map<String, Certificate> sCertificates = new LinkedHashMap<>();

    /**
     * Provider of the KeyStore type "LocalCertificateStore" (registered with java.security.Security).
     */
    public static class KeyStoreProvider extends Provider {

        public KeyStoreProvider() {
            super(PROVIDER_NAME, 1.0, "KeyStore of the locally stored CA certificates");
            put("KeyStore." + KEYSTORE_TYPE, LocalCertificateStore.class.getName());
        }
    }

    public LocalCertificateStore() {
    }

    /**
     * The alias under which the certificate is stored, or "" if it is not stored.
     */
    public String getCertificateAlias(X509Certificate cert) {
        try {
            KeyStore store = KeyStore.getInstance(KEYSTORE_TYPE);
            store.load(null, null);
            String alias = store.getCertificateAlias(cert);
            return alias != null ? alias : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static String aliasOf(Certificate cert) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
            StringBuilder alias = new StringBuilder(ALIAS_PREFIX);
            for (byte b : hash) {
                alias.append(String.format("%02x", b));
            }
            return alias.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        synchronized (sCertificates) {
            return sCertificates.get(alias);
        }
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        // This gives null even for a stored alias. KeyStore.getCreationDate gives null only when
        // the alias does not exist.
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("only CA certificates are stored");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("only CA certificates are stored");
    }

    /**
     * The given alias is not used: a certificate is stored under the alias made from it.
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        if (!(cert instanceof X509Certificate)) {
            throw new KeyStoreException("only X.509 certificates are stored");
        }
        // Because the hash alias is used, KeyStore.setCertificateEntry does not assign the
        // caller's alias to the certificate, as that API otherwise does. Callers find the real
        // alias afterwards with getCertificateAlias.
        String key = aliasOf(cert);
        if (key == null) {
            throw new KeyStoreException("the certificate could not be encoded");
        }
        synchronized (sCertificates) {
            sCertificates.put(key, cert);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) {
        synchronized (sCertificates) {
            sCertificates.remove(alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        synchronized (sCertificates) {
            return Collections.enumeration(new ArrayList<>(sCertificates.keySet()));
        }
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        synchronized (sCertificates) {
            return sCertificates.containsKey(alias);
        }
    }

    @Override
    public int engineSize() {
        synchronized (sCertificates) {
            return sCertificates.size();
        }
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return false;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return engineContainsAlias(alias);
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        String alias = aliasOf(cert);
        return alias != null && engineContainsAlias(alias) ? alias : null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        // every entry is kept as soon as it is set
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        // the entries are kept in memory; nothing to read
    }
}
