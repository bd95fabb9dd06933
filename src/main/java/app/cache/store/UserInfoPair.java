/*
 * Pairs a local UserInfoRepositoryImpl with a UserInfoRemote and returns each typed as
 * UserProfileApi. The constructor takes the local source first.
 */
package app.cache.store;

import app.domain.UserProfileApi;

public class UserInfoPair {
    private UserInfoRemote remoteSource;
    private UserInfoRepositoryImpl localSource;

    public UserInfoPair(UserInfoRepositoryImpl localSource, UserInfoRemote remoteSource){
        this.localSource=localSource;
        this.remoteSource=remoteSource;
    }
    public UserProfileApi getRemote(){return remoteSource;}
    public UserProfileApi getLocal(){return localSource;}
}
