package app.clockinout.dao;

import app.data.model.dto.ProfileDto;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Declares the queries on the geofence table.
 */
public abstract class GeofenceDao {

    /**
     * The result comes back as a Maybe of lists rather than a single value.
     */
    public abstract Maybe<List<ProfileDto>> getAll();

    /**
     * Rows whose key already exists are replaced.
     */
    public abstract void insertAll(List<ProfileDto> profiles);

    public abstract void clear();
}
