/*
 * Pairs a NotificationDataSource and a NotificationRemote and hands each out as
 * NotificationQueryApi. The constructor takes the local source first and the remote second, the
 * reverse of ContactSourcePair.
 */
package app.cache.store;

import app.domain.NotificationQueryApi;

public class DataSourcePair{
    private NotificationDataSource  localSource;
    private NotificationRemote      remoteSource;

    public DataSourcePair(NotificationDataSource localSource, NotificationRemote remoteSource){
        this.remoteSource=remoteSource;
        this.localSource=localSource;
    }

    public NotificationQueryApi getLocal(){return localSource;}
    public NotificationQueryApi getRemote(){return remoteSource;}
}
