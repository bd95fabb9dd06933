/*
 * Declares a file download by URL that returns the whole Retrofit Response, so callers see the
 * status as well as the raw body.
 */
package app.clock.repository;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.Response;

public interface DownloadRepository {

    Flowable<Response<ResponseBody>> downloadFile(String fileUrl);
}
