/*
 * Writes warning logs tagged with the calling class and suffixed with thread and call-site details
 * taken from the current stack trace. w reads one frame from the trace, builds the suffix with
 * getLogInfo and the tag with getDefaultTag, then passes both to Log.w.
 * getLogInfo(StackTraceElement[]) stores a frame in static fields that createLog later reads, so
 * it must run first for those fields to be filled.
 */
package com.rallanix.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log统一管理类
 */
public class LogUtil {

    private static final String TAG = "RallaNix";
    private static final String TAG2 = "lsj";
    private static final boolean DEBUG = true;

    private static String className;//类名
    private static String methodName;//方法名
    private static int lineNumber;//行数

    /**
     * When false, getLogInfo returns "" and w logs only the message.
     */
    private static boolean showInfo = true;
    private static String separator = ",";

    public static void e(String message) {
        e(TAG, message);
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void w(String message) {
        // Null or empty messages are dropped before the stack is read.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Index 3 is used as the caller's frame; wrapping w in another helper shifts the frames
        // and reports that helper instead.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];

        String logInfo = getLogInfo(caller);
        String defaultTag = getDefaultTag(caller);
        // The tag becomes TAG2, then "---", then the class part, e.g. TAG2---MainActivity.
        Log.w(TAG2 + "---" + defaultTag, message + logInfo);
    }


    public static String getLogInfo(StackTraceElement caller) {

        if (!showInfo) {
            return "";
        }

        String threadName = Thread.currentThread().getName();
        long threadId = Thread.currentThread().getId();
        String fileName = caller.getFileName();
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();

        // Example result: "  ==>[ threadID=1, threadName=main, fileName=Foo.java, methodName=bar,
        // lineNumber=42 ] ".
        return "  ==>[ "
                + "threadID="
                + threadId
                + separator
                + " threadName="
                + threadName
                + separator
                + " fileName="
                + fileName
                + separator
                + " methodName="
                + methodName
                + separator
                + " lineNumber="
                + lineNumber + " ] ";

    }

    public static String getDefaultTag(StackTraceElement caller) {
        String callerClazzName = caller.getFileName();
        // Splits the file name on dots and keeps the first part, so "MainActivity.java" gives
        // "MainActivity".
        String[] callerName = callerClazzName.split("\\.");
        return callerName[0];
    }

    public static void getLogInfo(StackTraceElement[] trace) {
        // Takes frame 1 and writes the static fields, which every caller shares.
        className = trace[1].getFileName();
        methodName = trace[1].getMethodName();
        lineNumber = trace[1].getLineNumber();
    }

    public static void f(String tag, String message) {
    }

    public static void f(String message) {
    }

    private static String createLog(String message) {
        return createLog("", message);
    }

    private static String createLog(String tagt, String message) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("LogUtils:");
        buffer.append(methodName);
        buffer.append("(");
        buffer.append(className);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append(")");
        // The tag and a colon are added only when tagt is non-empty.
        if (!TextUtil.isNullOrEmply(tagt)) {
            buffer.append(tagt);
            buffer.append(":");
        }
        buffer.append(message);

        return buffer.toString();
    }

    public static void e(String tag, String message) {
    }

    public static void d(String tag, String message) {
    }

}
