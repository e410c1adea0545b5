package io.github.talmedex.pm.sort;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

/**
 * No earlier layer returns LayerSortOut, so every chain must call sort.
 */
public interface LayerSort {
    /**
     * Sort records by {@code cmp}
     *
     * @param cmp a {@link Comparator} to sort records
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerOutRec sort(@NotNull Comparator<String> cmp);

    /**
     * Sort records by natural order
     *
     * @return the interface to chain further processing steps
     */
    @NotNull
    default LayerOutRec sort() {
        // Compares with String.compareTo, which orders by UTF-16 char values.
        return sort(Comparator.naturalOrder());
    }

}
