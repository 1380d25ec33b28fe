/*
 * Pages through the current user's AMP store products and shows each page. It also carries out
 * product delete and status-update requests posted on the default event bus. productsIndex is the
 * next page to fetch: it starts at 1, advances after each non-empty successful page, and page 1 is
 * treated as a refresh that resets the data page. The price and character filters set through the
 * setters are sent with every list request. The bus handlers consume their request events, call
 * the data source and post a result event; registration happens in onCreate and must be undone in
 * onDestroy.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.contract.MyAMPStoreContact;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageUpdateProductStatus;
import com.ralsavan.country.data.datasource.IAMPStoreDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPStoreDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAMPStorePresenter extends BasePresenter<MyAMPStoreContact.View> implements MyAMPStoreContact.Presenter{

    /**
     * 1-based number of the next page to request. loadData does not reset it, so a caller
     * refreshing from the top sets it back to 1 first.
     */
    private int productsIndex = 1;
    private IAMPStoreDataSource ampStoreDataSource;
    /**
     * null leaves the filter unset in the request; the setters map view values onto these fields.
     */
    private Integer priceType = null;
    private Integer characterType = null;


    public MyAMPStorePresenter(Context context, MyAMPStoreContact.View view) {
        super(context, view);
        ampStoreDataSource = new AMPStoreDataSourceImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void onCreate(Bundle bundle){
        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to
        // this presenter after its screen is gone.
        EventBusUtils.getDefaultBus().register(this);
    }

    @Override
    public void onDestroy(){
        EventBusUtils.getDefaultBus().unregister(this);
    }

    @Override
    public void loadData() {
        // loadData and loadMore make the same call; which page arrives depends only on
        // productsIndex.
        getMyAmpProductList();
    }

    @Override
    public void loadMore() {
        getMyAmpProductList();
    }

    public int getProductsIndex() {
        return productsIndex;

    }

    public void setProductsIndex(int productsIndex) {
        this.productsIndex = productsIndex;
    }

    public void increaseIndex(){
        this.productsIndex++;
    }

    @Override
    public void initDataPageAfterFailure() {

    }

    @Override
    public void initDataPageAfterSuccess() {

    }

    @Override
    public void initRefreshPageBeforeDataLoad() {

    }

    @Override
    public void getMyAmpProductList(){
        // Sends no name, model or shop-name filters, while the price and character filters still
        // come from the fields.
        getMyAmpProductList(null,null,null);
    }

    @Override
    public void getMyAmpProductList(String goodsName, String goodsModel, String eshopName) {
        // Id 0 is sent when no user is logged in.
        ampStoreDataSource.getMyAmpProductList(getUserInfo() == null? 0 :getUserInfo().getId(),
                getProductsIndex(),priceType,characterType,goodsName,goodsModel,eshopName)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<MyStoreAMPProductResultEntity>(mContext){

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                    }

                    @Override
                    public void onNext(MyStoreAMPProductResultEntity myStoreAMPProductResultEntity) {
                        // There are three outcomes. A successful non-empty page is shown and the
                        // index advances. An empty list on page 1 shows the no-data page, even
                        // when the code is not 1. Everything else reports no more data: an empty
                        // later page, a null entity, or a non-1 code with goods. E.g. after pages
                        // 1 and 2 were filled, productsIndex is 3, and an empty reply there only
                        // shows the no-more message.
                        if(myStoreAMPProductResultEntity!=null && myStoreAMPProductResultEntity.getGoodsList()!=null
                                && myStoreAMPProductResultEntity.getGoodsList().size()>0
                                && myStoreAMPProductResultEntity.getCode() == 1){
                            //成功的，且有数据
                            if(getProductsIndex() == 1){
                                //刷新的页面，成功后隐藏刷新控件
                                mView.hideRefreshing();
                                //刷新（加载）后，初始化页面，将无数据和请求失败页面同时隐藏
                                mView.showDataPage();
                            }

                            // Incremented before the view update, so page 1 is rendered with the
                            // index already at 2.
                            increaseIndex();
                            mView.updateViewMyEStore(myStoreAMPProductResultEntity);

                        }else if(myStoreAMPProductResultEntity!=null && (myStoreAMPProductResultEntity.getGoodsList()==null
                                || myStoreAMPProductResultEntity.getGoodsList().size() == 0)
                                && getProductsIndex() == 1){
                            //刷新的页面，没有数据，展示无数据的布局，隐藏刷新控件
                            mView.showNoDataPage();
                            mView.hideRefreshing();
                        }else{
                            //提示加载刷新完毕，且没有更多推荐产品数据
                            mView.showNoMoreRecommendProductData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog and the refresh indicator are cleared here because onComplete
                        // is not reached after an error.
                        dimissLoadingDialog();
                        mView.hideRefreshing();
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        // This handler and the two below only switch the view to its failure
                        // state; they do not dismiss the dialog themselves.
                        mView.initDataPageAfterFailure();

                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        mView.initDataPageAfterFailure();
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        mView.initDataPageAfterFailure();
                    }
                });
    }

    @Override
    public void setPriceType(int PriceType) {
        if(PriceType > 0){
            // View values are shifted down by one: 1 sends 0 and 3 sends 2. A value of 0 or below
            // clears the filter.
            priceType = PriceType - 1;
        }else{
            priceType = null;
        }
    }

    @Override
    public void setCharacterType(int CharacterType) {
        if(CharacterType > 0){
            // Positive values pass through unchanged, unlike in setPriceType; 0 or below clears
            // the filter.
            characterType = CharacterType;
        }else{
            characterType = null;
        }
    }

    /**
     * POSTING mode is needed for cancelEventDelivery, which EventBus only allows from a handler
     * running on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct){

        // Result events of the same class also reach this handler and fail the type check, so
        // posting the result below does not start another delete.
        if(messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE){
            // 一次点击只发一次请求: 第一个收到的 presenter 取走它 (两个商品页各有一个)
            EventBusUtils.getDefaultBus().cancelEventDelivery(messageDeleteProduct);

            ampStoreDataSource.deleteAmpProduct(getUserInfo() == null? 0: getUserInfo().getId(), messageDeleteProduct.goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpSubscriber<MyStoreAMPProductResultEntity>(mContext){

                        @Override
                        public void onNext(MyStoreAMPProductResultEntity baseResultBean) {

                            // Only code 1 counts as deleted. The result event carries the same
                            // goodsId for subscribers to match against.
                            if(baseResultBean.getCode() == 1){

                                EventBusUtils.getDefaultBus().post(new MessageDeleteProduct(MessageDeleteProduct.PRODUCTS_DELETE_RESULT, messageDeleteProduct.goodsId));
                            }else{
                                ToastUtils.show(baseResultBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateAmpProductStatus(MessageUpdateProductStatus messageUpdateProductStatus){

        if(messageUpdateProductStatus.type == MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS){
            // The event is consumed before the request is sent, so only the first presenter to
            // receive it sends the update.
            EventBusUtils.getDefaultBus().cancelEventDelivery(messageUpdateProductStatus);

            ampStoreDataSource.updateAmpProductStatus(getUserInfo() == null? 0: getUserInfo().getId(),
                    messageUpdateProductStatus.goodsId,
                    messageUpdateProductStatus.activityId,
                    messageUpdateProductStatus.characterType,
                    messageUpdateProductStatus.characterValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext){

                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            if(baseResultBean.getCode() == 1){

                                // The same message object is reused: its type is switched to the
                                // result type and it is posted again, and this handler's type
                                // check then ignores it.
                                messageUpdateProductStatus.type = MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS_RESULT;

                                EventBusUtils.getDefaultBus().post(messageUpdateProductStatus);
                            }else{
                                ToastUtils.show(baseResultBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }


}
