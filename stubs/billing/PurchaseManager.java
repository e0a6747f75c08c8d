// Stand-in for the billing library's purchase manager (renamed; not served): nothing is bought.
package billing;

public class PurchaseManager {
    private static final PurchaseManager instance = new PurchaseManager();

    private boolean purchased;

    public static PurchaseManager getShared() {
        return instance;
    }

    public static PurchaseManager getInstance() {
        return instance;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /** For tests only; the app never buys anything. */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
