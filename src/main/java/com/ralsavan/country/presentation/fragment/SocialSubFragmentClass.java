/*
 * Shows a paged list of community stories and handles likes, follows, comments and sharing from
 * its rows. loadPage runs SocialMainUseCase for one page of PAGE_SIZE stories, and the callback
 * replaces or extends datas, sets the visible panel and sets the load-more footer. Like and follow
 * requests go through postStoryAction and comments through their own POST, all on one shared
 * OkHttpCore. On success each of them updates datas in place and notifies the adapter instead of
 * reloading. pageNo holds the last page that loaded, and the load-more and retry callbacks, except
 * onNoDataRequest, ask for pageNo + 1.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.domain.SocialMainUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区动态（story）列表：分页加载，可点赞/取消、关注/取消关注、评论与分享。
 * 点赞、关注、评论的本地列表更新方式与商品详情页一致。
 */
public class SocialSubFragmentClass extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadMoreAdapter.OnLoadMoreBottomListener, SocialMainAdapter.OnclikZan, SocialMainAdapter.OnclikComment,
        SocialMainAdapter.OnclikShare, SocialMainAdapter.OnclikEditSend, SocialMainAdapter.OnclikFollowOrUnfollow {

    /**
     * 全部用户的动态
     */
    public static final int ALL = 0;

    private static final String TAG_TYPE = "TAG_TYPE";
    private static final String TAG_USER_ID = "TAG_USER_ID";
    /**
     * Page size sent to the server. A page with fewer stories than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl_story)
    SwipeRefreshLayout srlStory;
    @BindView(R.id.rv_story)
    RecyclerView rvStory;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * Read from the arguments and passed to SocialMainAdapter.
     */
    private int type;
    /**
     * 只看某个用户的动态；0 表示所有人
     */
    private long userId;
    /**
     * Last page that loaded successfully. It changes only on a good response, so if page 3 fails
     * while pageNo is 2, the retry asks for page 3 again.
     */
    private int pageNo = 1;
    /**
     * Stories accumulated across pages and cleared when page 1 arrives. The click handlers index
     * into it by adapter position.
     */
    private List<SocialMainBeen.DataListEntity> datas = new ArrayList<>();
    private SocialMainAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    private SocialMainUseCase socialMainUseCase = new SocialMainUseCase();
    /**
     * One HTTP client shared by the like, follow and comment requests. Each request first calls
     * reset() so that the URL, method and body of the previous request do not carry over.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    public static SocialSubFragmentClass newInstance(int type, long userId) {
        SocialSubFragmentClass fragment = new SocialSubFragmentClass();
        Bundle args = new Bundle();
        args.putInt(TAG_TYPE, type);
        args.putLong(TAG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_social_sub;
    }

    @Override
    protected String getLoggerTag() {
        return SocialSubFragmentClass.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        type = getArguments().getInt(TAG_TYPE, ALL);
        // Defaults to 0, which disables the author filter in loadPage.
        userId = getArguments().getLong(TAG_USER_ID, 0);
        srlStory.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlStory.setOnRefreshListener(this);
        // The adapter is built over datas, so loadPage and the action handlers change that list
        // and then notify the adapter.
        adapter = new SocialMainAdapter(getActivity(), datas, type);
        adapter.setOnclikZan(this);
        adapter.setOnclikComment(this);
        adapter.setOnclikShare(this);
        adapter.setOnclikEditSend(this);
        adapter.setOnclikFollowOrUnfollow(this);
        // Load-more events come to this fragment, and refresh-state events go to a
        // SimpleRefreshStateListener.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        rvStory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStory.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading panel, then loads page 1.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * 登录状态变化后，已赞、已关注的标记都要按新用户重新取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(MessageLogin messageLogin) {
        // Reloads page 1 on the main thread. Unlike a retry click, it leaves the current panel in
        // place until the result arrives.
        onRefresh();
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Swipe refresh, retry clicks and login changes all restart at page 1.
        loadPage(1);
    }

    private void loadPage(final int page) {
        SocialMainUseCase.RequestValue requestValue = new SocialMainUseCase.RequestValue();
        requestValue.option = SocialMainUseCase.OPTION_STORY_LIST;
        // Sends "0" when nobody is logged in, otherwise the user's id as a string.
        requestValue.currentUserId = CommonConstants.getUserInfoBean() == null ? "0" : "" + CommonConstants.getUserInfoBean().getId();
        requestValue.pageNo = page;
        requestValue.pageSize = PAGE_SIZE;
        UseCaseHandler.getInstance().execute(socialMainUseCase, requestValue, new UseCase.UseCaseCallback<SocialMainUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
            }

            @Override
            public void onSuccess(SocialMainUseCase.ResponseValue response) {
                // A late callback after detaching must not touch the views, so it returns here.
                if (!isAdded()) {
                    return;
                }
                srlStory.setRefreshing(false);
                SocialMainBeen bean = response.socialMainBeen;
                // A null bean, or any code other than 1, counts as a server failure and is routed
                // by page number in onLoadFailed.
                if (bean == null || bean.getCode() != 1) {
                    onLoadFailed(page);
                    return;
                }
                // A missing list is treated as an empty page, which later counts as a short page.
                List<SocialMainBeen.DataListEntity> stories = bean.getDataList() == null
                        ? new ArrayList<SocialMainBeen.DataListEntity>() : bean.getDataList();
                // pageNo advances only here, after the response has passed the checks above.
                pageNo = page;
                // Page 1 replaces the list, while later pages are appended to it.
                if (page == 1) {
                    datas.clear();
                }
                for (SocialMainBeen.DataListEntity story : stories) {
                    // Author filter applied on the client. With userId 0 every story is kept. With
                    // userId 7, a full page of 10 that holds 3 stories by user 7 adds 3 rows but
                    // still counts as a full page below.
                    if (userId == 0 || story.getUserId() == userId) {
                        datas.add(story);
                    }
                }
                // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
                refreshLoadMoreAdapter.enableLoadMore();
                // Example: 0 kept rows from a page of 4 shows pageNoData, while 0 kept rows from a
                // page of 10 keeps the list panel so that the footer can fetch the next page.
                showPage(datas.isEmpty() && stories.size() < PAGE_SIZE ? pageNoData : srlStory);
                // A full page of 10 sets the footer to load more. A short page, such as 6, marks
                // that there is no more data.
                if (stories.size() < PAGE_SIZE) {
                    refreshLoadMoreAdapter.setLoadMoreNoData();
                } else {
                    refreshLoadMoreAdapter.setLoadMoreToLoad();
                }
            }

            @Override
            public void onError(Exception error) {
                if (!isAdded()) {
                    return;
                }
                srlStory.setRefreshing(false);
                // Page 1 replaces the screen with the retry panel. Later pages keep the list
                // visible and show the error in the footer, whose callback retries the same page.
                if (page == 1) {
                    showPage(pageNetErrorRetry);
                } else {
                    refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
                }
            }
        });
    }

    /**
     * Same split by page as for network errors, but using the server-error panel and footer state.
     */
    private void onLoadFailed(int page) {
        if (page == 1) {
            showPage(pageServerErrorRetry);
        } else {
            refreshLoadMoreAdapter.setLoadMoreErrorServer();
        }
    }

    /**
     * Hides all five panels and then shows the given one.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlStory.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false and opens login when no user is stored. Callers must stop in that case,
     * because they go on to read getUserInfoBean().getId().
     */
    private boolean checkLogin() {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * keyValues alternates keys and values, and its length must be even. For example, {"storyId",
     * 5, "likeUserId", 9} puts two body fields.
     */
    private void postStoryAction(String method, Object[] keyValues, final Runnable onSuccess) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(method);
        for (int i = 0; i < keyValues.length; i += 2) {
            httpCore.putBody((String) keyValues[i], keyValues[i + 1]);
        }
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // Only code 1 counts as success and runs onSuccess. Otherwise the server message
                // is shown in a toast, or "Failed." when nothing was parsed.
                if (result != null && result.getCode() == 1) {
                    onSuccess.run();
                } else {
                    ToastUtils.show(result == null ? "Failed." : StringUtils.getString(result.getMessage()));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Network failures show a toast only. No local state is changed, so the row still
                // shows its earlier like or follow state.
                ToastUtils.show(R.string.error_network);
            }
        });
    }

    /**
     * 点赞或取消点赞，成功后在本地记录改动并更新数量（与商品详情页的规则一致）
     */
    @Override
    public void onclickZan(final int pos) {
        if (!checkLogin()) {
            return;
        }
        final SocialMainBeen.DataListEntity story = datas.get(pos);
        final long currentUserId = CommonConstants.getUserInfoBean().getId();
        SocialMainBeen.DataListEntity.StoryLikeListEntity liked = null;
        if (story.getStoryLikeList() != null) {
            // Finds the current user's like that is still in effect: an entry with isHaveUpdated
            // false and isAdd false, or one with both true. A server entry (false, false) counts
            // as liked, after a local unlike (true, false) it no longer counts, and a local like
            // (true, true) counts again.
            for (SocialMainBeen.DataListEntity.StoryLikeListEntity like : story.getStoryLikeList()) {
                if (like.getLikeUserId() == currentUserId
                        && (like.isHaveUpdated() && like.isAdd() || !like.isHaveUpdated() && !like.isAdd())) {
                    liked = like;
                    break;
                }
            }
        }
        final SocialMainBeen.DataListEntity.StoryLikeListEntity likedEntity = liked;
        // The story is liked when no such entry exists and unliked otherwise; both send storyId
        // and likeUserId.
        String method = likedEntity == null ? InterfaceConstants.ToAfricaApiNames.STORY_ADD : InterfaceConstants.ToAfricaApiNames.STORY_DELETE;
        postStoryAction(method, new Object[]{"storyId", story.getId(), "likeUserId", currentUserId}, new Runnable() {
            @Override
            public void run() {
                if (likedEntity == null) {
                    // A new entry marked as changed and added, so that the search above finds it
                    // on the next tap and sends a delete.
                    SocialMainBeen.DataListEntity.StoryLikeListEntity like = new SocialMainBeen.DataListEntity.StoryLikeListEntity();
                    like.setLikeUserId(currentUserId);
                    like.setLikeUserName(CommonConstants.getUserInfoBean().getUserName());
                    like.setHaveUpdated(true);
                    like.setAdd(true);
                    if (story.getStoryLikeList() == null) {
                        story.setStoryLikeList(new ArrayList<SocialMainBeen.DataListEntity.StoryLikeListEntity>());
                    }
                    story.getStoryLikeList().add(like);
                    story.setLikeCount(story.getLikeCount() + 1);
                } else {
                    // 取消：把这条记录标为“本地已改动、非点赞”而不删除，判定规则仍然成立
                    likedEntity.setHaveUpdated(true);
                    likedEntity.setAdd(false);
                    // The count is clamped at zero, so 0 stays 0 instead of becoming -1.
                    story.setLikeCount(Math.max(0, story.getLikeCount() - 1));
                }
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    public void onclickComment(int pos) {
        // Only opens the login screen when no user is stored. The comment itself is sent through
        // onclickSend.
        checkLogin();
    }

    /**
     * 用系统分享发送动态内容
     */
    @Override
    public void onclickShare(int pos) {
        SocialMainBeen.DataListEntity story = datas.get(pos);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the author name and the content joined by ": ", with
        // StringUtils.getString applied to each.
        intent.putExtra(Intent.EXTRA_TEXT, StringUtils.getString(story.getUserName()) + ": " + StringUtils.getString(story.getContent()));
        startActivity(Intent.createChooser(intent, getString(R.string.social_share_title)));
    }

    @Override
    public void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, final EditText editTextStr,
                            String storyId, final CommentsView recyclerView3, final SocialMainBeen.DataListEntity dataListEntity) {
        if (!checkLogin()) {
            return;
        }
        // The shared client is reset first so that no body fields from an earlier like or follow
        // request are sent with this comment.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.COMMENT_ADD_LIST);
        httpCore.putBody("storyId", storyId);
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        // The content is trimmed before it is sent.
        httpCore.putBody("content", editTextStr.getText().toString().trim());
        // replyCommentId is added only when the comment replies to an existing one; a null
        // categoryBean posts a top-level comment.
        if (categoryBean != null) {
            httpCore.putBody("replyCommentId", categoryBean.getId());
        }
        httpCore.doPost(new RequestCallback<SocialCommentBeen>(new SingleResultParser<SocialCommentBeen>() {
            @Override
            public SocialCommentBeen parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, SocialCommentBeen.class);
            }
        }) {
            @Override
            public void onUISuccess(SocialCommentBeen result) {
                // Success needs code 1 and a returned comment, because that returned comment is
                // what gets appended to the story.
                if (result == null || result.getCode() != 1 || result.getStoryComment() == null) {
                    ToastUtils.show(result == null ? "Failed." : StringUtils.getString(result.getMessage()));
                    return;
                }
                if (dataListEntity.getStoryCommentList() == null) {
                    dataListEntity.setStoryCommentList(new ArrayList<SocialMainBeen.DataListEntity.StoryCommentListEntity>());
                }
                dataListEntity.getStoryCommentList().add(result.getStoryComment());
                // After the append, the input is cleared, the comment view and this story's row
                // are refreshed, and the keyboard is closed.
                editTextStr.setText("");
                recyclerView3.notifyDataSetChanged();
                InputMethodManager imm = (InputMethodManager) editTextStr.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextStr.getWindowToken(), 0);
                // The row position comes from indexOf on datas, not from a stored position.
                adapter.notifyItemChanged(datas.indexOf(dataListEntity));
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                ToastUtils.show(R.string.error_network);
            }
        });
    }

    /**
     * 已关注（followStatus 为 1）时取消关注，否则关注
     */
    @Override
    public void onclickFollow(final int pos) {
        if (!checkLogin()) {
            return;
        }
        final SocialMainBeen.DataListEntity story = datas.get(pos);
        // Only followStatus 1 counts as followed; any other value leads to a follow request.
        final boolean followed = story.getFollowStatus() == 1;
        String method = followed ? InterfaceConstants.ToAfricaApiNames.STORY_FOLLOW_DELETE : InterfaceConstants.ToAfricaApiNames.STORY_FOLLOW_ADD;
        postStoryAction(method, new Object[]{"userId", CommonConstants.getUserInfoBean().getId(), "followUserId", story.getUserId()}, new Runnable() {
            @Override
            public void run() {
                // 同一作者的动态一起更新
                for (SocialMainBeen.DataListEntity item : datas) {
                    // For example, three loaded stories by user 7 all change from 0 to 1 after a
                    // follow succeeds.
                    if (item.getUserId() == story.getUserId()) {
                        item.setFollowStatus(followed ? 0 : 1);
                    }
                }
                // The whole list is refreshed because several rows may have changed.
                refreshLoadMoreAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMoreRequest() {
        // The automatic load-more, the footer click and the three error retries below all request
        // the page after the last one that loaded.
        loadPage(pageNo + 1);
    }

    @Override
    public void onLoadMoreClicked() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorServerRequest() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorNetworkRequest() {
        loadPage(pageNo + 1);
    }

    /**
     * Nothing is requested when the footer is already in its no-data state.
     */
    @Override
    public void onNoDataRequest() {
    }

    @Override
    public void onErrorCustomRequest() {
        loadPage(pageNo + 1);
    }
}
