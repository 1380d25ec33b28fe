/*
 * Order confirmation before placing an order. The input is either a fast-order parameter model or
 * a comma-separated cart id string, and the screen closes if neither is given. initData loads the
 * order-make info through OrderReposity, and showInfo stores it in info, takes the default
 * address, fills consignee and mobile, and inflates one footer per supplier; every footer shares
 * updateTotalDataSubject. The delivery/pickup radio group and the address and pickup-place pickers
 * write into header and address, and showAddress redraws the address line from them. placeOrder
 * checks the input, sends buildPostData's fields as an OkHttpCore POST, and on code 1 opens the
 * pending-payment order list.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.common.PickupType;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.OrderCartMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.OrderMakeFooterModel;
import com.ralsavan.country.data.bean.model.OrderMakeHeaderModel;
import com.ralsavan.country.data.bean.model.OrderMakeInfoBySupplierModel;
import com.ralsavan.country.data.bean.model.OrderMakeInfoResultModel;
import com.ralsavan.country.data.bean.model.OrderMakePostDataBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.domain.repository.impl.OrderReposity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.ListPopupWindow;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.view.ViewHolderOrderFooter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * 立即购买（含团购的发起与参团）或购物车结算的下单确认：先按newFastOrderMakeIntent传入的参数或newCartOrderMakeIntent传入的购物车行读取下单信息（OrderReposity：各供应商的金额和默认收货地址），
 * 选择送货或自提、填写收货人、在各供应商的页脚选优惠券后提交订单（order/addOrder，OrderMakePostDataBean），成功后进入待付款订单列表
 */
public class OrderMakeMainV2Activity extends BaseToolbarCompatActivity {
    /**
     * One of these extras is needed. initData takes the fast path whenever the parameter model is
     * present, even if cart ids are present too.
     */
    private static final String KEY_PARAM_MODEL = "paramModel";
    private static final String KEY_CART_IDS = "cartIds";
    /**
     * Request codes that let onActivityResult tell the delivery address picker from the
     * pickup-place picker.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_PICKUP_PLACE = 2;

    private TextView tvInfo;
    private TextView tvAddress;
    private EditText etConsignee;
    private EditText etMobile;
    private LinearLayout llSuppliers;
    private Button btnPlaceOrder;
    /**
     * Final and changed in place: the radio group sets pickUptype, and onActivityResult sets
     * pickupPlaceBean.
     */
    private final OrderMakeHeaderModel header = new OrderMakeHeaderModel();
    /**
     * One subject shared by all supplier footers; showInfo passes it to each
     * ViewHolderOrderFooter.
     */
    private final PublishSubject<Integer> updateTotalDataSubject = PublishSubject.create();
    /**
     * Kept so onDestroy can call unRegistBus on every footer that was created.
     */
    private final List<ViewHolderOrderFooter> footers = new ArrayList<>();
    /**
     * Null until a successful load. The address click handler and showAddress return early while
     * it is null.
     */
    private OrderMakeInfoResultModel info;
    //收货地址：默认地址或在地址列表中选的
    private AddressListResultBean.AddressListBean address;

    /**
     * The model travels as a Parcelable extra. Both initData and placeOrder read it back from the
     * Intent.
     */
    public static Intent newFastOrderMakeIntent(Context context, OrderFastMakeParamModel paramModel) {
        Intent intent = new Intent(context, OrderMakeMainV2Activity.class);
        intent.putExtra(KEY_PARAM_MODEL, paramModel);
        return intent;
    }

    /**
     * 购物车结算：cartIds为所选购物车行的id，逗号分隔
     */
    public static Intent newCartOrderMakeIntent(Context context, String cartIds) {
        return new Intent(context, OrderMakeMainV2Activity.class).putExtra(KEY_CART_IDS, cartIds);
    }

