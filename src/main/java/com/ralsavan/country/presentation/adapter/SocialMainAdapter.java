/*
 * Binds a list of story entries to rows that show the author, text, up to three photos, like and
 * comment counts, a comment list and a reply box. Each ViewHolder keeps the entry it last bound.
 * Its onClick turns taps on like, comment, share, follow and send into calls on five optional
 * callbacks; it passes the holder's current adapter position or, for send, the entry and its
 * views. The callbacks are taken from the context when it implements them, and the setters can
 * replace them at any time. Like colouring and follow visibility depend on the logged-in user from
 * CommonConstants.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交动态（story）列表：作者、内容、图片、点赞/评论/分享/关注，以及评论列表和回复输入框。
 * 点击事件交给对应的监听器；context 实现了哪些监听接口就自动用它（如商品详情页），也可以通过 set 方法另行指定。
 */
public class SocialMainAdapter extends RecyclerView.Adapter<SocialMainAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference. The caller owns the list, and bindData may write an empty comment list
     * into one of its entries.
     */
    private List<SocialMainBeen.DataListEntity> datas;
    /**
     * 列表类型，取 SocialSubFragmentClass 的常量；只有 ALL 才显示关注按钮（自己的动态不能关注）
     */
    private int type;

    /**
     * Any of these may be null; the matching tap then only does its local work, such as focusing
     * the reply box.
     */
    private OnclikZan onclikZan;
    private OnclikComment onclikComment;
    private OnclikShare onclikShare;
    private OnclikEditSend onclikEditSend;
    private OnclikFollowOrUnfollow onclikFollowOrUnfollow;

    public SocialMainAdapter(Context context, List<SocialMainBeen.DataListEntity> datas, int type) {
        this.mContext = context;
        this.datas = datas;
        this.type = type;
        // Each interface is checked on its own, so a context can supply any subset, and later
        // setter calls override what is taken here.
        if (context instanceof OnclikZan) onclikZan = (OnclikZan) context;
        if (context instanceof OnclikComment) onclikComment = (OnclikComment) context;
        if (context instanceof OnclikShare) onclikShare = (OnclikShare) context;
        if (context instanceof OnclikEditSend) onclikEditSend = (OnclikEditSend) context;
        if (context instanceof OnclikFollowOrUnfollow) onclikFollowOrUnfollow = (OnclikFollowOrUnfollow) context;
    }

    public void setOnclikZan(OnclikZan onclikZan) {
        this.onclikZan = onclikZan;
    }

    public void setOnclikComment(OnclikComment onclikComment) {
        this.onclikComment = onclikComment;
    }

    public void setOnclikShare(OnclikShare onclikShare) {
        this.onclikShare = onclikShare;
    }

    public void setOnclikEditSend(OnclikEditSend onclikEditSend) {
        this.onclikEditSend = onclikEditSend;
    }

    public void setOnclikFollowOrUnfollow(OnclikFollowOrUnfollow onclikFollowOrUnfollow) {
        this.onclikFollowOrUnfollow = onclikFollowOrUnfollow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context, so rows use the theme of the
        // context passed to the constructor.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social_main_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 当前用户是否已赞：与详情页 dealZanData 的判定一致（本地新增的赞，或服务端已有且未在本地取消的赞）
     */
    private static boolean isLikedByCurrentUser(SocialMainBeen.DataListEntity item) {
        // Returns false when nobody is logged in or the entry has no like list.
        if (CommonConstants.getUserInfoBean() == null || item.getStoryLikeList() == null) {
            return false;
        }
        long userId = CommonConstants.getUserInfoBean().getId();
        for (SocialMainBeen.DataListEntity.StoryLikeListEntity like : item.getStoryLikeList()) {
            // A like by this user counts when its two flags agree: added locally (updated and add)
            // or present from the server and unchanged (neither flag). updated=true with add=false
            // is a local unlike, and updated=false with add=true does not count either.
            if (like.getLikeUserId() == userId
                    && (like.isHaveUpdated() && like.isAdd() || !like.isHaveUpdated() && !like.isAdd())) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_logo)
        CircleImageView ivUserLogo;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_story_pic_1)
        ImageView ivStoryPic1;
        @BindView(R.id.iv_story_pic_2)
        ImageView ivStoryPic2;
        @BindView(R.id.iv_story_pic_3)
        ImageView ivStoryPic3;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.comments_view)
        CommentsView commentsView;
        @BindView(R.id.et_comment)
        EditText etComment;
        @BindView(R.id.tv_send)
        TextView tvSend;

        /**
         * The entry bound last. The send handler reads it so the comment goes to the story this
         * row currently shows.
         */
        private SocialMainBeen.DataListEntity item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every view on each bind, because holders are reused across entries and any view
         * left alone would keep the previous story's value.
         */
        void bindData(SocialMainBeen.DataListEntity item) {
            this.item = item;
            PicassoUtils.setPicture2(mContext, item.getLogoUrl(), ivUserLogo, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvUserName.setText(StringUtils.getString(item.getUserName()));
            tvCreateTime.setText(StringUtils.getString(item.getCreateTime()));
            tvContent.setText(StringUtils.getString(item.getContent()));

            // 自己的动态和非“全部”列表不显示关注
            boolean isSelf = CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getId() == item.getUserId();
            // With nobody logged in, isSelf is false, so the button still shows on the ALL list.
            tvFollow.setVisibility(type == SocialSubFragmentClass.ALL && !isSelf ? View.VISIBLE : View.GONE);
            // followStatus 1 shows the unfollow label; any other value shows follow.
            tvFollow.setText(item.getFollowStatus() == 1 ? R.string.social_unfollow : R.string.social_follow);

            ImageView[] pics = {ivStoryPic1, ivStoryPic2, ivStoryPic3};
            List<SocialMainBeen.DataListEntity.StoryGalleryListEntity> gallery = item.getStoryGalleryList();
            for (int i = 0; i < pics.length; i++) {
                // Shows as many photos as the gallery has, up to three. A 5-photo gallery fills
                // all three slots, a 1-photo gallery shows the first and hides the others, and a
                // null gallery hides all three.
                if (gallery != null && i < gallery.size()) {
                    pics[i].setVisibility(View.VISIBLE);
                    PicassoUtils.setPicture2(mContext, gallery.get(i).getPhotoUrl(), pics[i], R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                } else {
                    pics[i].setVisibility(View.GONE);
                }
            }

            tvLike.setText(String.valueOf(item.getLikeCount()));
            // Entries the current user has liked use the primary colour; all others use dark gray.
            tvLike.setTextColor(ContextCompat.getColor(mContext, isLikedByCurrentUser(item) ? R.color.colorPrimary : android.R.color.darker_gray));
            List<SocialMainBeen.DataListEntity.StoryCommentListEntity> comments = item.getStoryCommentList();
            // A missing comment list is replaced by an empty one stored back on the entry, so the
            // count, the comments view and the entry all refer to the same list.
            if (comments == null) {
                comments = new ArrayList<>();
                item.setStoryCommentList(comments);
            }
            tvComment.setText(String.valueOf(comments.size()));
            commentsView.setList(comments);
            commentsView.notifyDataSetChanged();
            // Clears any draft typed while this holder showed another story.
            etComment.setText("");
        }

        @OnClick({R.id.tv_like, R.id.tv_comment, R.id.tv_share, R.id.tv_follow, R.id.tv_send})
        public void onClick(View view) {
            // Taps on a row that has no adapter position, such as one being removed, are ignored,
            // so no callback receives NO_POSITION.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_like:
                    if (onclikZan != null) onclikZan.onclickZan(pos);
                    break;
                case R.id.tv_comment:
                    // The reply box gets focus whether or not a comment callback is set.
                    etComment.requestFocus();
                    if (onclikComment != null) onclikComment.onclickComment(pos);
                    break;
                case R.id.tv_share:
                    if (onclikShare != null) onclikShare.onclickShare(pos);
                    break;
                case R.id.tv_follow:
                    if (onclikFollowOrUnfollow != null) onclikFollowOrUnfollow.onclickFollow(pos);
                    break;
                case R.id.tv_send:
                    // Sending requires a logged-in user; otherwise a login prompt is shown and no
                    // callback runs.
                    if (CommonConstants.getUserInfoBean() == null) {
                        ToastUtils.show(R.string.please_login);
                        return;
                    }
                    // Blank or whitespace-only text is ignored without a message.
                    if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                        return;
                    }
                    // 直接评论动态，不回复某条评论
                    if (onclikEditSend != null) {
                        // The typed text is not passed as a string; the callback receives the
                        // reply box itself, the story id as text, the row's comments view and the
                        // bound entry.
                        onclikEditSend.onclickSend(null, etComment, "" + item.getId(), commentsView, item);
                    }
                    break;
            }
        }
    }

    /**
     * pos is the holder's adapter position at tap time and is never NO_POSITION.
     */
    public interface OnclikZan {
        void onclickZan(int pos);
    }

    public interface OnclikComment {
        void onclickComment(int pos);
    }

    public interface OnclikShare {
        void onclickShare(int pos);
    }

    public interface OnclikEditSend {
        void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, EditText editTextStr,
                         String storyId, CommentsView recyclerView3, SocialMainBeen.DataListEntity dataListEntity);
    }

    public interface OnclikFollowOrUnfollow {
        void onclickFollow(int pos);
    }
}
