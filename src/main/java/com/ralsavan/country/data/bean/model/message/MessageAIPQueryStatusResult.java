/*
 * Wraps an AIP status query result so it can be handed to listeners as one typed message.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.AIPQueryStatusResultBean;

/**
 * AIP 申请状态查询结果消息
 */
public class MessageAIPQueryStatusResult {

    /**
     * Set only through the constructor and exposed read-only; null is stored if null is passed.
     */
    private AIPQueryStatusResultBean aipQueryStatusResultBean;

    public MessageAIPQueryStatusResult(AIPQueryStatusResultBean aipQueryStatusResultBean) {
        this.aipQueryStatusResultBean = aipQueryStatusResultBean;
    }

    public AIPQueryStatusResultBean getAipQueryStatusResultBean() {
        return aipQueryStatusResultBean;
    }
}
