/*
 * Push payload with a single url, filled by GetuiIntentService from message JSON.
 */
package com.rt.b2b.delivery.common.bean;

public class PushData {
    public String url;
}
