/*
 * Lazily creates one fixed pool of three threads for downloads; synchronized stops racing callers
 * from creating two pools, and tasks beyond three wait in the pool's queue.
 */
package com.ralsavan.country.framework.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class ThreadManager {

    private static ExecutorService mDownloadPool;

    public static synchronized ExecutorService getDownloadPool() {
        if (mDownloadPool == null) {
            mDownloadPool = Executors.newFixedThreadPool(3);
        }
        return mDownloadPool;
    }
}
