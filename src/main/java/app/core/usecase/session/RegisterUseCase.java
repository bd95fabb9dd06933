/*
 * Registers a user by handing the nine fields of RegisterParams to AuthRepository.login, and
 * yields a Session stream. Subscription and delivery threads come from ObservableUseCase.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.Session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class RegisterUseCase extends ObservableUseCase<Session, RegisterUseCase.RegisterParams> {

    private final AuthRepository authRepository;

    public RegisterUseCase(SchedulerProvider schedulerProvider, AuthRepository authRepository) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<Session> buildObservable(RegisterParams registerParams) {
        // login receives age as the sixth argument, between phone and idNumber. That order differs
        // from the RegisterParams constructor, which takes age last, so keep the two in step by
        // name when editing.
        return authRepository.login(registerParams.firstName, registerParams.lastName,
                registerParams.email, registerParams.password, registerParams.phone,
                registerParams.age, registerParams.idNumber, registerParams.address,
                registerParams.birthday);
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing RegisterUseCase, for
     * example useCase.new RegisterParams(...). The int age field defaults to 0 if it is never set.
     */
    public class RegisterParams {

        public String firstName;
        public String lastName;
        public String email;
        public String password;
        public String phone;
        public String idNumber;
        public String address;
        public String birthday;
        public int age;

        public RegisterParams(String firstName, String lastName, String email, String password,
                              String phone, String idNumber, String address, String birthday,
                              int age) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.password = password;
            this.phone = phone;
            this.idNumber = idNumber;
            this.address = address;
            this.birthday = birthday;
            this.age = age;

        }
    }

}
