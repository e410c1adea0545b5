/*
 * Checks that each onTn callback of Tuple10 and Tuple11 receives its element only when that
 * element holds a value, for a tuple from the builder and one from of.
 */
package io.github.talmedex.pm.batch.pgm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TupleTest {
    @Test
    void onTnRunsOnlyForSetValues() {
        List<Object> seen = new ArrayList<>();
        Tuple10<String, Integer, Object, Object, Object, Object, Object, Object, Object, Long> built =
                Tuple10.<String, Integer, Object, Object, Object, Object, Object, Object, Object, Long>builder()
                        .withT1("one").withT10(10L).build();
        built.onT1(seen::add);
        // T2 was never set on the builder, so this adds nothing.
        built.onT2(seen::add);
        built.onT10(seen::add);

        Tuple11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, String> made =
                Tuple11.of(null, null, null, null, null, null, null, null, null, null, "eleven");
        // T1 was given null, so this adds nothing either.
        made.onT1(seen::add);
        made.onT11(seen::add);

        assertEquals(List.of("one", 10L, "eleven"), seen);
    }
}
