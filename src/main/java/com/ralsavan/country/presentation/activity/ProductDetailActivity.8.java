package com.ralsavan.country.presentation.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPropertyIntegrationBeen;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;
import com.ralsavan.country.presenter.ProductDetailPresenter;
import com.right.oa.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {

    @BindView(R.id.ll_help_credit_pay)
    LinearLayout ll_help_credit_pay;
    @BindView(R.id.tx_whole_price_fee_value)
    TextView txWholePriceFeeValue;
    @BindView(R.id.id_tx_destination)
    TextView idTxDestination;

    private List<SocialMainBeen.DataListEntity> datas;
    SocialMainAdapter storyAdapter;
    List selectGoods = new ArrayList();
    BabyPopWindow babyPopWindow1;
    Double retailPrice = 0.0;
    private Boolean transportSelected = true;
    List<ProductDetailPromoteBeen> promotionList = new ArrayList<>();
    public int isWholesale = 0;
    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View widget) {
            mPresenter.assetPasswordView();
        }
    };

    private JSONObject jsonSum;
    int positionCurrentClick;//当前点击进行评论、点赞的Item
    private SocialMainBeen.DataListEntity dataListEntity;
    private CommentsView recyclerViewReply;
    private EditText editTextReply ;
    boolean dianzan = true;

    boolean isShowAdpLock;
    private TextView popNumTextView;
    PopupWindow popupWindow_preorder;
    private JSONObject rushBuyDto;
    String selectedSkuid_popup;
    private int shopCartCount;
    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap_popup = new LinkedHashMap<>();
    List skuidGoods = new ArrayList<>();
    List skuidGoods_popup = new ArrayList<>();
    List skuidGoods_popup_air = new ArrayList<>();
    List collectList_popup = new ArrayList<>();
    List selectGoodsNum = new ArrayList<>();
    List selectGoods_popup = new ArrayList<>();
    List selectGoodsNum_popup = new ArrayList<>();
    List selectGoodsPrice_popup = new ArrayList<>();
    List selectGoods_popup_air = new ArrayList<>();
    List selectGoodsNum_popup_air = new ArrayList<>();
    List selectGoodsPrice_popup_air = new ArrayList<>();
    StringBuffer sb_property_value = new StringBuffer();
    // quantity ranges ([min, max] or [min]) mapped to their price
    private LinkedHashMap<ArrayList<Integer>, String> priceMap = new LinkedHashMap<>();

    @Override
    public void updateAddCategory(BaseResultBean resultBean) {
        // Code 1 reloads the page. A null result counts as a failure.
        if (resultBean !=null && resultBean.getCode() == 1) {
            initData(null);
        } else {
            ToastUtils.show("Apply failed,please contact the customer service personnel");
        }
    }

    /**
     * The cart count is saved with commit(), which writes synchronously, before the selections are
     * cleared and the cart is opened.
     */
    @Override
    public void updateCommitShopCart(ShopCartSuccessBeen result) {
        ToastUtils.show(getString(R.string.submit_success));
        shopCartCount = result.getCartNum();
        SharedPreferences.Editor edit = mPresenter.getSharedPreferences().edit();
        edit.putInt("cartCount", shopCartCount);
        edit.commit();
        recoveryStatus();
        onShopCartClicked(null);
    }

    @Override
    public void updatePreCommitShopCart(ShopCartSuccessBeen result) {
        ToastUtil.showSuccessToast(this);
        // popupWindow_preorder must have been created before the pre-order reply arrives.
        popupWindow_preorder.dismiss();
    }

    @Override
    public int getIsWholeSale() {
        return isWholesale;
    }

    /**
     * Clears the chosen quantity of every promotion once items reach the cart. babyPopWindow1 must
     * already exist.
     */
    private void recoveryStatus() {
        for (int i = 0; i < promotionList.size(); i++) {
            promotionList.get(i).setSelectNumber(0);
        }
        babyPopWindow1.setInitTocartSuccess();
    }

    @Override
    public List getSkuidGoods() {
        return skuidGoods;
    }

    @Override
    public List getSelectGoods() {
        return selectGoods;
    }

    @Override
    public List getSelectGoodsNum() {
        return selectGoodsNum;
    }

    @Override
    public JSONObject getRushBuyDto() {
        return rushBuyDto;
    }

    /**
     * Tiers are checked in priceMap's insertion order and the first match wins. A two-element key
     * [min, max] matches min <= nun <= max, both ends included, and a one-element key [min] has no
     * upper bound. The tier price is cut by the discount percentage and rounded half up to two
     * decimals. For example, price "200" with discount "10" gives 200 / 100 * 90 = "180.00".
     */
    @Override
    public String judgeGoodsNum(int nun) {
        for (List key : priceMap.keySet()) {
            if (key.size() == 2) {
                if (nun >= (Integer) key.get(0) && nun <= (Integer) key.get(1)) {
                    return new BigDecimal(  Double.parseDouble(priceMap.get(key)) / 100 * (100 - Double.parseDouble(getDiscountValue(!isShowAdpLock)))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            } else if (key.size() == 1) {
                if (nun >= (Integer) key.get(0)) {
                    return new BigDecimal( Double.parseDouble(priceMap.get(key)) / 100 * (100 - Double.parseDouble(getDiscountValue(!isShowAdpLock)))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }
        }
        // Without a matching tier the plain retail price is returned as Double text, e.g. "0.0"
        // while retailPrice still holds its initial value.
        return "" + retailPrice;
    }

    /**
     * The ADP, VIP and category fields are copied into the shared user info before the lock state
     * is recomputed from jsonSum and the ADP views are switched.
     */
    @Override
    public void updateAdpView(AdpBeen adpBeen) {
        UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();
        userInfoBean.setCategoryIds(adpBeen.getCategoryIds());
        userInfoBean.setIsADP(adpBeen.getIsADP());
        userInfoBean.setIsVip(adpBeen.getIsVip());
        isShowAdpLock = showAdpLock(jsonSum);
        if (isShowAdpLock) {
            setAdpViewGone();
        } else {
            setAdpViewVision();
        }
    }

    @Override
    public void editDoneOk(double fee, String destination) {
        // fee is truncated, not rounded, so 12.9 shows as the unit followed by 12.
        txWholePriceFeeValue.setText(getCurrentUnit() + (int)fee);
        idTxDestination.setText(destination);
    }

    /**
     * Returns false when no user is signed in or the product has no goods object. The id goes
     * through Double, so "123.0" becomes 123, and is then looked up as text in the stored "goods"
     * string.
     */
    @Override
    public boolean isFavorite() {
        if (CommonConstants.getUserInfoBean() == null) {
            return false;
        }
        if (jsonSum.getJSONObject("goods") == null) {
            return false;
        }
        long goodId = Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();
        if (mPresenter.getSharedPreferences().getString("goods", "").contains(goodId + "")) {
            return true;
        }
        return false;
    }

    public void showHelpForCreditPay() {
        View view = LayoutInflater.from(this).inflate(R.layout.pw_ralsavan_credit_question, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        PopupWindow window = new PopupWindow(view, -1, -2);
        TextView questionText = (TextView) view.findViewById(R.id.tv_question_tx);
        SpannableString string = new SpannableString(ResourceUtils.getString(R.string.help_for_credit_pay));
        // Characters 45 to 86 of the help text become a link that calls assetPasswordView. The
        // resource text must be at least 86 characters long or setSpan throws. 33 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        string.setSpan(new Clickable(helpClickListener), 45, 86, 33);
        questionText.setText(string);
        // Without LinkMovementMethod the clickable span would not receive taps.
        questionText.setMovementMethod(LinkMovementMethod.getInstance());
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        if (window.isShowing()) {
            window.dismiss();
        } else {
            window.showAsDropDown(ll_help_credit_pay);
        }
    }

    @Override
    public void followSucces(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean, int pos) {
        // Code 1 means success. pos must be the adapter position of the same story in datas.
        if (baseResultBean != null && baseResultBean.getCode() == 1) {
            datas.get(pos).setFollowStatus(1);
            storyAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void unfollowSucces(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean, int pos) {
        if (baseResultBean != null && baseResultBean.getCode() == 1) {
            datas.get(pos).setFollowStatus(0);
            storyAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void updateCommentView(SocialCommentBeen socialCommentBeen) {
        if (socialCommentBeen != null && socialCommentBeen.getCode() == 1) {
            SocialMainBeen.DataListEntity.StoryCommentListEntity storyComment = socialCommentBeen.getStoryComment();
            editTextReply.setText("");
            List<SocialMainBeen.DataListEntity.StoryCommentListEntity> commentList = dataListEntity.getStoryCommentList() == null
                    ? new ArrayList<>() : dataListEntity.getStoryCommentList();
            commentList.add(storyComment);
            recyclerViewReply.notifyDataSetChanged();
            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
        }
    }

    /**
     * dianzan tells whether the last tap was a like (true) or an unlike. positionCurrentClick must
     * still point at the story that was tapped.
     */
    @Override
    public void updateDianZanView(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean) {
        if (baseResultBean.getCode() == 1) {
            int likeCount = datas.get(positionCurrentClick).getLikeCount();
            if (dianzan) {
                likeCount++;
                setAddZanList(true, datas.get(positionCurrentClick));
            } else {
                likeCount--;
                setAddZanList(false, datas.get(positionCurrentClick));
            }
            datas.get(positionCurrentClick).setLikeCount(likeCount);
            storyAdapter.notifyItemChanged(positionCurrentClick);
        }
    }

    private void addToSumOnclickPopup() {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void applyRetailPrice(LinearLayout llretail) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void exchangeDes() {
    }

    @Override
    public void exchangeSpecific() {
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.product_detail_update_activity;
    }

    @Override
    public void onCollectionClicked(View view) {
    }

    @Override
    public void onShareClicked(View view) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onclickComment(int pos) {
    }

    @Override
    public void onclickShare(int pos) {
    }

    @Override
    public void setAdpViewGone() {
    }

    @Override
    public void setAdpViewVision() {
    }

    @Override
    public boolean showAdpLock(JSONObject jsonObject) {
        return false;
    }

    @Override
    public void updateNoFormalInfo(JSONObject jsonObject, String platfromAccount) {

    }

    /**
     * Handles a tap on one option of the popup selector. Options in the same row share an index.
     * Selecting one deselects the other selected option of that row, saves the quantity entered
     * for the combination that was showing, then switches the quantity field to the new
     * combination.
     */
    public class onItemPopupWindowClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (hashMap_popup.get(v).isSelect()) {
                return;
            } else {
                TextView textView1 = (TextView) v;
                textView1.setTextColor(getResources().getColor(R.color.white));
                textView1.setBackgroundResource(R.drawable.zhijiao_size_color_select);

                //把相同index的取消
                int i = hashMap_popup.get(v).getIndex();
                // hashMap_popup is a LinkedHashMap, so entries come back in insertion order and
                // attributeids and indexs list the selected options in that order.
                Iterator<Map.Entry<TextView, ProductDetailPropertyIntegrationBeen>> iterator = hashMap_popup.entrySet().iterator();
                StringBuffer attributeids = new StringBuffer();
                StringBuffer indexs = new StringBuffer();
                // Marked before the loop so the clicked option is appended to attributeids and
                // indexs below.
                hashMap_popup.get(v).setSelect(true);
                while (iterator.hasNext()) {

                    Map.Entry<TextView, ProductDetailPropertyIntegrationBeen> entry = iterator.next();
                    boolean notPropertyName = entry.getKey() != v;
                    boolean isSelect = entry.getValue().isSelect();
                    boolean isTheSameIndex = i == entry.getValue().getIndex();
                    // selectedSkuid_popup still holds the SKU key chosen before this click,
                    // because it is reassigned only at the end of this method. The saves below
                    // rely on that to record the old combination's skuId.
                    if (notPropertyName && isSelect && isTheSameIndex) {
                        if (selectedSkuid_popup == null) {
                            return;
                        }
                        entry.getKey().setTextColor(getResources().getColor(R.color.black));
                        entry.getKey().setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
                        hashMap_popup.get(entry.getKey()).setSelect(false);

                        // Throws NumberFormatException unless popNumTextView always holds a plain
                        // integer string.
                        if (Integer.valueOf(popNumTextView.getText().toString()) > 0) {
                            //先判断是否包含
                            if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                                int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                                selectGoodsNum_popup.set(ss, Integer.parseInt(popNumTextView.getText().toString()));  //产品的数量
                                selectGoodsPrice_popup.set(ss, retailPrice);    //产品的金额
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                // skuId goes through Double and is truncated, so "123" and "123.0"
                                // both give 123.
                                skuidGoods_popup.set(ss, skuId.longValue());
                            } else
                            if(transportSelected){
                                selectGoods_popup.add(sb_property_value.toString());    //拼接SB  用来判断是否包含
                                selectGoodsNum_popup.add(Integer.parseInt(popNumTextView.getText().toString()));
                                selectGoodsPrice_popup.add(retailPrice);
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup.add(skuId.longValue());
                            }

                            if(selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected){
                                int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                                selectGoodsNum_popup_air.set(ss, Integer.parseInt(popNumTextView.getText().toString()));  //产品的数量
                                selectGoodsPrice_popup_air.set(ss, retailPrice);    //产品的金额
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup_air.set(ss, skuId.longValue());
                            } else if(!transportSelected){
                                selectGoods_popup_air.add(sb_property_value.toString());    //拼接SB  用来判断是否包含
                                selectGoodsNum_popup_air.add(Integer.parseInt(popNumTextView.getText().toString()));
                                selectGoodsPrice_popup_air.add(retailPrice);
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup_air.add(skuId.longValue());
                            }

                            // Reset so a combination with no saved entry starts at zero; a saved
                            // one is restored below.
                            popNumTextView.setText("0");
                        } else {
                            if (Integer.valueOf(popNumTextView.getText().toString()) == 0) {
                                //先判断是否包含->包含的时候取消选择
                                if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                                    int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                                    // ss is an int, so this calls List.remove(int) and removes by
                                    // position, not by value.
                                    selectGoods_popup.remove(ss);
                                    selectGoodsNum_popup.remove(ss);
                                    selectGoodsPrice_popup.remove(ss);
                                }
                                if (selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected) {
                                    int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                                    selectGoods_popup_air.remove(ss);
                                    selectGoodsNum_popup_air.remove(ss);
                                    selectGoodsPrice_popup_air.remove(ss);
                                }
                            }
                        }
                        inflatePopwindowSelectedShopGoods(); //每次选择的时候刷新一次商品
                    }

                    if (hashMap_popup.get(entry.getKey()).isSelect()) {
                        attributeids.append("_" + hashMap_popup.get(entry.getKey()).getKey_id());
                        indexs.append("_" + hashMap_popup.get(entry.getKey()).getIndex());
                    }
                }

                //添加一个StringBuff累加select
                int viewIndex = hashMap_popup.get(v).getIndex();
                // sb_property_value holds one "id=value" slot per row index, each followed by "_".
                // For example, "3=Red_5=M_" becomes "3=Red_5=L_" when option 5=L in row 1 is
                // tapped. split drops the trailing empty piece, and viewIndex must already have a
                // slot or this throws ArrayIndexOutOfBoundsException.
                String[] split = sb_property_value.toString().split("_");
                split[viewIndex] = hashMap_popup.get(v).getKey_id() + "=" + hashMap_popup.get(v).getKey_value();
                sb_property_value.delete(0, sb_property_value.length());
                for (int j = 0; j < split.length; j++) {
                    sb_property_value.append(split[j] + "_");
                }
                //判断是否包含该goods的key如果包含
                if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                    //获取他的num
                    int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                    int num = (Integer) selectGoodsNum_popup.get(ss);
                    popNumTextView.setText(num + "");
                }

                if (selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected) {
                    //获取他的num
                    int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                    int num = (Integer) selectGoodsNum_popup_air.get(ss);
                    popNumTextView.setText(num + "");
                }

                // substring(1) strips the leading "_", so "_12_34" becomes "12_34". The strings
                // are never empty here, because the clicked option was marked selected above.
                String attributeid = getPropertyId(attributeids.toString().substring(1), indexs.toString().substring(1));
                collectList_popup.clear();

                // Kept for the next click, which records quantities against this SKU key.
                selectedSkuid_popup = getRightKeyPopup(attributeid);
            }
        }
    }

    public class onItemClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

}
