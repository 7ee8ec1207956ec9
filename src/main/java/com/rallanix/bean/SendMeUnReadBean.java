/*
 * One public int count, zero until something assigns it.
 */
package com.rallanix.bean;

public class SendMeUnReadBean {
    public int count_read;
}
