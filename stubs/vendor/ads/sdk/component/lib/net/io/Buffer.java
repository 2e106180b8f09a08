// Stand-in for the ad SDK's bundled byte buffer, a relocated copy of okio's: okio.Buffer holds the
// bytes.
package vendor.ads.sdk.component.lib.net.io;

public final class Buffer {
  private final okio.Buffer buffer = new okio.Buffer();

  public Buffer writeByte(int b) {
    buffer.writeByte(b);
    return this;
  }

  public Buffer writeUtf8(String string) {
    buffer.writeUtf8(string);
    return this;
  }

  public byte[] readByteArray() {
    return buffer.readByteArray();
  }
}
