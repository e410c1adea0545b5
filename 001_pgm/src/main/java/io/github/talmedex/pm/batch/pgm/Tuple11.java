/*
 * Immutable holder of eleven independently typed slots. It is built either with of, taking all
 * eleven values in order, or with a builder whose withT calls may skip slots and leave them null;
 * the onT methods then act only on filled slots.
 */
package io.github.talmedex.pm.batch.pgm;

import java.util.function.Consumer;

/**
 * Lombok generates builder() with setters named withT1 to withT11, and any slot not set stays
 * null. It also generates a static of(...) that takes all eleven values in declaration order.
 */
@lombok.Builder(setterPrefix = "with")
@lombok.AllArgsConstructor(staticName = "of")
public class Tuple11<O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11> {
    /**
     * Final fields fix each slot once constructed. Lombok exposes them through getT1 to getT11,
     * which return null for skipped slots.
     */
    @lombok.Getter private final O1 t1;
    @lombok.Getter private final O2 t2;
    @lombok.Getter private final O3 t3;
    @lombok.Getter private final O4 t4;
    @lombok.Getter private final O5 t5;
    @lombok.Getter private final O6 t6;
    @lombok.Getter private final O7 t7;
    @lombok.Getter private final O8 t8;
    @lombok.Getter private final O9 t9;
    @lombok.Getter private final O10 t10;
    @lombok.Getter private final O11 t11;

    /**
     * Each onT method calls its action only for a non-null slot. For example,
     * builder().withT1(5).build() runs the action in onT1 but not in onT2 to onT11. A null action
     * throws only when its slot is set.
     */
    public void onT1(Consumer<? super O1> action) { if (t1!=null) action.accept(t1); }
    public void onT2(Consumer<? super O2> action) { if (t2!=null) action.accept(t2); }
    public void onT3(Consumer<? super O3> action) { if (t3!=null) action.accept(t3); }
    public void onT4(Consumer<? super O4> action) { if (t4!=null) action.accept(t4); }
    public void onT5(Consumer<? super O5> action) { if (t5!=null) action.accept(t5); }
    public void onT6(Consumer<? super O6> action) { if (t6!=null) action.accept(t6); }
    public void onT7(Consumer<? super O7> action) { if (t7!=null) action.accept(t7); }
    public void onT8(Consumer<? super O8> action) { if (t8!=null) action.accept(t8); }
    public void onT9(Consumer<? super O9> action) { if (t9!=null) action.accept(t9); }
    public void onT10(Consumer<? super O10> action) { if (t10!=null) action.accept(t10); }
    public void onT11(Consumer<? super O11> action) { if (t11!=null) action.accept(t11); }
}
