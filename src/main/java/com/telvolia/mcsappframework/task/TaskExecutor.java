/*
 * Holds one lazily created fixed thread pool that every caller shares through getInstance and
 * feeds through execute.
 */
package com.telvolia.mcsappframework.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one background pool.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService pool;

    private TaskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // At least 2 threads, else one per core: 1 core gives 2, 8 cores give 8. Extra tasks wait
        // in the fixed pool's unbounded queue.
        pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // daemon threads: background work never keeps the process alive
                Thread thread = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Synchronized so two first callers cannot each create a pool.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
