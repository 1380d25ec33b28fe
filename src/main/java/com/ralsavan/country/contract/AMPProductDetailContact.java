/*
 * Declares the roles for a product detail screen. The view is the listener for the pop window's
 * confirm, buy-now and add-to-cart callbacks, for picture clicks in the detail banner, for text
 * changes through TextWatcher, and for the social adapter's like, comment, share, edit-send and
 * follow actions. The presenter declares nothing beyond IBasePresenter.
 */
package com.ralsavan.country.contract;

import android.text.TextWatcher;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.ProductDetailKannerAdapter;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presenter.AMPProductDetailPresenter;

public class AMPProductDetailContact {

    public interface View extends IBaseView<AMPProductDetailPresenter>,
            BabyPopWindow.FeeDoneOk,
            BabyPopWindow.FeeDoneToBuyNow,
            BabyPopWindow.FeeDoneToAddCart,
            ProductDetailKannerAdapter.OnProductDetailPicsClickListener,
            TextWatcher,
            SocialMainAdapter.OnclikZan,
            SocialMainAdapter.OnclikComment,
            SocialMainAdapter.OnclikShare,
            SocialMainAdapter.OnclikEditSend,
            SocialMainAdapter.OnclikFollowOrUnfollow{

        /**
         * Key strings for the goods id, the activity id and the goods source type. Each constant's
         * value equals its name.
         */
        String goodsId = "goodsId";
        String activityId = "activityId";
        String goodsFromType = "goodsFromType";
    }


    public interface Presenter extends IBasePresenter<View> {


    }
}
