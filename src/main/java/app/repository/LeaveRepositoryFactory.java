package app.repository;

import app.cache.store.AccountHolder;
import app.data.mapper2.LeaveDetailMapper;
import app.data.mapper2.LeaveExpiryMapper;
import app.data.mapper2.LeaveTypeDetailMapper;
import app.data.mapper2.SubmitLeaveMapper;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for LeaveRepository; a fresh repository is built on each get.
 */
public final class LeaveRepositoryFactory implements d_2<LeaveRepository> {
    private final a<SubmitLeaveMapper> submitLeaveMapperProvider;

    private final a<AccountHolder> dataSourceProvider;

    private final a<LeaveDetailMapper> leaveDetailMapperProvider;

    private final a<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider;

    private final a<LeaveExpiryMapper> leaveExpiryMapperProvider;

    public LeaveRepositoryFactory(a<SubmitLeaveMapper> submitLeaveMapperProvider,
            a<AccountHolder> dataSourceProvider,
            a<LeaveDetailMapper> leaveDetailMapperProvider,
            a<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider,
            a<LeaveExpiryMapper> leaveExpiryMapperProvider) {
        this.submitLeaveMapperProvider = submitLeaveMapperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.leaveDetailMapperProvider = leaveDetailMapperProvider;
        this.leaveTypeDetailMapperProvider = leaveTypeDetailMapperProvider;
        this.leaveExpiryMapperProvider = leaveExpiryMapperProvider;
    }

    @Override
    public LeaveRepository get() {
        // Order follows the constructor, which takes the submit mapper first and the data source
        // second, unlike the field order.
        return new LeaveRepository(submitLeaveMapperProvider.get(), dataSourceProvider.get(), leaveDetailMapperProvider.get(), leaveTypeDetailMapperProvider.get(), leaveExpiryMapperProvider.get());
    }

    public static LeaveRepositoryFactory create(a<SubmitLeaveMapper> submitLeaveMapperProvider,
            a<AccountHolder> dataSourceProvider,
            a<LeaveDetailMapper> leaveDetailMapperProvider,
            a<LeaveTypeDetailMapper> leaveTypeDetailMapperProvider,
            a<LeaveExpiryMapper> leaveExpiryMapperProvider) {
        return new LeaveRepositoryFactory(submitLeaveMapperProvider, dataSourceProvider, leaveDetailMapperProvider, leaveTypeDetailMapperProvider, leaveExpiryMapperProvider);
    }
}
