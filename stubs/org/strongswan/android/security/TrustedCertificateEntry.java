// Stand-in for strongSwan's trusted certificate entry (device-level IKEv2 engine, not served by any registry): a CA certificate with its alias in the store.
package org.strongswan.android.security;

import java.security.cert.X509Certificate;

public class TrustedCertificateEntry {

    private final String mAlias;
    private final X509Certificate mCert;

    public TrustedCertificateEntry(String alias, X509Certificate cert) {
        mAlias = alias;
        mCert = cert;
    }

    public String getAlias() {
        return mAlias;
    }
}
