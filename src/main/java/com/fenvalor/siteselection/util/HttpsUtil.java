/*
 * Makes an OkHttp client trust only the given X.509 certificates. It loads them into an empty
 * in-memory KeyStore, builds the platform's default trust manager over that store, and installs a
 * TLS socket factory plus that trust manager on the builder. Any exception is caught and printed,
 * which leaves the builder's SSL settings as they were.
 */
package com.fenvalor.siteselection.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpsUtil {

    public static void setCertificates(OkHttpClient.Builder builder, InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            int i = 0;
            // Loading with null creates an empty store; setCertificateEntry fails on a KeyStore
            // that was never loaded.
            keyStore.load(null);
            for (InputStream certificate : certificates) {
                // Each alias is just the stream's position, so two streams are stored as "0" and
                // "1".
                String certificateAlias = Integer.toString(i++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                }
            }

            // Use it to build an X509 trust manager.
            TrustManagerFactory trustManagerFactory = null;
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The builder call below needs exactly one X509TrustManager, so any other result is
            // rejected, and the outer handler then catches that exception.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
