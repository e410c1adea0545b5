/*
 * Functional callback whose single method receives a PullWorker3o8 instance.
 */
package io.github.talmedex.pm.batch.pgm;

@FunctionalInterface
public interface PullProcess3o8<I1,I2,I3,O1,O2,O3,O4,O5,O6,O7,O8> {

    void proceed(PullWorker3o8<I1,I2,I3,O1,O2,O3,O4,O5,O6,O7,O8> engine);

}
