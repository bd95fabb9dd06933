/*
 * Holds the payroll screen's state. A session request records the session key and posts the
 * session, and two payroll requests post their results to a single shared payroll LiveData.
 * loadSession must run before signOut, because sign-out sends whatever keyId the session callback
 * stored. loadPayroll receives its key from the caller, and loadPayslip sends no key. Both payroll
 * requests report through payrollResult, so the latest callback from either request decides what
 * observers see.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.payroll.PayrollNewSubmitUseCase;
import app.payroll.PayrollNewUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayrollViewModel extends ViewModel {

    /**
     * Both use cases report into payrollLiveData through payrollResult.
     */
    private PayrollNewUseCase payslipUseCase;
    private PayrollNewSubmitUseCase payrollUseCase;
    private Resource<PayrollNew> payrollResult = new Resource<>();
    private Resource<Session> sessionResult = new Resource<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<PayrollNew>> payrollLiveData = new MutableLiveData<>();
    /**
     * Set only by SessionSubscriber.onNext. It stays null until a session arrives, and signOut
     * passes it unchanged.
     */
    private String keyId;
    private SignOutUseCase signOutUseCase;
    private SessionRefreshUseCase sessionUseCase;

    public PayrollViewModel(PayrollNewUseCase payslipUseCase, PayrollNewSubmitUseCase payrollUseCase,
                            SessionRefreshUseCase sessionUseCase,
                            SignOutUseCase signOutUseCase) {
        this.payslipUseCase = payslipUseCase;
        this.payrollUseCase = payrollUseCase;
        this.signOutUseCase = signOutUseCase;
        this.sessionUseCase = sessionUseCase;
    }

    /**
     * The result is ignored by SignOutSubscriber.
     */
    public void signOut() {
        signOutUseCase.execute(new SignOutSubscriber(), signOutUseCase.new SignOutParams(keyId));
    }

    /**
     * No key is passed. PayslipSubscriber posts no loading state, so observers move straight from
     * the previous state to success or error.
     */
    public void loadPayslip(String monthNo, String year) {
        payslipUseCase.execute(new PayslipSubscriber(), payslipUseCase.new PayrollNewParams(monthNo, year));
    }

    /**
     * The caller supplies the key, so this does not depend on loadSession having run.
     * PayrollSubscriber posts loading first.
     */
    public void loadPayroll(String keyId, String monthNo, String year) {
        payrollUseCase.execute(new PayrollSubscriber(), payrollUseCase.new PayrollNewSubmitParams(keyId, monthNo, year));
    }

    public MutableLiveData<Resource<PayrollNew>> getPayrollLiveData() {
        return payrollLiveData;
    }

    public MutableLiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

    /**
     * The session use case receives null params. The result fills keyId and sessionLiveData.
     */
    public void loadSession() {
        sessionUseCase.execute(new SessionSubscriber(), null);
    }

    /**
     * Example: an emitted PayrollNew whose ID is "" is posted as success with null data, while one
     * with ID "7" is posted with its data.
     */
    class PayslipSubscriber implements io.reactivex.Observer<PayrollNew> {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            Log.i("Payslip", "Subscribe");
        }

        @Override
        public void onNext(PayrollNew payrollNew) {
            // A payroll without an ID is posted as a success without data
            if (payrollNew.ID.isEmpty())
                payrollLiveData.setValue(payrollResult.success(null));
            else
                payrollLiveData.setValue(payrollResult.success(payrollNew));
        }

        @Override
        public void onError(Throwable e) {
            payrollLiveData.setValue(payrollResult.error(e));
            // Log.e receives the message after the error is posted; a throwable without a message
            // logs "null".
            Log.e("Payslip", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Unlike PayslipSubscriber, this posts loading on subscribe and posts the emitted payroll as
     * it is, without checking the ID.
     */
    class PayrollSubscriber implements io.reactivex.Observer<PayrollNew> {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            Log.i("Payroll", "Subscribe");
            payrollLiveData.setValue(payrollResult.loading());
        }

        @Override
        public void onNext(PayrollNew payrollNew) {
            Log.i("Payroll Success", "OK");
            payrollLiveData.setValue(payrollResult.success(payrollNew));
        }

        @Override
        public void onError(Throwable e) {
            payrollLiveData.setValue(payrollResult.error(e));
            Log.i("Payroll", "Error");
            Log.i("Payroll", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * onNext stores the key before posting, so an observer reacting to the success can call
     * signOut with it.
     */
    class SessionSubscriber implements io.reactivex.Observer<Session> {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        @Override
        public void onNext(Session session) {
            keyId = session.keyID;
            sessionLiveData.setValue(sessionResult.success(session));
        }

        @Override
        public void onError(Throwable e) {
            // Passes the error's message text rather than the throwable. A throwable without a
            // message passes null.
            sessionLiveData.setValue(sessionResult.error(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Ignores every sign-out event, including errors.
     */
    class SignOutSubscriber implements Observer<SignOut> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(SignOut signOut) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    }
}
