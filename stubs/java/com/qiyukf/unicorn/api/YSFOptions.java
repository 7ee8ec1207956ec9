// Stand-in for the qiyukf unicorn YSFOptions (not served).
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}
