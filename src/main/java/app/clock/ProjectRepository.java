package app.clock;

import com.quavorio.individual.data.model.ProjectEntity;

import app.api.ProjectApi;
import app.data.mapper3.ProjectMapper;
import app.data.response.ApiResponse;
import app.domain.ProjectListApi;
import e.c.c.o_2;
import e.c.c.q;
import h.a.g_2;
import h.a.i_2;
import h.a.x.d_2;
import l.d0;

import java.util.List;

/**
 * The constructor is package-private, so instances come from ProjectRepositoryFactory.
 */
public class ProjectRepository implements ProjectListApi {
    private ProjectApi remote;
    private ProjectMapper mapper;

    ProjectRepository(ProjectApi remote, ProjectMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }

    //Implements ProjectListApi interface
    @Override
    public g_2<List<ProjectEntity>> getProjectList(String token) {
        // This flow works on the g_2 type, so it uses j and h rather than the k and i used by the
        // p-based repositories.
        return remote.fetchProjects(token)
                .j(new d_2<Throwable, i_2<? extends ApiResponse>>() {
                    @Override
                    public i_2<? extends ApiResponse> a(Throwable throwable) {
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // The fully qualified name is needed because i_2 here already names
                            // the h.a type imported above.
                            o.i_2 httpException = (o.i_2) throwable;

                            d0 response = httpException.b().d();
                            if (response != null) {
                                String responseBody = response.D();
                                o_2 jsonObject = new q().c(responseBody).h();

                                // 401 marks an auth failure; the ErrorID becomes the cause of the
                                // returned error.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    // This only prints to standard output; no logout happens here.
                                    System.out.println("ERROR Let's Logout");
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return g_2.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                // String.valueOf on the JSON element keeps any quotes of a string
                                // value.
                                return g_2.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return g_2.e(exception);
                        }
                        return g_2.e(exception);
                    }
                })
                .h(new d_2<ApiResponse, List<ProjectEntity>>() {
                    @Override
                    public List<ProjectEntity> a(ApiResponse apiResponse) {
                        return mapper.transform(apiResponse);
                    }
                });

    }
}
