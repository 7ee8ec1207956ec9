/*
 * Builds a three-level province, city and county picker from a province tree and reports the
 * chosen entries as an Address. getCityDialog copies each province's child list into the
 * second-level options and each city's child list into the third level, so the indices of the
 * three lists line up. When the user confirms, the callback checks each index against those lists
 * before reading it. It fills only the Address fields whose indices are in range, then hands the
 * Address to the listener.
 */
package com.rallanix.utils;

import android.app.Activity;

import com.rallanix.bean.Address;
import com.rallanix.bean.Province;
import com.rallanix.widget.picker.MyOptionsPickerBuilder;
import com.rallanix.widget.picker.MyOptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * dialog工具类
 */
public final class DialogUtil {

    /**
     * Returns null when provinces is null; otherwise every province and every city must have a
     * non-null child list, since both loops iterate them directly.
     */
    public static MyOptionsPickerView getCityDialog(List<Province> provinces, Activity activity,
                                                    OnCitySelectListener citySelectListener) {
        List<List<Province>> cityOptionsItems = new ArrayList<>();
        List<List<List<Province>>> areaOptionsItems = new ArrayList<>();

        if (provinces == null) {
            return null;
        }

        for (Province province : provinces) {
            List<Province> cityList = province.getList();
            cityOptionsItems.add(cityList);
            List<List<Province>> areaList1 = new ArrayList<>();
            for (Province city : cityList) {
                List<Province> areaList2 = city.getList();
                areaList1.add(areaList2);
            }
            areaOptionsItems.add(areaList1);
        }
        // options1, options2 and options3 are the selected indices of the three columns. The
        // bounds checks let a column with no entries leave its Address field unset instead of
        // throwing; for example, options3 = 0 with an empty county list skips setCounty.
        MyOptionsPickerView pickerView = new MyOptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (citySelectListener != null) {
                Province selectedProvince = null;
                Province selectedCity = null;
                Province selectedArea = null;
                Address address = new Address();
                if (options1 <= provinces.size() - 1) {
                    selectedProvince = provinces.get(options1);
                    address.setProvince(selectedProvince);
                }
                if (options1 <= cityOptionsItems.size() - 1 &&
                        options2 <= cityOptionsItems.get(options1).size() - 1) {
                    selectedCity = cityOptionsItems.get(options1).get(options2);
                    address.setCity(selectedCity);
                }
                if (options1 <= areaOptionsItems.size() - 1) {
                    List<List<Province>> listList = areaOptionsItems.get(options1);
                    if (options2 <= listList.size() - 1 &&
                            options3 <= listList.get(options2).size() - 1) {
                        selectedArea = areaOptionsItems.get(options1).get(options2).get(options3);
                        address.setCounty(selectedArea);
                    }
                }
                citySelectListener.onCitySelect(address);
            }
        }).build();
        // The lists are parallel: cityOptionsItems.get(i) belongs to provinces.get(i), and
        // areaOptionsItems.get(i).get(j) belongs to city j of that province.
        pickerView.setPicker(provinces, cityOptionsItems, areaOptionsItems);
        return pickerView;
    }

    public interface OnCitySelectListener {
        void onCitySelect(Address address);
    }

}
