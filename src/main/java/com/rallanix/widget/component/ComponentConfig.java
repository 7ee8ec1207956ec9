/*
 * Holds the settings for one form entry as public fields with chained setters; each setter returns
 * this, so a whole config can be built in one expression. ComponentFactory picks the entry class
 * from type, and AbsComponentItemView reads isCanChange, registerEventBus, property, key and
 * explain. Code can write the fields directly instead of using the setters, and the getters then
 * return those values. All defaults come from the field initializers, because the constructor is
 * empty.
 */
package com.rallanix.widget.component;

import com.rallanix.bean.Attach;
import com.rallanix.bean.CommentBean;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.bean.Province;
import com.rallanix.bean.SendUserBean;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.List;
import java.util.Map;

/**
 * 表单的基本配置
 *
 */

public class ComponentConfig {
    /**
     * ComponentFactory handles DEFAULT the same way as INPUT and AUTO_OBTAIN.
     */
    public ComponentType type = ComponentType.DEFAULT;
    public SelectType selectType = SelectType.SINGLE_PERSONAL;
    public InputType inputType = InputType.DEFAULT;
    public String hint;
    public String title;
    public Object showInfo;
    public List<Attach> attaches;
    public Object value;//最后结果值
    public Object correlationValue;//关联文本值
    public List<ProcessPeopleBean> auditorList;
    /**
     * A raw List, so its element type is not checked at compile time.
     */
    public List list;
    public List<MultipleBean> auditorMultiBeans;
    public List<Province> provinces;

    public Map<String, String> map;

    /**
     * Defaults to 9; setAttachmentSize replaces it, and no getter exists.
     */
    public int attachmentSize = 9;//图片数量

    public String user_id;//用户id
    public Map<String, String> getMap() {
        return map;
    }

    public ComponentConfig setMap(Map<String, String> map) {
        this.map = map;
        return this;
    }
    public String getKey() {
        return key;
    }

    public ComponentConfig setKey(String key) {
        this.key = key;
        return this;
    }

    public ComponentConfig setShowInfo(Object showInfo) {
        this.showInfo = showInfo;
        return this;
    }

    public String getProperty() {
        return property;
    }

    public ComponentConfig setProperty(String property) {
        this.property = property;
        return this;
    }

    public String property;//该条目对应json字符串中的key

    public String key;//该条目的唯一性标识

    /**
     * Both listener types are nested in SelectComponent, so this config depends on that class.
     */
    public SelectComponent.OnSelectedListener onSelectedListener;//选择改变
    public SelectComponent.OnMapClickListener onMapClickListener;//地图搜索点击

    public String audit_state;//审批状态

    public String getAuditState() {
        return audit_state;
    }

    /**
     * @return 是否进入审核后的状态
     */
    public boolean isAuditing() {
        // The literal is the receiver, so a null audit state gives true and does not throw. For
        // example, "save" gives false and null gives true. ComponentFactory uses this result to
        // pick the AUDITOR entry class.
        return !"save".equals(getAuditState());
    }

    public ComponentConfig setAuditState(String audit_state) {
        this.audit_state = audit_state;
        return this;
    }

    /**
     * Private, unlike most fields here, so it is reached only through getExplain, which
     * showExplain uses as the dialog title.
     */
    private String explain;//提示信息概述

    public String getExplain() {
        return explain;
    }

    public ComponentConfig setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    /**
     * The getter and the setter for this flag sit apart, at getRedTag and setRedTag.
     */
    public boolean redTag = false;//红点显示

    public boolean getRedTag() {
        return redTag;
    }

    public boolean closeAlbum = false;//是否关闭相册

    public ComponentConfig setCloseAlbum(boolean closeAlbum) {
        this.closeAlbum = closeAlbum;
        return this;
    }

    public boolean getCloseAlbum() {
        return closeAlbum;
    }


    public ComponentConfig setRedTag(boolean redTag) {
        this.redTag = redTag;
        return this;
    }

    public ComponentConfig setOnSelectedListener(SelectComponent.OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
        return this;
    }

    public ComponentConfig setOnMapClickListener(SelectComponent.OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
        return this;
    }

    //抄送处理
    public List<SendUserBean> sendUserBeans;

    public List<SendUserBean> getSendUserBeans() {
        return sendUserBeans;
    }


    public ComponentConfig setSendUserBeans(List<SendUserBean> sendUserBeans) {
        this.sendUserBeans = sendUserBeans;
        return this;
    }

    //审批处理
    public List<ProcessPeopleBean> getAuditorList() {
        return auditorList;
    }


    public ComponentConfig setAuditorList(List<ProcessPeopleBean> auditorList) {
        this.auditorList = auditorList;
        return this;
    }

    //数据条目
    public List getList() {
        return list;
    }


    public ComponentConfig setList(List list) {
        this.list = list;
        return this;
    }

    //流程参与人处理
    public List<MultipleBean> getAuditorMulti() {
        return auditorMultiBeans;
    }


