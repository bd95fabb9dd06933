/*
 * Holds a list of clock log items and a page count; the list starts empty, not null.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class ServerLogClockDataEntity {
	public List<ClockInOutLogItemEntity> serverLogClockDataItems =  new ArrayList<>();
	public int totalPages;
}
