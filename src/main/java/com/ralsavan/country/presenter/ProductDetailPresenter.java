/*
 * Backs the product detail screen. It fetches the product JSON and shop settings and sends them to
 * the view, keeps the parsed goods and SKU map that later steps read, and builds the order data
 * for buy-now from the view's selected SKUs and quantities. It also sends favorite, cart, coupon,
 * ADP category and story (like, follow, comment) requests. Each request reports back only through
 * mView callbacks or toasts, and most of them show the loading dialog and close it on both
 * outcomes. Most requests that need a user return quietly when nobody is logged in.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.entity.GetCouponResultBean;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.EshopProductSettingBeen;
import com.ralsavan.country.data.bean.model.OrderCartModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeDataBean;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderSaleAttrValueIdsAndSkuMap;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.ProductDetailGoodsPartBean;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.SupplierDataSourceImpl;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.HomePageReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.bean.SingleResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.AssetActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情：读取商品JSON、收藏、加入购物车/预购车、领券、ADP品类、立即购买的订单数据
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailContact.View> implements ProductDetailContact.Presenter {

    /**
     * Holds the simple class name for use as a log tag.
     */
    private static final String TAG = ProductDetailPresenter.class.getSimpleName();

    /**
     * Handles product detail, shop settings and coupon requests.
     */
    private GoodsDataSourceImpl goodsDataSource = new GoodsDataSourceImpl();

    /**
     * Handles the favorite add and delete requests.
     */
    private SupplierDataSourceImpl supplierDataSource = new SupplierDataSourceImpl();

    /**
     * Handles the cart requests, as an Rx stream.
     */
    private HomePageReposity homePageReposity = new HomePageReposity();

    /**
     * Handles the ADP info, category size and add-category requests.
     */
    private ILoginRegisterReposity loginRegisterReposity = new LoginRegisterReposityImpl();

    /**
     * Runs the asset password check in assetPasswordView.
     */
    private AssetUseCase assetUseCase = new AssetUseCase();

    /**
     * 立即购买前由页面从商品JSON解析；为null表示尚未解析
     */
    public ProductDetailGoodsPartBean goods;
    /**
     * Set by parseOrderSaleAttrValueIdsAndSkuMap; it stays null until the view asks for that
     * parse.
     */
    public OrderSaleAttrValueIdsAndSkuMap orderSaleAttrValueIdsAndSkuMap;
    /**
     * Starts as an empty entity, so readers get a non-null value before getADPCAtegorySize returns
     * and after a null response.
     */
    public CategorySizeEntity categorySizeEntity = new CategorySizeEntity();

    public ProductDetailPresenter(Context context, ProductDetailContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 读取商品详情，整段JSON交给页面；购物车数量用本地缓存（-1）
     */
    @Override
    public void getProductDetailInfo(String shopGoodsId, int activityType) {
        showLoadingDialog();
        // A visitor with no login sends a null user id, so the detail request also works for
        // guests.
        goodsDataSource.getProductDetail(shopGoodsId, getUserInfo() == null ? null : getUserInfo().getId(),
                new RequestCallback<JSONObject>(new SingleResultParser<JSONObject>() {
                    @Override
                    public JSONObject parseResult(String resultData) {
                        return JSON.parseObject(resultData);
                    }
                }) {
                    @Override
                    public void onUISuccess(JSONObject jsonObject) {
                        dimissLoadingDialog();
                        // The whole parsed JSON object goes to the view unchanged, and the view
                        // picks out the fields it needs.
                        mView.updataAllView(jsonObject, -1);
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        dimissLoadingDialog();
                        ToastUtils.show(error);
                    }
                });
    }

    @Override
    public void getEshopProduct(String shopId) {
        goodsDataSource.getEshopSetting(shopId, new RequestCallback<EshopProductSettingBeen>(parser(EshopProductSettingBeen.class)) {
            @Override
            public void onUISuccess(EshopProductSettingBeen eshopProductSettingBeen) {
                // No failure override appears here, so a failed or empty settings response leaves
                // the shop view as it was.
                if (eshopProductSettingBeen != null) {
                    mView.updateEshopSettingView(eshopProductSettingBeen);
                }
            }
        });
    }

    /**
     * 页面当前选中的SKU和数量组成订单商品；没有选中时返回null
     */
    @Override
    public OrderFastMakeDataBean buildOrderFastMakeDataBean() {
        // Reads the SKU list and the quantity list from the view; the two are paired by index.
        return buildOrderFastMakeDataBean(mView.getSkuidGoods(), mView.getSelectGoodsNum());
    }

    /**
     * Builds one cart entry for each index that has a positive quantity. Example: skuIds [11, 12]
     * and nums [2, 0] give a single cart with SKU 11 and quantity 2. The loop stops at the shorter
     * list, and an entry that is not numeric throws NumberFormatException.
     */
    private OrderFastMakeDataBean buildOrderFastMakeDataBean(List skuIds, List nums) {
        if (skuIds == null || nums == null || skuIds.isEmpty()) {
            return null;
        }
        List<OrderFastMakeDataBean.CartsBean> carts = new ArrayList<>();
        for (int i = 0; i < skuIds.size() && i < nums.size(); i++) {
            int quantity = Integer.parseInt(String.valueOf(nums.get(i)));
            if (quantity <= 0) {
                continue;
            }
            OrderFastMakeDataBean.CartsBean cartsBean = new OrderFastMakeDataBean.CartsBean();
            long skuId = Long.parseLong(String.valueOf(skuIds.get(i)));
            cartsBean.setSkuId(skuId);
            cartsBean.setGoodsQuantity(quantity);
            // The long SKU id is narrowed to int to compare it with the int skuId held in the
            // view's rush-buy data.
            cartsBean.setIsRush(isRushBySkuId((int) skuId) ? 1 : 0);
            carts.add(cartsBean);
        }
        // Returns null when every quantity was zero or less, so callers treat "nothing selected"
        // and "nothing to buy" the same way.
        if (carts.isEmpty()) {
            return null;
        }
        OrderFastMakeDataBean bean = new OrderFastMakeDataBean();
        bean.setCarts(carts);
        // A guest gets user id 0. The supplier is only set once parseProductDetailGoods has filled
        // goods.
        bean.setUserId(getUserInfo() == null ? 0 : getUserInfo().getId());
        if (goods != null) {
            bean.setSupplierId(goods.getSupplierUserId());
        }
        return bean;
    }

    @Override
    public OrderFastMakeParamModel buildOrderFastMakeDataBean2() {
        OrderFastMakeDataBean bean = buildOrderFastMakeDataBean();
        if (bean == null) {
            return null;
        }
        OrderFastMakeParamModel paramModel = new OrderFastMakeParamModel();
        List<OrderCartModel> cartModels = new ArrayList<>();
        for (OrderFastMakeDataBean.CartsBean cartsBean : bean.getCarts()) {
            OrderCartModel orderCartModel = new OrderCartModel();
            orderCartModel.setSkuId(cartsBean.getSkuId());
            orderCartModel.setIsRush(cartsBean.getIsRush());
            orderCartModel.setGoodsQuantity(cartsBean.getGoodsQuantity());
            cartModels.add(orderCartModel);
        }
        paramModel.setCarts(cartModels);
        paramModel.setSupplierId(bean.getSupplierId());
        paramModel.setUserId(bean.getUserId());
        // This bean comes from the no-argument builder, which never sets goodsFromType, so the
        // model receives whatever the bean holds by default.
        paramModel.setGoodsFromType(bean.getGoodsFromType());
        return paramModel;
    }

    /**
     * 立即购买的订单数据：弹窗中选了数量的各SKU。页面把商品来源类型作为第二个参数传入
     */
    @Override
    public OrderFastMakeDataBean buildOrderFastMakeDataIntegrateBean(List<ProductDetailPromoteBeen> promotionList, int goodsFromType) {
        List<Long> skuIds = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        for (ProductDetailPromoteBeen promotion : promotionList) {
            if (promotion.getSelectNumber() > 0) {
                // Only the part of the SKU id before the first dot is kept. Example: "1024.0"
                // becomes 1024, and a value with no dot is used whole.
                skuIds.add(Long.valueOf(promotion.getSkuId().split("\\.")[0]));
                nums.add(promotion.getSelectNumber());
            }
        }
        OrderFastMakeDataBean bean = buildOrderFastMakeDataBean(skuIds, nums);
        if (bean != null) {
            // The source type is set only when at least one promotion had a selected quantity;
            // otherwise the method returns null.
            bean.setGoodsFromType(goodsFromType);
        }
        return bean;
    }

    @Override
    public boolean checkBeforeOrderFastMake() {
        // Both login and at least one selected SKU are required before a buy-now order is built.
        return getUserInfo() != null && mView.getSkuidGoods() != null && !mView.getSkuidGoods().isEmpty();
    }

    @Override
    public void getADPCAtegorySize() {
        if (getUserInfo() == null) {
            return;
        }
        loginRegisterReposity.getAdpCategorySizeEntity(getUserInfo().getId() + "", new RequestCallback<CategorySizeEntity>(parser(CategorySizeEntity.class)) {
            @Override
            public void onUISuccess(CategorySizeEntity result) {
                if (result != null) {
                    // Keeps the previous entity when the response is null.
                    categorySizeEntity = result;
                }
            }
        });
    }

    /**
     * 给ADP卖家添加可选品类
     */
    @Override
    public void addAdpCategorys(String adpCategoryKey, String tips) {
        if (getUserInfo() == null) {
            return;
        }
        showLoadingDialog();
        // The user id is sent as a string. The dialog closes on both success and failure, and only
        // the failure path raises a toast.
        loginRegisterReposity.getAdpAddCategorys(getUserInfo().getId() + "", adpCategoryKey, tips,
                new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
                    @Override
                    public void onUISuccess(BaseResultBean resultBean) {
                        dimissLoadingDialog();
                        mView.updateAddCategory(resultBean);
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        dimissLoadingDialog();
                        ToastUtils.show(error);
                    }
                });
    }

    @Override
    public void deleteProductFavoriteInfo(String userId, String goodsId, String type) {
        showLoadingDialog();
        supplierDataSource.deleteFavorite(userId, goodsId, type, new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                dimissLoadingDialog();
                mView.updateDeleteCollection(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                dimissLoadingDialog();
                // On failure the view receives null instead of a result, so updateDeleteCollection
                // must accept null.
                mView.updateDeleteCollection(null);
            }
        });
    }

    @Override
    public void commitProductFavoriteInfo(String userId, String userName, String goodsId, String type) {
        showLoadingDialog();
        supplierDataSource.addFavorite(userId, userName, goodsId, type, new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                dimissLoadingDialog();
                mView.updateCollection(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                dimissLoadingDialog();
                // As with delete, a failed request hands null to updateCollection.
                mView.updateCollection(null);
            }
        });
    }

    /**
     * cartInfo：skuid:数量:非抢购为1否则为0:库存，多个用;分割
     */
    @Override
    public void CommitShopCartInfo(String userId, String cartInfo) {
        // Normal cart and pre-order cart share one request path; the flag decides which view
        // callback gets the result.
        addToCart(userId, cartInfo, false);
    }

    @Override
    public void CommitPreShopCartInfo(String userId, String cartInfo) {
        addToCart(userId, cartInfo, true);
    }

    private void addToCart(String userId, String cartInfo, final boolean isPreOrder) {
        // Long.valueOf throws before any request starts if userId is not numeric. The request runs
        // on the IO scheduler and its results arrive on the main thread.
        homePageReposity.addToCart(Long.valueOf(userId), cartInfo, isPreOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ShopCartSuccessBeen>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opens when the subscription starts and closes in onError or
                        // onComplete, so it closes whether the request succeeds or fails.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ShopCartSuccessBeen shopCartSuccessBeen) {
                        // 后台拒绝 (库存不足、自己的商品) 时只提示其原因
                        if (shopCartSuccessBeen.getCode() != 1) {
                            ToastUtils.show(shopCartSuccessBeen.getMessage());
                        } else if (isPreOrder) {
                            mView.updatePreCommitShopCart(shopCartSuccessBeen);
                        } else {
                            mView.updateCommitShopCart(shopCartSuccessBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                        // The base subscriber's error handling runs first; the raw exception
                        // message is then shown as a toast.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    @Override
    public void getCoupon(int couponId) {
        if (getUserInfo() == null) {
            return;
        }
        // Guests are skipped. Whatever the outcome, the server's message becomes the toast, and
        // nothing goes to the view.
        goodsDataSource.getCoupon(getUserInfo().getId(), couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<GetCouponResultBean>(mContext) {
                    @Override
                    public void onNext(GetCouponResultBean getCouponResultBean) {
                        ToastUtils.show(getCouponResultBean.getMessage());
                    }
                });
    }

    /**
     * 评论商品动态：socialId为所回复评论的id（可为null），msg为动态id，atIds为内容，shopId为当前用户id
     */
    @Override
    public void comment(String socialId, String msg, String atIds, String shopId) {
        // Keys are sent in this order, and a null socialId drops replyCommentId. Example: a
        // top-level comment sends only storyId, userId and content.
        storyAction(InterfaceConstants.ToAfricaApiNames.COMMENT_ADD_LIST, SocialCommentBeen.class, new Consumer<SocialCommentBeen>() {
            @Override
            public void accept(SocialCommentBeen result) {
                mView.updateCommentView(result);
            }
        }, "storyId", msg, "userId", shopId, "content", atIds, "replyCommentId", socialId);
    }

    @Override
    public void dianZan(String socialId, String shopId) {
        // Like and unlike differ only in the API method name, and both report to
        // updateDianZanView.
        like(InterfaceConstants.ToAfricaApiNames.STORY_ADD, socialId, shopId);
    }

    @Override
    public void cancelZan(String socialId, String shopId) {
        like(InterfaceConstants.ToAfricaApiNames.STORY_DELETE, socialId, shopId);
    }

    private void like(String method, String storyId, String userId) {
        // The result type is the model package's BaseResultBean, not the framework BaseResultBean
        // imported above.
        storyAction(method, com.ralsavan.country.data.bean.model.BaseResultBean.class, new Consumer<com.ralsavan.country.data.bean.model.BaseResultBean>() {
            @Override
            public void accept(com.ralsavan.country.data.bean.model.BaseResultBean result) {
                mView.updateDianZanView(result);
            }
        }, "storyId", storyId, "likeUserId", userId);
    }

    @Override
    public void commitAddFollow(String userId, String followId, final int dataPosition) {
        // Follow and unfollow share one helper, which passes dataPosition back so the view can
        // update that row.
        follow(InterfaceConstants.ToAfricaApiNames.STORY_FOLLOW_ADD, userId, followId, dataPosition);
    }

    @Override
    public void commitAddUnFollow(String userId, String followId, int dataPosition) {
        follow(InterfaceConstants.ToAfricaApiNames.STORY_FOLLOW_DELETE, userId, followId, dataPosition);
    }

    private void follow(final String method, String userId, String followId, final int dataPosition) {
        storyAction(method, com.ralsavan.country.data.bean.model.BaseResultBean.class, new Consumer<com.ralsavan.country.data.bean.model.BaseResultBean>() {
            @Override
            public void accept(com.ralsavan.country.data.bean.model.BaseResultBean result) {
                // The method name picks the callback: the add endpoint goes to followSucces, and
                // any other goes to unfollowSucces.
                if (InterfaceConstants.ToAfricaApiNames.STORY_FOLLOW_ADD.equals(method)) {
                    mView.followSucces(result, dataPosition);
                } else {
                    mView.unfollowSucces(result, dataPosition);
                }
            }
        }, "userId", userId, "followUserId", followId);
    }

    /**
     * 动态的点赞、关注、评论请求；body为成对的键和值，值为null的不发送
     */
    private <T> void storyAction(String method, Class<T> clazz, Consumer<T> onResult, Object... body) {
        // A LinkedHashMap keeps the keys in the order given. body must alternate a String key and
        // its value; an odd count makes body[i + 1] run past the end of the array.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < body.length; i += 2) {
            if (body[i + 1] != null) {
                map.put((String) body[i], body[i + 1]);
            }
        }
        // Success goes to the caller's consumer, and any error is shown as a toast with its
        // message.
        OkHttpCore.post(method, map, clazz).subscribe(onResult, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 当前用户的ADP状态和经营品类
     */
    @Override
    public void getAdpProductInfo() {
        if (getUserInfo() == null) {
            return;
        }
        loginRegisterReposity.getAdpInfo(getUserInfo().getId() + "", new RequestCallback<SingleResultBean<AdpBeen>>(new SingleResultParser<SingleResultBean<AdpBeen>>() {
            @Override
            public SingleResultBean<AdpBeen> parseResult(String resultData) {
                // A TypeToken is needed to keep the generic SingleResultBean<AdpBeen> type, which
                // Gson cannot get from a plain class.
                return new Gson().fromJson(resultData, new TypeToken<SingleResultBean<AdpBeen>>() {
                }.getType());
            }
        }) {
            @Override
            public void onUISuccess(SingleResultBean<AdpBeen> result) {
                // getUserInfo is checked again because the user may have logged out while the
                // request was pending.
                if (result != null && result.getCode() == 1 && result.getData() != null && getUserInfo() != null) {
                    mView.updateAdpView(result.getData());
                }
            }
        });
    }

    @Override
    public ProductDetailGoodsPartBean parseProductDetailGoods(String data) {
        // Keeps the result in goods, where the order builders read the supplier id.
        goods = GsonUtils.fromJsonStringToJsonObject(data, ProductDetailGoodsPartBean.class);
        return goods;
    }

    @Override
    public OrderSaleAttrValueIdsAndSkuMap parseOrderSaleAttrValueIdsAndSkuMap(String data) {
        // Keeps the parsed map in the public field as well as returning it.
        orderSaleAttrValueIdsAndSkuMap = GsonUtils.fromJsonStringToJsonObject(data, OrderSaleAttrValueIdsAndSkuMap.class);
        return orderSaleAttrValueIdsAndSkuMap;
    }

    /**
     * 已设置资产密码则打开资产中心，否则先去钱包开通页设置交易密码
     */
    @Override
    public void assetPasswordView() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        // getUserInfo().getId() is called with no null check, so this needs a logged-in user.
        requestValue.userId = getUserInfo().getId();
        requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_VIEW;
        mUseCaseHandler.execute(assetUseCase, requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                // The dialog closes in onSuccess and onError instead of onPostExecute, which is
                // left empty.
                dimissLoadingDialog();
                AssetPasswordViewResultBean resultBean = response.assetPasswordViewResultBean;
                if (resultBean.getCode() == 1) {
                    // Only code 1 with both a password and a user opens the asset center. Code 1
                    // missing either one sends the user to the wallet activation page, and any
                    // other code shows a server error.
                    if (resultBean.getAssetPassword() != null && resultBean.getUser() != null) {
                        mContext.startActivity(AssetActivity.newStartIntent(mContext));
                    } else {
                        ToastUtils.show("Please set transaction password first.");
                        mContext.startActivity(WalletMainActivity.newStartIntentActivate(mContext));
                    }
                } else {
                    ToastUtils.show("Server error.");
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * 该SKU是否在进行中的抢购里
     */
    @Override
    public boolean isRushBySkuId(int skuId) {
        JSONObject rushBuyDto = mView.getRushBuyDto();
        // Matches only the single skuId in the view's rush-buy data, so other SKUs of the same
        // product count as not in the rush sale.
        return rushBuyDto != null && rushBuyDto.getIntValue("skuId") == skuId;
    }

    /**
     * 商品是否在抢购中
     */
    @Override
    public boolean isRushBySkuId() {
        // Overload that only asks whether rush-buy data exists for the product, whatever the SKU.
        return mView.getRushBuyDto() != null;
    }

    /**
     * 当前登录用户及其公司信息；未登录为null
     */
    @Override
    public ParseSingleUserInfoBean getUserAdpInfo() {
        if (getUserInfo() == null) {
            return null;
        }
        // Builds a fresh wrapper on each call from the current user, the stored company info and
        // the official website.
        ParseSingleUserInfoBean userInfo = new ParseSingleUserInfoBean();
        userInfo.setData(getUserInfo());
        userInfo.setCompany(CommonConstants.getUserCompanyInfoBean());
        userInfo.setOfficialWebsite(CommonConstants.getOfficialWebsite());
        return userInfo;
    }

    /**
     * 加购或购买前的检查：需要登录，通过后执行addCartOrBuyNow
     */
    @Override
    public void checkForFlashSaleBeforeAddCartOrBuyNow(Runnable addCartOrBuyNow) {
        // The action runs at once on the caller's thread after the login check; a failed check
        // goes to the view as an exception and the action does not run.
        if (!checkUserLogin()) {
            mView.checkFailed(new Exception("Please login first!"));
            return;
        }
        addCartOrBuyNow.run();
    }

    /**
     * Builds a Gson parser for a fixed result class; the RequestCallback calls above that parse a
     * single bean class use it.
     */
    private static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
