// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package qc;

public class AdUnitModel {
    public String adKey;
    public int size;
    public int maxRequest;
    public int requestInterVal;
}
