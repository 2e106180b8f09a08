// Stand-in for the ad SDK's bundled certificate chain cleaner, a relocated copy of okhttp's.
package vendor.ads.sdk.component.lib.net.http.internal.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
  /** Returns the chain from the server's certificate up to a trusted root. */
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
