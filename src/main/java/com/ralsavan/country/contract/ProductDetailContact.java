/*
 * Declares the contract between the product detail screen and its presenter as two nested
 * interfaces. The view receives parsed product JSON and result beans, and it reports the current
 * selection back: goods, SKUs, quantities, totals and promotions. The presenter loads product,
 * shop and ADP data, runs the favorite, cart, coupon, social and follow actions, and builds the
 * fast-order beans. Neither side is implemented here, so a changed signature must be changed in
 * every implementing class.
 */
package com.ralsavan.country.contract;

import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.EshopProductSettingBeen;
import com.ralsavan.country.data.bean.model.OrderFastMakeDataBean;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderSaleAttrValueIdsAndSkuMap;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.ProductDetailGoodsPartBean;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.ProductDetailKannerAdapter;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import java.util.List;

public class ProductDetailContact {
	/**
	 * Besides its own methods, an implementation must also act as the popup's fee callbacks, the
	 * picture click listener and a TextWatcher. It must also handle the social list's like,
	 * comment, share, send and follow listeners. Inside this interface the name View means this
	 * interface, which is why Android views are written as android.view.View.
	 */
	public interface View extends IBaseView<ProductDetailPresenter>, BabyPopWindow.FeeDoneOk, BabyPopWindow.FeeDoneToAddCart, BabyPopWindow.FeeDoneToBuyNow,
			ProductDetailKannerAdapter.OnProductDetailPicsClickListener,TextWatcher,SocialMainAdapter.OnclikZan, SocialMainAdapter.OnclikComment,
			SocialMainAdapter.OnclikShare, SocialMainAdapter.OnclikEditSend, SocialMainAdapter.OnclikFollowOrUnfollow{
		/**
		 * Interface fields are implicitly public static final, so these three keys are shared
		 * constants reached as View.goodsFromType and so on. Each value equals its own name.
		 */
		String goodsFromType = "goodsFromType";
		String goodsId = "goodsId";
		String activityId = "activityId";

		void receiveParameter();

		void updataAllView(JSONObject jsonObject, int activityType);

		void updatePicInfo(JSONObject jsonObject);

        void updateDescriptionInfo(JSONObject jsonObject);

        void updateSupplierInfo(JSONObject jsonObject);

		void initWebview();

		void updateFormalInfo(JSONObject jsonObject);

		void updateNoFormalInfo(JSONObject jsonObject, String mGoodsStatus);

		void updateLogisticFeeInfo(JSONObject object);

		LinearLayout inflatePropertyLinearlayout();

		TextView inflatTextview();

		void exchangeSpecific();

		LinearLayout inflateLinearView(ViewGroup rgParent);

		boolean isSaleProperty(JSONObject data);

		void exchangeDes();

		void onCollectionClicked(android.view.View view);

		/**
		 * The collection and category updates take the framework BaseResultBean. updateDianZanView
		 * and the follow callbacks take the imported data-model BaseResultBean instead. These are
		 * two different types and cannot be swapped.
		 */
		void updateCollection(com.ralsavan.country.framework.bean.BaseResultBean resultBean);

		void deleteCollection();

		void updateDeleteCollection(com.ralsavan.country.framework.bean.BaseResultBean resultBean);

		void updateEshopSettingView(EshopProductSettingBeen productSettingBeen);

		void updateCommitShopCart(ShopCartSuccessBeen shopCartSuccessBeen);

		void updatePreCommitShopCart(ShopCartSuccessBeen shopCartSuccessBeen);

		void onShopCartClicked(android.view.View view);

		void commitCollectionInfo();

		void toAddCart();

		void toBuyNow();

		String judgeGoodsNum(int position);

		int getIsWholeSale();

		int getTotalNum(int position);

		/**
		 * Returns a boxed Double, so null is possible at the type level, and unboxing it into a
		 * double would throw.
		 */
		Double getTotalPrice(int position);

		/**
		 * These raw List return types carry no element type, so callers must cast each element
		 * themselves.
		 */
		List getSelectGoods();

		List getSkuidGoods();

		List getSelectGoodsNum();

		boolean isFavorite();

		void onShareClicked(android.view.View view);

		List<ProductDetailPromoteBeen> getPromotionList();

		boolean showAdpLock(JSONObject jsonObject);

		ParseSingleUserInfoBean judgeAdpAndLoginStatus();

		void updateAdpView(AdpBeen adpBeen);

		void setAdpViewVision();

		void setAdpViewGone();

		void updateAddCategory(com.ralsavan.country.framework.bean.BaseResultBean resultBean);

		void updateDianZanView(BaseResultBean resultBean);

		void updateCommentView(SocialCommentBeen socialCommentBeen);

		JSONObject getRushBuyDto();

		/**
		 * A final modifier on an interface parameter does not bind implementers, who may declare
		 * the parameter either way.
		 */
		void followSucces(BaseResultBean resultBean, final int position);

		void unfollowSucces(BaseResultBean resultBean, final int position);

		void hasFlashSaleRecordFailed(Throwable t);

		void noFlashSaleStockFailed(Throwable t);

		void checkFailed(Throwable t);
	}

	/**
	 * Bound to this file's View. View, in turn, is bound to the concrete ProductDetailPresenter
	 * class rather than to this interface.
	 */
	public interface Presenter extends IBasePresenter<View> {

		void getProductDetailInfo(String shopGoodsId, int activityType);

		void getEshopProduct(String shopId);

		/**
		 * There are two fast-order builders. This one returns OrderFastMakeDataBean, and
		 * buildOrderFastMakeDataBean2 returns OrderFastMakeParamModel. The integrate variant takes
		 * the promotion list and the total quantity as arguments.
		 */
		OrderFastMakeDataBean buildOrderFastMakeDataBean();

		OrderFastMakeParamModel buildOrderFastMakeDataBean2();

		OrderFastMakeDataBean buildOrderFastMakeDataIntegrateBean(List<ProductDetailPromoteBeen> promotionList, int totalNum);

		boolean checkBeforeOrderFastMake();

		void getADPCAtegorySize();

		void addAdpCategorys(String adpCategoryKey, String tips);

		void deleteProductFavoriteInfo(String collectionLogID, String goodsId, String shopId);

		void commitProductFavoriteInfo(String goodsId, String shopId, String goodsImg, String tips);

		/**
		 * These capitalized names break the usual Java naming but must stay as they are, because
		 * implementations override them by exact name.
		 */
		void CommitShopCartInfo(String goodsId, String goodsNum);

		void CommitPreShopCartInfo(String goodsId, String goodsNum);

		void getCoupon(int couponId);

		void comment(String socialId,String msg,String atIds,String shopId);

		void dianZan(String socialId,String shopId);

		void cancelZan(String socialId,String shopId);

		void commitAddFollow(String userId,String followId, int dataPosition);

		void commitAddUnFollow(String userId,String followId, int dataPosition);

		void getAdpProductInfo();

		ProductDetailGoodsPartBean parseProductDetailGoods(String data);

		OrderSaleAttrValueIdsAndSkuMap parseOrderSaleAttrValueIdsAndSkuMap(String data);

		void assetPasswordView();

		/**
		 * Overloaded: one form checks a given SKU id and the other takes no argument. Java picks
		 * between them by argument count.
		 */
		boolean isRushBySkuId(int skuId);

		boolean isRushBySkuId();

		ParseSingleUserInfoBean getUserAdpInfo();

		/**
		 * The add-to-cart or buy-now step is passed in as a Runnable, so one check method serves
		 * both actions.
		 */
		void checkForFlashSaleBeforeAddCartOrBuyNow(Runnable addCartOrBuyNow);
	}
}
