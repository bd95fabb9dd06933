/*
 * Pairs a SafeEntryUseCase with a SafeEntryDataSource so that both arrive through one injected
 * object. Each getter returns the reference given to the constructor.
 */
package app.cache.store;

public class SafeEntryBundle {

    private SafeEntryUseCase safeEntryUseCase;
    private SafeEntryDataSource safeEntryPolicy;

    public SafeEntryBundle(SafeEntryUseCase safeEntryUseCase, SafeEntryDataSource safeEntryPolicy) {
        this.safeEntryUseCase = safeEntryUseCase;
        this.safeEntryPolicy = safeEntryPolicy;
    }

    public SafeEntryUseCase getSafeEntryUseCase() {
        return safeEntryUseCase;
    }

    public SafeEntryDataSource getSafeEntryPolicy() {
        return safeEntryPolicy;
    }
}
