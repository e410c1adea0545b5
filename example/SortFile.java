import java.io.File;
import java.nio.charset.StandardCharsets;

import io.github.talmedex.pm.sort.SortEngine;

/**
 * Sorts the text file IN into OUT: skips its header line, keeps the non-blank lines,
 * trims them and sorts them case-insensitively.
 * Run after the build: java -cp 001_pgm/target/classes:002_sort/target/classes example/SortFile.java IN OUT
 */
public class SortFile {
    public static void main(String[] args) {
        // Chunks of 10,000 lines sort on two threads. The header is skipped before the blank
        // filter, and trimming touches only the kept lines.
        SortEngine.using(10_000, StandardCharsets.UTF_8, 2)
                .sortIn(new File(args[0]))
                .skipRecord(1)
                .include(line -> !line.isBlank())
                .inRec(String::trim)
                .sort(String.CASE_INSENSITIVE_ORDER)
                .sortOut(new File(args[1]));
    }
}
