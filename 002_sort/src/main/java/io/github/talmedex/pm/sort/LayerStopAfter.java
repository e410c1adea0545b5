package io.github.talmedex.pm.sort;

import org.jetbrains.annotations.NotNull;

/**
 * It extends LayerInRec, so stopAfter may be skipped. Calling it leaves only inRec onward.
 */
public interface LayerStopAfter extends LayerInRec {
    /**
     * StopAfter statement.
     *
     * Stop processing after processing {@code lines} records.
     * @param lines number of records to be processed
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerInRec stopAfter(int lines);
}
