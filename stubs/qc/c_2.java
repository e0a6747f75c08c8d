// Stand-in for a banner ad request config of the ads wrapper (com.nlbn.ads, renamed; not
// served): plain fields; no banner is ever loaded.
package qc;

public class c_2 {
    public String a;
    public int b;
    public int c;
    public int d;
}
