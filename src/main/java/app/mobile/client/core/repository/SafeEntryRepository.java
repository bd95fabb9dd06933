package app.mobile.client.core.repository;

/**
 * The safe-entry repository under the name the safe-entry use cases import; its members are the domain's.
 */
public interface SafeEntryRepository extends app.clock.repository.SafeEntryRepository {
}
