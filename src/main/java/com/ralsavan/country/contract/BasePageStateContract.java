/*
 * Shared page-state switching that list screens' views implement; the Presenter interface is
 * empty.
 */
package com.ralsavan.country.contract;

/**
 * 页面状态（加载中、无数据、网络错误、服务器错误、数据页）的公共契约
 */
public class BasePageStateContract {

    public interface View {

        void hideAllStatePage();

        void showLoadingPage();

        void showNoDataPage();

        void showNetErrorPage();

        void showServerErrorPage();

        void showDataPage();
    }

    public interface Presenter {
    }
}
