/*
 * Contract that takes three input suppliers and two output consumers. Extends-bounded inputs and
 * super-bounded outputs widen which arguments fit.
 */
package io.github.talmedex.pm.batch.pgm;

import java.util.function.Consumer;
import java.util.function.Supplier;

@SuppressWarnings("unused")
public interface PullWorker3o2<I1, I2, I3, O1, O2> {
    void proceed(Supplier<? extends I1> in1, Supplier<? extends I2> in2, Supplier<? extends I3> in3,
                 Consumer<? super O1> out1, Consumer<? super O2> out2);
}
