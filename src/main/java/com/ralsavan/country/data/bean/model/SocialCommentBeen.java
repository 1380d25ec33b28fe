/*
 * Response carrying one comment, typed as SocialMainBeen's StoryCommentListEntity so that it has
 * the same shape as the comments inside a story.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 评论故事的结果
 */
public class SocialCommentBeen extends BaseResultBean {

    private SocialMainBeen.DataListEntity.StoryCommentListEntity storyComment;

    public SocialMainBeen.DataListEntity.StoryCommentListEntity getStoryComment() {
        return storyComment;
    }
}
