/*
 * Names four module kinds, each with a numeric id and a string key. Configuration's general and
 * expense modules have no constant here.
 */
package com.quavorio.individual.domain.model;

public enum ConfigurationType {
  LEAVE(1, "LEAVE"),
  TIMECLOCK(2, "TIMECLOCK"),
  STAFF(3, "STAFF"),
  PAYROLL(4, "PAYROLL");

  public int id;
  public String key;

  ConfigurationType(int id, String key) {
    this.id = id;
    this.key = key;
  }
}