    public ComponentConfig setAuditorMulti(List<MultipleBean> auditorMultiBeans) {
        this.auditorMultiBeans = auditorMultiBeans;
        return this;
    }

    public String getKey_user_name() {
        return key_user_name;
    }

    public String key_user_name;

    public ComponentConfig setKey_user_name(String key_user_name) {
        this.key_user_name = key_user_name;
        return this;
    }


    public String getKey_user_id() {
        return key_user_id;
    }

    public String key_user_id;

    public ComponentConfig setKey_user_id(String key_user_id) {
        this.key_user_id = key_user_id;
        return this;
    }

    public String getUser_name() {
        return user_name;
    }

    public String user_name;

    public ComponentConfig setUser_name(String user_name) {
        this.user_name = user_name;
        return this;
    }

    public int getScale() {
        return scale;
    }

    /**
     * Private, with a default of 2; the only access is through getScale and setScale.
     */
    private int scale = 2;//保留小数点后几位

    public ComponentConfig setScale(int value) {
        this.scale = value;
        return this;
    }


    public String getUser_id() {
        return user_id;
    }

    public ComponentConfig setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public boolean getCanChange() {
        return isCanChange;
    }

    public ComponentConfig setCanChange(boolean canChange) {
        isCanChange = canChange;
        return this;
    }

    /**
     * AbsComponentItemView reads this in its constructor; when it is false, the entry's type
     * becomes 1002 whatever type was passed in.
     */
    public boolean isCanChange = true;//可不可以修改

    public boolean isRegisterEventBus() {
        return registerEventBus;
    }

    public ComponentConfig setRegisterEventBus(boolean registerEventBus) {
        this.registerEventBus = registerEventBus;
        return this;
    }

    /**
     * AbsComponentItemView reads this in init and again in onDestroy, so changing it after the
     * entry is built breaks the register/unregister pairing.
     */
    public boolean registerEventBus = false;

    public boolean isShowAdd() {
        return showAdd;
    }

    public ComponentConfig setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public boolean showAdd;//是否显示添加

    public boolean isMoreLine() {
        return isMoreLine;
    }

    public ComponentConfig setMoreLine(boolean moreLine) {
        isMoreLine = moreLine;
        return this;
    }

    public boolean isMoreLine;//是否是多行 eidttext

    /**
     * Defaults to true, so an entry is required unless setMust(false) is called. ItemUtils.setText
     * shows its "*" mark from this kind of flag.
     */
    public boolean isMust = true;//默认是必填

    public ComponentConfig setMust(boolean must) {
        isMust = must;
        return this;
    }

    public String county;//区县级

    public String getCounty() {
        return county;
    }

    public ComponentConfig setCounty(String county) {
        this.county = county;
        return this;
    }

    /**
     * Integer.MIN_VALUE as the default minimum allows any length or value unless a caller sets
     * one.
     */
    public int minLength = Integer.MIN_VALUE;//最小长度
    public int maxLength = 1000;//最大长度
    public int minValue = Integer.MIN_VALUE;//默认最小值
    /**
     * This is a long, but setMaxValue takes an int, so the setter can only store values in int
     * range.
     */
    public long maxValue = -1;//默认最大值

    public int getMinLength() {
        return minLength;
    }

    public ComponentConfig setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public ComponentConfig setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public int getMinValue() {
        return minValue;
    }

    public ComponentConfig setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public long getMaxValue() {
        return maxValue;
    }

    /**
     * The int argument is widened to long when it is stored.
     */
    public ComponentConfig setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }


    public List<Attach> getAttaches() {
        return attaches;
    }

    //意见列表处理
    public ComponentConfig setCommentBean(List<CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
        return this;
    }

    public List<CommentBean> getCommentBean() {
        return commentBeans;
    }

    public List<CommentBean> commentBeans;

    public ComponentConfig setAttaches(List<Attach> attaches) {
        this.attaches = attaches;
        return this;
    }

    public Object getValue() {
        return value;
    }

    public ComponentConfig setValue(Object value) {
        this.value = value;
        return this;
    }

    public Object getCorrelationValue() {
        return correlationValue;
    }

    public ComponentConfig setCorrelationValue(Object correlationValue) {
        this.correlationValue = correlationValue;
        return this;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public ComponentConfig setProvinces(List<Province> provinces) {
        this.provinces = provinces;
        return this;
    }

    public ComponentConfig setAttachmentSize(int attachmentSize) {
        this.attachmentSize = attachmentSize;
        return this;
    }

    /**
     * Defaults come from the field initializers above.
     */
    public ComponentConfig() {
    }

    public ComponentConfig setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ComponentConfig setInputType(InputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public ComponentType getType() {
        return type;
    }

    public ComponentConfig setType(ComponentType type) {
        this.type = type;
        return this;
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public ComponentConfig setSelectType(SelectType selectType) {
        this.selectType = selectType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Object getShowInfo() {
        return showInfo;
    }

    public ComponentConfig setTitle(String title) {
        this.title = title;
        return this;
    }
}
