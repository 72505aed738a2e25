/*
 * Pairs a dataType number with a list of ItemData entries.
 */
package com.rt.b2b.delivery.common.bean;

import java.util.ArrayList;

public class StaticData {
	public int dataType;
	public ArrayList<ItemData> dataList;
}
