/*
 * Connects a StoryListAdapter.ViewHolder to its row layout by looking up six required views by id
 * and storing them in the holder's fields; unbind sets those fields back to null. No click
 * listeners are attached here, because the holder sets its own in bindData.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.ViewHolder target;

  public StoryListAdapter$ViewHolder_ViewBinding(StoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has the wrong
    // type.
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.ivGoodsPic2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_2, "field 'ivGoodsPic2'", ImageView.class);
    target.ivGoodsPic1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_1, "field 'ivGoodsPic1'", ImageView.class);
    target.ivGoodsPic3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic_3, "field 'ivGoodsPic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.ViewHolder target = this.target;
    // Throws on a second call, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view4 = null;
    target.textView4 = null;
    target.textView7 = null;
    target.ivGoodsPic2 = null;
    target.ivGoodsPic1 = null;
    target.ivGoodsPic3 = null;
  }
}
