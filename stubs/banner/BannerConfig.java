// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package banner;

public class BannerConfig {
    public String adUnitId;
    public int bannerType;
    public int fetchInterval;
    public int reloadInterval;
}
