/*
 * Pairs a list of GeoFence entries with an exclusion flag. The list reference is stored as given,
 * not copied.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class GeoFenceInfo {

  public List<GeoFence> geoFenceEntityList;
  public boolean isExcludeGeoFencing;

  public GeoFenceInfo(List<GeoFence> geoFenceEntityList, boolean isExcludeGeoFencing) {
    this.geoFenceEntityList = geoFenceEntityList;
    this.isExcludeGeoFencing = isExcludeGeoFencing;
  }
}
