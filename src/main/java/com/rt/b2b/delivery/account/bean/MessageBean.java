/*
 * Holds a list of MsgInfo records; each has a nullable Long time, content, title and a status that
 * defaults to 0.
 */
package com.rt.b2b.delivery.account.bean;

import java.util.ArrayList;

public class MessageBean {

    public ArrayList<MsgInfo> msgList;

    public static class MsgInfo {
        public Long msgTime;
        public String msgContent;
        public String msgTitle;
        public int status = 0;
    }
}
