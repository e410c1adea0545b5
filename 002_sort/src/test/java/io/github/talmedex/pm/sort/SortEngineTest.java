/*
 * Runs the engine end to end on files in a JUnit temporary directory: chunked, threaded sorting
 * with a comparator and a charset, record selection and reformatting, and failures from reading
 * and from the comparator.
 */
package io.github.talmedex.pm.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SortEngineTest {
    @TempDir
    Path dir;

    /**
     * Always writes in.txt, so each call replaces the previous input.
     */
    private File write(Charset charset, String... records) throws IOException {
        return Files.write(dir.resolve("in.txt"), List.of(records), charset).toFile();
    }

    @Test
    void sortsInChunksOnThreadsWithComparatorAndCharset() throws IOException {
        Charset latin1 = StandardCharsets.ISO_8859_1;
        File in = write(latin1, "pear", "Éclair", "fig", "apple", "kiwi", "banana", "date");
        File out = dir.resolve("out.txt").toFile();

        // Seven records with maxNumRecord 2 give four chunks on three threads; Éclair comes first
        // because É is above every lowercase ASCII letter in char order.
        SortEngine.using(2, latin1, 3).sortIn(in).sort(Comparator.reverseOrder()).sortOut(out);
        assertEquals(List.of("Éclair", "pear", "kiwi", "fig", "date", "banana", "apple"),
                Files.readAllLines(out.toPath(), latin1));

        // Natural order puts Éclair last for the same reason.
        SortEngine.using(3, latin1, 2).sortIn(in).sort().sortOut(out);
        assertEquals(List.of("apple", "banana", "date", "fig", "kiwi", "pear", "Éclair"),
                Files.readAllLines(out.toPath(), latin1));
    }

    @Test
    void selectsAndReformatsRecords() throws IOException {
        File in = write(Charset.defaultCharset(), "header", "x-3", "", "y-1", "z-2", "w-0");
        File out = dir.resolve("out.txt").toFile();

        SortEngine.using(2).sortIn(in)
                .skipRecord(1)
                .include(record -> !record.isEmpty())
                .stopAfter(3)
                .inRec(record -> record.substring(2) + record.charAt(0))
                .sort()
                .outRec(String::toUpperCase)
                .sortOut(out);
        // header is skipped, the empty line dropped, and limit 3 stops before w-0; inRec makes 3x,
        // 1y, 2z, which sort and upper-case to this.
        assertEquals(List.of("1Y", "2Z", "3X"), Files.readAllLines(out.toPath()));
    }

    @Test
    void throwsWhatFailsInReadingOrSorting() throws IOException {
        File out = dir.resolve("out.txt").toFile();
        LayerSkipRecord missing = SortEngine.using(2).sortIn(dir.resolve("missing.txt").toFile());
        // sortIn alone does not open the file; opening it in sortOut fails with an IOException
        // that comes out wrapped.
        assertThrows(UncheckedIOException.class, () -> missing.sort().sortOut(out));

        IllegalStateException failure = new IllegalStateException("comparator");
        LayerSkipRecord present = SortEngine.using(2, StandardCharsets.UTF_8, 2)
                .sortIn(write(StandardCharsets.UTF_8, "b", "a", "c"));
        // The comparator runs on a pool thread, yet the same exception instance must reach the
        // caller unwrapped.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> present.sort((a, b) -> { throw failure; }).sortOut(out)));
    }
}
