/*
 * Wires the two click targets of an AMPProductAdapter row to its holder. The product container
 * calls onProductClicked and the cart icon calls onViewClicked, each through a debouncing
 * listener. The views are kept in fields so that unbind can detach the listeners, and unbind may
 * run only once per binding.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPProductAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AMPProductAdapter.ViewHolder target;

    private View llProductContainerView;
    private View ivCartView;

    public AMPProductAdapter$ViewHolder_ViewBinding(final AMPProductAdapter.ViewHolder target, View source) {
        this.target = target;

        // Looks up a view the row layout must contain; the quoted text names the binding in the
        // error raised when the id is missing.
        llProductContainerView = Utils.findRequiredView(source, R.id.ll_product_container, "method 'onProductClicked'");
        llProductContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onProductClicked();
            }
        });

        ivCartView = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
        ivCartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops its reference to the holder, and nulling the field drops the
        // view.
        llProductContainerView.setOnClickListener(null);
        llProductContainerView = null;

        ivCartView.setOnClickListener(null);
        ivCartView = null;
    }
}
