package net.jalvovia.platform;

import vendor.ads.sdk.component.lib.net.http.Internal;
import vendor.ads.sdk.component.lib.net.http.Protocol;
import vendor.ads.sdk.component.lib.net.http.internal.tls.BasicCertificateChainCleaner;
import vendor.ads.sdk.component.lib.net.http.internal.tls.BasicTrustRootIndex;
import vendor.ads.sdk.component.lib.net.http.internal.tls.CertificateChainCleaner;
import vendor.ads.sdk.component.lib.net.http.internal.tls.TrustRootIndex;
import vendor.ads.sdk.component.lib.net.io.Buffer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Access to platform-specific features.
 */
public class Platform {
  /**
   * Resolved once when the class loads; every call to get() returns this same instance.
   */
  private static final Platform PLATFORM = findPlatform();

  /**
   * Returns the first supported platform implementation, or a plain {@code Platform} if none is.
   */
  private static Platform findPlatform() {
    // Candidates are tried in a fixed order and the first non-null one wins. A plain Platform is
    // the fallback, and it reports no negotiated protocol.
    Platform platform = AndroidPlatform.buildIfSupported();
    if (platform != null) return platform;

    platform = Jdk9Platform.buildIfSupported();
    if (platform != null) return platform;

    platform = JdkWithJettyBootPlatform.buildIfSupported();
    if (platform != null) return platform;

    return new Platform();
  }

  /**
   * Static fields are set in source order, so LOGGER is still null while findPlatform() runs
   * above. Code reached from there must not log through it.
   */
  private static final Logger LOGGER = Logger.getLogger(Internal.class.getName());

  public static List<String> protocolNames(List<Protocol> protocols) {
    List<String> names = new ArrayList<>(protocols.size());
    for (int i = 0, size = protocols.size(); i < size; i++) {
      Protocol protocol = protocols.get(i);
      // HTTP/1.0 never appears in the list; an empty input gives an empty list.
      if (protocol == Protocol.HTTP_1_0) continue;
      names.add(protocol.toString());
    }
    return names;
  }

  public static Platform get() {
    return PLATFORM;
  }

  /**
   * Encodes each protocol name as a length byte followed by its text, skipping HTTP/1.0.
   */
  static byte[] encodeProtocols(List<Protocol> protocols) {
    Buffer buffer = new Buffer();
    for (int i = 0, size = protocols.size(); i < size; i++) {
      Protocol protocol = protocols.get(i);
      if (protocol == Protocol.HTTP_1_0) continue;
      // The length prefix is a single byte, so each name must be at most 255 characters long. For
      // example, "http/1.1" is written as 8 followed by its 8 bytes, 9 bytes in all.
      buffer.writeByte(protocol.toString().length());
      buffer.writeUtf8(protocol.toString());
    }
    // Skipped entries add nothing, so an input holding only HTTP/1.0 yields an empty array.
    return buffer.readByteArray();
  }

  /**
   * Returns the negotiated protocol, or null if no protocol was negotiated.
   */
  public String getSelectedProtocol(SSLSocket socket) {
    return null;
  }

  /**
   * Returns whether cleartext traffic to {@code hostname} should be permitted.
   */
  public boolean isCleartextTrafficPermitted(String hostname) {
    return true;
  }

  public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
    return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
  }

  public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
    return new BasicTrustRootIndex(trustManager.getAcceptedIssuers());
  }

  public void configureTlsSocket(SSLSocket socket) {
  }

  /**
   * Configure the {@code socket} TLS parameters.
   */
  public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
  }

  /**
   * Returns a throwable recording the current stack if FINE logging is enabled, otherwise null.
   */
  public Object createStackTraceHolder(String closer) {
    // Capturing a stack is costly, so it only happens when FINE logging is on.
    if (LOGGER.isLoggable(Level.FINE)) {
      return new Throwable(closer);
    }
    return null;
  }

  /**
   * Send low-level information from okhttp to the platform for logging.
   */
  public void log(int level, String message, Throwable t) {
    // Level 5 is logged as a warning, everything else as info.
    Level logLevel = level == 5 ? Level.WARNING : Level.INFO;
    LOGGER.log(logLevel, message, t);
  }

  public void log(String message, Object allocationStackTrace) {
    int level = 5;
    // A null holder means no stack was captured, so the message explains how to turn capture on
    // instead.
    if (allocationStackTrace == null) {
      message = message + " To see where this was allocated, set the OkHttpClient logger level to "
          + "FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);";
    }
    // Holders from createStackTraceHolder are a Throwable or null, so this cast holds for them.
    // Level 5 is logged as a warning.
    log(level, message, (Throwable) allocationStackTrace);
  }

  /**
   * Connects {@code socket} to {@code address}.
   */
  public void connectSocket(Socket socket, InetSocketAddress address,
                            int connectTimeout) throws IOException {
    socket.connect(address, connectTimeout);
  }
}
