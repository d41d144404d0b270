/*
 * Validates certificate chains by delegating to the platform's default X509TrustManager, which is
 * found on first use and cached in a field. Client checks, server checks and accepted issuers all
 * go through it.
 */
package app.common.callback;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
  private X509TrustManager platformTrustManager;

  /**
   * Initialises the default TrustManagerFactory with a null KeyStore, which uses the system trust
   * store, and keeps its first X509TrustManager; setup errors become CertificateException.
   */
  private X509TrustManager platformTrustManager() throws CertificateException {
    if (platformTrustManager == null) {
      try {
        TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
          if (manager instanceof X509TrustManager) {
            platformTrustManager = (X509TrustManager) manager;
            break;
          }
        }
      } catch (GeneralSecurityException e) {
        throw new CertificateException(e);
      }
      // If no X509 manager is found, this also fails as a CertificateException, so a check never
      // passes without a delegate.
      if (platformTrustManager == null) {
        throw new CertificateException("No default X509TrustManager");
      }
    }
    return platformTrustManager;
  }

  @Override public final void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    platformTrustManager().checkClientTrusted(chain, authType);
  }

  @Override public final void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    platformTrustManager().checkServerTrusted(chain, authType);
  }

  @Override public final X509Certificate[] getAcceptedIssuers() {
    try {
      return platformTrustManager().getAcceptedIssuers();
    } catch (CertificateException e) {
      // getAcceptedIssuers cannot throw, so a lookup failure yields an empty issuer array.
      return new X509Certificate[0];
    }
  }
}
