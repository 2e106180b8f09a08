// Stand-in for the ad SDK's bundled HTTP stack: Platform's logger is named after this class.
package vendor.ads.sdk.component.lib.net.http;

public final class Internal {
}
