// Stand-in for a Firebase Sessions internal (not served here): the component factory that
// android/support/v4/media/f_2 forwards to. It builds nothing.
package com.google.firebase.sessions;

import i9.v_2;

public class FirebaseSessionsRegistrar {
    public static Object b(v_2 container) {
        return null;
    }
}
