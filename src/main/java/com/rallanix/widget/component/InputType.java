package com.rallanix.widget.component;

/**
 * ComponentConfig starts every row at DEFAULT until setInputType replaces it.
 */
public enum InputType {
    DEFAULT, NUMBER, NUMBER_DECIMAL,//数字
    ID_CARD,//身份证
    PHONE,//手机号
    NO_CHINESE,//不能输入中文
    EMAIL,//邮箱
    PASSWORD//密码
}
