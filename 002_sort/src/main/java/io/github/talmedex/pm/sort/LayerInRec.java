package io.github.talmedex.pm.sort;

import java.util.function.UnaryOperator;

import org.jetbrains.annotations.NotNull;

/**
 * Input-record step. It extends LayerSort, so a chain may skip inRec and call sort directly.
 */
public interface LayerInRec extends LayerSort {
    /**
     * inRec statement.
     *
     * Specify a function to alter record in input file.
     * @param mapper a "String" -> "String" conversion function
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerSort inRec(@NotNull UnaryOperator<String> mapper);
}
