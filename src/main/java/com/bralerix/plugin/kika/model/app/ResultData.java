/*
 * Generic envelope that pairs an error code and message with a payload of type T; toString prints
 * all three fields.
 */
package com.bralerix.plugin.kika.model.app;

public class ResultData<T> {
    public int errorCode;    //错误码
    public String errorMsg;  //错误信息
    public T data;           //返回的数据

    @Override
    public String toString() {
        return "ResultData{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
