/*
 * Moves time-clock data between two parts of a holder and converts it to domain objects. One part
 * is the source returned by getTimeClockLastAction, used to fetch the last action and to submit
 * clocks with an auth token. The other is the store returned by getTimeClockRepository. Fetching
 * the last action also writes it into the store before it is emitted. Submitting clocks deletes
 * the stored entries whose local transaction ids come back in the responses. The remaining reads
 * use the store alone.
 */
package app.repository;

import app.cache.store.TimeClockRepositories;
import app.data.mapper2.PlaceholderMapper;
import app.data.mapper2.TimeClockLastActionMapper;
import app.data.mapper2.TimeClockListMapper;
import app.data.mapper2.TimeClockMapper;
import app.data.mapper2.TimeClockResponseMapper;

import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.data.model.TimeClockResponseEntity;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.domain.model.TimeClockResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class TimeClockRepository implements app.mobile.client.core.repository.TimeClockRepository {

    private TimeClockMapper clockMapper;
    private TimeClockResponseMapper responseMapper;
    private TimeClockLastActionMapper lastActionMapper;
    private TimeClockRepositories dataSource;
    private TimeClockListMapper timeClockListMapper;

    /**
     * Package-private; instances are built through TimeClockRepositoryFactory.newInstance in this
     * package.
     */
    TimeClockRepository(TimeClockMapper clockMapper,
                        TimeClockResponseMapper responseMapper,
                        TimeClockLastActionMapper lastActionMapper,
                        TimeClockRepositories dataSource,
                        PlaceholderMapper placeholderMapper,
                        TimeClockListMapper timeClockListMapper) {
        this.clockMapper = clockMapper;
        this.responseMapper = responseMapper;
        this.dataSource = dataSource;
        this.timeClockListMapper = timeClockListMapper;
        this.lastActionMapper = lastActionMapper;
    }

    // collects the non-empty local transaction ids of the responses
    private List<String> extractTransactionIds(List<TimeClockResponseEntity> entities) {
        // Example: responses with ids "T1", empty and "T2" yield ["T1", "T2"], and an empty input
        // gives an empty list. A null localTransactionId would throw NullPointerException on
        // isEmpty, which ends the submit stream with an error.
        List<String> transactionIds = new ArrayList<>();
        for (TimeClockResponseEntity entity : entities) {
            if (!entity.localTransactionId.isEmpty()) {
                transactionIds.add(entity.localTransactionId);
            }
        }
        return transactionIds;
    }

    @Override
    public Observable<TimeClockLastAction> getLastTimeClockAction(String employeeId) {
        // doOnNext runs before map, so the last action is saved to the store before subscribers
        // see it, and a failing save ends the stream without emitting that action. The mapper runs
        // twice per emission, once for the save and once for the value emitted.
        return dataSource.getTimeClockLastAction()
                .fetchLastAction(employeeId)
                .doOnNext(new Consumer<TimeClockLastActionEntity>() {

                    @Override
                    public void accept(TimeClockLastActionEntity actionEntity) {
                        dataSource.getTimeClockRepository()
                                .saveLastAction(lastActionMapper.toDomain(actionEntity));
                    }
                })
                .map(new Function<TimeClockLastActionEntity, TimeClockLastAction>() {
                    @Override
                    public TimeClockLastAction apply(TimeClockLastActionEntity actionEntity) {
                        return lastActionMapper.toDomain(actionEntity);
                    }
                });
    }

    @Override
    public Maybe<List<TimeClock>> getEmployeeTimeClock(String employeeId, String date) {
        // Reads the store for one employee and date; an empty Maybe completes without calling the
        // mapper.
        return dataSource.getTimeClockRepository()
                .getTimeClockList(employeeId, date)
                .map(new Function<List<TimeClockEntity>, List<TimeClock>>() {
                    @Override
                    public List<TimeClock> apply(List<TimeClockEntity> entities) {
                        return timeClockListMapper.toTimeClockList(entities);
                    }
                });
    }

    @Override
    public Observable<TimeClockLastAction> getLastTimeClockActionByDate(String employeeId, String date) {
        // Reads the stored last action for that date; there is no fetch and no save on this path.
        return dataSource.getTimeClockRepository()
                .getLastAction(employeeId, date)
                .map(new Function<TimeClockLastActionEntity, TimeClockLastAction>() {
                    @Override
                    public TimeClockLastAction apply(TimeClockLastActionEntity entity) {
                        return lastActionMapper.toDomain(entity);
                    }
                });
    }

    @Override
    public Observable<TimeClock> getTimeClock(String timeClockId) {
        // Looks up one stored clock by id and converts it with the single-clock mapper rather than
        // the list mapper.
        return dataSource.getTimeClockRepository()
                .getTimeClock(timeClockId)
                .map(new Function<TimeClockEntity, TimeClock>() {
                    @Override
                    public TimeClock apply(TimeClockEntity entity) {
                        return clockMapper.toDomain(entity);
                    }
                });
    }

    @Override
    public Observable<List<TimeClockResponse>> submitTimeClocks(List<TimeClock> clocks, String authToken) {
        // Sends the clocks with the auth token. In doOnNext, stored clocks whose transaction ids
        // appear in the responses are deleted before the mapped responses are emitted. If no
        // response carries a non-empty id, deleteTimeClocks is still called, with an empty list.
        return dataSource.getTimeClockLastAction()
                .fetchTimeClockResponses(clocks, authToken)
                .doOnNext(new Consumer<List<TimeClockResponseEntity>>() {

                    @Override
                    public void accept(List<TimeClockResponseEntity> timeClockResponseEntities) {
                        dataSource
                                .getTimeClockRepository()
                                .deleteTimeClocks(extractTransactionIds(timeClockResponseEntities));
                    }
                })
                .map(new Function<List<TimeClockResponseEntity>, List<TimeClockResponse>>() {
                    @Override
                    public List<TimeClockResponse> apply(List<TimeClockResponseEntity> timeClockResponseEntities) {
                        // Mapping runs after the delete, and an error from either step reaches the
                        // subscriber as onError.
                        return responseMapper.map(timeClockResponseEntities);
                    }
                });
    }

    @Override
    public Maybe<List<String>> getTimeClockErrors(final TimeClock timeClock) {
        // When the Maybe yields a list, doOnSuccess passes the same clock to clockIn on the store
        // before the list is emitted unchanged. An empty Maybe skips that call.
        return dataSource.getTimeClockRepository()
                .getPendingSyncIds(timeClock)
                .doOnSuccess(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> errors) {
                        dataSource.getTimeClockRepository()
                                .clockIn(timeClock);
                    }
                });
    }

    @Override
    public Maybe<List<TimeClock>> getTimeClockHistory(String employeeId, String date) {
        // Reads the history for the date from the store and converts it with the same list mapper
        // used by getEmployeeTimeClock.
        return dataSource.getTimeClockRepository()
                .getTimeClockHistory(date)
                .map(new Function<List<TimeClockEntity>, List<TimeClock>>() {
                    @Override
                    public List<TimeClock> apply(List<TimeClockEntity> entities) {
                        return timeClockListMapper.toTimeClockList(entities);
                    }
                });
    }

}
