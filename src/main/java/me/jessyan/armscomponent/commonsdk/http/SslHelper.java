/*
 * Builds the SSL parts of an HTTP client from platform defaults: the X509 trust manager of the
 * system trust store, a TLS socket factory backed by that manager, and the default hostname
 * verifier. The trust manager is looked up once and cached in a static field under the class lock.
 * Each call to getSslSocketFactory creates a new SSLContext around the cached manager. Lookup
 * failures are rethrown as IllegalStateException.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @描述: OkHttp 的 SSL 配置: 使用系统信任的证书与默认的主机名校验
 */
public class SslHelper {

    /**
     * Set by the first lookup that finds a manager; while none has been found it stays null.
     */
    private static X509TrustManager trustManager;

    private SslHelper() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static synchronized X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                // If several X509 managers come back, the last one is kept. If there are none, the
                // field stays null and the next call looks again.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is sent; the null random
            // source selects the default one.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
