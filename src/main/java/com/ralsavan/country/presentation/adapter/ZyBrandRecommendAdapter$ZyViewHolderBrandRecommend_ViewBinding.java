/*
 * Wires the brand recommendation row's views into its holder. The constructor looks up each
 * required view in the inflated item by id and assigns it to the matching holder field. For six of
 * those views it also installs a click listener that forwards the clicked view to the holder's
 * onClick, and keeps that view in its own field. unbind reverses all of this: it nulls the
 * holder's ten view fields and detaches and drops each listener. It can run only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ZyBrandRecommendAdapter$ZyViewHolderBrandRecommend_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ZyBrandRecommendAdapter.ZyViewHolderBrandRecommend target;

    /**
     * Each of these six fields keeps one clickable view, so that unbind can remove exactly the
     * listeners the constructor installed.
     */
    private View view2131299546;

    private View view2131300361;

    private View view2131297853;

    private View view2131297660;

    private View view2131297858;

    private View view2131297856;

    /**
     * Every id used below must exist in source; Butter Knife's required lookups throw when one is
     * missing or has the wrong type, quoting the description string that names the field.
     */
    public ZyBrandRecommendAdapter$ZyViewHolderBrandRecommend_ViewBinding(final ZyBrandRecommendAdapter.ZyViewHolderBrandRecommend target, View source) {
        this.target = target;

        View view;
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        // The view is fetched untyped first because the same instance is both cast into the field
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_brand_title, "field 'tvBrandTitle' and method 'onClick'");
        target.tvBrandTitle = Utils.castView(view, R.id.tv_brand_title, "field 'tvBrandTitle'", TextView.class);
        view2131299546 = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks; it passes the clicked view
        // on so the holder's onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_summary, "field 'tvSummary' and method 'onClick'");
        target.tvSummary = Utils.castView(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        view2131300361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three cover images get no listener; taps on them are handled by the matching
        // background views bound further down.
        target.ivRecommendBig = Utils.findRequiredViewAsType(source, R.id.iv_recommend_big, "field 'ivRecommendBig'", ImageView.class);
        target.ivRecommendSmall1 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_small1, "field 'ivRecommendSmall1'", ImageView.class);
        target.ivRecommendSmall2 = Utils.findRequiredViewAsType(source, R.id.iv_recommend_small2, "field 'ivRecommendSmall2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_recommend_big_background, "field 'ivRecommendBigBackground' and method 'onClick'");
        target.ivRecommendBigBackground = Utils.castView(view, R.id.iv_recommend_big_background, "field 'ivRecommendBigBackground'", ImageView.class);
        view2131297853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brand_background, "field 'ivBrandBackground' and method 'onClick'");
        target.ivBrandBackground = Utils.castView(view, R.id.iv_brand_background, "field 'ivBrandBackground'", ImageView.class);
        view2131297660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend_small2_background, "field 'ivRecommendSmall2Background' and method 'onClick'");
        target.ivRecommendSmall2Background = Utils.castView(view, R.id.iv_recommend_small2_background, "field 'ivRecommendSmall2Background'", ImageView.class);
        view2131297858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend_small1_background, "field 'ivRecommendSmall1Background' and method 'onClick'");
        target.ivRecommendSmall1Background = Utils.castView(view, R.id.iv_recommend_small1_background, "field 'ivRecommendSmall1Background'", ImageView.class);
        view2131297856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the method can still
        // null its views after marking the binding as released.
        ZyBrandRecommendAdapter.ZyViewHolderBrandRecommend target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the item's views.
        target.ivBrand = null;
        target.tvBrandTitle = null;
        target.tvSummary = null;
        target.ivRecommendBig = null;
        target.ivRecommendSmall1 = null;
        target.ivRecommendSmall2 = null;
        target.ivRecommendBigBackground = null;
        target.ivBrandBackground = null;
        target.ivRecommendSmall2Background = null;
        target.ivRecommendSmall1Background = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into a holder whose fields are now null.
        view2131299546.setOnClickListener(null);
        view2131299546 = null;
        view2131300361.setOnClickListener(null);
        view2131300361 = null;
        view2131297853.setOnClickListener(null);
        view2131297853 = null;
        view2131297660.setOnClickListener(null);
        view2131297660 = null;
        view2131297858.setOnClickListener(null);
        view2131297858 = null;
        view2131297856.setOnClickListener(null);
        view2131297856 = null;
    }
}
