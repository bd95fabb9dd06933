/*
 * Wraps ClockRepository.getServerLogClock as an ObservableUseCase. Callers build a Params, and
 * buildObservable forwards its guid as the site ID and its offset as the hours count.
 */
package app.clock.usecase;

import app.clock.repository.ClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;
import com.quavorio.individual.domain.model.ServerLogClockData;

import io.reactivex.Observable;

public class ServerLogClockUseCase extends ObservableUseCase<ServerLogClockData, ServerLogClockUseCase.Params> {

    private final ClockRepository clockRepository;

    /**
     * Package-private, so instances come from code in this package, such as
     * ServerLogClockUseCaseFactory.
     */
    ServerLogClockUseCase(ClockRepository clockRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.clockRepository = clockRepository;
    }

    @Override
    protected Observable<ServerLogClockData> buildObservable(Params data) {

        // The repository's Observable is returned as is; nothing is mapped or filtered here.
        return clockRepository.getServerLogClock(data.guid, data.offset);

    }

    /**
     * Non-static inner class: each Params needs an enclosing use case and is created as
     * useCase.new Params(guid, offset).
     */
    public class Params {
        String guid;
        int offset;

        public Params(String guid, int offset) {
            this.guid = guid;
            this.offset = offset;
        }
    }
}
