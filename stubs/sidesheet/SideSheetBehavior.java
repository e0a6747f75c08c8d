// Stand-in for material's SideSheetBehavior (material 1.8+, newer than the linked 1.4.0; kept out
// of material's package so it cannot clash with it): the settling state that
// androidx/activity/j_2 kind 10 reads.
package sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper k;
    public int j;

    public void y(int state) {
    }

    /** Settles the sheet towards state a. */
    public static class d_2 {
        public SideSheetBehavior this$0;
        public boolean b;
        public int a;

        public void a(int state) {
        }
    }
}
