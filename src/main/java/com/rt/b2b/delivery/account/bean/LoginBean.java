/*
 * Plain holder of five public string fields, with no behaviour of its own.
 */
package com.rt.b2b.delivery.account.bean;

public class LoginBean {

    public String uid;
    public String token;
    public String picLink;
    public String realName;
    public String uname;
}
