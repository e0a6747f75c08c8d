// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package qc;

public class BannerConfig {
    public String idAdUnit;
    public int requestNetwork;
    public int fetchInterval;
    public int reloadTime;
}
