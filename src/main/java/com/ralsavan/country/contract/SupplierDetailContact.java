/*
 * Contract for a supplier shop's detail page. The presenter loads shop details and the wholesale
 * goods list by supplier id, adds the shop to or removes it from favourites, and claims coupons by
 * id. Results come back through updateView, updateWholesaleList, updateCollection and
 * updateDeleteCollection, and isFavorite lets callers read the current favourite state.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.SupplierDetailBeen;
import com.ralsavan.country.data.bean.model.WholesaleGoodListResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.presentation.adapter.SupplierDetailAdapter;
import com.ralsavan.country.presenter.SupplierDetailPresenter;

import java.util.List;

/**
 * 供应商（网店）详情：店铺信息、批发商品、收藏、领取优惠券
 */
public class SupplierDetailContact {

    /**
     * View同时是商品列表的点击监听
     */
    public interface View extends IBaseView<SupplierDetailPresenter>, SupplierDetailAdapter.OnItemGoodsClickLitener {

        void receiveParameter();

        void updateView(SupplierDetailBeen supplierDetailBeen);

        void updateWholesaleList(List<WholesaleGoodListResultBean.DataListBean> dataListBeans);

        boolean isFavorite();

        void commitCollectionInfo();

        void deleteCollection();

        void updateCollection(BaseResultBean resultBean);

        void updateDeleteCollection(BaseResultBean resultBean);
    }

    public interface Presenter extends IBasePresenter<View> {

        void getSupplierDetailInfo(String supplierId);

        void getWholesaleList(String supplierId);

        /**
         * Every id and the favourite type are passed as strings here, unlike getCoupon, which
         * takes an int id.
         */
        void commitProductSupplierFavoriteInfo(String userId, String userName, String supplierId, String type);

        void deleteProductFavoriteInfo(String userId, String supplierId, String type);

        void getCoupon(int couponId);
    }
}
