/*
 * View contract whose only method receives the presenter that drives it.
 */
package com.ralsavan.country.framework.base;

/**
 * MVP中View的基础接口
 */
public interface IBaseView<P extends IBasePresenter> {

    void initPresenter(P presenter);
}
