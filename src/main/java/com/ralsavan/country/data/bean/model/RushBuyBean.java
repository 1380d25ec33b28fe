/*
 * One flash sale as parsed, plus local countdown state that a view keeps beside the parsed
 * timeLeft.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 一场闪购
 */
public class RushBuyBean {

    /**
     * Boxed Long, so it can be null, unlike the primitive timeLeft.
     */
    private Long id;
    private String coverUrl;
    private String activityName;
    private long timeLeft;//距开始/结束的毫秒数
    /**
     * transient, so Java serialization skips it.
     */
    private transient long currentTimeLeft = -1;//本地倒计时剩余毫秒，小于0表示未初始化
    /**
     * Also transient; false until a caller sets it through setStartCounting.
     */
    private transient boolean startCounting;

    public Long getId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public long getCurrentTimeLeft() {
        return currentTimeLeft;
    }

    public void setCurrentTimeLeft(long currentTimeLeft) {
        this.currentTimeLeft = currentTimeLeft;
    }

    public boolean isStartCounting() {
        return startCounting;
    }

    public void setStartCounting(boolean startCounting) {
        this.startCounting = startCounting;
    }
}
