package app.mobile.client.core.repository;

/**
 * The time-clock repository under the name the time-clock use cases import; its members are the domain's.
 */
public interface TimeClockRepository extends app.clock.repository.TimeClockRepository {
}
