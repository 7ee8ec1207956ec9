/*
 * Callback for the area picker: chosen names and codes, or cancel.
 */
package com.rallanix.utils.city;

public interface ChooseCityInterface {
    void sure(String[] chooseCity, String[] chooseCityCode);
    void cancel();
}
