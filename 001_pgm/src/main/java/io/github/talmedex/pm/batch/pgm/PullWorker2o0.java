/*
 * Single-method contract that takes two typed suppliers and has no output consumers.
 */
package io.github.talmedex.pm.batch.pgm;

import java.util.function.Supplier;

@SuppressWarnings("unused")
public interface PullWorker2o0<I1,I2> {
    void proceed(Supplier<? extends I1> in1, Supplier<? extends I2> in2);
}
