/*
 * Holds no state, and each verify call fetches the HttpsURLConnection default verifier afresh, so
 * a default replaced later applies to later checks; that verifier's answer is returned unchanged.
 */
package download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

// Checks host names with the platform's default verifier; installed on HttpClients.trustAllClient.
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public AllowAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Reading the field makes sure HttpClients is initialized.
        OkHttpClient client = HttpClients.defaultClient;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
