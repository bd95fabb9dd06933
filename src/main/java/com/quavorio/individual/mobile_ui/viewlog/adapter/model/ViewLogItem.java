/*
 * Holds one log row: a date header with text or an entry with a clock, told apart by type.
 */
package com.quavorio.individual.mobile_ui.viewlog.adapter.model;

import com.quavorio.individual.domain.model.TimeClock;

public class ViewLogItem {

  public String text;
  public int type;
  public TimeClock clock;

  public ViewLogItem() {
  }

  public ViewLogItem(String text, int type, TimeClock clock) {
    this.text = text;
    this.type = type;
    this.clock = clock;
  }
}
