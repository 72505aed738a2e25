/*
 * Update information: an int isForce flag, a new path and message text.
 */
package com.rt.b2b.delivery.common.bean;

public class UpdateInfo {
    public int isForce;
    public String newPath;
    public String msg;
}
