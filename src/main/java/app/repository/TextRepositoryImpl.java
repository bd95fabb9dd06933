/*
 * Looks up a status message for a language and text token through the holder's clock token source.
 */
package app.repository;

import app.cache.store.ClockTokenDataSourceHolder;
import app.clock.repository.StatusRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TextRepositoryImpl implements StatusRepository {
    private ClockTokenDataSourceHolder textApi;

    public TextRepositoryImpl(ClockTokenDataSourceHolder textApi) {
        this.textApi = textApi;
    }

    @Override
    public Observable<String> getStatusMessage(String language, String textToken) {
        // The map returns each string unchanged, so callers get the source's strings as emitted,
        // errors included.
        return textApi.getClockTokenSource().getStringResult(language, textToken).map(new Function<String, String>() {
            @Override
            public String apply(String s) {
                return s;
            }
        });
    }
}
