/*
 * Hands a file id to the file API and returns its raw Retrofit response Flowable unchanged, with
 * no mapping or error handling, so callers read the HTTP status and body themselves.
 */
package app.clock;

import app.api.FileApi;
import app.domain.RawResponseQueryApi;

import io.reactivex.Flowable;

public class ProfileRepositoryImpl implements RawResponseQueryApi{

    FileApi apiService;

    public ProfileRepositoryImpl(FileApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<retrofit2.Response<okhttp3.ResponseBody>> getRawData(String fileGuid) {
        return apiService.downloadFile(fileGuid);
    }
}
