/*
 * Implements PlaceholderApi with no members of its own; its constructor body is empty, so
 * instances hold no state.
 */
package app.data.local;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

import app.data.mapper.EmptyMapper;
import app.domain.PlaceholderApi;

public class ReportLocalSource implements PlaceholderApi {

    public ReportLocalSource(QuavoRioIndividualDatabase database, EmptyMapper reportMapper) {
    }

}
