// Stand-in for Play Core's review info (renamed internals; not served): never obtained here.
package app.review;

import android.app.PendingIntent;

public abstract class ReviewDetails {
    public abstract boolean skipsFlow();

    public abstract PendingIntent getConfirmationIntent();
}
