package app.repository;

import app.cache.store.ClockTokenDataSourceHolder;
import app.clock.repository.StatusRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Implements StatusRepository by returning the status text fetched from the clock token source.
 */
public class TextRepositoryImpl implements StatusRepository {
    private ClockTokenDataSourceHolder textApi;

    public TextRepositoryImpl(ClockTokenDataSourceHolder textApi) {
        this.textApi = textApi;
    }

    @Override
    public Single<String> getStatusMessage(String language, String textToken) {
        // The function returns its input unchanged, so the message reaches callers exactly as the
        // source delivered it.
        return textApi.getClockTokenSource().a(language, textToken).i(new Function<String, String>() {
            @Override
            public String apply(String s) {
                return s;
            }
        });
    }
}
