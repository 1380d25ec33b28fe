package com.ralsavan.country.presenter;

import com.ralsavan.country.data.bean.model.BuyDemandDetailDataBean;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;

import java.util.ArrayList;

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
     * 建立表单的下拉选项。没有提供这些选项列表的数据源，所以选项为空
     */
    public void doInBackground() {
        mActivity.initPopupWindow(new ArrayList<String>(), new ArrayList<String>(),
                new ArrayList<String>(), new ArrayList<String>());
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
        LoggerUtils.d(TAG, "no photo ids in quote " + quoteDataBean.getId());
    }
}
