/*
 * The logging methods have empty bodies, so calling them does nothing. The helpers that report a
 * caller each create an exception to capture the stack and read one frame from it. One more
 * formats the current time to milliseconds.
 */
package com.brimetix.paperbank.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 自定义Log
 */
public class LogUtils {

    private static final boolean DEBUG = false;
    private static int maxLogLength = 4000;

    /**
     * 普通的Log调用此方法
     */
    public static void logMessage(String message) {
    }

    public static void logTagged(String tag, String log_msg) {
    }

    public static void logTaggedDetail(String tag, String log_msg, String details) {
    }
    
    /*抛出异常的尽量调用此方法*/
    public static void logWarning(String message) {
    }

    /*抛出异常的尽量调用此方法*/
    public static void logError(String tag, String log_msg) {
    }

    public static void logInfo(String tag, String log_msg) {
    }
    public static void logDebug(String tag, String log_msg) {
    }

    // 获取当前调用此方法的文件名
    public static String getCallerFileName(){
        // Frame 0 is this method and 1 its caller, so 2 is the caller's caller: if A calls B and B
        // calls this, the file is A's.
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        return elements[2].getFileName();
    }
    // 获取当前调用此方法的方法名
    public static String getCallerMethodName() {
        // Uses frame 1, the direct caller, unlike the frame 2 that getCallerFileName and
        // getCallerInfo read.
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        return elements[1].getMethodName();
    }
    // 获取当前调用此方法的行号
    public static int getCallerLineNumber() {
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        return elements[1].getLineNumber();
    }
    // 当前时间
    public static String getCurrentTimestamp() {
        Date currentTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String dateString = dateFormat.format(currentTime);
        return dateString;
    }
    // 获取调用方的信息
    public static

    String getCallerInfo() {
        // Reports the frame two levels up, e.g. "[Main.java | 42 | onCreate]" when onCreate calls
        // a wrapper that calls this.
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        String fileName = elements[2].getFileName();
        String methodName = elements[2].getMethodName();
        int lineNumber = elements[2].getLineNumber();
        return "["+ fileName + " | " + lineNumber + " | " + methodName + "]";
    }
    // 获取调用方的信息
    public static String getCallerLineAndMethod() {
        StackTraceElement[] elements = (new Exception()).getStackTrace();
        String methodName = elements[2].getMethodName();
        int lineNumber = elements[2].getLineNumber();
        return "[" + lineNumber + " | " + methodName + "]";
    }

}
