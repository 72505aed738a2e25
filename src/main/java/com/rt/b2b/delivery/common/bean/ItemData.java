/*
 * Serializable key/value pair carrying an extra ext string field.
 */
package com.rt.b2b.delivery.common.bean;

import java.io.Serializable;

public class ItemData implements Serializable {
	public int key;
	public String value;
	public String ext;
	
}
