// Stand-in for FirebaseMessaging's internals (firebase-messaging is not on the class path): the
// fields and the check that androidx/activity/j_2 kind 12 uses.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public Context c;
    public Rpc d;
    public Executor g;

    public boolean d() {
        return false;
    }

    /** The RPC holder; c is the cloud-messaging client. */
    public static class Rpc {
        public Client c;
    }

    /** The cloud-messaging client. */
    public static class Client {
        public Task<Void> setRetainProxiedNotifications(boolean retain) {
            return Tasks.forResult(null);
        }

        public Task<Object> getProxiedNotificationData() {
            return Tasks.forResult(null);
        }
    }
}
