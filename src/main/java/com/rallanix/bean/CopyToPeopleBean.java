package com.rallanix.bean;

/**
 * 可抄送人
 */

public class CopyToPeopleBean {
}
