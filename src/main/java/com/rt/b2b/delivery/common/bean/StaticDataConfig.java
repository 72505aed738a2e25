/*
 * Holds a list of StaticData groups, null until assigned.
 */
package com.rt.b2b.delivery.common.bean;

import java.util.ArrayList;

public class StaticDataConfig {
	public ArrayList<StaticData> dataInfos;
}
