/*
 * Hands out one shared background thread pool. Both the singleton and the pool are created on
 * first use, both accessors are synchronized, and the pool is rebuilt if it has been shut down.
 */
package com.ixdera.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池，全局共用一个
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private ThreadPoolExecutor executor;

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getInstatnce() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    /**
     * 第一次调用时创建，之后返回同一个线程池
     */
    public synchronized ExecutorService createThreadPool() {
        if (executor == null || executor.isShutdown()) {
            int cpu = Runtime.getRuntime().availableProcessors();
            // With 4 processors the pool holds 9 threads.
            int size = cpu * 2 + 1;
            // 核心线程空闲30秒后回收，队列不限长度
            executor = new ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Lets even core threads end after 30 idle seconds, so an unused pool shrinks to no
            // threads.
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
