/*
 * Dagger factory that builds ReportViewModel from seven providers. Six supply use cases: shift,
 * rule, configuration, session refresh, geofence list and sign-out. The seventh supplies a
 * ClockRepository. Nothing is resolved at construction. Each get() asks every provider once and
 * hands the results to a new view model in the same order as the fields.
 */
package app.viewmodel;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.geofence.GeoFenceListUseCase;
import app.timeclock.ClockRepository;
import app.timeclock.RuleUseCase;
import app.timeclock.ShiftUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportFactory implements Factory<ReportViewModel> {
    /**
     * Field order matches the parameter order used by the constructor, create and get().
     */
    private final Provider<ShiftUseCase> shiftUseCaseProvider;

    private final Provider<RuleUseCase> ruleUseCaseProvider;

    /**
     * Supplies the ConfigurationUseCase, the third argument to ReportViewModel.
     */
    private final Provider<ConfigurationUseCase> locationRepositoryProvider;

    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    private final Provider<GeoFenceListUseCase> geoFenceUseCaseProvider;

    /**
     * Supplies a repository rather than a use case, passed sixth.
     */
    private final Provider<ClockRepository> clockRepositoryProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    public ReportFactory(Provider<ShiftUseCase> shiftUseCaseProvider,
                         Provider<RuleUseCase> ruleUseCaseProvider,
                         Provider<ConfigurationUseCase> locationRepositoryProvider,
                         Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                         Provider<GeoFenceListUseCase> geoFenceUseCaseProvider,
                         Provider<ClockRepository> clockRepositoryProvider,
                         Provider<SignOutUseCase> signOutUseCaseProvider) {
        this.shiftUseCaseProvider = shiftUseCaseProvider;
        this.ruleUseCaseProvider = ruleUseCaseProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.geoFenceUseCaseProvider = geoFenceUseCaseProvider;
        this.clockRepositoryProvider = clockRepositoryProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    public static ReportFactory create(Provider<ShiftUseCase> shiftUseCaseProvider,
                                       Provider<RuleUseCase> ruleUseCaseProvider,
                                       Provider<ConfigurationUseCase> locationRepositoryProvider,
                                       Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                       Provider<GeoFenceListUseCase> geoFenceUseCaseProvider,
                                       Provider<ClockRepository> clockRepositoryProvider,
                                       Provider<SignOutUseCase> signOutUseCaseProvider) {
        // Static entry point that does the same as the constructor.
        return new ReportFactory(shiftUseCaseProvider, ruleUseCaseProvider, locationRepositoryProvider, sessionUseCaseProvider, geoFenceUseCaseProvider, clockRepositoryProvider, signOutUseCaseProvider);
    }

    @Override
    public ReportViewModel get() {
        // The seven arguments, in order: shift, rule, configuration, session refresh, geofence
        // list, clock repository, sign-out.
        return new ReportViewModel(shiftUseCaseProvider.get(), ruleUseCaseProvider.get(), locationRepositoryProvider.get(), sessionUseCaseProvider.get(), geoFenceUseCaseProvider.get(), clockRepositoryProvider.get(), signOutUseCaseProvider.get());
    }
}
