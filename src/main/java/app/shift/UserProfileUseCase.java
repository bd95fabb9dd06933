/*
 * Emits UserInfo for a user id, like UserInfoUseCase and from the same repository type, but it
 * calls getUserProfile instead of getUserInfo.
 */
package app.shift;

import com.quavorio.individual.domain.model.UserInfo;

import app.clock.repository.UserInfoRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class UserProfileUseCase extends ObservableUseCase<UserInfo, UserProfileUseCase.Params> {
    /**
     * Not final; it is assigned once here from the value supplied to the constructor.
     */
    private UserInfoRepository repository;

    public UserProfileUseCase(SchedulerProvider scheduler, UserInfoRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<UserInfo> buildObservable(Params params) {
        return repository.getUserProfile(params.userId);
    }

    /**
     * Non-static inner class with a public userId, built via an existing use case as useCase.new
     * Params(userId).
     */
    public class Params{
        public String userId;

        public Params(String userId) {
            this.userId = userId;
        }
    }
}
