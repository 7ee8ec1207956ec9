/*
 * Wraps a server reply as a Code, a typed result and an ok flag, with helpers that read the code
 * and message even when Code is null.
 */
package com.rallanix.bean;

import android.text.TextUtils;

public class HttpResponse<D> {
    private Code code;
    private D result;
    private boolean ok;

    public Code getCode() {
        return code;
    }

    public String getRetCode() {
        return code != null ? code.getCode() : "";
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public D getResult() {
        return result;
    }

    public void setResult(D result) {
        this.result = result;
    }

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * True only when the code string is exactly "0". A null Code compares as "" and gives false,
     * and the ok flag plays no part.
     */
    public boolean success() {
        return TextUtils.equals("0", code == null ? "" : code.getCode());
    }

    /**
     * The method's own D hides the class parameter, so the copy can hold a result of another type;
     * it shares this response's Code object and ok flag.
     */
    public <D> HttpResponse<D> clone(D d) {
        HttpResponse<D> response = new HttpResponse<>();
        response.setCode(code);
        response.setOk(ok);
        response.setResult(d);
        return response;
    }

    public String message() {
        return code != null ? code.getMsg() : "";
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "code=" + code +
                ", result=" + result +
                ", ok=" + ok +
                '}';
    }
}
