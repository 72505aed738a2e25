/*
 * Serializable holder of four public string fields: picLink, realName, uname and telphone.
 */
package com.rt.b2b.delivery.account.bean;

import java.io.Serializable;

public class PersonInfo  implements Serializable {
    public String picLink;
    public String realName;
    public String uname;
    public String telphone;
}
