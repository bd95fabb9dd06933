/*
 * Local store for clock-in/out data: record reads and the id pop go through the company guid DAO,
 * while the latest action and both saves use the clock-in-out DAO, with three mappers for single
 * records, lists and last actions. Reads wrap the DAO results and map each emission; the two saves
 * and getTimeClockCount hit the database at call time, while getTimeClockIds defers its work to
 * subscription.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;

import app.data.mapper.TimeClockLastActionMapper;
import app.data.mapper.TimeClockListMapper;
import app.data.mapper.TimeClockMapper;
import app.data.model.dto.ClockInOutRecord;
import app.data.model.dto.ReportDto;
import app.domain.TimeClockApi;

import java.util.List;
import java.util.concurrent.Callable;

public class TimeClockLocalSource implements TimeClockApi {
    private QuavoRioIndividualDatabase database;
    private TimeClockMapper timeClockMapper;
    private TimeClockListMapper timeClockListMapper;
    private TimeClockLastActionMapper lastActionMapper;


    /**
     * Parameter order (database, last-action mapper, single-record mapper, list mapper) differs
     * from the field order; TimeClockLocalSourceFactory passes them in this parameter order.
     */
    public TimeClockLocalSource(QuavoRioIndividualDatabase database,
                                TimeClockLastActionMapper lastActionMapper,
                                TimeClockMapper timeClockMapper,
                                TimeClockListMapper timeClockListMapper) {
        this.database = database;
        this.timeClockMapper = timeClockMapper;
        this.timeClockListMapper = timeClockListMapper;
        this.lastActionMapper = lastActionMapper;
    }

    @Override
    public io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockRecords(String employeeId, String projectId) {
       // Records for one employee and project pair are converted as a whole list; if the DAO's
       // Maybe is empty, no conversion runs.
       return database.getCompanyGuidDao().observeCompanyEntries(employeeId, projectId)
                .map(new io.reactivex.functions.Function<List<ClockInOutRecord>, List<TimeClockEntity>>() {
                    @Override
                    public List<TimeClockEntity> apply(List<ClockInOutRecord> records) {
                        return timeClockListMapper.toEntities(records);
                    }
                });
    }

    @Override
    public io.reactivex.Observable<TimeClockLastActionEntity> getLastTimeClockAction(String employeeId, String projectId) {
        // The DAO result is converted to an Observable, and each ReportDto it yields becomes a
        // TimeClockLastActionEntity through the last-action mapper.
        return database.getClockInOutDao().findLatestByGuids(employeeId, projectId).toObservable()
                .map(new io.reactivex.functions.Function<ReportDto, TimeClockLastActionEntity>() {
                    @Override
                    public TimeClockLastActionEntity apply(ReportDto reportDto) {
                        return lastActionMapper.toEntity(reportDto);
                    }
                });
    }

    @Override
    public io.reactivex.Observable<TimeClockEntity> getTimeClockRecord(String id) {
        return database.getCompanyGuidDao().observeEntry(id)
                .map(new io.reactivex.functions.Function<ClockInOutRecord, TimeClockEntity>() {
                    @Override
                    public TimeClockEntity apply(ClockInOutRecord clockInOutRecord) {
                        return timeClockMapper.toEntity(clockInOutRecord);
                    }
                });
    }

    @Override
    public void saveLastTimeClockAction(TimeClockLastActionEntity lastActionEntity) {
        // Runs synchronously at call time with no Rx wrapper; the last-action mapper turns the
        // entity into a record first.
        database.getClockInOutDao().upsertSummary(lastActionMapper.toRecord(lastActionEntity));
    }

    @Override
    public io.reactivex.Observable<Long> getTimeClockCount(List<String> employeeIds) {
        // The value comes from deleteByGuids on the company guid DAO, evaluated when this method
        // is called rather than on subscription; every subscriber receives that same single Long.
        return io.reactivex.Observable.just(database.getCompanyGuidDao().deleteByGuids(employeeIds));
    }

    @Override
    public io.reactivex.Maybe<List<String>> getTimeClockIds(TimeClockEntity entity) {
        // Deferred, so the pop and the insert run once per subscription: subscribing twice pops
        // twice and inserts the record twice.
        return io.reactivex.Maybe.defer(new Callable<io.reactivex.MaybeSource<? extends List<String>>>() {
            @Override
            public io.reactivex.MaybeSource<? extends List<String>> call() {
                // Ids are read before the new record is stored
                List<String> ids = database.getCompanyGuidDao().popGuids();
                database.getCompanyGuidDao().insertEntry(timeClockMapper.toRecord(entity));
                return io.reactivex.Maybe.just(ids);
            }
        });
    }

    @Override
    public io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockHistory(String employeeId) {
        // History keyed only by employee id, converted list-wise like getTimeClockRecords.
        return database.getCompanyGuidDao().observeEntries(employeeId)
                .map(new io.reactivex.functions.Function<List<ClockInOutRecord>, List<TimeClockEntity>>() {
                    @Override
                    public List<TimeClockEntity> apply(List<ClockInOutRecord> records) {
                        return timeClockListMapper.toEntities(records);
                    }
                });
    }

    @Override
    public void saveTimeClockRecord(TimeClockEntity timeClockEntity) {
        // Writes through the clock-in-out DAO's upsertEntry, whereas getTimeClockIds inserts
        // through the company guid DAO; both convert with the single-record mapper.
        database.getClockInOutDao().upsertEntry(timeClockMapper.toRecord(timeClockEntity));
    }
}
