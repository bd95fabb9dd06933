/*
 * Abstract store of read-notification markers: stream all of them as an Observable, or insert one.
 */
package app.clockinout.dao;

import app.data.model.dto.ReadNotificationDto;

import java.util.List;

public abstract class ReadedNotificationDao {
    public abstract io.reactivex.Observable<List<ReadNotificationDto>> getAll();
    public abstract void insert(ReadNotificationDto readNotificationDto);
}
