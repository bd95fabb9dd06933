package app.data.mapper3;

import dagger.internal.Factory;

/**
 * Dagger factory for ActionHistoryMapper; one shared provider instance hands out a new, stateless
 * mapper on every get call.
 */
public final class ActionHistoryMapperProvider implements Factory<ActionHistoryMapper> {
  private static final ActionHistoryMapperProvider INSTANCE = new ActionHistoryMapperProvider();

  public static ActionHistoryMapperProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public  ActionHistoryMapper get() {
    return new  ActionHistoryMapper();
  }
}
