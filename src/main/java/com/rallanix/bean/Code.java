package com.rallanix.bean;

/**
 * The "code" object of every reply: code "0" is success, msg is the server's message.
 */
public class Code {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
