/*
 * Loads activity data for the caller. executeUsecase reads the request's option and picks one of
 * three repository calls, then turns the repository's asynchronous result into a ResponseValue for
 * the use case callback. Each path fills exactly one response field, and any failure the
 * repository reports goes to onError unchanged. An option other than the three constants matches
 * no case, so neither callback fires for it.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityViewResultBean2;
import com.ralsavan.country.data.datasource.IActivityDataSource;
import com.ralsavan.country.domain.repository.IActivityReposity;
import com.ralsavan.country.domain.repository.impl.ActivityReposityImpl;
import com.ralsavan.country.framework.usecase.UseCase;

public class ActivityUseCase extends UseCase<ActivityUseCase.RequestValue, ActivityUseCase.ResponseValue> {
    private static final String TAG = "ActivityUseCase";

    public static final int OPT_ACT_LIST = 1;
    public static final int OPT_ACT_VIEW = 2;
    public static final int OPT_AMP_ACT_LIST = 3;

    /**
     * A single repository instance is kept for the life of this use case and shared by all three
     * operations.
     */
    private IActivityReposity reposity = new ActivityReposityImpl();

    @Override
    protected void executeUsecase(RequestValue mRequestValues) {
        int option = mRequestValues.option;
        // Dispatch depends on option matching one of the OPT_ constants. For example, option 3
        // routes to ampActivityList, while 0 (the int default if option is never set) falls into
        // default and returns silently.
        switch (option) {
            case OPT_ACT_LIST:
                activityList(mRequestValues);
                break;
            case OPT_AMP_ACT_LIST:
                ampActivityList(mRequestValues);
                break;
            case OPT_ACT_VIEW:
                activityView(mRequestValues);
                break;
            default:
                break;
        }
    }

    /**
     * Lists activities filtered by rv.enrollStatus; the request's id field is not read on this
     * path.
     */
    public void activityList(RequestValue rv) {
        reposity.activityList(rv.enrollStatus, new IActivityDataSource.OnActivityList() {
            @Override
            public void onDataLoad(ActivityListResultBean listResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.listResultBean = listResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Same shape as activityList, but it uses the AMP listener, so the result arrives in
     * activityListResultBean rather than listResultBean.
     */
    public void ampActivityList(RequestValue rv) {
        reposity.ampActivityList(rv.enrollStatus, new IActivityDataSource.OnAMPActivityList() {
            @Override
            public void onDataLoad(AMPActivityListResultBean listResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.activityListResultBean = listResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Fetches one activity by rv.id; enrollStatus is not read on this path.
     */
    public void activityView(RequestValue rv) {
        reposity.activityView(rv.id, new IActivityDataSource.OnActivityView() {
            @Override
            public void onDataLoad(ActivityViewResultBean2 viewResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.itemResultBean = viewResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Carries the inputs for every option, and each operation reads only the field it needs.
     */
    public static class RequestValue extends UseCase.RequestValue {
        public int id;
        public int enrollStatus;
    }

    /**
     * Only the field that matches the requested option is set and the other two stay null, so
     * callers must read the one tied to the option they sent.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public ActivityListResultBean listResultBean;
        public ActivityViewResultBean2 itemResultBean;
        public AMPActivityListResultBean activityListResultBean;
    }
}