    @Override
    protected String getLoggerTag() {
        return OrderMakeMainV2Activity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_make;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_confirm_order));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        etConsignee = (EditText) findViewById(R.id.et_consignee);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        llSuppliers = (LinearLayout) findViewById(R.id.ll_suppliers);
        btnPlaceOrder = (Button) findViewById(R.id.btn_action);
        btnPlaceOrder.setText(R.string.screens_place_order);
        btnPlaceOrder.setOnClickListener(v -> placeOrder());
        // Delivery is the default until the radio group reports a change, and each change redraws
        // the address line.
        header.pickUptype = PickupType.DELIVERY;
        ((RadioGroup) findViewById(R.id.rg_pickup_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_pickup counts as delivery.
            header.pickUptype = checkedId == R.id.rb_pickup ? PickupType.PICKUP : PickupType.DELIVERY;
            showAddress();
        });
        // 送货时选收货地址，自提时选自提点
        tvAddress.setOnClickListener(v -> {
            // Taps before the info arrives are ignored, because the pickup list needs a supplier
            // id from it.
            if (info == null) {
                return;
            }
            if (header.pickUptype == PickupType.PICKUP) {
                // Pickup places are listed for the first supplier in the list only.
                startActivityForResult(OrderPickupPlaceAddressListActivity.newStartIntent(this, info.getSupplierList().get(0).getSupplierUserId()), REQUEST_PICKUP_PLACE);
            } else {
                startActivityForResult(OrderDeliveryAddressMainActivity.newHomeDeliveryManagementStartIntent(this), REQUEST_ADDRESS);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current address and pickup place as they are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // The picked address arrives as a JSON string and replaces the default one. Consignee
            // and mobile are then overwritten with that address's values, which replaces any text
            // the user typed.
            address = GsonUtils.fromJsonStringToJsonObject(data.getStringExtra(OrderDeliveryAddressMainActivity.KEY_ADDRESS), AddressListResultBean.AddressListBean.class);
            etConsignee.setText(address.getConsignee());
            etMobile.setText(address.getMobile());
        } else if (requestCode == REQUEST_PICKUP_PLACE) {
            // Kept on header for showAddress and buildPostData. It does not switch the radio group
            // to pickup.
            header.pickupPlaceBean = data.getParcelableExtra(OrderPickupPlaceAddressListActivity.KEY_PICKUP_PLACE);
        }
        showAddress();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        OrderFastMakeParamModel paramModel = getIntent().getParcelableExtra(KEY_PARAM_MODEL);
        String cartIds = getIntent().getStringExtra(KEY_CART_IDS);
        // With neither extra there is nothing to load, so the screen closes without a request.
        if (paramModel == null && cartIds == null) {
            finish();
            return;
        }
        tvInfo.setText(R.string.loading);
        Observable<OrderMakeInfoResultModel> makeInfo;
        // The fast path wins when both extras are present.
        if (paramModel != null) {
            makeInfo = new OrderReposity().getOrderFastMakeInfo(paramModel);
        } else {
            OrderCartMakeParamModel cartParam = new OrderCartMakeParamModel();
            // The cart path needs the logged-in user's id from CommonConstants along with the cart
            // id string.
            cartParam.setUserId(CommonConstants.getUserInfoBean().getId());
            cartParam.setCartIds(cartIds);
            makeInfo = new OrderReposity().getOrderCartMakeInfo(cartParam);
        }
        mSubscriptions.add(makeInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only code 1 fills the screen. Otherwise tvInfo shows the server's message,
                    // or a generic one, and no supplier footers are built.
                    if (result != null && result.getCode() == 1) {
                        showInfo(result);
                    } else {
                        tvInfo.setText(result == null || result.getMessage() == null ? getString(R.string.error_server) : result.getMessage());
                    }
                }, error -> tvInfo.setText(R.string.error_network)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        // Each footer's unRegistBus is called before the base teardown.
        for (ViewHolderOrderFooter footer : footers) {
            footer.unRegistBus();
        }
        super.onDestroy();
    }

    private void showInfo(OrderMakeInfoResultModel result) {
        info = result;
        // The server's default address replaces any earlier one. If it is null, delivery has no
        // address until one is picked.
        address = result.getDefaultAddress();
        tvInfo.setText(R.string.screens_confirm_order_info);
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // Without a default address, the fields fall back to the profile: first and last name
        // joined by a space (A and B give "A B") and the profile mobile. With no user, both fields
        // stay empty.
        etConsignee.setText(address != null ? address.getConsignee() : user == null ? "" : StringUtils.getString(user.getFirstName()) + " " + StringUtils.getString(user.getLastName()));
        etMobile.setText(address != null ? address.getMobile() : user == null ? "" : StringUtils.getString(user.getMobile()));
        if (result.getSupplierList() != null) {
            for (OrderMakeInfoBySupplierModel supplier : result.getSupplierList()) {
                // One footer view per supplier, inflated without attaching and then added
                // explicitly, in supplier order.
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_make_footer, llSuppliers, false);
                ((TextView) view.findViewById(R.id.tv_eshop_name)).setText(supplier.getEshopName());
                llSuppliers.addView(view);
                OrderMakeFooterModel footerModel = new OrderMakeFooterModel();
                footerModel.orderMakeInfoBySupplierModel = supplier;
                // The coupon callback captures this footer's view, so the popup anchors under that
                // supplier's coupon row.
                ViewHolderOrderFooter footer = new ViewHolderOrderFooter(view, updateTotalDataSubject, data -> chooseCoupon(view, data));
                footer.bindData(footerModel);
                footers.add(footer);
            }
        }
        // Called again now, because the address line could not be drawn before info arrived.
        showAddress();
        btnPlaceOrder.setVisibility(View.VISIBLE);
    }

    /**
     * 在优惠券一行下列出该供应商可用的优惠券，选中的成为默认优惠券并改合计，页脚随MessageCouponsOpt type 2重绘
     */
    private void chooseCoupon(View footerView, OrderMakeFooterModel data) {
        // The names list is built in the same order as coupons, so a popup row's position indexes
        // coupons directly.
        List<CouponEntity> coupons = data.getOrderMakeInfoBySupplierModel().getCouponItemList();
        List<String> names = new ArrayList<>();
        for (CouponEntity coupon : coupons) {
            names.add(coupon.getCouponDescribe());
        }
        View anchor = footerView.findViewById(R.id.tv_choosed_coupon);
        // The popup is half the screen width and drops down from the footer's chosen-coupon text.
        new ListPopupWindow(anchor, R.id.lv_coupons, getLayoutInflater(), UIUtils.getScreenWidth(this) / 2, WindowManager.LayoutParams.WRAP_CONTENT, names) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, View anchor, int position, long id) {
                OrderMakeInfoBySupplierModel supplier = data.getOrderMakeInfoBySupplierModel();
                //合计随券变化：加回原默认券的金额，减去新选的
                supplier.setTotalPrice(supplier.getTotalPrice() + (supplier.getDefaultCouponItem() == null ? 0 : supplier.getDefaultCouponItem().getCouponAmount()) - coupons.get(position).getCouponAmount());
                // Set after the total is updated, so the line above still reads the old coupon's
                // amount.
                supplier.setDefaultCouponItem(coupons.get(position));
                EventBusUtils.getDefaultBus().post(new MessageCouponsOpt(2, data));
            }
        }.showAsDropDown(anchor);
    }

    private void showAddress() {
        if (info == null) {
            return;
        }
        // Pickup with a chosen place shows that place's name and address. Pickup without one lists
        // every supplier's shop name. Delivery shows the address, or the no-address prompt.
        if (header.pickUptype == PickupType.PICKUP && header.pickupPlaceBean != null) {
            tvAddress.setText(getString(R.string.order_make_pickup_at, header.pickupPlaceBean.getPickupPlaceName() + ", " + header.pickupPlaceBean.getAddress()));
        } else if (header.pickUptype == PickupType.PICKUP) {
            List<String> shops = new ArrayList<>();
            for (OrderMakeInfoBySupplierModel supplier : info.getSupplierList()) {
                shops.add(supplier.getEshopName());
            }
            tvAddress.setText(getString(R.string.order_make_pickup_at, TextUtils.join(", ", shops)));
        } else if (address == null) {
            tvAddress.setText(R.string.order_make_no_address);
        } else {
            tvAddress.setText(address.getAddress() + ", " + address.getCityName() + ", " + address.getProvinceName() + ", " + address.getCountryName());
        }
    }

    /**
     * 订单内容：立即购买的SKU及数量（购物车结算时为各订单的购物车行），每个供应商一个收货/自提设置
     */
    private OrderMakePostDataBean buildPostData(OrderFastMakeParamModel paramModel) {
        OrderMakePostDataBean postData = new OrderMakePostDataBean();
        // isPickup is 1 for pickup and 0 for delivery, and the same value is repeated on the bean
        // and on each supplier order.
        int isPickup = header.pickUptype == PickupType.PICKUP ? 1 : 0;
        // Trimmed in the same way as the check in placeOrder.
        String consignee = etConsignee.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        postData.setUserId(CommonConstants.getUserInfoBean().getId());
        postData.setConsignee(consignee);
        postData.setMobile(mobile);
        postData.setIsPickup(isPickup);
        // The address id is only sent for delivery.
        if (isPickup == 0 && address != null) {
            postData.setAId(address.getId());
        }
        List<OrderMakePostDataBean.QuickBean> quick = new ArrayList<>();
        if (paramModel != null) {
            // The model is turned into a JsonObject so its fields can be read by name.
            // goodsFromType falls back to 0 when absent, but every cart entry must contain all six
            // fields read below.
            JsonObject params = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(paramModel), JsonObject.class);
            postData.setGoodsFromType(params.has("goodsFromType") ? params.get("goodsFromType").getAsInt() : 0);
            for (JsonElement cart : params.getAsJsonArray("carts")) {
                OrderMakePostDataBean.QuickBean bean = new OrderMakePostDataBean.QuickBean();
                bean.setSkuId(cart.getAsJsonObject().get("skuId").getAsLong());
                bean.setIsRush(cart.getAsJsonObject().get("isRush").getAsLong());
                bean.setGoodsQuantity(cart.getAsJsonObject().get("goodsQuantity").getAsLong());
                // 团购: 发起的活动或参加的团
                bean.setActivityId(cart.getAsJsonObject().get("activityId").getAsLong());
                bean.setIsInitiator(cart.getAsJsonObject().get("isInitiator").getAsInt());
                bean.setJoinId(cart.getAsJsonObject().get("joinId").getAsLong());
                quick.add(bean);
            }
        }
        // The quick list stays empty for cart checkout.
        postData.setQuick(quick);
        List<OrderMakePostDataBean.OrderJsonArrayBean> orders = new ArrayList<>();
        // One order entry per supplier in the loaded info.
        for (OrderMakeInfoBySupplierModel supplier : info.getSupplierList()) {
            OrderMakePostDataBean.OrderJsonArrayBean order = new OrderMakePostDataBean.OrderJsonArrayBean();
            order.setSupplierUserId(String.valueOf(supplier.getSupplierUserId()));
            order.setSupplierUserName(supplier.getEshopName());
            order.setIsPickup(isPickup);
            order.setConsignee(consignee);
            order.setMobile(mobile);
            // Pickup sends an express fee of 0; delivery sends the supplier's logistic fee.
            order.setExpressFee(isPickup == 1 ? 0 : supplier.getLogisticFee());
            // Every supplier entry carries the same cart id extra.
            order.setCartIds(getIntent().getStringExtra(KEY_CART_IDS));
            // Only the chosen coupon's code is sent; with no default coupon it is null.
            order.setCouponCode(supplier.getDefaultCouponItem() == null ? null : supplier.getDefaultCouponItem().getCouponCode());
            if (isPickup == 1 && header.pickupPlaceBean != null) {
                order.setPickupPlaceId(header.pickupPlaceBean.getId());
            }
            orders.add(order);
        }
        postData.setOrderJsonArray(orders);
        return postData;
    }

    private void placeOrder() {
        // Checks run in order: consignee and mobile first, then an address for delivery. Pickup
        // can go ahead without a chosen place.
        if (TextUtils.isEmpty(etConsignee.getText().toString().trim()) || TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.order_make_input_consignee));
            return;
        }
        if (header.pickUptype == PickupType.DELIVERY && address == null) {
            ToastUtils.show(getString(R.string.order_make_no_address));
            return;
        }
        OrderFastMakeParamModel paramModel = getIntent().getParcelableExtra(KEY_PARAM_MODEL);
        // Disabled to stop repeated submits. Every failure path below enables it again, and
        // success finishes the activity.
        btnPlaceOrder.setEnabled(false);
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        // The obtained core is reset before its URL, method and body are set.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_MAKE_ORDER);
        // The post bean becomes a JsonObject, and each top-level field, nested arrays included,
        // becomes one body entry.
        JsonObject params = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(buildPostData(paramModel)), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // Code 1 means the order was placed: the pending-payment tab of OrderMGActivity
                // opens and this screen closes.
                if (result != null && result.getCode() == 1) {
                    startActivity(OrderMGActivity.newStartIntentOrderStatus(OrderMakeMainV2Activity.this, OrderStatusType.PENDING_PAYMENT));
                    finish();
                } else {
                    btnPlaceOrder.setEnabled(true);
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_place_order_failed) : result.getMessage());
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // A network failure enables the button again and shows the generic failure
                // message.
                btnPlaceOrder.setEnabled(true);
                ToastUtils.show(getString(R.string.screens_place_order_failed));
            }
        });
    }
}
