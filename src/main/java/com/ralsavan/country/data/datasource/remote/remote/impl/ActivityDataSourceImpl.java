/*
 * Loads activity data from the B2C API through a shared OkHttpCore client and reports results to
 * listener callbacks instead of returning streams. Each method resets the client, sets the B2C URL
 * and an endpoint path, and posts. The post takes a RequestCallback whose SingleResultParser turns
 * the response text into a result bean with GsonUtils. On success the bean goes to the listener's
 * onDataLoad, and on failure noDataAvailable is called.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityViewResultBean2;
import com.ralsavan.country.data.datasource.IActivityDataSource;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

public class ActivityDataSourceImpl implements IActivityDataSource {

    private static final String TAG = ActivityDataSourceImpl.class.getSimpleName();
    /**
     * One client is reused by all three methods. Each call resets it and then sets its own URL and
     * path on it, so requests made one after another do not share settings they set themselves.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();


    public ActivityDataSourceImpl() {
    }

    @Override
    public void ampActivityList(int enrollStatus, OnAMPActivityList onActivityList) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/ampHelper/selectAcitivity");
        // No body fields are put before this post, unlike activityList.
        httpCore.doPost(new RequestCallback<AMPActivityListResultBean>(new SingleResultParser<AMPActivityListResultBean>() {
            @Override
            public AMPActivityListResultBean parseResult(String resultData) throws Exception {
                // Maps the raw response string onto AMPActivityListResultBean; that bean is what
                // onUISuccess receives below.
                AMPActivityListResultBean result = GsonUtils.fromJsonStringToJsonObject(resultData, AMPActivityListResultBean.class);
                return result;
            }
        }) {
            @Override
            public void onUISuccess(AMPActivityListResultBean activityListResultBean) {
                onActivityList.onDataLoad(activityListResultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Only the IOException reaches the listener; the error string passed to
                // onUIFailure is not forwarded.
                onActivityList.noDataAvailable(e);
            }
        });
    }


    @Override
    public void activityList(int enrollStatus, final OnActivityList onActivityList) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/activity/activityList");
        // enrollStatus is the single body field of this request.
        httpCore.putBody("enrollStatus", enrollStatus);
        httpCore.doPost(new RequestCallback<ActivityListResultBean>(new SingleResultParser<ActivityListResultBean>() {
            @Override
            public ActivityListResultBean parseResult(String resultData) throws Exception {
                ActivityListResultBean result = GsonUtils.fromJsonStringToJsonObject(resultData, ActivityListResultBean.class);
                return result;
            }
        }) {
            @Override
            public void onUISuccess(ActivityListResultBean activityListResultBean) {
                onActivityList.onDataLoad(activityListResultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // As in ampActivityList, the error string is dropped and only the exception is
                // passed on.
                onActivityList.noDataAvailable(e);
            }
        });
    }

    @Override
    public void activityView(int id, final OnActivityView onActivityView) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // The id goes into the path, not the body, so id 42 posts to /activity/view/42.
        httpCore.setMethod("/activity/view/" + id);
        httpCore.doPost(new RequestCallback<ActivityViewResultBean2>(new SingleResultParser<ActivityViewResultBean2>() {
            @Override
            public ActivityViewResultBean2 parseResult(String resultData) throws Exception {
                ActivityViewResultBean2 result = GsonUtils.fromJsonStringToJsonObject(resultData, ActivityViewResultBean2.class);
                return result;
            }
        }) {
            @Override
            public void onUISuccess(ActivityViewResultBean2 activityViewResultBean) {
                // The parsed ActivityViewResultBean2 is forwarded unchanged to the OnActivityView
                // listener.
                onActivityView.onDataLoad(activityViewResultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onActivityView.noDataAvailable(e);
            }
        });
    }

}
