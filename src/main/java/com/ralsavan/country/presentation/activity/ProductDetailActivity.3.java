package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {
    @BindView(R.id.tx_original_price_value)
    TextView  txOriginalPriceValue;//原价价格
    @BindView(R.id.tx_retail_price_value)
    TextView  txRetailPriceValue;//零售价价格值
    @BindView(R.id.tx_retail_price_unit)
    TextView  txRetailPriceUnit;//零售价单位
    @BindView(R.id.tx_whole_price_value)
    TextView  txWholePriceValue;//批发价价格值
    @BindView(R.id.ll_specific_add_dynical)
    LinearLayout llSpecificAddDynical;//动态加载的商品规格
    @BindView(R.id.ll_retail_price)
    LinearLayout llRetailPrice;
    @BindView(R.id.ll_whole_price)
    LinearLayout llWholePrice;
    @BindView(R.id.sepcific_tx)
    TextView sepcificTx;
    @BindView(R.id.id_expand_collapse)
    TextView idExpandCollapse;


    @BindView(R.id.ll_eshop_type)//店铺类型相关
    LinearLayout llEShopType;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.iv_shop_type)
    ImageView ivShopType;


    private JSONObject jsonSum;
    private List<SocialMainBeen.DataListEntity> datas;
    int positionCurrentClick;
    @BindView(R.id.tx_property)
    TextView txProperty;

    @BindView(R.id.tx_whole_price_privace_ll)
       LinearLayout  txWholePricePrivaceLl;
    @BindView(R.id.ll_help_credit_pay)   LinearLayout ll_help_credit_pay;

    @BindView(R.id.product_detail_tv_loadingmore)
    TextView mTvLoadingMore;
    private ProgressBar mPbLoadingMore;
    private Handler mHandler;
    private TextView mTvTitleItem;
    private TextView mTvTitleDetails;
    private LinearLayout mLlItemPart;
    private View mViewdescription;

    private EditText editTextReply;
    private CommentsView recyclerViewReply;
    private SocialMainBeen.DataListEntity dataListEntity;
    /**
     * -1 until dealZanData finds this user's like entry.
     */
    private int dianZanIdPos = -1;
    /**
     * True when the last tap asked for a like, false when it asked to cancel.
     */
    boolean dianzan = true;

    /**
     * Cleared when the price type is 1, which has no retail price.
     */
    private boolean isHasRetailPrice = true;
    boolean isShowAdpLock;

    /**
     * Price fields come from the SKU summary in jsonObject, but goods, eshopType and address come
     * from jsonSum, so jsonSum must already be set.
     */
    @Override
    public void updateFormalInfo(JSONObject jsonObject) {
       int priceType = jsonSum.getJSONObject("goods").getIntValue("priceType");
        String measureUnit = jsonSum.getJSONObject("goods").getString("measureUnit");
        String minPrice;
        String maxPrice;
        //主要SKU可能返回空或者为0值
        if (isSaleProperty(jsonObject)) {
            minPrice = jsonObject.getString("minRetailPrice");
            maxPrice = jsonObject.getString("maxRetailPrice");
        } else {
            minPrice = jsonSum.getJSONObject("goods").getString("goodsPrice");
            maxPrice = minPrice;
        }
        // Example: minRetailPrice "0" or empty. The goods price replaces both ends and the display
        // becomes a single price.
        if (StringUtils.isEmpty(minPrice) || "0".equals(minPrice)) {
            minPrice = jsonSum.getJSONObject("goods").getString("goodsPrice");
            maxPrice = minPrice;
        }
        //ADP锁定判断
        isShowAdpLock = showAdpLock(jsonSum);

        llWholePrice.setVisibility(View.INVISIBLE);
        // 0 is retail only, 1 is wholesale only (the retail row is hidden), 2 is both.
        switch (priceType) {
            case 0:
                // Parsed before comparing, so "100" and "100.00" count as one price. A null or
                // non-numeric value throws NumberFormatException or NullPointerException here.
                if (Double.parseDouble(minPrice) != Double.parseDouble(maxPrice)) {
                    txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false)) + " -  " +
                            mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + getDisountPrice( maxPrice, false)
                    );
                } else {
                    // A flash-sale promotion price replaces the discounted price only when there
                    // is a single price, not a range.
                    if (jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") == null) {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                        );
                    } else {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto").getString("promotionPrice"))
                        );
                    }
                }
                // The struck-through original is always the undiscounted minimum, even when a
                // range or promotion is shown.
                txOriginalPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(minPrice));
                txOriginalPriceValue.getPaint()
                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                txRetailPriceUnit.setText("/" + measureUnit);
                break;
            case 1:
                llRetailPrice.setVisibility(View.INVISIBLE);
                isHasRetailPrice = false;
                //#################ADP
                if (isShowAdpLock){
                    txWholePriceValue.setVisibility(View.GONE);
                    txWholePricePrivaceLl.setVisibility(View.VISIBLE);
                }else {
                    txWholePriceValue.setVisibility(View.VISIBLE);
                    txWholePricePrivaceLl.setVisibility(View.GONE);
                    // Wholesale bounds always come from the SKU summary, never from the goods
                    // price fallback above.
                    String minWholesalePrice = jsonObject.getString("minWholesalePrice");
                    String maxWholesalePrice = jsonObject.getString("maxWholesalePrice");
                    if (Double.parseDouble(minWholesalePrice) != Double.parseDouble(maxWholesalePrice)) {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minWholesalePrice, true)) + " -  " +
                                mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    } else {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    }
                }
                break;
            case 2://混合
                if (Double.parseDouble(minPrice) != Double.parseDouble(maxPrice)) {
                    txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice(minPrice, false)) + " -  " +
                            mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + getDisountPrice( maxPrice, false)
                    );
                } else {
                    if (jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") == null) {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                        );
                    } else {
                        String promotionPrice = jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto").getString("promotionPrice");
                        // An empty or "0" promotion price falls back to the discounted minimum.
                        if (StringUtils.isEmpty(promotionPrice) || "0".equals(promotionPrice)) {
                            txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                            );
                        } else {
                            txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(promotionPrice)
                            );
                        }
                    }
                }
                txOriginalPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(minPrice));
                txOriginalPriceValue.getPaint()
                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                txRetailPriceUnit.setText("/" + measureUnit);
                //####################ADP
                if (isShowAdpLock) {
                    txWholePriceValue.setVisibility(View.GONE);
                    txWholePricePrivaceLl.setVisibility(View.VISIBLE);
                } else {
                    txWholePriceValue.setVisibility(View.VISIBLE);
                    txWholePricePrivaceLl.setVisibility(View.GONE);

                    String minWholesalePrice = jsonObject.getString("minWholesalePrice");
                    String maxWholesalePrice = jsonObject.getString("maxWholesalePrice");
                    if (Double.parseDouble(minWholesalePrice) != Double.parseDouble(maxWholesalePrice)) {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minWholesalePrice, true)) + " -  " +
                                mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    } else {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    }
                }
                break;
        }
        txProperty.setText(jsonSum.getJSONObject("goods").getString("categoryPath"));

        if(jsonSum.getJSONObject("goods").getInteger("isSellOnCredit") == 1){
            ll_help_credit_pay.setVisibility(View.VISIBLE);
        }else{
            ll_help_credit_pay.setVisibility(View.GONE);
        }

        // 0 is a local seller, 1 global, 2 FBA. Any other value leaves the icon and label as they
        // were.
        int eshopType = jsonSum.getIntValue("eshopType");
        String location = jsonSum.getString("address");
        // The consumer changes views, so delivery is on the main thread. It is posted there, so it
        // runs after this method returns.
        Observable.just(eshopType).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer s) throws Exception {
                        if (s == null) {
                            llEShopType.setVisibility(View.GONE);
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) {
                        switch (s) {
                            case 0://本地卖家
                                ivShopType.setImageResource(R.drawable.icon_local_orange);
                                tvShopLocation.setText("Local seller");
                                break;
                            case 1://全球卖家
                                ivShopType.setImageResource(R.drawable.icon_global_blue);
                                tvShopLocation.setText("Global seller");
                                break;
                            case 2://FBA卖家
                                ivShopType.setImageResource(R.drawable.icon_fba_yellow);
                                tvShopLocation.setText("FBA seller");
                                break;
                        }
                        //有地址时显示地址
                        if (!StringUtils.isEmpty(location)) {
                            tvShopLocation.setText(location);
                        }
                    }
                });
    }


    /**
     * Turns a buffer of "name=value_" pairs ending in a separator into the names alone. Example:
     * "Color=Red_Size=L_" gives "Color_Size". An empty buffer throws, because substring(0, -1) is
     * out of range.
     */
    private String getHasSalePropertyDefault(StringBuffer stringBuffer) {
        // Drops the trailing "_" before splitting, so no empty last element is produced.
        String[] split = stringBuffer.substring(0, stringBuffer.length() - 1).split("_");

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            String title = split[i].split("=")[0];
            result.append(title + "_");
        }
        return result.substring(0, result.length() - 1); //去掉最后的_
    }

    /**
     * Rebuilds the specification rows. An empty attribute list hides the whole section.
     */
    private void updateSpecific(JSONObject jsonObject) {
        JSONArray goodsCommonAttr = jsonObject.getJSONArray("goodsCommonAttr");
        JSONObject mainGoods = jsonObject.getJSONObject("goods");
        if (goodsCommonAttr.size() == 0) {
            sepcificTx.setVisibility(View.GONE);
            llSpecificAddDynical.setVisibility(View.GONE);
            return;
        } else {
            sepcificTx.setVisibility(View.VISIBLE);
            llSpecificAddDynical.setVisibility(View.VISIBLE);
        }
        // Cleared first so calling this again does not duplicate rows.
        llSpecificAddDynical.removeAllViews();

        //先添加Model栏
        String goodsModel = mainGoods.getString("goodsModel");
        // The Model row always comes first, even when goodsModel is null.
        LinearLayout testView = inflateLinearView(llSpecificAddDynical);
        ((TextView) testView.findViewById(R.id.tx_key)).setText("Model");
        ((TextView) testView.findViewById(R.id.tx_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        ((TextView) testView.findViewById(R.id.tx_key)).setTextColor(Color.parseColor("#333333"));
        ((TextView) testView.findViewById(R.id.tx_value)).setText(goodsModel);
        ((TextView) testView.findViewById(R.id.tx_value)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        ((TextView) testView.findViewById(R.id.tx_value)).setTextColor(Color.parseColor("#999999"));
        llSpecificAddDynical.addView(testView);
        for (int i = 0; i < goodsCommonAttr.size(); i++) {
            // At most five attribute rows are shown. Example: 8 attributes give Model plus 5 rows,
            // and the expand toggle appears. With exactly 5 the loop ends first and the toggle is
            // left as it was.
            if (i == 5) {
                idExpandCollapse.setVisibility(View.VISIBLE);
                break;
            }
            String attrName = goodsCommonAttr.getJSONObject(i).getString("attrName");
            String attrValue = goodsCommonAttr.getJSONObject(i).getString("attrValue");
            testView = inflateLinearView(llSpecificAddDynical);
            ((TextView) testView.findViewById(R.id.tx_key)).setText(attrName);
            ((TextView) testView.findViewById(R.id.tx_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ((TextView) testView.findViewById(R.id.tx_key)).setTextColor(Color.parseColor("#333333"));
            ((TextView) testView.findViewById(R.id.tx_value)).setText(attrValue);
            ((TextView) testView.findViewById(R.id.tx_value)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ((TextView) testView.findViewById(R.id.tx_value)).setTextColor(Color.parseColor("#999999"));
            llSpecificAddDynical.addView(testView);
        }

    }

    @Override
    public void hasFlashSaleRecordFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void noFlashSaleStockFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void checkFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }


    @OnClick({2131298577, 2131298057, 2131298557, 2131297522, 2131299457, 2131298576, 2131300567, 2131297417,
            2131298264, 2131300504, 2131300543, 2131298709, 2131298739, 2131300622, 2131298558, 2131297302})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help_credit_pay:
                showHelpForCreditPay();
                break;
            case R.id.property_onclick_return_policy:
                Intent intentS = new Intent();
                intentS.setClass(ProductDetailActivity.this, ReturnPolicyActivity.class);
                startActivity(intentS);

                break;
            case R.id.product_detail_rl_loadingmore:
                // Only acts while the text is visible, so taps during the one-second spinner are
                // ignored.
                if (mTvLoadingMore.getVisibility() == View.VISIBLE) {
                    mTvLoadingMore.setVisibility(View.INVISIBLE);
                    mPbLoadingMore.setVisibility(View.VISIBLE);
                    // After 1000 ms the spinner goes away and the view switches from the item tab
                    // to the details tab.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPbLoadingMore.setVisibility(View.INVISIBLE);
                            mTvLoadingMore.setVisibility(View.VISIBLE);
                            mTvTitleItem.setSelected(false);
                            mTvTitleDetails.setSelected(true);
                            mLlItemPart.setVisibility(View.GONE);
                            mViewdescription.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
                break;

            case R.id.tx_chat:
                toChatActivity();
                break;
            case R.id.transaction_tx_re:
            case R.id.img_transaction:
                // Transactions need a logged-in user, since the request is keyed by user id.
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                mPresenter.getEshopProduct(CommonConstants.getUserInfoBean().getId() + "");
                break;

            case R.id.product_detail_pic_part_rl_rim:
            case R.id.tx_mail: {
                toMailActivity();
            }
            break;
            case R.id.product_detail_pic_part_rl_collection:
                if (!isFavorite()) {
                    commitCollectionInfo();
                } else {
                    deleteCollection();
                }
                break;
            case R.id.ll_tx_visit_shop:
                toSupplierDetaileActivity();
                break;

            // Add to cart and buy now only open the promotion popup. The action itself runs from
            // clickDoneCart or clickDoneBuy.
            case R.id.property_onclick_mutil:
            case R.id.rl_add_cart:
                showPromotionPopup();
                break;
            case R.id.rl_buy_now:
                showPromotionPopup();
                break;

            case R.id.tx_whole_price_privace_ll:
                toAdpActivity();
                break;

            case R.id.fl_coupons_dynamic:
                showCouponsPop();
                break;

        }
    }

    /**
     * Login comes first because the flash-sale check and the cart both need the user. toAddCart
     * runs only if the presenter invokes the callback.
     */
    @Override
    public void clickDoneCart() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        mPresenter.checkForFlashSaleBeforeAddCartOrBuyNow(new Runnable() {
            @Override
            public void run() {
                toAddCart();
            }
        });
    }

    /**
     * Same gate as clickDoneCart, ending in toBuyNow.
     */
    @Override
    public void clickDoneBuy() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        mPresenter.checkForFlashSaleBeforeAddCartOrBuyNow(new Runnable() {
            @Override
            public void run() {
                toBuyNow();
            }
        });
    }

    /**
     * The input, the comment view and the story are kept in fields for use after the comment
     * request. A null categoryBean posts a top-level comment. Otherwise its id is sent as the
     * comment being replied to.
     */
    @Override
    public void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, EditText editTextStr,
            String storyId, CommentsView recyclerView3, SocialMainBeen.DataListEntity dataListEntity) {
        editTextReply = editTextStr;
        recyclerViewReply = recyclerView3;
        this.dataListEntity = dataListEntity;
        mPresenter.comment(categoryBean == null ? null : "" + categoryBean.getId(), storyId,
                editTextReply.getText().toString(), "" + CommonConstants.getUserInfoBean().getId());
    }

    @Override
    public void onclickZan(int pos) {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // Remembered in a field. dealZanData itself works from pos.
        positionCurrentClick = pos;
        dealZanData(pos);
    }

    // 当前用户已点赞（本地新增或服务端已有且未取消）时取消点赞，否则点赞
    private void dealZanData(int pos) {
        // Defaults to liking; it is cleared only when this user's active like is found.
        dianzan = true;
        long userId = CommonConstants.getUserInfoBean().getId();
        if (datas.get(pos) != null && datas.get(pos).getStoryLikeList() != null) {
            for (int i = 0; i < datas.get(pos).getStoryLikeList().size(); i++) {
                SocialMainBeen.DataListEntity.StoryLikeListEntity likeEntity = datas.get(pos).getStoryLikeList().get(i);
                if (likeEntity.getLikeUserId() == userId && likeEntity.isHaveUpdated() && likeEntity.isAdd()
                        || likeEntity.getLikeUserId() == userId && !likeEntity.isHaveUpdated() && !likeEntity.isAdd()) {
                    dianzan = false;
                    // Index into this item's like list. setAddZanList's cancel branch uses it, so
                    // it must come from the same item.
                    dianZanIdPos = i;
                    break;
                }
            }
        }
        if (dianzan) {
            mPresenter.dianZan("" + datas.get(pos).getId(), "" + userId);
        } else {
            mPresenter.cancelZan("" + datas.get(pos).getId(), "" + userId);
        }
    }

    @Override
    public void onclickFollow(int pos) {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // Status 1 means already followed, so the tap unfollows. pos goes with the request.
        if (datas.get(pos).getFollowStatus() == 1) {
            mPresenter.commitAddUnFollow("" + CommonConstants.getUserInfoBean().getId(),
                    "" + datas.get(pos).getUserId(), pos);
        } else {
            mPresenter.commitAddFollow("" + CommonConstants.getUserInfoBean().getId(),
                    "" + datas.get(pos).getUserId(), pos);
        }
    }

    /**
     * Mirrors a like or unlike in the local list without reloading. A like appends an entry marked
     * updated and added. An unlike flips the entry found by dealZanData instead of removing it, so
     * the matching rules there still hold.
     */
    private void setAddZanList(boolean dianzan, SocialMainBeen.DataListEntity dataListEntity) {
        if (dianzan) {
            List<SocialMainBeen.DataListEntity.StoryLikeListEntity> likeList;
            if (dataListEntity.getStoryLikeList() == null) {
                likeList = new ArrayList<>();
                dataListEntity.setStoryLikeList(likeList);
            } else {
                likeList = dataListEntity.getStoryLikeList();
            }
            SocialMainBeen.DataListEntity.StoryLikeListEntity likeEntity = new SocialMainBeen.DataListEntity.StoryLikeListEntity();
            likeEntity.setHaveUpdated(true);
            likeEntity.setAdd(true);
            likeEntity.setLikeUserId(CommonConstants.getUserInfoBean().getId());
            likeEntity.setLikeUserName(CommonConstants.getUserInfoBean().getUserName());
            likeList.add(likeEntity);
            dataListEntity.setStoryLikeList(likeList);
        } else {
            List<SocialMainBeen.DataListEntity.StoryLikeListEntity> storyLikeList = dataListEntity.getStoryLikeList();
            // Relies on dianZanIdPos from the last dealZanData call. It is -1 if no entry was ever
            // found.
            storyLikeList.get(dianZanIdPos).setHaveUpdated(true);
            storyLikeList.get(dianZanIdPos).setAdd(false);
        }
    }
}
