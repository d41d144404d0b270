/*
 * Checks a TLS hostname by handing the name and session to the platform's default
 * HttpsURLConnection verifier and returning its answer.
 */
package app.common.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
  @Override public final boolean verify(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
