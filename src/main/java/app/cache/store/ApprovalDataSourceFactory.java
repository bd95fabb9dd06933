/*
 * Dagger factory that builds a new ApprovalDataSource on each get call, asking the
 * LeaveApprovalApi provider for its dependency at that moment; create is a static shortcut for the
 * constructor.
 */
package app.cache.store;

import app.domain.LeaveApprovalApi;

public final class ApprovalDataSourceFactory implements dagger.internal.Factory<ApprovalDataSource> {
    private final javax.inject.Provider<LeaveApprovalApi> provider;

    public ApprovalDataSourceFactory (javax.inject.Provider<LeaveApprovalApi> provider){
        this.provider = provider;
    }
    public static ApprovalDataSourceFactory create (javax.inject.Provider<LeaveApprovalApi> provider){
        return new ApprovalDataSourceFactory(provider);
    }

    @Override
    public ApprovalDataSource get() {
        return new ApprovalDataSource(this.provider.get());
    }
}
