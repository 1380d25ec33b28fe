/*
 * Process-wide singleton that hands Runnables to one shared cached thread pool, which reuses idle
 * threads and starts new ones when all are busy.
 */
package com.ralsavan.country.framework.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 子线程执行器：把任务放到后台线程执行
 */
public class SubThreadExecutorImp {

    private static volatile SubThreadExecutorImp mInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private SubThreadExecutorImp() {
    }

    public static SubThreadExecutorImp getInstance() {
        // Double-checked locking: the inner check stops two racing threads from both creating an
        // instance, and volatile makes the finished instance visible to all threads.
        if (mInstance == null) {
            synchronized (SubThreadExecutorImp.class) {
                if (mInstance == null) {
                    mInstance = new SubThreadExecutorImp();
                }
            }
        }
        return mInstance;
    }

    public void run(Runnable task) {
        mExecutor.execute(task);
    }
}
