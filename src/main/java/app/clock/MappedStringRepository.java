package app.clock;

import app.data.mapper3.MessageMapper;
import app.data.response.ApiResponse;
import app.api.ProfileImageApi;
import app.domain.StringResultQueryApi;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps the remote result straight to a String; failures pass through with no error translation.
 */
public class MappedStringRepository implements StringResultQueryApi {
    ProfileImageApi remote;
    MessageMapper mapper;

    // This is the "constructor" or "blueprint" of how to set up this class.
    // When someone wants to use this class, they need to give it a "remote variable" and a "mapper" to work with.
    // This is how the code says, "Here's what I need to do my job".

    public MappedStringRepository(MessageMapper mapper, ProfileImageApi remote) {
        // The constructor takes the mapper first, while the factory passes providers in the same
        // mapper-then-remote order.
        this.mapper = mapper;
        this.remote = remote;
    }

    //Implements StringResultQueryApi interface
    @Override
    public Observable<String> getStringResultQuery(String token, String projectId) {
        // Argument order is token first, then projectId.
        return remote.uploadProfileImage(token, projectId) // Calling fetchResult() on remote, passing token and projectId.
                .map(new Function<ApiResponse, String>() { // Specifies that the output should be a String.
                    @Override
                    public String apply(ApiResponse response) {
                        return mapper.toMessage(response); // Method of mapper that converts from apiResponse to a String.
                    }
                });
    }
}
