// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package adsconfig;

public class BannerConfig {
    public String adUnit;
    public int collapsiblePosition;
    public int repeatInterval;
    public int refreshTime;
}
