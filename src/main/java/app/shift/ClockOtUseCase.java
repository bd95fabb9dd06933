/*
 * Requests ClockOT data from ClockOtRepository.getClockOt using a clock id and a reason from
 * Params, and emits the result as an Observable.
 */
package app.shift;

import com.quavorio.individual.domain.model.ClockOT;

import app.clock.repository.ClockOtRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ClockOtUseCase extends ObservableUseCase<ClockOT, ClockOtUseCase.Params> {
    private ClockOtRepository repository;

    public ClockOtUseCase(SchedulerProvider scheduler, ClockOtRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<ClockOT> buildObservable(Params params) {
        return repository.getClockOt(params.clockId, params.reason);
    }

    public class Params {
        /**
         * Both fields start as empty strings, so a Params built with only a clock id still passes
         * a non-null reason to getClockOt.
         */
        public String clockId = "";
        public String reason = "";

        /**
         * Leaves reason at its initial empty string; use the two-argument constructor to supply
         * one.
         */
        public Params(String clockId) {
            this.clockId = clockId;
        }

        /**
         * Sets both fields. Passing null here replaces the empty-string defaults with null. As an
         * inner class, it is built via useCase.new Params(...).
         */
        public Params(String clockId, String reason) {
            this.clockId = clockId;
            this.reason = reason;
        }
    }
}
