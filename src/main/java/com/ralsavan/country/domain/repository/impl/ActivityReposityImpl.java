/*
 * Passes activity list, AMP activity list and single-activity requests, with their callbacks,
 * straight to remote activity data sources, so results reach the caller only through those
 * callbacks.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.datasource.IActivityDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.ActivityDataSourceImpl;
import com.ralsavan.country.domain.repository.IActivityReposity;

public class ActivityReposityImpl implements IActivityReposity {

    /**
     * Two separate data source instances: both list methods go through this one, and activityView
     * goes through the other.
     */
    private IActivityDataSource activityList;
    private IActivityDataSource activityView;
    public ActivityReposityImpl(){
        activityList = new ActivityDataSourceImpl();
        activityView = new ActivityDataSourceImpl();
    }

    @Override
    public void activityList(int status, IActivityDataSource.OnActivityList onActivityList) {
        activityList.activityList(status,onActivityList);
    }

    @Override
    public void ampActivityList(int status, IActivityDataSource.OnAMPActivityList onActivityList) {
        activityList.ampActivityList(status,onActivityList);
    }

    @Override
    public void activityView(int activityId, IActivityDataSource.OnActivityView onActivityView) {
        activityView.activityView(activityId,onActivityView);
    }
}
