/*
 * Bundles a ContactRemote and a ContactRemoteSource and exposes both only as ContactDirectoryApi.
 * Callers can pick a source without knowing the concrete class. getRemote returns the first
 * constructor argument and getLocal the second.
 */
package app.cache.store;

import app.domain.ContactDirectoryApi;

public class ContactSourcePair {
    private ContactRemote       remote;
    private ContactRemoteSource local;

    public ContactSourcePair(ContactRemote remote, ContactRemoteSource local){
        this.remote     =   remote;
        this.local      =   local;
    }

    public ContactDirectoryApi getRemote() {
        return remote;
    }

    public ContactDirectoryApi getLocal() {
        return local;
    }
}
