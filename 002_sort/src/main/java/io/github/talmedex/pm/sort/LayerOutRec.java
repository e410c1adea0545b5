package io.github.talmedex.pm.sort;

import java.util.function.UnaryOperator;

import org.jetbrains.annotations.NotNull;

/**
 * Output-record step. It extends LayerSortOut, so a chain may skip outRec and call sortOut
 * directly.
 */
public interface LayerOutRec extends LayerSortOut {
    /**
     * outRec statement.
     *
     * Specify a function to alter records in output file.
     * @param mapper a "String" -> "String" conversion function
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerSortOut outRec(@NotNull UnaryOperator<String> mapper);
}
