package io.github.talmedex.pm.sort;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Provides an interface to a sort source
 */
public interface LayerSortIn {
    /**
     * Sort source
     *
     * @param file {@link File} containing records to be processed
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerSkipRecord sortIn(@NotNull File file);

}
