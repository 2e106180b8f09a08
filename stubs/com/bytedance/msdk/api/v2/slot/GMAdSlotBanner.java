// Stand-in for the GroMore ad mediation SDK's banner slot. It keeps the image size, which the
// banner stand-in gives its view.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
  private final int imageAdWidth;
  private final int imageAdHeight;

  private GMAdSlotBanner(int imageAdWidth, int imageAdHeight) {
    this.imageAdWidth = imageAdWidth;
    this.imageAdHeight = imageAdHeight;
  }

  public int getImageAdWidth() {
    return imageAdWidth;
  }

  public int getImageAdHeight() {
    return imageAdHeight;
  }

  public static class Builder {
    private int imageAdWidth;
    private int imageAdHeight;

    public Builder setBannerSize(int bannerSize) {
      return this;
    }

    public Builder setImageAdSize(int width, int height) {
      imageAdWidth = width;
      imageAdHeight = height;
      return this;
    }

    public Builder setRefreshTime(int seconds) {
      return this;
    }

    public Builder setAllowShowCloseBtn(boolean allow) {
      return this;
    }

    public GMAdSlotBanner build() {
      return new GMAdSlotBanner(imageAdWidth, imageAdHeight);
    }
  }
}
