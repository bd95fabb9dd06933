/*
 * Dagger factory singleton: getInstance returns the shared factory, and get builds a new
 * RosterMapper on each call.
 */
package app.data.mapper3;

import dagger.internal.Factory;

public final class RosterMapperProvider implements Factory<RosterMapper> {

    private static final RosterMapperProvider INSTANCE = new RosterMapperProvider();

    public static RosterMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public RosterMapper get() {
        return new RosterMapper();
    }
}
