// Stand-in for Facebook's on-device model tensor (not served here): the float data of the given
// shape that app/activity/CallbackAdapter fills.
package app.ml;

public class Tensor {
    public final float[] data;

    public Tensor(int[] shape) {
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        data = new float[size];
    }
}
