/*
 * Pairs a list of GeoFenceEntity items with one exclusion flag.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class GeoFenceInfoEntity {
    public boolean isExcludeGeoFencing;
    public List<GeoFenceEntity> geoFenceEntityList;

    public GeoFenceInfoEntity(List<GeoFenceEntity> geoFenceEntityList, boolean isExcludeGeoFencing) {
        // The list reference is stored, not copied, so later changes to the caller's list show
        // here too.
        this.geoFenceEntityList = geoFenceEntityList;
        this.isExcludeGeoFencing = isExcludeGeoFencing;
    }
}
