package app.repository;

import com.quavorio.individual.data.model.SafeEntryEntity;
import com.quavorio.individual.domain.model.SafeEntry;

import app.cache.store.SafeEntryBundle;
import app.clock.repository.SafeEntryRepository;
import app.data.mapper2.SafeEntryMapper;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Implements SafeEntryRepository on top of SafeEntryBundle. The constructor is package-private, so
 * the factory builds instances.
 */
public class SafeEntryRepositoryImpl implements app.mobile.client.core.repository.SafeEntryRepository {
    private SafeEntryMapper safeEntryMapper;
    private SafeEntryBundle safeEntryApi;

    SafeEntryRepositoryImpl(SafeEntryBundle safeEntryApi, SafeEntryMapper safeEntryMapper) {
        this.safeEntryApi = safeEntryApi;
        this.safeEntryMapper = safeEntryMapper;
    }


    @Override
    public Completable clearSafeEntries() {
        System.out.println("Deleting Safe Entry --- > ");
        // Returns the Completable without subscribing to it, so nothing is cleared until the
        // caller subscribes.
        return safeEntryApi.getSafeEntryUseCase().clearAll();
    }

    @Override
    public Maybe<String> submitSafeEntry(SafeEntry safeEntry, String timestamp) {
        // The submit result is created before the entity is passed to saveSafeEntry, and that result is what
        // the caller receives.
        Maybe<String> result = safeEntryApi.getSafeEntryPolicy().getSafeToken(safeEntry, timestamp);
        SafeEntryEntity safeEntryEntity = safeEntryMapper.toSafeEntryEntity(safeEntry);
        // The save is subscribed to right here, while submitSafeEntry is still running,
        // before the caller receives the submit result; a failed save is only printed.
        safeEntryApi.getSafeEntryUseCase().saveSafeEntry(safeEntryEntity).subscribe(() -> { }, Throwable::printStackTrace);
        return result;
    }

    @Override
    public Completable deleteSafeEntry(SafeEntry safeEntry) {
        System.out.println("Updating Safe Entry --- > " + safeEntry.safeEntryFlag);
        SafeEntryEntity safeEntryEntity = safeEntryMapper.toSafeEntryEntity(safeEntry);
        // Unlike submitSafeEntry, this hands the Completable back to the caller instead of
        // subscribing to it here.
        return safeEntryApi.getSafeEntryUseCase().saveSafeEntry(safeEntryEntity);
    }

    @Override
    public Maybe<SafeEntry> getSafeEntry(String companyGuid, String staffScannerID) {
        return safeEntryApi.getSafeEntryUseCase().getSafeEntry(companyGuid, staffScannerID)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println("SafeEntry Repo : Error");
                        throwable.printStackTrace();
                    }
                })
                .map(new Function<SafeEntryEntity, SafeEntry>() {
                    @Override
                    public SafeEntry apply(SafeEntryEntity safeEntryEntity) {
                        return safeEntryMapper.toSafeEntry(safeEntryEntity);
                    }
                });
    }
}
