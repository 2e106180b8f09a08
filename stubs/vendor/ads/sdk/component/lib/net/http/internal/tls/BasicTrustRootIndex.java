// Stand-in for the ad SDK's bundled trusted root lookup: okhttp's finds the roots.
package vendor.ads.sdk.component.lib.net.http.internal.tls;

import java.security.cert.X509Certificate;

public final class BasicTrustRootIndex implements TrustRootIndex {
  private final okhttp3.internal.tls.BasicTrustRootIndex index;

  public BasicTrustRootIndex(X509Certificate... caCerts) {
    index = new okhttp3.internal.tls.BasicTrustRootIndex(caCerts);
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    return index.findByIssuerAndSignature(cert);
  }
}
