/*
 * Row type codes 0 and 2; the paging adapter uses 1 for its loading row.
 */
package com.quavorio.individual.mobile_ui.viewlog.adapter.model;

public enum ViewLogItemType {
  DATE(0),
  DATA(2);

  public int type;

  ViewLogItemType(int type) {
    this.type = type;
  }
}
