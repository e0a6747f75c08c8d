// Stand-in for a Crashlytics internal (not served here): the nesting of the process-details type
// that app/crashlytics/ProcessDetailsHelper returns.
package q9;

public abstract class f0_2 {
    /** Nesting level. */
    public abstract static class e {
        /** Nesting level. */
        public abstract static class d_2 {
            /** Nesting level. */
            public abstract static class a_2 {
                /** Process details. */
                public abstract static class c_2 {
                }
            }
        }
    }
}
