package app.clockinout.dao;

import app.data.model.dto.ProfileDto;

import h.a.g_2;

import java.util.List;

/**
 * Declares the queries on the geofence table.
 */
public abstract class GeofenceDao {

    /**
     * The result comes back as an h.a.g_2 stream of lists rather than a single value.
     */
    public abstract g_2<List<ProfileDto>> getAll();

    /**
     * Rows whose key already exists are replaced.
     */
    public abstract void insertAll(List<ProfileDto> profiles);

    public abstract void clear();
}
