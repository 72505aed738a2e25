/*
 * Plain holder of a single string field, imageFile, with no behaviour.
 */
package com.rt.b2b.delivery.account.bean;

public class UploadImageBean {

    public String imageFile;
}
