/*
 * Holds the operation code and income-proof list in public fields that senders set directly.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;

import java.util.ArrayList;

/**
 * 收入证明添加（1）或编辑（2）后的结果消息
 */
public class MessageProofIncomeOption {

    public int opt;
    public ArrayList<CreditIncomeInfoItemBean> proofIncomeList;
}
