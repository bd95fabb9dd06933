/*
 * Exposes leave operations (type details, expiries, submitting an application and reading one
 * leave's details) by calling the account object from the injected holder and mapping each emitted
 * entity through a dedicated mapper. Each method builds its stream when called and keeps no state
 * between calls. The only shared state is the five injected fields, which are set once by the
 * package-private constructor. Submitting goes through getLeaveApplication on the account and
 * turns its result into a SubmitLeave.
 */
package app.repository;

import app.cache.store.AccountHolder;
import app.data.mapper2.LeaveDetailMapper;
import app.data.mapper2.LeaveExpiryMapper;
import app.data.mapper2.LeaveTypeDetailMapper;
import app.data.mapper2.SubmitLeaveMapper;

import com.quavorio.individual.data.model.LeaveApplyEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveExpiryEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;
import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.domain.model.LeaveTypeDetail;
import com.quavorio.individual.domain.model.SubmitLeave;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class LeaveRepository implements app.clock.repository.LeaveRepository {

    private AccountHolder dataSource;
    private SubmitLeaveMapper submitLeaveMapper;
    private LeaveDetailMapper leaveDetailMapper;
    private LeaveTypeDetailMapper leaveTypeDetailMapper;
    private LeaveExpiryMapper leaveExpiryMapper;

    /**
     * Package-private, so instances come from LeaveRepositoryFactory or other code in this
     * package. The parameter order (submit mapper first, holder second) differs from the order in
     * which the fields are declared.
     */
    LeaveRepository(SubmitLeaveMapper submitLeaveMapper,
                    AccountHolder dataSource,
                    LeaveDetailMapper leaveDetailMapper,
                    LeaveTypeDetailMapper leaveTypeDetailMapper,
                    LeaveExpiryMapper leaveExpiryMapper) {
        this.submitLeaveMapper = submitLeaveMapper;
        this.dataSource = dataSource;
        this.leaveDetailMapper = leaveDetailMapper;
        this.leaveTypeDetailMapper = leaveTypeDetailMapper;
        this.leaveExpiryMapper = leaveExpiryMapper;
    }

    @Override
    public Observable<LeaveTypeDetail> getLeaveTypeDetail(
            String employeeId,
            String leaveTypeId,
            String leaveStartDate,
            String leaveEndDate,
            String status,
            String applyMode) {
        // All six filter values are forwarded unchanged to the account call, and one
        // LeaveTypeDetail is emitted for each entity the account emits.
        return dataSource.getAccount()
                .getLeaveTypeDetail(employeeId, leaveTypeId, leaveStartDate, leaveEndDate, status, applyMode)
                .map(new Function<LeaveTypeDetailEntity, LeaveTypeDetail>() {
                    @Override
                    public LeaveTypeDetail apply(LeaveTypeDetailEntity leaveTypeDetailEntity) {
                        return leaveTypeDetailMapper.map(leaveTypeDetailEntity);
                    }
                });
    }

    @Override
    public Observable<List<LeaveExpiry>> getLeaveExpiry(String leaveTypeId) {
        // Each emitted entity list becomes one domain list; an empty list from the account is
        // still passed to the mapper.
        return dataSource.getAccount()
                .getLeaveExpiries(leaveTypeId)
                .map(new Function<List<LeaveExpiryEntity>, List<LeaveExpiry>>() {
                    @Override
                    public List<LeaveExpiry> apply(List<LeaveExpiryEntity> leaveExpiryEntities) {
                        return leaveExpiryMapper.map(leaveExpiryEntities);
                    }
                });
    }

    @Override
    public Observable<SubmitLeave> submitLeave(
            String employeeId,
            String leaveTypeId,
            String leaveStartDate,
            String leaveEndDate,
            String leaveStartTime,
            String leaveEndTime,
            String applyMode,
            String reason,
            String contactNumber,
            String contactAddress,
            String imageID,
            String approverId,
            String leaveRemark) {
        // The thirteen arguments are passed positionally, in the same order, to
        // getLeaveApplication. Adding or reordering a parameter here has to be mirrored in that
        // call, or values that share the String type would land in the wrong slot without any
        // compile error.
        return dataSource.getAccount()
                .getLeaveApplication(employeeId, leaveTypeId,
                        leaveStartDate, leaveEndDate,
                        leaveStartTime, leaveEndTime,
                        applyMode,
                        reason,
                        contactNumber, contactAddress, imageID, approverId,
                        leaveRemark)
                .doOnNext(new Consumer<LeaveApplyEntity>() {
                    @Override
                    public void accept(LeaveApplyEntity leaveApplyEntity) {

                    }
                })
                .map(new Function<LeaveApplyEntity, SubmitLeave>() {
                    @Override
                    public SubmitLeave apply(LeaveApplyEntity leaveApplyEntity) {
                        // Conversion to SubmitLeave happens for each emission; an exception from
                        // the mapper ends the stream with an error.
                        return submitLeaveMapper.toSubmitLeave(leaveApplyEntity);
                    }
                });
    }

    @Override
    public Observable<LeaveDetail> getLeaveDetail(String transactionId, int count, boolean historicalClazz) {
        // count and historicalClazz are forwarded untouched, and their effect is decided by the
        // account's getLeaveDetail.
        return dataSource.getAccount()
                .getLeaveDetail(transactionId, count, historicalClazz)
                .map(new Function<LeaveDetailEntity, LeaveDetail>() {
                    @Override
                    public LeaveDetail apply(LeaveDetailEntity leaveDetailEntity) {
                        return leaveDetailMapper.toLeaveDetail(leaveDetailEntity);
                    }
                });
    }
}
