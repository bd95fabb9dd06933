/*
 * Exposes four remote operations to the UI, each through its own LiveData stream: loading the door
 * list, requesting an OAuth token, refreshing the session and sending a door command. A public
 * load or send method hands a new inner observer and a params object to the matching use case.
 * That observer then writes loading, success or error into its stream through one Resource
 * instance kept per stream. Nothing here chains one call to another, so callers supply URLs,
 * tenant ids and access tokens themselves.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.doors.OpenDoorCommandUseCase;
import app.doors.OpenDoorListUseCase;
import app.core.usecase.session.OAuthTokenUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.OpenDoorCommand;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.domain.model.Session;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OpenDoorViewModel extends ViewModel {
    private SessionRefreshUseCase sessionRepository;
    private OpenDoorListUseCase openDoorListRepository;
    private OpenDoorCommandUseCase commandRepository;
    private OAuthTokenUseCase oAuthRepository;

    /**
     * Each stream is returned through a getter typed as LiveData, so views observe it while only
     * the inner observers here call setValue.
     */
    private MutableLiveData<Resource<OpenDoorCommand>> commandResult = new MutableLiveData<>();
    private MutableLiveData<Resource<OAuth>> oAuthResult = new MutableLiveData<>();

    private MutableLiveData<Resource<OpenDoorList>> openDoorListResult = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionResult = new MutableLiveData<>();

    /**
     * One Resource per stream is reused for every emission; the observers call loading, success or
     * error on it and post the value it returns.
     */
    private Resource<OpenDoorCommand> commandState = new Resource<>();
    private Resource<OAuth> oAuthState = new Resource<>();

    private Resource<OpenDoorList> openDoorListState = new Resource<>();
    /**
     * Unlike the other states this one is public, and it only ever receives success, because
     * SessionInfoSubscriber posts nothing on error or subscribe.
     */
    public Resource<Session> sessionState = new Resource<>();

    public OpenDoorViewModel(SessionRefreshUseCase sessionRepository, OpenDoorListUseCase openDoorListRepository, OpenDoorCommandUseCase commandRepository, OAuthTokenUseCase oAuthRepository) {
        this.sessionRepository = sessionRepository;
        this.openDoorListRepository = openDoorListRepository;
        this.commandRepository = commandRepository;
        this.oAuthRepository = oAuthRepository;
    }

    public LiveData<Resource<OpenDoorList>> getOpenDoorList() {
        return openDoorListResult;
    }

    /**
     * Fills the "{company_guid}" placeholder before the request. String.replace swaps every
     * occurrence, so "a/{company_guid}/b" with companyGuid "c1" becomes "a/c1/b". A null url or
     * companyGuid throws before the use case runs.
     */
    public void loadOpenDoorList(String url, String tenantId, String companyGuid) {
        openDoorListRepository.execute(new OpenDoorListSubscriber(), new OpenDoorListUseCase.OpenDoorListParams(url.replace("{company_guid}", companyGuid), tenantId));
    }

    public LiveData<Resource<OAuth>> getOAuth() {
        return oAuthResult;
    }

    public LiveData<Resource<Session>> getSession() {
        return sessionResult;
    }

    public void loadOAuth(String userName, String password, String clientId, String clientSecret, String grantType, String scope, String tenantId) {
        oAuthRepository.execute(new OAuthSubscriber(), new OAuthTokenUseCase.OAuthTokenParams(userName, password, clientId, clientSecret, grantType, scope, tenantId));
    }

    /**
     * The session refresh takes no parameters, so null is passed as params.
     */
    public void loadSession() {
        sessionRepository.execute(new SessionInfoSubscriber(), null);
    }


    /**
     * Every argument goes unchanged into the command params, including the raw url and
     * companyGuid; no placeholder is replaced here, unlike loadOpenDoorList.
     */
    public void sendOpenDoorCommand(String method, String url,  String tenantId, String accessToken, String companyGuid, List<String> headers) {
        commandRepository.execute(new OpenDoorCommandSubscriber(), new OpenDoorCommandUseCase.OpenDoorCommandParams(method, url, tenantId, accessToken, companyGuid, headers));
    }

    public LiveData<Resource<OpenDoorCommand>> getOpenDoorCommand() {
        return commandResult;
    }

    /**
     * RxJava calls onSubscribe before onSuccess or onError, so getOAuth observers see loading
     * first and then exactly one result. LiveData.setValue requires the main thread, so the use
     * case must deliver these callbacks there. The error text is the throwable's message, which
     * can be null.
     */
    class OAuthSubscriber implements SingleObserver<OAuth> {
        @Override
        public void onError(Throwable e) {
            oAuthResult.setValue(oAuthState.error(e.getMessage()));
        }

        @Override
        public void onSuccess(OAuth session) {
            oAuthResult.setValue(oAuthState.success(session));
        }

        @Override
        public void onSubscribe(Disposable d) {
            oAuthResult.setValue(oAuthState.loading());
        }
    }

    /**
     * Logs every callback to standard output, but only success reaches sessionResult, so a failed
     * refresh leaves getSession observers with no new value.
     */
    class SessionInfoSubscriber implements SingleObserver<Session> {
        @Override
        public void onError(Throwable e) {
            System.out.println("SessionInfoSubscriber : onError " + e.getMessage());
        }

        @Override
        public void onSuccess(Session session) {
            System.out.println("SessionInfoSubscriber : onSuccess");
            sessionResult.setValue(sessionState.success(session));
        }

        @Override
        public void onSubscribe(Disposable d) {
            System.out.println("SessionInfoSubscriber : onSubscribe");
        }
    }

    /**
     * Follows the same loading-then-result sequence as the OAuth observer, posting to the stream
     * read by getOpenDoorCommand.
     */
    class OpenDoorCommandSubscriber implements SingleObserver<OpenDoorCommand> {
        @Override
        public void onError(Throwable e) {

            commandResult.setValue(commandState.error(e.getMessage()));
        }

        @Override
        public void onSuccess(OpenDoorCommand openDoorCommand) {
            commandResult.setValue(commandState.success(openDoorCommand));
        }

        @Override
        public void onSubscribe(Disposable d) {

            commandResult.setValue(commandState.loading());
        }
    }

    /**
     * Follows the same loading-then-result sequence, posting to the stream read by
     * getOpenDoorList.
     */
    class OpenDoorListSubscriber implements SingleObserver<OpenDoorList> {
        @Override
        public void onError(Throwable e) {
            openDoorListResult.setValue(openDoorListState.error(e.getMessage()));
        }

        @Override
        public void onSuccess(OpenDoorList list) {

            openDoorListResult.setValue(openDoorListState.success(list));
        }

        @Override
        public void onSubscribe(Disposable d) {
            openDoorListResult.setValue(openDoorListState.loading());
        }
    }


}
