/*
 * Generic envelope of code, message and typed data; code starts at -1 and msg empty.
 */
package com.rt.b2b.delivery.common.bean;

public class BridgeBean<T> {
    public int code = -1;
    public String msg = "";
    public T data;
}
