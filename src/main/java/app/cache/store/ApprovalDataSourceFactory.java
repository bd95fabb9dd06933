package app.cache.store;

import app.domain.LeaveApprovalApi;

/**
 * Each get() creates a new ApprovalDataSource from the provided API.
 */
public final class ApprovalDataSourceFactory implements f.b.d_2<ApprovalDataSource> {
    private final i.a.a<LeaveApprovalApi> provider;

    public ApprovalDataSourceFactory (i.a.a<LeaveApprovalApi> provider){
        this.provider = provider;
    }
    public static ApprovalDataSourceFactory create (i.a.a<LeaveApprovalApi> provider){
        return new ApprovalDataSourceFactory(provider);
    }

    @Override
    public ApprovalDataSource get() {
        return new ApprovalDataSource(this.provider.get());
    }
}
