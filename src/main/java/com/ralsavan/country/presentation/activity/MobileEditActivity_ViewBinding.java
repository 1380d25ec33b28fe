/*
 * Wires three views of the mobile-edit screen to the activity: tvMobile, rtMobile and editMobile
 * are filled in, and taps on rt_mobile, iv_back and tv_save all go to the activity's single
 * onClick(View). The constructor looks every view up by id under one root view, and unbind later
 * reverses the work. The clickable views are held in their own fields so unbind can detach their
 * listeners after the activity's fields have been cleared.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MobileEditActivity_ViewBinding implements Unbinder {
    private MobileEditActivity target;

    /**
     * Holds the clickable views (rt_mobile, iv_back, tv_save) so unbind can remove their listeners
     * even after the activity's own fields are nulled.
     */
    private View view2131297596;
    private View view2131297105;
    private View view2131297559;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public MobileEditActivity_ViewBinding(MobileEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MobileEditActivity_ViewBinding(final MobileEditActivity target, View source) {
        this.target = target;

        View view;
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", AppCompatTextView.class);
        // One lookup serves both the rtMobile field and the click binding, and the same view
        // object is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rt_mobile, "field 'rtMobile' and method 'onClick'");
        target.rtMobile = Utils.castView(view, R.id.rt_mobile, "field 'rtMobile'", RelativeLayout.class);
        view2131297596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, so the activity has to tell the taps
                // apart by the view it is passed.
                target.onClick(p0);
            }
        });
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        // iv_back and tv_save get click handling only; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131297559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MobileEditActivity target = this.target;
        // Unbinding is one-shot: after the first call target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.rtMobile = null;
        target.editMobile = null;

        // Removing each listener before dropping the reference leaves the views with no listener
        // that still points at the activity.
        view2131297596.setOnClickListener(null);
        view2131297596 = null;
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
        view2131297559.setOnClickListener(null);
        view2131297559 = null;
    }
}
