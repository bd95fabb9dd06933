/*
 * Holds a RosterHolder and a GeoFenceUseCase side by side. getGeoFenceSource returns the
 * RosterHolder and getRosterSource returns the GeoFenceUseCase, exactly as passed to the
 * constructor.
 */
package app.cache.store;

public class GeoFenceRosterPair{
    private RosterHolder geoFenceSource;
    private GeoFenceUseCase rosterSource;

    public GeoFenceRosterPair(RosterHolder geoFenceSource, GeoFenceUseCase rosterSource) {
        this.geoFenceSource=geoFenceSource;
        this.rosterSource=rosterSource;

    }

    public RosterHolder getGeoFenceSource() {
        return geoFenceSource;
    }

    public GeoFenceUseCase getRosterSource() {
        return rosterSource;
    }
}
