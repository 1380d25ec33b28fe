/*
 * Loads activity lists and one activity's view through callbacks rather than Observables. Each
 * call takes its own nested listener, which receives either onDataLoad with the result bean or
 * noDataAvailable with the error.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityListResultBean;
import com.ralsavan.country.data.bean.model.ActivityViewResultBean2;

public interface IActivityDataSource {

    void activityList(int pageIndex, OnActivityList onActivityList);

    interface OnActivityList{
        void onDataLoad(ActivityListResultBean activityListResultBean);
        void noDataAvailable(Exception error);
    }

    void ampActivityList(int pageIndex, OnAMPActivityList onAMPActivityList);

    interface OnAMPActivityList{
        void onDataLoad(AMPActivityListResultBean AMPActivityListResultBean);
        void noDataAvailable(Exception error);
    }

    /**
     * Takes an int id, unlike the long activity ids used by the goods list source.
     */
    void activityView(int id, OnActivityView onActivityView);

    interface OnActivityView{
        void onDataLoad(ActivityViewResultBean2 activityViewResultBean);
        void noDataAvailable(Exception error);
    }
}
