/*
 * Couples a shop-profile editing View with a Presenter whose update methods each take one field's
 * new value as a String. Region choice has two levels. The Presenter fetches province and city
 * data, hands the lists back through setProvinceList and setCityList, and keeps the current
 * province and city as state that the View can read and set. updateRegion takes no argument, so
 * whatever it sends must come from state the Presenter already holds.
 */
package com.ralsavan.country.contract;

import android.widget.TextView;

import com.ralsavan.country.data.bean.entity.RegionInfoModel;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.presenter.EShopPresenter;

import java.util.List;

public class EShopContact {

    public interface View extends IBaseView<EShopPresenter> {
        void setProvinceList(List<RegionInfoModel> datalist);

        void setCityList(List<RegionInfoModel> datalist);

        int getEshopType();

        TextView getTvPhonePrefix();

        CircleImageView getIvCountrtLogo();

        void updateShopViews(ToEshopUpdateEntity itemBean);

    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * Unlike the other updaters, this one also receives a TextView, giving the Presenter a
         * widget it can change directly.
         */
        void updateDomain(String currentValue, TextView tvEshopDomainInfo);

        void updateIntroduction(String currentValue);

        void updateContact(String currentValue);

        void updateRegion();

        void updateEmail(String issueMail);

        void updateMobile(String warnMail);

        void updateWeChat(String newValue);

        void updateQQ(String newValue);

        void getProvinceData();

        void getCityListData();

        /**
         * Getters and setters for lists and the current selection expose Presenter-held region
         * state, so the View does not keep its own copy.
         */
        List<RegionInfoModel> getCurrentProvinceList();

        List<RegionInfoModel> getCurrentCityList();

        RegionInfoModel getCurrentProvince();

        void setCurrentProvince(RegionInfoModel itemData);

        RegionInfoModel getCurrentCity();

        void setCurrentCity(RegionInfoModel itemData);

        void updateShopName(String currentValue);

        void updateShopLogo(String currentValue);

        void initEdit();


    }
}
