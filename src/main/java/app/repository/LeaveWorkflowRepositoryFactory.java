/*
 * Creates LeaveWorkflowRepository instances for Dagger. It keeps six providers and, on each get(),
 * resolves them and passes the results in the constructor's order: pending-approval mapper,
 * approval data source holder, action-history mapper, approval-detail mapper, the StringMapper
 * held as cacheProvider, and the leave-history mapper.
 */
package app.repository;

import app.cache.store.ApprovalDataSourceHolder;
import app.data.mapper2.LeaveActionHistoryMapper;
import app.data.mapper2.LeaveApprovalDetailMapper;
import app.data.mapper2.LeaveHistoryMapper;
import app.data.mapper2.PendingApprovalMapper;
import app.data.mapper2.StringMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveWorkflowRepositoryFactory implements Factory<LeaveWorkflowRepository> {
  private final Provider<PendingApprovalMapper> pendingMapperProvider;

  private final Provider<ApprovalDataSourceHolder> dataSourceProvider;

  private final Provider<LeaveActionHistoryMapper> actionMapperProvider;

  private final Provider<LeaveApprovalDetailMapper> approvalMapperProvider;

  /**
   * Supplies the StringMapper that the repository feeds approve and reject results into.
   */
  private final Provider<StringMapper> cacheProvider;

  private final Provider<LeaveHistoryMapper> historyMapperProvider;

  public LeaveWorkflowRepositoryFactory(Provider<PendingApprovalMapper> pendingMapperProvider,
      Provider<ApprovalDataSourceHolder> dataSourceProvider,
      Provider<LeaveActionHistoryMapper> actionMapperProvider,
      Provider<LeaveApprovalDetailMapper> approvalMapperProvider,
      Provider<StringMapper> cacheProvider,
      Provider<LeaveHistoryMapper> historyMapperProvider) {
    this.pendingMapperProvider = pendingMapperProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.approvalMapperProvider = approvalMapperProvider;
    this.cacheProvider = cacheProvider;
    this.historyMapperProvider = historyMapperProvider;
  }

  @Override
  public LeaveWorkflowRepository get() {
    // All six argument types differ, so an order mistake here would not compile. Each call queries
    // every provider again and yields a new repository.
    return new LeaveWorkflowRepository(pendingMapperProvider.get(), dataSourceProvider.get(), actionMapperProvider.get(), approvalMapperProvider.get(), cacheProvider.get(), historyMapperProvider.get());
  }

  /**
   * Static shortcut that stores the providers without resolving any of them; resolution waits
   * until get() runs.
   */
  public static LeaveWorkflowRepositoryFactory create(
      Provider<PendingApprovalMapper> pendingMapperProvider,
      Provider<ApprovalDataSourceHolder> dataSourceProvider,
      Provider<LeaveActionHistoryMapper> actionMapperProvider,
      Provider<LeaveApprovalDetailMapper> approvalMapperProvider,
      Provider<StringMapper> cacheProvider,
      Provider<LeaveHistoryMapper> historyMapperProvider) {
    return new LeaveWorkflowRepositoryFactory(pendingMapperProvider, dataSourceProvider, actionMapperProvider, approvalMapperProvider, cacheProvider, historyMapperProvider);
  }
}
