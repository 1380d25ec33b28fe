/*
 * Fetches the shop profile and uploads a new shop logo through one IEShopDataSource created in the
 * constructor. Both requests subscribe on the io scheduler and deliver on the main thread, where
 * results go to the view. In both, the loading dialog is closed either on completion or on error.
 * getOnlineShopInfo opens the dialog itself in onStart, while postHeader never opens it.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.OnlineShopProfileContract;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.datasource.IEShopDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.EShopDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 网店资料：读取店铺信息，上传店铺头像
 */
public class OnlineShopProfilePresenter extends BasePresenter<OnlineShopProfileContract.View> implements OnlineShopProfileContract.Presenter {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private IEShopDataSource eShopDataSource;

    public OnlineShopProfilePresenter(Context context, OnlineShopProfileContract.View view) {
        super(context, view);
        eShopDataSource = new EShopDataSourceImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void getOnlineShopInfo(long userId) {
        // Runs the request on the io scheduler and delivers callbacks on the main thread, so
        // onNext can touch mView directly.
        eShopDataSource.toupdateShop(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ToEshopUpdateEntity>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown after super.onStart, and dismissed in both onError and onComplete,
                        // so either way the request ends the dialog closes.
                        showLoadingDialog();
                    }

                    // JSON.toJSON turns the bean into a fastjson tree; the cast expects that tree
                    // to be an object, which is what a bean converts to.
                    @Override
                    public void onNext(ToEshopUpdateEntity toEshopUpdateEntity) {
                        // 页面按JSON字段（eshop、company）解析
                        mView.updateView((JSONObject) JSON.toJSON(toEshopUpdateEntity));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // RxJava never calls onComplete after onError, so the dialog must also be
                        // closed here.
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    /**
     * 上传店铺头像，成功后显示新头像。调用前页面已显示加载框
     */
    @Override
    public void postHeader(Long id, long supplierId, Map<String, List<String>> fileUpMap, final String path) {
        // Sends the logo at path, then decodes that same local path for display once the server
        // reports success, so the file must still exist when the response arrives.
        eShopDataSource.updateShopLogo(id, supplierId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // Code 1 means success here; any other code shows the failure toast and
                        // leaves the old photo on screen.
                        if (baseResultBean.getCode() == 1) {
                            mView.getIvPhoto().setImageBitmap(BitmapFactory.decodeFile(path));
                        } else {
                            ToastUtils.show(mContext.getString(R.string.photo_failure));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Without this, a failed upload would leave the page's loading dialog
                        // open, since onComplete does not follow an error.
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }
}
