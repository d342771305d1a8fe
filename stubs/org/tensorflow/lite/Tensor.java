// Stand-in for TensorFlow Lite's Tensor: the shape of one of the Interpreter stand-in's tensors.
package org.tensorflow.lite;

public final class Tensor {
    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape;
    }

    public int[] shape() {
        return shape.clone();
    }
}
