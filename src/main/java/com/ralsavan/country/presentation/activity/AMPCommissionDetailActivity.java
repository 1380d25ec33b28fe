/*
 * Shows one commission record, chosen by the id and type carried in the launch intent. newInstance
 * packs orderCommissionId and commissionType. initView reads them back and shows the rows that fit
 * the type (0 is a product commission, 1 a marketer order commission), and initData asks the
 * presenter for the record. The presenter answers through getCommissionDetailSuccess, which fills
 * the text views. mPresenter is created in initPresenter and must exist before initData calls it.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPCommissionDetailContact;
import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presenter.AMPCommissionDetailPresenter;

public class AMPCommissionDetailActivity extends BaseToolbarCompatActivity<AMPCommissionDetailPresenter> implements AMPCommissionDetailContact.View {

    /**
     * Read from the intent in initView. It is -1 when the extra is missing, and that -1 is still
     * passed to the presenter.
     */
    private long orderCommissionId;
    /**
     * 0 and 1 each pick a row layout and a rate source. Any other value, the -1 default included,
     * leaves the rows as the layout declares them and leaves the sales rate text unset.
     */
    private int commissionType;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_completed_date)
    TextView orderCompletedDate;
    @BindView(R.id.buyer)
    TextView buyer;
    @BindView(R.id.original_supplier)
    TextView originalSupplier;
    @BindView(R.id.amp_e_store_order_from)
    TextView ampEStoreOrderFrom;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.platform_commission_rate)
    TextView platformCommissionRate;
    @BindView(R.id.marketing_commissions_rate)
    TextView marketingCommissionsRate;
    @BindView(R.id.sales_commission_rate)
    TextView salesCommissionRate;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.your_commission)
    TextView yourCommission;
    @BindView(R.id.ll_supplier)
    RelativeLayout llSupplier;
    @BindView(R.id.ll_platform_commission_rate)
    RelativeLayout llPlatformCommissionRate;
    @BindView(R.id.ll_marketing_commissions_rate)
    RelativeLayout llMarketingCommissionsRate;
    @BindView(R.id.ll_original_supplier)
    RelativeLayout llOriginalSupplier;
    @BindView(R.id.ll_amp_e_store_order_from)
    RelativeLayout llAmpEStoreOrderFrom;
    @BindView(R.id.ll_sales_commission_rate)
    RelativeLayout llSalesCommissionRate;

    /**
     * Builds the launch intent. The extra keys must match the ones read in initView.
     */
    public static Intent newInstance(Context context, long orderCommissionId,int commissionType) {
        Intent intent = new Intent(context, AMPCommissionDetailActivity.class);
        intent.putExtra("orderCommissionId", orderCommissionId);
        intent.putExtra("commissionType", commissionType);
        return intent;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_commission_detail;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.commission_detail);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // The back arrow closes the screen.
        toolbar.setNavigationOnClickListener((view) -> finish());
    }

    @Override
    protected String getLoggerTag() {
        return AMPCommissionDetailActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);


        orderCommissionId = getIntent().getLongExtra("orderCommissionId",-1);
        commissionType = getIntent().getIntExtra("commissionType",-1);

        // Type 0 shows the original supplier, order source and sales rate rows, and hides the
        // supplier, platform rate and marketing rate rows. Type 1 is the exact inverse.
        switch (commissionType){
            case 0://商品佣金
                llOriginalSupplier.setVisibility(View.VISIBLE);
                llAmpEStoreOrderFrom.setVisibility(View.VISIBLE);
                llSalesCommissionRate.setVisibility(View.VISIBLE);
                llSupplier.setVisibility(View.GONE);
                llPlatformCommissionRate.setVisibility(View.GONE);
                llMarketingCommissionsRate.setVisibility(View.GONE);
                break;
            case 1://营销商订单佣金
                llOriginalSupplier.setVisibility(View.GONE);
                llAmpEStoreOrderFrom.setVisibility(View.GONE);
                llSalesCommissionRate.setVisibility(View.GONE);
                llSupplier.setVisibility(View.VISIBLE);
                llPlatformCommissionRate.setVisibility(View.VISIBLE);
                llMarketingCommissionsRate.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses the id and type read in initView.
        mPresenter.getCommissionDetail(orderCommissionId,commissionType);
    }

    @Override
    public void initPresenter(AMPCommissionDetailPresenter presenter) {
        // Creates the presenter with this activity as both context and view. mPresenter must be
        // set here before initData calls it.
        mPresenter = new AMPCommissionDetailPresenter(this, this);
    }

    @Override
    public void getCommissionDetailSuccess(AMPCommissionDetailBean bean) {
        AMPCommissionDetailBean.CommissionDetail commission = bean.getCommissionVo();
        // A response without a commission object leaves every field as laid out.
        if(commission!=null){
            orderNo.setText(StringUtils.getString(commission.getOrderCode()));
            orderDate.setText(StringUtils.getString(commission.getOrderDate()));
            orderType.setText(StringUtils.getString(commission.getOrderTypeStr()));
            orderStatus.setText(StringUtils.getString(commission.getStatusStr()));
            orderCompletedDate.setText(StringUtils.getString(commission.getCompeleteDate()));
            buyer.setText(StringUtils.getString(commission.getUserName()));
            originalSupplier.setText(StringUtils.getString(commission.getOriginSupplierName()));
            ampEStoreOrderFrom.setText(StringUtils.getString(commission.getOrderForm()));
            level.setText(StringUtils.getString(commission.getLevel()));
            supplier.setText(StringUtils.getString(commission.getSupplier()));
            orderAmount.setText(StringUtils.getString(commission.getAmount()));
            platformCommissionRate.setText(StringUtils.getString(commission.getRalsavanCommissionRate()));//平台佣金
            marketingCommissionsRate.setText(StringUtils.getString(commission.getMarketingCommissionRate()));//营销佣金

            // The your_commission string is used as a format pattern, with the buyer's user name
            // inserted.
            tvCommission.setText(String.format(getString(R.string.your_commission),StringUtils.getString(commission.getUserName())));
            yourCommission.setText(StringUtils.getString(commission.getCommission()));
            // The sales rate text gets a "%" suffix, so a rate of 5 shows as "5%". Type 0 reads
            // the sales commission rate and type 1 reads the platform rate.
            switch (commissionType){
                case 0://商品佣金
                    salesCommissionRate.setText(StringUtils.getString(commission.getSalesCommissionRate()) + "%");
                    break;
                case 1://营销商订单佣金
                    salesCommissionRate.setText(StringUtils.getString(commission.getRalsavanCommissionRate()) + "%");
                    break;
            }
        }
    }
}
