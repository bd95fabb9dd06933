/*
 * Stores and reads one safe-entry setting per user and company pair, converting between
 * SafeEntryEntity and the NotificationSetting row with a single mapper. Saving merges new values
 * into any stored row before writing; save and clear are deferred and run on the io scheduler,
 * while reads pass through the DAO's Maybe.
 */
package app.data.local;

import android.text.TextUtils;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.SafeEntryEntity;

import app.data.mapper.SafeEntryEntityMapper;
import app.data.model.dto.NotificationSetting;
import app.domain.SafeEntryApi;

public class SafeEntryLocalSource implements SafeEntryApi {
    private QuavoRioIndividualDatabase database;
    /**
     * Holds the SafeEntryEntityMapper, used both ways: entity to NotificationSetting when saving,
     * and back when reading.
     */
    private SafeEntryEntityMapper safeEntryDao;

    public  SafeEntryLocalSource( QuavoRioIndividualDatabase database,
                              SafeEntryEntityMapper safeEntryMapper) {
        this.database = database;
        this.safeEntryDao = safeEntryMapper;
    }

    /**
     * The lookup and insert run lazily inside the action, only when subscribed, on the scheduler
     * set by subscribeOn.
     */
    @Override
    public io.reactivex.Completable saveSafeEntry(SafeEntryEntity safeEntryEntity) {
        return io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                NotificationSetting dto = safeEntryDao.toSafeEntryDto(safeEntryEntity);
                // The stored row is located by the new dto's userGuid and companyGuid, so those
                // two fields decide which setting gets merged.
                NotificationSetting existingSetting = database.getSafeEntryDao().findSetting(dto.userGuid, dto.companyGuid);
                // Values the new entry leaves empty or unset are taken over from the stored one
                if (existingSetting != null) {
                    dto.fullName = !TextUtils.isEmpty(dto.fullName) ? dto.fullName : existingSetting.fullName;
                    dto.mobileNumber = !TextUtils.isEmpty(dto.mobileNumber) ? dto.mobileNumber : existingSetting.mobileNumber;
                    // Flags combine as a logical OR: a stored true always wins, so saving false
                    // over a stored true keeps true, while a stored false takes the new value.
                    dto.safeEntryFlag = !existingSetting.safeEntryFlag ? dto.safeEntryFlag : existingSetting.safeEntryFlag;
                    dto.isResident = !existingSetting.isResident ? dto.isResident : existingSetting.isResident;
                }
                // The merged dto is written whether or not a stored row was found.
                database.getSafeEntryDao().insertSetting(dto);
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Maybe<SafeEntryEntity> getSafeEntries(String entityId, String domain){
        // The mapper runs only when the DAO's Maybe emits a setting; an empty result passes
        // through as an empty Maybe.
        return database.getSafeEntryDao()
                .observeSetting(entityId, domain)
                .map(new io.reactivex.functions.Function<NotificationSetting, SafeEntryEntity>() {
                    @Override
                    public SafeEntryEntity apply(NotificationSetting setting) {
                        return safeEntryDao.toSafeEntryEntity(setting);
                    }
                });
    }

    @Override
    public io.reactivex.Completable clearSafeEntries() {
        return io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public void run() {
                database.getSafeEntryDao().deleteAll();
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
