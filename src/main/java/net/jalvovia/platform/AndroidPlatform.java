package net.jalvovia.platform;

import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.util.Log;

import java.util.List;

import javax.net.ssl.SSLSocket;

import vendor.ads.sdk.component.lib.net.http.Protocol;

/**
 * Android. ALPN goes through the same SSLParameters calls as on Java 9, which Android has from API
 * 29; below that no protocol is negotiated.
 */
class AndroidPlatform extends Jdk9Platform {
  private final boolean alpn = supportsAlpn();

  public static Platform buildIfSupported() {
    try {
      return Build.VERSION.SDK_INT > 0 ? new AndroidPlatform() : null;
    } catch (LinkageError notAndroid) {
      // Android's classes are missing, or present without the runtime behind them.
      return null;
    }
  }

  @Override
  public void configureTlsSocket(SSLSocket socket, String hostname, List<Protocol> protocols) {
    if (alpn) {
      super.configureTlsSocket(socket, hostname, protocols);
    }
  }

  @Override
  public String getSelectedProtocol(SSLSocket socket) {
    return alpn ? super.getSelectedProtocol(socket) : null;
  }

  @Override
  public boolean isCleartextTrafficPermitted(String hostname) {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  /** Writes to android.util.Log, whose priorities are Platform's levels: 5 is Log.WARN. */
  @Override
  public void log(int level, String message, Throwable t) {
    if (t != null) {
      message = message + '\n' + Log.getStackTraceString(t);
    }
    Log.println(level, "Platform", message);
  }
}
