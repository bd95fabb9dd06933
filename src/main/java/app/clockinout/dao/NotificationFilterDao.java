/*
 * Abstract access to AuthDto records: stream all of them or those matching a name, insert a list,
 * or delete everything.
 */
package app.clockinout.dao;

import app.data.model.dto.AuthDto;

import java.util.List;

public abstract class NotificationFilterDao {
    public abstract io.reactivex.Observable<List<AuthDto>> getAll();
    public abstract io.reactivex.Observable<List<AuthDto>> getByName(String name);
    public abstract void insertAll(List<AuthDto> authDtoList);

    public abstract void deleteAll();
}
