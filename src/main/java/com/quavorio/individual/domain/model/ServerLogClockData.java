/*
 * Holds a total page count and the clock log items. The list starts empty.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class ServerLogClockData {
  public   int totalPages;
  public List<ClockInOutLogItem> clockInOutLogItemEntities =new ArrayList<>();
}
