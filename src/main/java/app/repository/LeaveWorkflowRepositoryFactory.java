package app.repository;

import app.cache.store.ApprovalDataSourceHolder;
import app.data.mapper2.LeaveActionHistoryMapper;
import app.data.mapper2.LeaveApprovalDetailMapper;
import app.data.mapper2.LeaveHistoryMapper;
import app.data.mapper2.PendingApprovalMapper;
import app.data.mapper2.StringMapper;

import f.b.d_2;
import i.a.a;

/**
 * Provider-backed factory for LeaveWorkflowRepository; get resolves all six providers and builds a
 * new repository.
 */
public final class LeaveWorkflowRepositoryFactory implements d_2<LeaveWorkflowRepository> {
  private final a<PendingApprovalMapper> pendingMapperProvider;

  private final a<ApprovalDataSourceHolder> dataSourceProvider;

  private final a<LeaveActionHistoryMapper> actionMapperProvider;

  private final a<LeaveApprovalDetailMapper> approvalMapperProvider;

  private final a<StringMapper> cacheProvider;

  private final a<LeaveHistoryMapper> historyMapperProvider;

  public LeaveWorkflowRepositoryFactory(a<PendingApprovalMapper> pendingMapperProvider,
      a<ApprovalDataSourceHolder> dataSourceProvider,
      a<LeaveActionHistoryMapper> actionMapperProvider,
      a<LeaveApprovalDetailMapper> approvalMapperProvider,
      a<StringMapper> cacheProvider,
      a<LeaveHistoryMapper> historyMapperProvider) {
    this.pendingMapperProvider = pendingMapperProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.approvalMapperProvider = approvalMapperProvider;
    this.cacheProvider = cacheProvider;
    this.historyMapperProvider = historyMapperProvider;
  }

  @Override
  public LeaveWorkflowRepository get() {
    // Argument order matches the constructor: pending mapper, data source, action mapper, approval
    // mapper, string mapper, history mapper.
    return new LeaveWorkflowRepository(pendingMapperProvider.get(), dataSourceProvider.get(), actionMapperProvider.get(), approvalMapperProvider.get(), cacheProvider.get(), historyMapperProvider.get());
  }

  public static LeaveWorkflowRepositoryFactory create(
      a<PendingApprovalMapper> pendingMapperProvider,
      a<ApprovalDataSourceHolder> dataSourceProvider,
      a<LeaveActionHistoryMapper> actionMapperProvider,
      a<LeaveApprovalDetailMapper> approvalMapperProvider,
      a<StringMapper> cacheProvider,
      a<LeaveHistoryMapper> historyMapperProvider) {
    return new LeaveWorkflowRepositoryFactory(pendingMapperProvider, dataSourceProvider, actionMapperProvider, approvalMapperProvider, cacheProvider, historyMapperProvider);
  }
}
