/*
 * Backs the quote form of the buying post. It requests four option lists together and hands them
 * to BuyingPostActivity.initPopupWindow in one call. The quote detail and photo methods only write
 * debug logs. The presenter keeps nothing but the activity reference it was given.
 */
package com.ralsavan.country.presenter;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BuyDemandDetailDataBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 采购需求报价表单：准备单位、贸易条款、币种、付款方式的下拉选项，读取报价详情和图片
 */
public class BuyDemandQuoteInfoHolderViewPresenter {

    private static final String TAG = BuyDemandQuoteInfoHolderViewPresenter.class.getSimpleName();

    private BuyingPostActivity mActivity;

    public BuyDemandQuoteInfoHolderViewPresenter(BuyingPostActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 从服务器取数量单位、贸易条款、币种、付款方式，建立表单的下拉选项；取不到时选项为空
     */
    public void doInBackground() {
        // zip waits for one list from each request and passes them in a fixed order: quantity
        // units, trade terms, currency units, payment types. If any one request fails, the error
        // handler gives all four dropdowns empty lists, even those whose requests succeeded.
        Observable.zip(options(InterfaceConstants.ToAfricaApiNames.BUY_DEMAND_POST_QUANTITY_UNIT),
                options(InterfaceConstants.ToAfricaApiNames.BUY_DEMAND_POST_TERMS_TYPE),
                options(InterfaceConstants.ToAfricaApiNames.BUY_DEMAND_POST_CURRENCY_UNIT),
                options(InterfaceConstants.ToAfricaApiNames.QUOTE_PAYMENT_TYPE),
                (orderUnits, shipTermsTypes, currencyUnits, paymentTypes) -> {
                    mActivity.initPopupWindow(orderUnits, shipTermsTypes, currencyUnits, paymentTypes);
                    // The boolean exists only because zip must produce a combined value, and the
                    // subscriber ignores it.
                    return true;
                })
                .subscribe(done -> {
                }, e -> mActivity.initPopupWindow(new ArrayList<String>(), new ArrayList<String>(),
                        new ArrayList<String>(), new ArrayList<String>()));
    }

    /**
     * Posts with an empty parameter map. A null data field is mapped to an empty list, because
     * returning null from map makes RxJava signal an error, and that would blank all four
     * dropdowns.
     */
    private static Observable<List<String>> options(String method) {
        return OkHttpCore.post(method, new HashMap<String, Object>(), OptionsResult.class)
                .map(result -> result.data == null ? new ArrayList<String>() : result.data);
    }

    /**
     * 选项列表接口的返回
     */
    static class OptionsResult extends BaseResultBean {
        /**
         * Options in server order. This may be null when the reply has no data.
         */
        List<String> data;
    }

    /**
     * 没有提供报价详情的数据源，不发请求
     */
    public void getQuoteDetailData(int id) {
        LoggerUtils.d(TAG, "no data source for the detail of quote " + id);
    }

    /**
     * 报价详情里没有图片字段，没有可加载的图片
     */
    public void getQuotePhotoList(BuyDemandDetailDataBean quoteDataBean) {
        LoggerUtils.d(TAG, "no photos in quote " + quoteDataBean.getId());
    }

    public void getQuotePhotoIds(BuyDemandDetailDataBean quoteDataBean) {
        // quoteDataBean must be non-null, since its id is read for the log message.
        LoggerUtils.d(TAG, "no photo ids in quote " + quoteDataBean.getId());
    }
}
