// Stand-in for an AppLovin-named internal (not served here): the success listener that
// androidx/activity/j_2 adds to the proxied-notification task. It does nothing.
package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class g_2 implements OnSuccessListener<Object> {
    public g_2(FirebaseMessaging messaging) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
