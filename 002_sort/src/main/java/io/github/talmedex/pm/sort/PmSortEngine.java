/*
 * Configures an external line sort through a fluent chain and runs it in sortOut. Each setter
 * stores its argument in a field and returns this as the next layer type, so the chain fixes the
 * order in which options are given, and sortOut reads every field. Records pass through skip,
 * filter, limit and inMapper and are sorted in chunks on the pool. merge then applies outMapper
 * while writing the output.
 */
package io.github.talmedex.pm.sort;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * The sort engine that {@link SortEngine#using} creates.<br>
 *
 * Records are the lines of the input file. They are gathered in chunks of at most {@code maxNumRecord} records,
 * each chunk is sorted and written to a temporary file on a pool of {@code maxThread} threads,
 * then the chunk files are merged into the output file.
 */
class PmSortEngine implements LayerSortIn, LayerSkipRecord, LayerOutRec {
    private final int maxNumRecord;
    private final Charset charset;
    private final int maxThread;
    private File input;
    /**
     * Count of leading input lines dropped before the filter sees any; 0 drops none.
     */
    private int skip;
    private Predicate<String> filter = record -> true;
    /**
     * Caps the records kept by the filter, since limit follows filter in the stream; MAX_VALUE
     * means no cap.
     */
    private int limit = Integer.MAX_VALUE;
    private UnaryOperator<String> inMapper = UnaryOperator.identity();
    /**
     * Has no default and is set here only by sort(Comparator); it orders both each chunk and the
     * merge heap.
     */
    private Comparator<String> cmp;
    private UnaryOperator<String> outMapper = UnaryOperator.identity();

    PmSortEngine(int maxNumRecord, @NotNull Charset charset, int maxThread) {
        this.maxNumRecord = maxNumRecord;
        this.charset = charset;
        this.maxThread = maxThread;
    }

    PmSortEngine(int maxNumRecord, @NotNull Charset charset) {
        this(maxNumRecord, charset, 1);
    }

    PmSortEngine(int maxNumRecord) {
        this(maxNumRecord, Charset.defaultCharset());
    }

    @Override
    public @NotNull LayerSkipRecord sortIn(@NotNull File file) {
        input = file;
        return this;
    }

    @Override
    public @NotNull LayerInclude skipRecord(int lines) {
        skip = lines;
        return this;
    }

    @Override
    public @NotNull LayerStopAfter include(@NotNull Predicate<String> predicate) {
        filter = predicate;
        return this;
    }

    @Override
    public @NotNull LayerInRec stopAfter(int lines) {
        limit = lines;
        return this;
    }

    @Override
    public @NotNull LayerSort inRec(@NotNull UnaryOperator<String> mapper) {
        inMapper = mapper;
        return this;
    }

    @Override
    public @NotNull LayerOutRec sort(@NotNull Comparator<String> cmp) {
        this.cmp = cmp;
        return this;
    }

    @Override
    public @NotNull LayerSortOut outRec(@NotNull UnaryOperator<String> mapper) {
        outMapper = mapper;
        return this;
    }

    @Override
    public void sortOut(@NotNull File file) {
        ExecutorService pool = Executors.newFixedThreadPool(maxThread);
        List<Path> chunkFiles = new ArrayList<>();
        List<Future<?>> tasks = new ArrayList<>();
        try (Stream<String> lines = Files.lines(input.toPath(), charset)) {
            // Order matters: skip counts raw lines, limit counts only records that passed the
            // filter, and inMapper runs last, so cmp sees mapped records.
            Iterator<String> records = lines.skip(skip).filter(filter).limit(limit).map(inMapper).iterator();
            while (records.hasNext()) {
                // keeps at most maxThread chunks in memory while the next one is gathered
                if (tasks.size() >= maxThread) await(tasks.get(tasks.size() - maxThread));
                // The outer loop enters only with a record left, so no chunk is empty; seven
                // records with maxNumRecord 2 give chunks of 2, 2, 2 and 1.
                List<String> chunk = new ArrayList<>();
                while (chunk.size() < maxNumRecord && records.hasNext()) chunk.add(records.next());
                Path chunkFile = Files.createTempFile("pmsort", ".chunk");
                // Recorded before submission so the finally block deletes it even when its task
                // fails.
                chunkFiles.add(chunkFile);
                // Returning the write result makes the lambda a Callable, so an IOException from
                // it reaches await as the cause of an ExecutionException.
                tasks.add(pool.submit(() -> {
                    chunk.sort(cmp);
                    return Files.write(chunkFile, chunk, charset);
                }));
            }
            // All chunks must be written before merging; the first failed task in submission order
            // is rethrown here and merge is skipped.
            tasks.forEach(PmSortEngine::await);
            merge(chunkFiles, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Interrupts tasks still running after a failure and waits for them to stop, so no
            // chunk file is deleted while a task still writes it.
            pool.shutdownNow();
            try {
                pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            chunkFiles.forEach(chunkFile -> chunkFile.toFile().delete());
        }
    }

    /**
     * Merges the sorted chunk files, each holding at least one record, into {@code file};
     * equal records keep the order of their chunks.
     */
    private void merge(List<Path> chunkFiles, File file) throws IOException {
        List<BufferedReader> readers = new ArrayList<>();
        // Each entry pairs a chunk's current line with its reader index; ties on cmp fall back to
        // the index, which keeps equal records in chunk order.
        PriorityQueue<Map.Entry<String, Integer>> heads = new PriorityQueue<>(
                Map.Entry.<String, Integer>comparingByKey(cmp).thenComparing(Map.Entry.comparingByValue()));
        try (BufferedWriter out = Files.newBufferedWriter(file.toPath(), charset)) {
            for (Path chunkFile : chunkFiles) {
                readers.add(Files.newBufferedReader(chunkFile, charset));
                heads.add(Map.entry(readers.get(readers.size() - 1).readLine(), readers.size() - 1));
            }
            while (!heads.isEmpty()) {
                Map.Entry<String, Integer> head = heads.poll();
                out.write(outMapper.apply(head.getKey()));
                out.newLine();
                // Refills the heap from the chunk just consumed; chunks [a, c] and [b] yield a, b,
                // c, and a drained chunk simply drops out.
                String next = readers.get(head.getValue()).readLine();
                if (next != null) heads.add(Map.entry(next, head.getValue()));
            }
        } finally {
            for (BufferedReader reader : readers) reader.close();
        }
    }

    /**
     * Waits for a chunk's task and throws what failed in it.
     */
    private static void await(Future<?> task) {
        try {
            task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            // A comparator's RuntimeException is rethrown as the same instance, unwrapped.
            if (e.getCause() instanceof IOException io) throw new UncheckedIOException(io);
            if (e.getCause() instanceof RuntimeException re) throw re;
            throw (Error) e.getCause();
        }
    }
}
