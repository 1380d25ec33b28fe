/*
 * Fills a WheelPicker with English region names from either a RegionInfoModel or a
 * CountryRegionBean list, always with PLACEHOLDER in row 0, so row i maps to list item i - 1. Each
 * setter keeps its own list and replaces the wheel rows, so the rows match whichever setter ran
 * last. Example: regions A and B give the rows placeholder, A's name, B's name, and row 2 is
 * getRegionInfoList().get(1).
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ralsavan.country.data.bean.entity.RegionInfoModel;
import com.ralsavan.country.data.bean.model.CountryRegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市滚轮：第0行是“请选择”占位，第i行对应地区列表的第i-1项（显示英文名）
 */
public class WheelPickerForRegion extends WheelPicker {

    private static final String PLACEHOLDER = "Please select";

    private List<RegionInfoModel> mRegionInfoList = new ArrayList<>();
    private List<CountryRegionBean> mDataList = new ArrayList<>();

    public WheelPickerForRegion(Context context) {
        super(context);
    }

    public WheelPickerForRegion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectRegionDataList(List<RegionInfoModel> regionInfoList) {
        // Null becomes an empty list, leaving only the placeholder row, so the getter never
        // returns null.
        mRegionInfoList = regionInfoList == null ? new ArrayList<RegionInfoModel>() : regionInfoList;
        List<String> names = new ArrayList<>();
        names.add(PLACEHOLDER);
        for (RegionInfoModel region : mRegionInfoList) {
            names.add(region.getRegionNameEn());
        }
        setData(names);
    }

    public List<RegionInfoModel> getRegionInfoList() {
        return mRegionInfoList;
    }

    public void setSelectDataList(List<CountryRegionBean> dataList) {
        // Same null handling and row layout as setSelectRegionDataList.
        mDataList = dataList == null ? new ArrayList<CountryRegionBean>() : dataList;
        List<String> names = new ArrayList<>();
        names.add(PLACEHOLDER);
        for (CountryRegionBean region : mDataList) {
            names.add(region.getRegionNameEn());
        }
        setData(names);
    }

    public List<CountryRegionBean> getDataList() {
        return mDataList;
    }

    //回到“请选择”占位行
    public void resetDefaultPosition() {
        // Row 0 is the placeholder, so this means nothing is chosen.
        setSelectedItemPosition(0);
    }
}
