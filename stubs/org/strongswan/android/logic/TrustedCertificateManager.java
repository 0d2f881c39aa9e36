// Stand-in for strongSwan's trusted CA certificate manager (device-level IKEv2 engine, not served by any registry): loads the CA certificates of the "LocalCertificateStore" KeyStore by alias; registers that KeyStore's provider when first used.
package org.strongswan.android.logic;

import android.util.Log;

import org.strongswan.android.security.LocalCertificateStore;

import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

public class TrustedCertificateManager {

    private static final String TAG = "TrustedCertificateMgr";

    static {
        // KeyStore.getInstance("LocalCertificateStore") needs the provider; this class is used before the store is
        if (Security.getProvider(LocalCertificateStore.PROVIDER_NAME) == null) {
            Security.addProvider(new LocalCertificateStore.KeyStoreProvider());
        }
    }

    private static TrustedCertificateManager instance;

    private final HashMap<String, X509Certificate> mCACerts = new HashMap<>();
    private boolean mLoaded;

    private TrustedCertificateManager() {
    }

    public static synchronized TrustedCertificateManager getInstance() {
        if (instance == null) {
            instance = new TrustedCertificateManager();
        }
        return instance;
    }

    /**
     * Forgets the loaded certificates; the next load() reads the store again.
     */
    public synchronized void reset() {
        mCACerts.clear();
        mLoaded = false;
    }

    public synchronized TrustedCertificateManager load() {
        if (mLoaded) {
            return this;
        }
        try {
            KeyStore store = KeyStore.getInstance(LocalCertificateStore.KEYSTORE_TYPE);
            store.load(null, null);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = store.getCertificate(alias);
                if (cert instanceof X509Certificate) {
                    mCACerts.put(alias, (X509Certificate) cert);
                }
            }
            mLoaded = true;
        } catch (Exception e) {
            Log.e(TAG, "loading the local CA certificates failed", e);
        }
        return this;
    }

    public synchronized X509Certificate getCACertificateFromAlias(String alias) {
        return mCACerts.get(alias);
    }
}
