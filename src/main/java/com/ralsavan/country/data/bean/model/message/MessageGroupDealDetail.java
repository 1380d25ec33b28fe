/*
 * Message raised from a participant row in group deal details. It carries the action type and the
 * row's user.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.GroupDealDetailBean;

/**
 * 团购详情里参团用户的操作消息：type 1 立即参团
 */
public class MessageGroupDealDetail {

    public int type;
    /**
     * Public and mutable; stored as the given reference.
     */
    public GroupDealDetailBean.UserListBean userListBean;

    public MessageGroupDealDetail(int type, GroupDealDetailBean.UserListBean userListBean) {
        this.type = type;
        this.userListBean = userListBean;
    }
}
