package app.clock;

import app.api.FileApi;
import app.domain.RawResponseQueryApi;

import h.a.j_2;

/**
 * Returns raw file download results, with no mapping and no error conversion.
 */
public class ProfileRepositoryImpl implements RawResponseQueryApi{

    FileApi apiService;

    public ProfileRepositoryImpl(FileApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The file guid is forwarded as given.
     */
    @Override
    public j_2<o.r<l.d0>> getRawData(String fileGuid) {
        return apiService.downloadFile(fileGuid);
    }
}
