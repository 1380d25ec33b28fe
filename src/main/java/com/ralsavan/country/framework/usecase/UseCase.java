/*
 * Generic base for one unit of work. A caller stores a request value and a callback on the
 * instance, and run then passes the stored request to the subclass's executeUsecase. Both are
 * plain fields, so setting them again overwrites the earlier request and callback.
 */
package com.ralsavan.country.framework.usecase;

import com.ralsavan.country.framework.bean.BaseResultBean;

/**
 * 用例基类：RequestValue进，ResponseValue经UseCaseCallback出
 */
public abstract class UseCase<Q extends UseCase.RequestValue, P extends UseCase.ResponseValue> {

    private Q mRequestValues;
    private UseCaseCallback<P> mUseCaseCallback;

    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    public Q getRequestValues() {
        return mRequestValues;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback = useCaseCallback;
    }

    /**
     * Package-private, so only code in this package, such as UseCaseHandler, can start it. It
     * reads the stored field, so setRequestValues must come first or executeUsecase receives null.
     */
    void run() {
        executeUsecase(mRequestValues);
    }

    protected abstract void executeUsecase(Q requestValues);

    public static class RequestValue {
        //用例内部的操作选项
        public int option;
    }

    public static class ResponseValue {
        //通用的接口结果（code/message）
        private BaseResultBean baseResultBean;

        public BaseResultBean getBaseResultBean() {
            return baseResultBean;
        }

        public void setBaseResultBean(BaseResultBean baseResultBean) {
            this.baseResultBean = baseResultBean;
        }
    }

    /**
     * UseCaseHandler calls onPreExecute before the work starts and onPostExecute after either
     * onSuccess or onError.
     */
    public interface UseCaseCallback<R> {
        void onPreExecute();

        void onPostExecute();

        void onSuccess(R response);

        void onError(Exception error);
    }
}
