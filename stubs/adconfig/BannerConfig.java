// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package adconfig;

public class BannerConfig {
    public String adUnitId;
    public int bannerType;
    public int refreshInterval;
    public int fetchInterval;
}
