/*
 * Adapts a list of PoiInfo to an AdapterView, building each row in code as a vertical LinearLayout
 * with a name line above an address line. getView reuses a recycled row when one is passed in and
 * builds a new one otherwise, then fills both texts for the position. The first line shows the
 * name when it is set, the formatted coordinates when only a location is set, and nothing
 * otherwise. The address line is set in every case.
 */
package com.right.oa.im.implaces;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 附近地点列表：每行显示名称和地址（没有名称的行显示坐标，如当前位置）
 */
public class PoiInfosAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference, not copied, so the caller's later edits show once notifyDataSetChanged is
     * called.
     */
    private final List<PoiInfo> mPoiList;

    public PoiInfosAdapter(Context context, List<PoiInfo> poiList) {
        mContext = context;
        mPoiList = poiList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mPoiList == null ? 0 : mPoiList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return mPoiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so an item's ID changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Any LinearLayout passed back is treated as a row built below, with the name at child 0
        // and the address at child 1.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 10 dp to pixels for the current density and drops the fraction; at density
            // 2.0 the padding is 20 px on every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            TextView tvName = new TextView(mContext);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvName.setTextColor(Color.parseColor("#333333"));
            TextView tvAddress = new TextView(mContext);
            tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvAddress.setTextColor(Color.parseColor("#999999"));
            row.addView(tvName);
            row.addView(tvAddress);
        }
        PoiInfo poi = getItem(position);
        TextView tvName = (TextView) row.getChildAt(0);
        TextView tvAddress = (TextView) row.getChildAt(1);
        if (poi.getName() != null) {
            tvName.setText(poi.getName());
            tvAddress.setText(poi.getAddress());
        } else if (poi.getLatLng() != null) {
            // Prints six decimals per coordinate, for example "22.543096, 114.057865".
            // String.format uses the default locale, so the decimal separator follows that locale.
            tvName.setText(String.format("%.6f, %.6f", poi.getLatLng().latitude, poi.getLatLng().longitude));
            tvAddress.setText(poi.getAddress());
        } else {
            tvName.setText("");
            tvAddress.setText(poi.getAddress());
        }
        return row;
    }
}
