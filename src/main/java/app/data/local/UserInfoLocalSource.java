/*
 * Reads and updates the stored user contact through the contact DAO, converting between Contact2
 * and UserInfoEntity with UserInfoMapper.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.UserInfoEntity;

import app.data.mapper.UserInfoMapper;
import app.data.model.dto.Contact2;
import app.domain.UserInfoApi;

public class UserInfoLocalSource implements UserInfoApi {
    private QuavoRioIndividualDatabase database;
    private UserInfoMapper userInfoMapper;

    public UserInfoLocalSource( QuavoRioIndividualDatabase database,
                           UserInfoMapper userInfoMapper){
        this.database = database;
        this.userInfoMapper = userInfoMapper;
    }

    @Override
    public io.reactivex.Observable<UserInfoEntity> getUserInfo(String username) {
        // The username is passed to getContactByGuidLike as given; the DAO result is converted to
        // an Observable and each Contact2 is mapped to an entity.
        return database.getContactDao()
                .getContactByGuidLike(username).toObservable()
                .map(new io.reactivex.functions.Function<Contact2, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity apply(Contact2 userInfo)  {
                        return userInfoMapper.toEntity(userInfo);
                    }
                });
    }

    @Override
    public io.reactivex.Completable updateUserInfo(UserInfoEntity userInfoEntity) {
        // The update runs at call time on the calling thread; the returned Completable is already
        // complete, and an exception from the update is thrown from this method instead.
        database.getContactDao().updateContact(userInfoMapper.toRecord(userInfoEntity));
        return io.reactivex.Completable.complete();
    }
}
