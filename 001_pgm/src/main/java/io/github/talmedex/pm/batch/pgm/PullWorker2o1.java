/*
 * Single-method contract that takes two input suppliers and one output consumer. The wildcards
 * accept suppliers of subtypes and consumers of supertypes.
 */
package io.github.talmedex.pm.batch.pgm;

import java.util.function.Consumer;
import java.util.function.Supplier;

@SuppressWarnings("unused")
public interface PullWorker2o1<I1,I2,O1> {
    void proceed(Supplier<? extends I1> in1, Supplier<? extends I2> in2, Consumer<? super O1> out1);
}
