// Stand-in for the qiyukf unicorn UICustomization (not served): the look the code sets for the service window.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int titleBarStyle;
    public int titleBackgroundResId;
    public int topTipBarBackgroundColor;
    public int topTipBarTextColor;
    public String leftAvatar;
    public String rightAvatar;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public int tipsTextColor;
    public int buttonBackgroundColorList;
}
