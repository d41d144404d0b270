/*
 * Keeps one process-wide ThreadPoolExecutor, built once in the static block, and runs Runnables on
 * it through executeTask. Its threads are named ThreadPool#1, ThreadPool#2 and so on from a shared
 * counter. The AppThreadPool instance holds no state, so tasks never need getInstance.
 */
package com.evtatra.main.utils;

import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public final class AppThreadPool {
    /**
     * 当前设备可用处理器核心数
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * 线程池
     */
    public static final ThreadPoolExecutor executor;

    public static AppThreadPool instance;

    public static AppThreadPool getInstance() {
        if (instance == null) {
            instance = new AppThreadPool();
        }
        return instance;
    }

    /**
     * Logs the core count on each call, then queues the runnable on the shared executor.
     */
    public static void executeTask(Runnable runnable) {
        Log.e("ThreadPool", "CPU_COUNT:" + cpuCount);
        executor.execute(runnable);
    }

    static {
        ThreadFactory fac = new ThreadFactory() {
            // Starts at 1, and getAndIncrement gives each new thread the next number.
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                return new Thread(r, "ThreadPool#" + counter.getAndIncrement());
            }
        };
        // On a 4-core device this gives 5 core threads and a maximum of 9. Threads above the core
        // count stop after 10 idle seconds.
        executor = new ThreadPoolExecutor(cpuCount + 1, cpuCount * 2 + 1,
                10, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                fac);
    }
}
