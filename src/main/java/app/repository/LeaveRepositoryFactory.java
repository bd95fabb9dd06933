/*
 * Builds LeaveRepository for Dagger from five providers. The repository constructor is
 * package-private, so this factory sits in the same package. get() and create keep the
 * constructor's order: submit mapper, data source holder, detail mapper, type-detail mapper,
 * expiry mapper.
 */
package app.repository;

import app.cache.store.AccountHolder;
import app.data.mapper2.LeaveDetailMapper;
import app.data.mapper2.LeaveExpiryMapper;
import app.data.mapper2.LeaveTypeDetailMapper;
import app.data.mapper2.SubmitLeaveMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveRepositoryFactory implements Factory<LeaveRepository> {
    /**
     * Each provider is kept for the factory's lifetime and queried again on every get().
     */
    private final Provider<SubmitLeaveMapper> submitLeaveMapperProvider;

    private final Provider<AccountHolder> dataSourceProvider;

    private final Provider<LeaveDetailMapper> leaveDetailMapperProvider;

    private final Provider<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider;

    private final Provider<LeaveExpiryMapper> leaveExpiryMapperProvider;

    public LeaveRepositoryFactory(Provider<SubmitLeaveMapper> submitLeaveMapperProvider,
            Provider<AccountHolder> dataSourceProvider,
            Provider<LeaveDetailMapper> leaveDetailMapperProvider,
            Provider<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider,
            Provider<LeaveExpiryMapper> leaveExpiryMapperProvider) {
        this.submitLeaveMapperProvider = submitLeaveMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.leaveDetailMapperProvider = leaveDetailMapperProvider;
        this.leaveTypeDetailMapperProvider = leaveTypeDetailMapperProvider;
        this.leaveExpiryMapperProvider = leaveExpiryMapperProvider;
    }

    @Override
    public LeaveRepository get() {
        // Each call resolves all five providers afresh and creates a new repository. Every
        // argument type differs, so a mistake in argument order fails to compile rather than
        // wiring the wrong dependency.
        return new LeaveRepository(submitLeaveMapperProvider.get(), dataSourceProvider.get(), leaveDetailMapperProvider.get(), leaveTypeDetailMapperProvider.get(), leaveExpiryMapperProvider.get());
    }

    /**
     * Static entry point that only forwards the providers to the constructor; nothing is resolved
     * until get() runs.
     */
    public static LeaveRepositoryFactory create(Provider<SubmitLeaveMapper> submitLeaveMapperProvider,
            Provider<AccountHolder> dataSourceProvider,
            Provider<LeaveDetailMapper> leaveDetailMapperProvider,
            Provider<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider,
            Provider<LeaveExpiryMapper> leaveExpiryMapperProvider) {
        return new LeaveRepositoryFactory(submitLeaveMapperProvider, dataSourceProvider, leaveDetailMapperProvider, leaveTypeDetailMapperProvider, leaveExpiryMapperProvider);
    }
}
