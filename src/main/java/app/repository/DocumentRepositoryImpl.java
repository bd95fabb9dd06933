/*
 * Exposes file downloads by forwarding the file name to the profile repository held by
 * ProfileHolder and returning its raw Retrofit response stream unchanged.
 */
package app.repository;

import app.cache.store.ProfileHolder;
import app.clock.repository.DownloadRepository;

import javax.inject.Inject;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DocumentRepositoryImpl implements DownloadRepository {
    private ProfileHolder remoteSource;

    @Inject
    public DocumentRepositoryImpl(ProfileHolder remoteSource) {
        this.remoteSource = remoteSource;
    }
    @Override
    public Flowable<Response<ResponseBody>> downloadFile(String fileName) {
        // Nothing is mapped, so the caller receives the raw Response and must check its status and
        // consume or close the OkHttp ResponseBody.
        return remoteSource.getProfileRepository().getRawResponse(fileName);
    }
}
