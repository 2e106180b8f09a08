package net.jalvovia.platform;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import vendor.ads.sdk.component.lib.net.http.Protocol;

/**
 * A JVM whose TLS sockets negotiate ALPN through SSLParameters (Java 9 and later).
 */
class Jdk9Platform extends Platform {

  public static Platform buildIfSupported() {
    return supportsAlpn() ? new Jdk9Platform() : null;
  }

  static boolean supportsAlpn() {
    try {
      SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  @Override
  public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
    SSLParameters parameters = socket.getSSLParameters();
    parameters.setApplicationProtocols(protocolNames(protocols).toArray(new String[0]));
    socket.setSSLParameters(parameters);
  }

  @Override
  public String getSelectedProtocol(SSLSocket socket) {
    String protocol = socket.getApplicationProtocol();
    // The JDK answers "" where no protocol was negotiated, and null before the handshake.
    return protocol == null || protocol.isEmpty() ? null : protocol;
  }
}
