package io.github.talmedex.pm.sort;

import org.jetbrains.annotations.NotNull;

/**
 * First step after sortIn. Its supertypes make every later optional step skippable.
 */
public interface LayerSkipRecord extends LayerInclude {
    /**
     * skipRecord statement.
     *
     * Discard records from beginning of input file.
     * @param lines number of records to discard
     * @return the interface to chain further processing steps
     */
    @NotNull
    LayerInclude skipRecord(int lines);
}
