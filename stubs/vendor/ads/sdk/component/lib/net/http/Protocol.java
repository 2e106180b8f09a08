// Stand-in for the ad SDK's bundled HTTP protocols, a relocated copy of okhttp3.Protocol, which
// gives each its ALPN name.
package vendor.ads.sdk.component.lib.net.http;

public enum Protocol {
  HTTP_1_0(okhttp3.Protocol.HTTP_1_0),
  HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
  HTTP_2(okhttp3.Protocol.HTTP_2);

  private final okhttp3.Protocol protocol;

  Protocol(okhttp3.Protocol protocol) {
    this.protocol = protocol;
  }

  /** Returns the protocol's ALPN name, such as "http/1.1". */
  @Override
  public String toString() {
    return protocol.toString();
  }
}
