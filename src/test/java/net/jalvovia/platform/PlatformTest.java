package net.jalvovia.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;

import vendor.ads.sdk.component.lib.net.http.Protocol;
import vendor.ads.sdk.component.lib.net.http.internal.tls.CertificateChainCleaner;

public class PlatformTest {
  private static final List<Protocol> PROTOCOLS =
      Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1);

  private final HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
  private final HeldCertificate server = new HeldCertificate.Builder()
      .addSubjectAlternativeName("localhost").signedBy(root).build();
  private final HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
      .addTrustedCertificate(root.certificate()).build();

  /** Connects to a local server offering h2 and http/1.1, and returns what platform selected. */
  private String negotiate(Platform platform) throws Exception {
    HandshakeCertificates serverCertificates =
        new HandshakeCertificates.Builder().heldCertificate(server).build();
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try (SSLServerSocket serverSocket = (SSLServerSocket) serverCertificates.sslContext()
        .getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      SSLParameters parameters = serverSocket.getSSLParameters();
      parameters.setApplicationProtocols(new String[] {"h2", "http/1.1"});
      serverSocket.setSSLParameters(parameters);
      Future<?> accepted = executor.submit((Callable<Void>) () -> {
        try (SSLSocket socket = (SSLSocket) serverSocket.accept()) {
          socket.startHandshake();
          socket.getInputStream().read();
        }
        return null;
      });
      try (SSLSocket socket = (SSLSocket) clientCertificates.sslSocketFactory()
          .createSocket(serverSocket.getInetAddress(), serverSocket.getLocalPort())) {
        platform.configureTlsSocket(socket, "localhost", PROTOCOLS);
        socket.startHandshake();
        String selected = platform.getSelectedProtocol(socket);
        socket.close();
        accepted.get();
        return selected;
      }
    } finally {
      executor.shutdownNow();
    }
  }

  @Test
  public void jdk9PlatformReportsTheNegotiatedProtocol() throws Exception {
    assertEquals("h2", negotiate(Jdk9Platform.buildIfSupported()));
    assertNull(negotiate(new Platform()));
    // Java 9 and later is chosen before Jetty's ALPN, which is not on this boot class path.
    assertNull(JdkWithJettyBootPlatform.buildIfSupported());
  }

  @Test
  public void chainCleanerStopsAtTheTrustedRootAndRefusesOthers() throws Exception {
    CertificateChainCleaner cleaner =
        Platform.get().buildCertificateChainCleaner(clientCertificates.trustManager());

    List<Certificate> chain = cleaner.clean(Arrays.asList(server.certificate()), "localhost");
    assertEquals(Arrays.asList(server.certificate(), root.certificate()), chain);

    HeldCertificate stranger = new HeldCertificate.Builder().build();
    try {
      cleaner.clean(Arrays.asList(stranger.certificate()), "localhost");
      fail();
    } catch (SSLPeerUnverifiedException expected) {
    }
  }

  @Test
  public void protocolListsLeaveHttp10Out() {
    assertEquals(Arrays.asList("h2", "http/1.1"), Platform.protocolNames(PROTOCOLS));
    assertArrayEquals("\u0002h2\u0008http/1.1".getBytes(), Platform.encodeProtocols(PROTOCOLS));
  }
}
