/*
 * Contract that takes three input suppliers and seven output consumers through a single method.
 */
package io.github.talmedex.pm.batch.pgm;

import java.util.function.Consumer;
import java.util.function.Supplier;

@SuppressWarnings("unused")
public interface PullWorker3o7<I1,I2,I3,O1,O2,O3,O4,O5,O6,O7> {
    /**
     * Parameters mirror the type parameter order: in1 to in3, then out1 to out7. Each supplier may
     * yield a subtype and each consumer may accept a supertype, so a shared Consumer of Object can
     * serve several outputs.
     */
    void proceed(Supplier<? extends I1> in1, Supplier<? extends I2> in2, Supplier<? extends I3> in3,
                 Consumer<? super O1> out1, Consumer<? super O2> out2, Consumer<? super O3> out3,
                 Consumer<? super O4> out4, Consumer<? super O5> out5, Consumer<? super O6> out6,
                 Consumer<? super O7> out7);
}
