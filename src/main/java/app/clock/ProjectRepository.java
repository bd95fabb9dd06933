/*
 * Loads the project list through ProjectApi and converts the ApiResponse to a List of
 * ProjectEntity with ProjectMapper.toProjects. Errors go through the same body-parsing policy as
 * the other repositories here, with Maybe.error in place of Observable.error. Because the result
 * is a Maybe, it emits at most one list.
 */
package app.clock;

import com.quavorio.individual.data.model.ProjectEntity;

import app.api.ProjectApi;
import app.data.mapper3.ProjectMapper;
import app.data.response.ApiResponse;
import app.domain.ProjectListApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import java.util.List;

public class ProjectRepository implements ProjectListApi {
    private ProjectApi remote;
    private ProjectMapper mapper;

    /**
     * Package-private; ProjectRepositoryFactory calls it from the same package.
     */
    ProjectRepository(ProjectApi remote, ProjectMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }

    //Implements ProjectListApi interface
    @Override
    public Maybe<List<ProjectEntity>> getProjectList(String token) {
        // This flow works on Maybe, so it uses Maybe's onErrorResumeNext and map rather than the
        // ones of the Observable-based repositories.
        return remote.getProjects(token)
                .onErrorResumeNext(new Function<Throwable, MaybeSource<? extends ApiResponse>>() {
                    @Override
                    public MaybeSource<? extends ApiResponse> apply(Throwable throwable) {
                        // Used by the catch block and by the case of an empty error body.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // retrofit2.HttpException is not imported, so it is written in full. A
                            // non-HTTP throwable fails this cast and ends in the catch.
                            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;

                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    // Prints to standard output before the error is built; the
                                    // error itself carries the ErrorID as its cause, as in the
                                    // other repositories.
                                    System.out.println("ERROR Let's Logout");
                                    Exception cause = new Exception(jsonObject.get("ErrorID").getAsString());
                                    return Maybe.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), cause));
                                }
                                // Any ErrorID other than 401 gives an Exception with the ErrorMsg
                                // text and no cause.
                                return Maybe.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return Maybe.error(exception);
                        }
                        // Reached when errorBody is null.
                        return Maybe.error(exception);
                    }
                })
                .map(new Function<ApiResponse, List<ProjectEntity>>() {
                    @Override
                    public List<ProjectEntity> apply(ApiResponse apiResponse) {
                        // Runs only on a successful reply.
                        return mapper.toProjects(apiResponse);
                    }
                });

    }
}
