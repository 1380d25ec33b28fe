/*
 * Connects the views of an AMPStoryListAdapter row to its holder. It looks up the avatar image and
 * two text views and stores them in the holder's fields. It then finds the five gallery image
 * views, stores each in its field, and routes their clicks to the holder's onClick with the tapped
 * view. The clicked views are also kept here, so that unbind can detach their listeners after
 * clearing every field it set on the holder.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPStoryListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AMPStoryListAdapter.ViewHolder target;

    private View pic2ClickView;
    private View pic1ClickView;
    private View pic3ClickView;
    private View pic4ClickView;
    private View pic5ClickView;

    public AMPStoryListAdapter$ViewHolder_ViewBinding(final AMPStoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an error quoting the field name if the layout lacks the
        // id; the typed lookup also checks that the view is of the given class.
        target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", ImageView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);

        // The same view is needed as a plain View for the listener and as an ImageView for the
        // field, so it is found once and then cast; the cast fails if the view is not an
        // ImageView.
        View iv_goods_pic2 = Utils.findRequiredView(source, R.id.iv_goods_pic_2, "field 'ivGoodsPic2' and method 'onClick'");
        target.ivGoodsPic2 = Utils.castView(iv_goods_pic2, R.id.iv_goods_pic_2, "field 'ivGoodsPic2'", ImageView.class);
        // Kept so unbind can still reach the view after the holder's field has been cleared.
        this.pic2ClickView = iv_goods_pic2;
        // Passing p0 lets the single onClick tell the five pictures apart by id; the debouncing
        // listener drops a tap that follows another too closely.
        iv_goods_pic2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_goods_pic1 = Utils.findRequiredView(source, R.id.iv_goods_pic_1, "field 'ivGoodsPic1' and method 'onClick'");
        target.ivGoodsPic1 = Utils.castView(iv_goods_pic1, R.id.iv_goods_pic_1, "field 'ivGoodsPic1'", ImageView.class);
        this.pic1ClickView = iv_goods_pic1;
        iv_goods_pic1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_goods_pic3 = Utils.findRequiredView(source, R.id.iv_goods_pic_3, "field 'ivGoodsPic3' and method 'onClick'");
        target.ivGoodsPic3 = Utils.castView(iv_goods_pic3, R.id.iv_goods_pic_3, "field 'ivGoodsPic3'", ImageView.class);
        pic3ClickView = iv_goods_pic3;
        iv_goods_pic3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_goods_pic4 = Utils.findRequiredView(source, R.id.iv_goods_pic_4, "field 'ivGoodsPic4' and method 'onClick'");
        target.ivGoodsPic4 = Utils.castView(iv_goods_pic4, R.id.iv_goods_pic_4, "field 'ivGoodsPic4'", ImageView.class);
        this.pic4ClickView = iv_goods_pic4;
        iv_goods_pic4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View iv_goods_pic5 = Utils.findRequiredView(source, R.id.iv_goods_pic_5, "field 'ivGoodsPic5' and method 'onClick'");
        target.ivGoodsPic5 = Utils.castView(iv_goods_pic5, R.id.iv_goods_pic_5, "field 'ivGoodsPic5'", ImageView.class);
        this.pic5ClickView = iv_goods_pic5;
        iv_goods_pic5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so the field can be cleared first; a second unbind then sees
        // null and throws.
        AMPStoryListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the holder's fields lets the views be collected with the row, even if the
        // holder object lives on.
        target.view4 = null;
        target.textView4 = null;
        target.textView7 = null;

        target.ivGoodsPic2 = null;
        target.ivGoodsPic1 = null;
        target.ivGoodsPic3 = null;
        target.ivGoodsPic4 = null;
        target.ivGoodsPic5 = null;

        // Listeners are removed through the stored views, because the holder's picture fields are
        // already null at this point.
        pic2ClickView.setOnClickListener(null);
        pic2ClickView = null;

        pic1ClickView.setOnClickListener(null);
        pic1ClickView = null;

        pic3ClickView.setOnClickListener(null);
        pic3ClickView = null;

        pic4ClickView.setOnClickListener(null);
        pic4ClickView = null;

        pic5ClickView.setOnClickListener(null);
        pic5ClickView = null;
    }
}
