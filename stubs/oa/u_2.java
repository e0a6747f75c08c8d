// Stand-in for a Firebase Messaging internal (not served here): the success listener that
// androidx/activity/j_2 kind 12 adds to the retention request. It does nothing.
package oa;

import android.content.Context;
import com.google.android.gms.tasks.OnSuccessListener;

public class u_2 implements OnSuccessListener<Void> {
    public u_2(Context context, boolean retain) {
    }

    @Override
    public void onSuccess(Void result) {
    }
}
