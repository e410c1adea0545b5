package io.github.talmedex.pm.sort;

import java.nio.charset.Charset;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 * <h1>PMSort</h1>
 * Pure Java sort engine
 */
public interface SortEngine {
    /**
     * Creates a sort engine.
     *
     * @param maxNumRecord Maximum number of records per chunk
     * @param charset Character set encoding to be used on each line
     * @param maxThread Number of threads to be used
     * @return a Sort Engine
     */
    @Contract(value = "_, _, _ -> new", pure = true)
    static @NotNull LayerSortIn using(int maxNumRecord, @NotNull Charset charset, int maxThread) {
        // Each call returns a new engine, so settings never carry over between chains.
        return new PmSortEngine(maxNumRecord, charset, maxThread);
    }

    /**
     * Creates a sort engine.
     *
     * @param maxNumRecord Maximum number of records per chunk
     * @param charset Character set encoding to be used on each line
     * @return a Sort Engine
     */
    @Contract("_, _ -> new")
    static @NotNull LayerSortIn using(int maxNumRecord, @NotNull Charset charset) {
        // The thread count is left to the two-argument PmSortEngine constructor.
        return new PmSortEngine(maxNumRecord, charset);
    }

    /**
     * Creates a sort engine.
     *
     * @param maxNumRecord Maximum number of records per chunk
     * @return a Sort Engine
     */
    @Contract("_ -> new")
    static @NotNull LayerSortIn using(int maxNumRecord) {
        // Both charset and thread count are left to the one-argument PmSortEngine constructor.
        return new PmSortEngine(maxNumRecord);
    }
}
