/*
 * Shows the title, picture and body of either an article or an activity, chosen by which extra the
 * start intent carries. The two factory methods put a long "articleId" or an int "activityId".
 * initData prefers the activity ID, loading it through ActivityUseCase on UseCaseHandler, and
 * otherwise loads the article through InsightsReposityImpl as an Rx stream added to
 * mSubscriptions. Both paths end in show, which fills the three views only when the response code
 * is 1.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ActivityViewResultBean2;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.domain.usecase.ActivityUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 文章详情：Insights 文章 (article/view) 或 AMP 活动 (/activity/view) 的标题、图片与正文
 */
public class ArticleDetailActivity extends BaseToolbarCompatActivity {
    /**
     * The article ID is stored as a long and the activity ID as an int, so getLongExtra and
     * getIntExtra must match; a mismatched type reads back the default 0.
     */
    private static final String KEY_ARTICLE_ID = "articleId";
    private static final String KEY_ACTIVITY_ID = "activityId";

    /**
     * One repository and one use case per screen instance, created with the activity.
     */
    private final InsightsReposityImpl reposity = new InsightsReposityImpl();
    private final ActivityUseCase activityUseCase = new ActivityUseCase();
    private TextView tvTitle;
    private ImageView ivPicture;
    private TextView tvContent;

    public static Intent newArticleIntent(Context context, long articleId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra(KEY_ARTICLE_ID, articleId);
    }

    public static Intent newActivityIntent(Context context, int activityId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra(KEY_ACTIVITY_ID, activityId);
    }

    @Override
    protected String getLoggerTag() {
        return ArticleDetailActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // No title is set on the toolbar; the loaded title goes into tvTitle instead.
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Checked first, so an intent carrying both extras shows the activity; without either,
        // article ID 0 is still requested.
        if (getIntent().hasExtra(KEY_ACTIVITY_ID)) {
            activityView(getIntent().getIntExtra(KEY_ACTIVITY_ID, 0));
            return;
        }
        // The request runs on an io thread and the result arrives on the main thread, where show
        // may touch the views.
        mSubscriptions.add(reposity.loadArticleView(getIntent().getLongExtra(KEY_ARTICLE_ID, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(result, result.getTitle(), result.getMiddleImg(), result.getContent()),
                        error -> ToastUtils.show(R.string.get_data_failed)));
    }

    private void activityView(int activityId) {
        ActivityUseCase.RequestValue requestValue = new ActivityUseCase.RequestValue();
        requestValue.option = ActivityUseCase.OPT_ACT_VIEW;
        requestValue.id = activityId;
        UseCaseHandler.getInstance().execute(activityUseCase, requestValue, new UseCase.UseCaseCallback<ActivityUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
            }

            @Override
            public void onSuccess(ActivityUseCase.ResponseValue response) {
                ActivityViewResultBean2 result = response.itemResultBean;
                // Only the English name, cover and content of the activity are shown.
                show(result, result.getActivityNameEn(), result.getCoverUrlEn(), result.getContentEn());
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show(R.string.get_data_failed);
            }
        });
    }

    //后台拒绝时提示它的原因
    private void show(BaseResultBean result, String title, String picture, String text) {
        // Any code other than 1 leaves the title, picture and text as laid out.
        if (result.getCode() != 1) {
            ToastUtils.show(result.getMessage());
            return;
        }
        tvTitle.setText(title);
        PicassoUtils.setPicture(this, picture, ivPicture);
        tvContent.setText(text);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
