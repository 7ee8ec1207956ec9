package com.rallanix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * item展示的多类型集合基类
 */
public abstract class MultipleBean implements MultiItemEntity {


}
