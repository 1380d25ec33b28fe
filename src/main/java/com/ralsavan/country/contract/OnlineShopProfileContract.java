/*
 * Contract for the online shop profile screen: the presenter loads shop info by user id and pushes
 * it to updateView, and uploads a new avatar through postHeader. The view exposes its avatar image
 * view and current QR code URL so the presenter can read them back.
 */
package com.ralsavan.country.contract;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.presenter.OnlineShopProfilePresenter;

import java.util.List;
import java.util.Map;

/**
 * 网店资料：店铺名称、简介、头像和二维码
 */
public class OnlineShopProfileContract {

    public interface View extends IBaseView<OnlineShopProfilePresenter> {

        void onTitleBack();

        /**
         * jsonObject含"eshop"（店铺信息）和"company"（认证公司，可为空）
         */
        void updateView(JSONObject jsonObject);

        void initQrDialog(String url);

        CircleImageView getIvPhoto();

        /**
         * Lets the presenter read back the QR code URL the view currently holds.
         */
        String getQrCodeUrl();
    }

    public interface Presenter extends IBasePresenter<View> {

        void getOnlineShopInfo(long userId);

        void postHeader(Long id, long supplierId, Map<String, List<String>> fileUpMap, String path);
    }
}
