// Stand-in for the ad SDK's bundled trusted root lookup, a relocated copy of okhttp's.
package vendor.ads.sdk.component.lib.net.http.internal.tls;

public interface TrustRootIndex extends okhttp3.internal.tls.TrustRootIndex {
}
