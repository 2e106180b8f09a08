package net.jalvovia.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.eclipse.jetty.alpn.ALPN;

import vendor.ads.sdk.component.lib.net.http.Protocol;

/**
 * Java 8 with Jetty's ALPN boot jar on the boot class path, which negotiates ALPN for the sockets
 * handed to it.
 */
class JdkWithJettyBootPlatform extends Platform {

  public static Platform buildIfSupported() {
    try {
      // A null loader asks the boot class path.
      Class.forName("org.eclipse.jetty.alpn.ALPN", false, null);
      return new JdkWithJettyBootPlatform();
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  @Override
  public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
    ALPN.put(socket, new SelectedProtocol(protocolNames(protocols)));
  }

  @Override
  public String getSelectedProtocol(SSLSocket socket) {
    ALPN.Provider provider = ALPN.remove(socket);
    return provider instanceof SelectedProtocol ? ((SelectedProtocol) provider).selected : null;
  }

  /** Offers the protocols to ALPN and keeps the one that the server selects. */
  private static class SelectedProtocol implements ALPN.ClientProvider {
    private final List<String> protocols;
    private String selected;

    SelectedProtocol(List<String> protocols) {
      this.protocols = protocols;
    }

    @Override
    public List<String> protocols() {
      return protocols;
    }

    @Override
    public void unsupported() {
    }

    @Override
    public void selected(String protocol) {
      selected = protocol;
    }
  }
}
