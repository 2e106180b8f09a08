// Stand-in for the ad SDK's bundled certificate chain cleaner: okhttp's cleans the chain.
package vendor.ads.sdk.component.lib.net.http.internal.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Cleans each chain by handing it to okhttp's BasicCertificateChainCleaner, returning its result.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
  private final okhttp3.internal.tls.BasicCertificateChainCleaner cleaner;

  public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
    cleaner = new okhttp3.internal.tls.BasicCertificateChainCleaner(trustRootIndex);
  }

  @Override
  public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    return cleaner.clean(chain, hostname);
  }
}
