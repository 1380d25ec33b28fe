/*
 * Response listing stories, where each DataListEntity carries the author, text, time, follow
 * state, a like count and three lists: likes, comments and photos. Most fields of a story and of a
 * like have setters, so a loaded story can be changed in place. A comment exposes only setId,
 * while its user name and content stay read-only. Like entries also carry two local flags that
 * record a pending change.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 故事列表
 */
public class SocialMainBeen extends BaseResultBean {

    /**
     * The getter returns this list itself, so changes made through it are seen by anyone holding
     * this response.
     */
    private List<DataListEntity> dataList;

    public List<DataListEntity> getDataList() {
        return dataList;
    }

    /**
     * 一条故事
     */
    public static class DataListEntity {

        /**
         * Primitive long, so a story without an id reads as 0.
         */
        private long id;
        private long userId;
        private String userName;
        private String logoUrl;
        private String content;
        private String createTime;
        /**
         * A missing value reads as 0, which is not the followed value 1.
         */
        private int followStatus;//1已关注
        /**
         * Nothing here ties likeCount to the size of storyLikeList, and changing one does not
         * change the other.
         */
        private int likeCount;
        /**
         * Any of the three lists may be null; the setters replace the reference and the getters
         * return the stored list, not a copy.
         */
        private List<StoryLikeListEntity> storyLikeList;
        private List<StoryCommentListEntity> storyCommentList;
        private List<StoryGalleryListEntity> storyGalleryList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Stores the count as given, with no range check.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<StoryLikeListEntity> getStoryLikeList() {
            return storyLikeList;
        }

        public void setStoryLikeList(List<StoryLikeListEntity> storyLikeList) {
            this.storyLikeList = storyLikeList;
        }

        public List<StoryCommentListEntity> getStoryCommentList() {
            return storyCommentList;
        }

        public void setStoryCommentList(List<StoryCommentListEntity> storyCommentList) {
            this.storyCommentList = storyCommentList;
        }

        public List<StoryGalleryListEntity> getStoryGalleryList() {
            return storyGalleryList;
        }

        public void setStoryGalleryList(List<StoryGalleryListEntity> storyGalleryList) {
            this.storyGalleryList = storyGalleryList;
        }

        /**
         * 点赞
         */
        public static class StoryLikeListEntity {

            private long likeUserId;
            private String likeUserName;
            private boolean haveUpdated;//本地已改动
            private boolean add;//本地改动为点赞（否则为取消）

            public long getLikeUserId() {
                return likeUserId;
            }

            public void setLikeUserId(long likeUserId) {
                this.likeUserId = likeUserId;
            }

            public String getLikeUserName() {
                return likeUserName;
            }

            public void setLikeUserName(String likeUserName) {
                this.likeUserName = likeUserName;
            }

            public boolean isHaveUpdated() {
                return haveUpdated;
            }

            /**
             * Set separately from add; isHaveUpdated and isAdd read them independently, with no
             * check that add is set only when haveUpdated is true.
             */
            public void setHaveUpdated(boolean haveUpdated) {
                this.haveUpdated = haveUpdated;
            }

            public boolean isAdd() {
                return add;
            }

            /**
             * For example, haveUpdated true with add false marks a like that was removed locally,
             * going by the field comments.
             */
            public void setAdd(boolean add) {
                this.add = add;
            }
        }

        /**
         * 评论
         */
        public static class StoryCommentListEntity {

            /**
             * Only id has a setter; userName and content cannot change once the object is built.
             */
            private long id;
            //评论人、评论内容（CommentsView显示）
            private String userName;
            private String content;

            public long getId() {
                return id;
            }

            /**
             * Replaces the comment's id after creation; it is the only field of a comment that can
             * be changed.
             */
            public void setId(long id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * 故事图片
         */
        public static class StoryGalleryListEntity {

            private String photoUrl;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }
        }

        /**
         * 故事关联的商品
         */
        public static class StoryGoodsListEntity {

            /**
             * Cover image and name of a linked product, both settable.
             */
            private String coverUrl;
            private String goodsName;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
