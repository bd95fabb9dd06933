/*
 * Passes a pair of strings, in order, to ConfigurationRepository.getConfiguration and returns that
 * Observable as the use case's result, while the SchedulerProvider is handed to the superclass.
 */
package app.config;

import com.quavorio.individual.domain.model.Configuration;

import app.clock.repository.ConfigurationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ConfigurationUseCase extends ObservableUseCase<Configuration, ConfigurationUseCase.Params> {
    private ConfigurationRepository repository;

    /**
     * Package-private, so code outside app.config cannot call it directly;
     * ConfigurationUseCaseFactory in this package constructs it.
     */
    ConfigurationUseCase(ConfigurationRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Configuration> buildObservable(Params params) {
        return repository.getConfiguration(params.first, params.second);
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing use case, as in useCase.new
     * Params(status, timeZone); status is stored in first and timeZone in second, and
     * getConfiguration receives them in that order.
     */
    public class Params {
        public String first;
        public String second;

        public Params(String status, String timeZone) {
            this.first = status;
            this.second = timeZone;
        }
    }
}
