/*
 * Declares activity lookups that answer through IActivityDataSource callbacks: a list by status,
 * the AMP list by status, and one activity by id.
 */
package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.datasource.IActivityDataSource;

/**
 * 活动仓库
 */
public interface IActivityReposity {

    void activityList(int status, IActivityDataSource.OnActivityList onActivityList);

    void ampActivityList(int status, IActivityDataSource.OnAMPActivityList onActivityList);

    void activityView(int activityId, IActivityDataSource.OnActivityView onActivityView);
}
