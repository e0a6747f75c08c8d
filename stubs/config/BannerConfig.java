// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package config;

public class BannerConfig {
    public String title;
    public int type;
    public int refreshInterval;
    public int fetchInterval;
}
