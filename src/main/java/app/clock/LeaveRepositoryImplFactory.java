/*
 * Dagger factory that supplies LeaveRepositoryImpl. It stores five Providers, and each get call
 * draws one instance from each and builds a new repository, so instance sharing is left to the
 * Providers.
 */
package app.clock;

import app.api.LeaveApi;
import app.data.mapper3.LeaveApplyMapper;
import app.data.mapper3.LeaveDetailMapper;
import app.data.mapper3.LeaveExpiryMapper;
import app.data.mapper3.LeaveTypeDetailMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveRepositoryImplFactory implements Factory<LeaveRepositoryImpl> {
    /**
     * Provider of the remote app.api.LeaveApi, the type the repository constructor expects.
     */
    private final Provider<LeaveApi> api;

    private final Provider<LeaveApplyMapper> applyMapper;

    private final Provider<LeaveDetailMapper> detailMapper;

    private final Provider<LeaveTypeDetailMapper> typeDetailMapper;

    private final Provider<LeaveExpiryMapper> expiryMapper;

    public LeaveRepositoryImplFactory(Provider<LeaveApi> api, Provider<LeaveApplyMapper> applyMapper, Provider<LeaveDetailMapper> detailMapper, Provider<LeaveTypeDetailMapper> typeDetailMapper, Provider<LeaveExpiryMapper> expiryMapper) {
        this.api = api;
        this.applyMapper = applyMapper;
        this.detailMapper = detailMapper;
        this.typeDetailMapper = typeDetailMapper;
        this.expiryMapper = expiryMapper;
    }

    /**
     * Static shortcut equivalent to calling the constructor.
     */
    public static LeaveRepositoryImplFactory create(Provider<LeaveApi> api, Provider<LeaveApplyMapper> applyMapper, Provider<LeaveDetailMapper> detailMapper, Provider<LeaveTypeDetailMapper> typeDetailMapper, Provider<LeaveExpiryMapper> expiryMapper) {
        return new LeaveRepositoryImplFactory(api, applyMapper, detailMapper, typeDetailMapper, expiryMapper);
    }

    @Override
    public LeaveRepositoryImpl get() {
        // Arguments follow the constructor order api, applyMapper, detailMapper, typeDetailMapper,
        // expiryMapper.
        return new LeaveRepositoryImpl(api.get(), applyMapper.get(), detailMapper.get(), typeDetailMapper.get(), expiryMapper.get());
    }
}
