/*
 * Dagger factory that builds a new UserInfoRemote from the UserInfoApi its provider yields on each
 * get(). UserInfoPair takes a UserInfoRemote as its remote half.
 */
package app.cache.store;

import app.domain.UserInfoApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoRemoteFactory implements Factory<UserInfoRemote> {
    private final Provider<UserInfoApi> provider;

    public UserInfoRemoteFactory(Provider<UserInfoApi> provider) {
        this.provider = provider;
    }

    public static UserInfoRemoteFactory create(Provider<UserInfoApi> provider) {
        return new UserInfoRemoteFactory(provider);
    }


    @Override
    public UserInfoRemote get() {
        return new UserInfoRemote(provider.get());
    }
}
