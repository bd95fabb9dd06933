/*
 * Fetches UserInfo for one user by passing Params.userId to UserInfoRepository.getUserInfo and
 * returning the resulting Observable.
 */
package app.shift;

import com.quavorio.individual.domain.model.UserInfo;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class UserInfoUseCase extends ObservableUseCase<UserInfo, UserInfoUseCase.Params> {
    private UserInfoRepository repository;

    public UserInfoUseCase(SchedulerProvider scheduler, UserInfoRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<UserInfo> buildObservable(Params params) {
        return repository.getUserInfo(params.userId);
    }

    /**
     * userId is package-private, so only app.shift code can read it. The class is inner, so create
     * it as useCase.new Params(userId).
     */
    public class Params {
        String userId;

        /**
         * The id is stored unchanged; getUserInfo determines what a null or unknown id does.
         */
        public Params(String userId) {
            this.userId = userId;
        }
    }
}
