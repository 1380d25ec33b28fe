/*
 * Composes a message to a supplier and sends it through MailUseCase with the reply-mail option.
 * The header shows "companyName" when present and otherwise "supplierUserName". send puts the
 * supplier into fromUserId/fromUserName next to the subject and content, converts that map through
 * Gson into a MailContactBoxListItemBean, and runs the use case on UseCaseHandler with no
 * attachments. A response code of 1 closes the screen; any other code, or an error, only shows a
 * failure toast and keeps the typed text.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.domain.usecase.MailUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


/**
 * 给供应商发站内信：收件人为"supplierId"（显示"supplierUserName"），主题和内容经MailUseCase（与回复站内信相同的接口，以fromUserId指明对方）发出，成功后关闭
 */
public class SimpleContactSupplierActivity extends BaseToolbarCompatActivity {
    /**
     * The subject and body inputs, read and trimmed when send runs.
     */
    private EditText etSubject;
    private EditText etContent;


    @Override
    protected String getLoggerTag() {
        return SimpleContactSupplierActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_contact_supplier;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_contact_supplier));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvSupplier = (TextView) findViewById(R.id.tv_supplier);
        etSubject = (EditText) findViewById(R.id.et_subject);
        etContent = (EditText) findViewById(R.id.et_content);
        String companyName = getIntent().getStringExtra("companyName");
        // An empty or missing companyName falls back to the supplier user name.
        tvSupplier.setText(getString(R.string.screens_contact_to, TextUtils.isEmpty(companyName)
                ? StringUtils.getString(getIntent().getStringExtra("supplierUserName")) : companyName));
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void send() {
        String subject = etSubject.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Both fields are trimmed before the check, so input made only of spaces is rejected the
        // same way as empty input.
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        // The supplier id arrives as a string extra and is converted to a number below.
        String supplierId = getIntent().getStringExtra("supplierId");
        // 站内信的对方放在fromUserId/fromUserName中，与回复时相同
        Map<String, Object> mail = new HashMap<>();
        // The id is parsed as a double and then cast to long, so "123" and "123.0" both become
        // 123. A missing id sends 0.
        mail.put("fromUserId", supplierId == null ? 0 : (long) Double.parseDouble(supplierId));
        mail.put("fromUserName", getIntent().getStringExtra("supplierUserName"));
        mail.put("subject", subject);
        mail.put("content", content);
        MailUseCase.RequestValue requestValue = new MailUseCase.RequestValue();
        requestValue.option = MailUseCase.OPTION_REPLY_MAIL;
        // Serialising the map to JSON and parsing it back fills the bean field by field, so each
        // map key must match one of the bean's JSON field names.
        requestValue.mailContactBoxListItemBean = GsonUtils.fromJsonStringToJsonObject(
                GsonUtils.fromJsonObjectToJsonString(mail), MailContactBoxListItemBean.class);
        // An empty list, because this screen sends no attachments.
        requestValue.files = new ArrayList<>();
        UseCaseHandler.getInstance().execute(new MailUseCase(), requestValue, new UseCase.UseCaseCallback<MailUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(MailUseCase.ResponseValue response) {
                // Only code 1 counts as sent. A null baseResultBean is treated as a failure.
                if (response.baseResultBean != null && response.baseResultBean.getCode() == 1) {
                    ToastUtils.show(getString(R.string.screens_sent));
                    finish();
                } else {
                    ToastUtils.show(getString(R.string.screens_send_failed));
                }
            }

            @Override
            public void onError(Exception error) {
                // A thrown error gets the same toast as a non-1 code, and the screen stays open.
                ToastUtils.show(getString(R.string.screens_send_failed));
            }
        });
    }
}
