package io.github.talmedex.pm.sort;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Provides an interface to an destination output
 */
public interface LayerSortOut {
    /**
     * Sort destination output.<br>
     *
     * After processing, records will be copied to {@code file}
     *
     * @param file {@link File} to store records
     */
    void sortOut(@NotNull File file);

}
