package com.ralsavan.country.presentation.activity;

import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.LogisticFeeProductBeen;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPropertyIntegrationBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.ProductDetailKannerAdapter;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presentation.view.SpringBackScrollView;
import com.ralsavan.country.presentation.view.Tag;
import com.ralsavan.country.presentation.view.TagListView;
import com.ralsavan.country.presenter.ProductDetailPresenter;
import com.ralsavan.country.utils.ShareUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情界面
 */
public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {


    @BindView(R.id.tx_advantage)
    TextView txAdvantage;


    private LinearLayout mLlStoryContainer;
    private LinearLayout mLlItemPart;
    @BindView(R.id.tagview)
    TagListView tagview;
    @BindView(R.id.rl_reta_vi_zero)
    RelativeLayout rlRetaViZero;
    @BindView(R.id.product_detail_formal_fee_1_part)
    LinearLayout productDetailFormalFee1Part;
    @BindView(R.id.product_detail_formal_fee_2_part)
    LinearLayout productDetailFormalFee2Part;
    @BindView(R.id.id_tx_from_value)
    TextView idTxFromValue;
    @BindView(R.id.fd_tx)
    TextView fdTx;
    @BindView(R.id.product_detail_tv_loadingmore)
    TextView mTvLoadingMore;

    private JSONObject jsonSum;
    public int priceType;
    SocialMainAdapter storyAdapter;
    private long supplierUserId;
    private List<String> groupFirst = new ArrayList<>();
    private List<List<LogisticFeeProductBeen>> groupSecond = new ArrayList<>();


    private Handler mHandler;
    private TextView mTvTitleItem;
    private TextView mTvTitleStorys;
    private TextView mTvTitleDetails;
    private ProgressBar mPbLoadingMore;
    private View mViewdescription;
    private SpringBackScrollView mScrollView;

    ArrayList<ProductDetailIntegrationPicBeen> picBeenList = new ArrayList<>();

    ProductDetailKannerAdapter productDetailKannerAdapter;

    @BindView(R.id.k_kanner_product)
    Kanner2 kKannerProduct;
    @BindView(R.id.tx_goodsname)
    TextView txGoodsname;

    @Override
    protected void initToolbarEvent(Toolbar mToolbar) {
        super.initToolbarEvent(mToolbar);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.findViewById(R.id.base_activity_toolbar_rl_title).setVisibility(View.VISIBLE);
        mTvTitleItem = (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_left);
        mTvTitleDetails = (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_right);
        mTvTitleStorys= (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_center);
        mViewdescription = findViewById(R.id.product_detail_description_part_ll_root);
        mLlItemPart=(LinearLayout)findViewById(R.id.product_detail_item_part);
        mLlStoryContainer=(LinearLayout) findViewById(R.id.ll_story_container);

        mTvTitleItem.setClickable(true);
        mTvTitleDetails.setClickable(true);
        mTvTitleStorys.setClickable(true);

        mTvTitleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three toolbar titles act as exclusive tabs, each showing one section and
                // hiding the other two. The isSelected guard makes a repeat tap on the current tab
                // do nothing.
                if(!mTvTitleItem.isSelected()){
                    mTvTitleItem.setSelected(true);
                    mTvTitleDetails.setSelected(false);
                    mTvTitleStorys.setSelected(false);
                    mLlItemPart.setVisibility(View.VISIBLE);
                    mViewdescription.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.GONE);
                }
            }
        });
        mTvTitleDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvTitleDetails.isSelected()){
                    mTvTitleStorys.setSelected(false);
                    mTvTitleItem.setSelected(false);
                    mTvTitleDetails.setSelected(true);
                    mLlItemPart.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.GONE);
                    mViewdescription.setVisibility(View.VISIBLE);
                }
            }
        });
        mTvTitleStorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvTitleStorys.isSelected()){
                    mTvTitleStorys.setSelected(true);
                    mTvTitleItem.setSelected(false);
                    mTvTitleDetails.setSelected(false);
                    mLlItemPart.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.VISIBLE);
                    mViewdescription.setVisibility(View.GONE);
                    // The story section is inflated lazily on first open and only while
                    // storyAdapter is still null.
                    if (storyAdapter == null){
                        inflateStoryView(jsonSum);
                    }
                }
            }
        });

        // Starts on the item tab with the description and story sections hidden.
        mTvTitleItem.setSelected(true);
        mTvTitleDetails.setSelected(false);
        mTvTitleStorys.setSelected(false);
        mViewdescription.setVisibility(View.GONE);
        mLlStoryContainer.setVisibility(View.GONE);

        mScrollView = (SpringBackScrollView) findViewById(R.id.product_detail_scrollview);
        mPbLoadingMore = (ProgressBar) findViewById(R.id.product_detail_pb_loadingmore);
        mPbLoadingMore.setVisibility(View.INVISIBLE);

        mScrollView.setOnSpringBackListener(new SpringBackScrollView.OnSpringBackListener() {
            @Override
            public void onSpringBack() {

                if (mTvTitleItem.isSelected()) {
                    // Reacts only on the item tab and only when the content's bottom is within the
                    // viewport, meaning the user pulled past the end.
                    if (mScrollView.getChildAt(0).getMeasuredHeight() <= mScrollView
                            .getScrollY() + mScrollView.getHeight()) {
                        mTvLoadingMore.setVisibility(View.INVISIBLE);
                        mPbLoadingMore.setVisibility(View.VISIBLE);

                        // Shows the progress bar for 500 ms, then switches to the details tab as
                        // if its title were tapped.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPbLoadingMore.setVisibility(View.INVISIBLE);
                                mTvLoadingMore.setVisibility(View.VISIBLE);
                                mTvTitleItem.setSelected(false);
                                mTvTitleDetails.setSelected(true);
                                mLlItemPart.setVisibility(View.GONE);
                                mLlStoryContainer.setVisibility(View.GONE);
                                mViewdescription.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onPullDownChangeStatus() {

            }
        });
    }

    /**
     * 点击右上菜单（分享、收藏）
     *
     * @param item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_share:
                showShare();
                break;
            case R.id.action_collection:

                if (!isFavorite()) {
                    commitCollectionInfo();
                } else {
                    deleteCollection();
                }
                break;
            default:
                break;
        }
        // Returning true marks every menu click as handled, including unknown ids.
        return true;
    }

    public void dealShareFunc(){

        // jsonSum must be set before sharing; only a missing "goods" object is tolerated.
        if ( jsonSum.getJSONObject("goods") != null){
            String goodsName = jsonSum.getJSONObject("goods").getString("goodsName");

            String goodName_new = StringUtils.replaceEmpty(goodsName);

            goodName_new = StringUtils.replaceAllSpecialChars1(goodName_new, "_");

            String goodsId = jsonSum.getJSONObject("goods").getString("id");

            // The page name ends with "_" and the goods id, after the special characters in the
            // product name are replaced with "_".
            goodName_new = goodName_new + "_" + goodsId;

            String str_http = "https://m.store.example/eshop/product/" + goodName_new + ".html";

            String text = "Product : " + goodsName + "\n" + str_http;

            ShareUtil.getInstance().share(ProductDetailActivity.this, text);
        }

    }

    /**
     * 物流信息
     *
     * @param jsonSum
     */
    @Override
    public void updateLogisticFeeInfo(JSONObject jsonSum) {

        if (jsonSum == null) return;


        dealLogisticFee(jsonSum);

    }

    private void dealLogisticFee(final JSONObject jsonSum) {
        Integer test = jsonSum.getJSONObject("goods").getInteger("carriageSetting");

        if (test == null) return;

        // carriageSetting picks one of three fee panels. A missing value shows none of them.
        switch (test) {
            case 0:
                JSONObject tCarriageItemMap = jsonSum.getJSONObject("carriageItemMap");

                // Without a carriage map, setting 0 leaves every fee panel in its previous
                // visibility.
                if (tCarriageItemMap == null) return;

                setFeeVisible(0);

                // getIntValue yields 0 when priceType is absent.
                priceType = jsonSum.getIntValue("priceType");

                for (Map.Entry<String, Object> entry : tCarriageItemMap.entrySet()) {

                    String key = entry.getKey();

                    // groupFirst and groupSecond stay index-aligned: the fee list at position i
                    // belongs to the key at position i. Both are only appended here and never
                    // cleared.
                    groupFirst.add(key);
                    JSONArray jsonArray = tCarriageItemMap.getJSONArray(key);
                    String string = jsonArray.toString();
                    List<LogisticFeeProductBeen> logisticFeeProductBeens = JSONObject.parseArray(string, LogisticFeeProductBeen.class);

                    groupSecond.add(logisticFeeProductBeens);

                }


                String cityName = jsonSum.getString("cityName");
                idTxFromValue.setText(cityName);


                rlRetaViZero.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFeePopup(0,jsonSum);
                    }
                });

                break;
            case 1:
                setFeeVisible(1);
                break;
            case 2:
                setFeeVisible(2);
                break;

            default:
                break;
        }

    }

    private void setFeeVisible(int type) {

        switch (type) {
            case 0:
                productDetailFormalFee2Part.setVisibility(View.GONE);
                rlRetaViZero.setVisibility(View.VISIBLE);
                productDetailFormalFee1Part.setVisibility(View.GONE);

                break;
            case 1:
                productDetailFormalFee2Part.setVisibility(View.GONE);
                rlRetaViZero.setVisibility(View.GONE);
                // Setting 1 opens the popup with type 1 when the fee text is tapped.
                fdTx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出费用明细
                        showFeePopup(1,jsonSum);
                    }
                });
                productDetailFormalFee1Part.setVisibility(View.VISIBLE);

                break;
            case 2:
                productDetailFormalFee2Part.setVisibility(View.VISIBLE);
                rlRetaViZero.setVisibility(View.GONE);
                productDetailFormalFee1Part.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }



    /**
     * 物流信息
     */
     BabyPopWindow babyPopWindow2;

    private void showFeePopup(int type, JSONObject jsonSum) {
        // The popup is built once from the first call's type, data and fee lists. Later calls
        // reuse it, so their type and jsonSum have no effect.
        if (babyPopWindow2 == null)
            babyPopWindow2 = new BabyPopWindow(this,type,groupFirst,groupSecond,jsonSum,mRootView);

        changeWindowAlpha(0.5f);

        babyPopWindow2.showAsDropDown(mRootView);
    }

    private void updateAdavantageView(String[] productAdvantages) {

        // Null and an empty array both hide the label and the tag list.
        if (productAdvantages == null ){
            txAdvantage.setVisibility(View.GONE);
            tagview.setVisibility(View.GONE);
            return;

        }

        if(productAdvantages.length == 0){
            txAdvantage.setVisibility(View.GONE);
            tagview.setVisibility(View.GONE);
        }else {
            txAdvantage.setVisibility(View.VISIBLE);
            tagview.setVisibility(View.VISIBLE);

            List<Tag> tagList = new ArrayList<>();
            for (int i = 0; i < productAdvantages.length; i++) {

                Tag tag = new Tag();
                // Tag ids are the positions in the advantages array.
                tag.setId(i);
                tag.setChecked(true);

                // Drops everything up to and including the first "_". For example, "3_Free
                // shipping" shows "Free shipping". With no "_", indexOf is -1 and the whole string
                // is kept.
                int t_id_index = productAdvantages[i].indexOf("_");
                String substring = productAdvantages[i].substring(t_id_index+1);

                tag.setTitle(substring);

                tagList.add(tag);
            }

            tagview.setTags(tagList);


        }


    }

    /**
     * 图片
     *
     * @param jsonSum
     */
    @Override
    public void updatePicInfo(JSONObject jsonSum) {


        if (jsonSum == null) return;

        // The same list instance is cleared and refilled, so an adapter built on it sees the new
        // images after notifyDataSetChanged.
        picBeenList.clear();

        ProductDetailIntegrationPicBeen productDetailIntegrationPicBeen = new ProductDetailIntegrationPicBeen();


        if (jsonSum.getJSONObject("goods") != null) {
            String coverUrl = jsonSum.getJSONObject("goods").getString("coverUrl");
            String originalUrl = jsonSum.getJSONObject("goods").getString("originalUrl");
            productDetailIntegrationPicBeen.setImgUrl(coverUrl);
            productDetailIntegrationPicBeen.setBigImgUrl(originalUrl);

            // The cover image always comes before the SKU images.
            picBeenList.add(productDetailIntegrationPicBeen);
        }

        JSONArray array = jsonSum.getJSONArray("skuImageList");

        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                ProductDetailIntegrationPicBeen productDetailIntegrationPicBeenChild = new ProductDetailIntegrationPicBeen();
                String imageUrl = jsonSum.getJSONArray("skuImageList").getJSONObject(i).getString("imageUrl");
                String originalUrl = jsonSum.getJSONArray("skuImageList").getJSONObject(i).getString("originalUrl");
                productDetailIntegrationPicBeenChild.setImgUrl(imageUrl);
                productDetailIntegrationPicBeenChild.setBigImgUrl(originalUrl);
                picBeenList.add(productDetailIntegrationPicBeenChild);
            }

        }


        if (productDetailKannerAdapter == null) {
            // If the adapter constructor throws, the adapter stays null, and null is passed to
            // setAdapter below.
            try {
                productDetailKannerAdapter = new ProductDetailKannerAdapter(picBeenList, ProductDetailActivity.this);

            }catch (Exception e){
                mLog.e("productDetailKannerAdapter:" + e.getMessage());
            }

        } else {
            productDetailKannerAdapter.notifyDataSetChanged();
        }

        kKannerProduct.setAdapter(productDetailKannerAdapter);

        txGoodsname.setText(jsonSum.getJSONObject("goods").getString("goodsName"));

        supplierUserId = jsonSum.getJSONObject("goods").getLong("supplierUserId");

    }


    private String getDisountPrice(String price, boolean isADP) {

        String discountValue = getDiscountValue(isADP);

        // Scales the price by the remaining percentage, rounds to 2 decimals half-up, then rounds
        // that result to a whole number half-up. For example, price "199" with discount "12.5"
        // gives 1.99 × 87.5 = 174.125, then 174.13, then "174". Price must be a decimal string;
        // null or non-numeric input throws.
        BigDecimal mb = new BigDecimal(price).divide(new BigDecimal(100)).multiply(new BigDecimal((100 - Double.parseDouble(discountValue))));
        // Rounding happens twice, so a value of x.495 first becomes x.50 and then rounds up to
        // x+1.
        String resultDiscount = new BigDecimal(mb.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toBigInteger().toString();

        return resultDiscount;

    }

    public class onItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * 加载属性
     */

    StringBuffer sb_property_value = new StringBuffer();

    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap = new HashMap<>();


    private void backView(LinkedHashMap<String, Object> groups, LinearLayout linearLayout, int index, int property_model, JSONObject jsonObject) {
        LinearLayout.LayoutParams membersLLParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        membersLLParams.setMargins(10, 3, 10, 3);

        int group_level = 0;
        int key_id_index = index;

        ArrayList<TextView> arrayList = new ArrayList<>();  //每行个数 <= 5个

        // Lays the values out in rows by a width budget. Each value costs 1, plus 0, 1 or 2 more
        // for fewer than 4, fewer than 8, or 8+ characters. A row is closed once the total reaches
        // 5. For example, "S", "M", "XL" and "Large" cost 1+1+1+2 = 5 and fill one row.
        for (String key : groups.keySet()) {

            // Only the value where this counter reaches exactly 1 starts selected. With index 0
            // that is the first key; with index 1 or more, no value in this group starts selected.
            key_id_index++;  //为了选择第一个

            group_level += 1;
            // The value for every key must be present, because its length is read next.
            String key_value = jsonObject.getString(key);

            LinearLayout.LayoutParams byIdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            int key_value_length = key_value.length();

            if (key_value_length < 4) {
                byIdParams.weight = 1;
                group_level = group_level + 0;
            } else if (key_value_length < 8) {
                byIdParams.weight = 2;
                group_level += 1;
            } else {
                byIdParams.weight = 3;
                group_level += 2;
            }

            // Width 0 with a weight makes widths inside a row proportional to weights 1, 2 and 3,
            // not to text size.
            byIdParams.width = 0;
            byIdParams.setMargins(5, 5, 5, 5);

            TextView textView = inflatTextview();

            textView.setText(key_value);
            textView.setOnClickListener(new onItemClick());
            textView.setLayoutParams(byIdParams);

            arrayList.add(textView);

            ProductDetailPropertyIntegrationBeen productDetailPropertyIntegrationBeen = new ProductDetailPropertyIntegrationBeen();

            productDetailPropertyIntegrationBeen.setIndex(property_model);
            productDetailPropertyIntegrationBeen.setKey_id(key);
            productDetailPropertyIntegrationBeen.setKey_value(key_value);

            if (key_id_index != 1) {
                productDetailPropertyIntegrationBeen.setSelect(false);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
            } else {
                productDetailPropertyIntegrationBeen.setSelect(true);

                sb_property_value.append(key + "=" + key_value + "_");
            }

            // Lets a click on a value's view be traced back to its property model.
            hashMap.put(textView, productDetailPropertyIntegrationBeen);
            if (group_level >= 5) {

                LinearLayout linearLayout_menbers = new LinearLayout(ProductDetailActivity.this);
                linearLayout_menbers.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout_menbers.setLayoutParams(membersLLParams);
                for (TextView text : arrayList) {

                    linearLayout_menbers.addView(text);

                }

                linearLayout.addView(linearLayout_menbers);

                arrayList.clear();
                group_level = 0;
            }
        }

        // Flushes the last partly filled row; an empty map adds no rows.
        if (!arrayList.isEmpty()) {
            LinearLayout linearLayout_menbers = new LinearLayout(ProductDetailActivity.this);
            linearLayout_menbers.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout_menbers.setLayoutParams(membersLLParams);
            for (TextView text : arrayList) {

                linearLayout_menbers.addView(text);

            }

            linearLayout.addView(linearLayout_menbers);

            arrayList.clear();
        }

    }

    /**
     *
     * 商品优势
     * @param jsonSum
     */
    private String[] getAdvantageProduct(JSONObject jsonSum) {
        String productAdvantages = jsonSum.getJSONObject("goods").getString("productAdvantages");
        // Returns null, not an empty array, when the field is missing or blank. "goods" must be
        // present.
        if (productAdvantages != null && !productAdvantages.isEmpty()) {

            // split takes a regex, so "|" must be escaped. Trailing empty parts are dropped.
            String[] advantages_arr = productAdvantages.split("\\|");

            return advantages_arr;
        } else {

            return null;
        }

    }

}
