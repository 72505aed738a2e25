/*
 * Response envelope; the initializer makes an unfilled instance read as error code -1 with an
 * empty description.
 */
package com.rt.b2b.delivery.common.bean;

public class BDResponse<T> {
    public int errorCode;
    public String errorDesc;
    public Object body;
    public long currentTime;
    public String secretKey;
    {
        errorCode = -1;
        errorDesc = "";
        currentTime = 0;
    }
}
