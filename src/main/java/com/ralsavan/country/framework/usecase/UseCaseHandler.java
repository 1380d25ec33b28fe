/*
 * Runs use cases on a background pool and delivers their results on the main thread. execute
 * stores the request and a wrapping callback on the use case. It then calls onPreExecute directly
 * on the caller's thread and hands run to ThreadManager's download pool. The wrapper reposts
 * onSuccess or onError through UIUtils.postTask and follows each with onPostExecute.
 */
package com.ralsavan.country.framework.usecase;

import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.util.UIUtils;

/**
 * 在线程池中执行用例，结果回到主线程
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    /**
     * Created lazily on first use; synchronized so that concurrent first calls still share one
     * instance.
     */
    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValue, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, final UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        // The use case only ever sees the wrapper, so the caller's callback runs on the main
        // thread whatever thread the use case reports from.
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback));
        // Runs synchronously before the task is queued, so it has finished before any result can
        // arrive.
        callback.onPreExecute();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;

        UiCallbackWrapper(UseCase.UseCaseCallback<V> callback) {
            mCallback = callback;
        }

        /**
         * Left empty because execute already calls the real onPreExecute, and onPostExecute is
         * sent right after each result instead.
         */
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute() {
        }

        @Override
        public void onSuccess(final V response) {
            UIUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess(response);
                    mCallback.onPostExecute();
                }
            });
        }

        @Override
        public void onError(final Exception error) {
            UIUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    mCallback.onError(error);
                    mCallback.onPostExecute();
                }
            });
        }
    }
}
