package io.github.talmedex.pm.sort;

import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Provides an interface to an include statement
 */
public interface LayerInclude extends LayerStopAfter {
    /**
     * Include statement.
     *
     * Specify a function to limit record in input file.
     * Only record with the field that past the test will be processed.
     *
     * @param predicate a {@link Predicate} to test
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerStopAfter include(@NotNull Predicate<String> predicate);
}
