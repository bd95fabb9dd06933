/*
 * Dagger factory that builds ApprovalRepositoryImpl from six Providers, one per constructor
 * parameter. The constructor and create only store the Providers; each get call asks every
 * Provider for an instance and constructs a new repository, so whether instances are shared
 * depends on the Providers, not on this class.
 */
package app.clock;

import app.api.LeaveWorkflowApi;
import app.data.mapper3.ActionHistoryMapper;
import app.data.mapper3.LeaveApprovalMapper;
import app.data.mapper3.LeaveHistoryMapper;
import app.data.mapper3.PendingApprovalMapper;
import app.data.mapper3.ResultMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holding Providers rather than instances means dependencies are resolved at each get call, not
 * when the factory itself is built.
 */
public final class ApprovalRepositoryImplFactory implements Factory<ApprovalRepositoryImpl> {
    private final Provider<LeaveWorkflowApi> api;

    private final Provider<PendingApprovalMapper> pendingMapper;

    private final Provider<ActionHistoryMapper> actionHistoryMapper;

    private final Provider<LeaveApprovalMapper> approvalDetailMapper;

    private final Provider<ResultMapper> approvalResultMapper;

    private final Provider<LeaveHistoryMapper> historyMapper;

    public ApprovalRepositoryImplFactory(Provider<LeaveWorkflowApi> api, Provider<PendingApprovalMapper> pendingMapper, Provider<ActionHistoryMapper> actionHistoryMapper, Provider<LeaveApprovalMapper> approvalDetailMapper, Provider<ResultMapper> approvalResultMapper, Provider<LeaveHistoryMapper> historyMapper) {
        this.api = api;
        this.pendingMapper = pendingMapper;
        this.actionHistoryMapper = actionHistoryMapper;
        this.approvalDetailMapper = approvalDetailMapper;
        this.approvalResultMapper = approvalResultMapper;
        this.historyMapper = historyMapper;
    }

    /**
     * Static shortcut with the same parameters as the constructor, in the same order.
     */
    public static ApprovalRepositoryImplFactory create(Provider<LeaveWorkflowApi> api, Provider<PendingApprovalMapper> pendingMapper, Provider<ActionHistoryMapper> actionHistoryMapper, Provider<LeaveApprovalMapper> approvalDetailMapper, Provider<ResultMapper> approvalResultMapper, Provider<LeaveHistoryMapper> historyMapper) {
        return new ApprovalRepositoryImplFactory(api, pendingMapper, actionHistoryMapper, approvalDetailMapper, approvalResultMapper, historyMapper);
    }

    @Override
    public ApprovalRepositoryImpl get() {
        // Arguments follow the ApprovalRepositoryImpl constructor order; the six parameters have
        // distinct types, so swapping two of them would not compile.
        return new ApprovalRepositoryImpl(api.get(), pendingMapper.get(), actionHistoryMapper.get(), approvalDetailMapper.get(), approvalResultMapper.get(), historyMapper.get());
    }
}
