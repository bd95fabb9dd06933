/*
 * Wraps module JSON in an ApiResponse envelope, parses it with Gson and maps it through
 * ConfigurationMapper. It then checks that each nested time-clock setting lands in its own flat
 * field of TimeClockConfig.
 */
package app.data.mapper3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.response.ApiResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ConfigurationEntity;
import com.quavorio.individual.data.model.ConfigurationEntity.TimeClockModule.TimeClockConfig;
import org.junit.Test;

public class ConfigurationMapperTest {
    /**
     * Neighbouring flags are set to opposite values, such as Enable true beside Ignore false, so a
     * field read from the wrong key fails an assertion.
     */
    private static final String TIMECLOCK = "{\"name\":\"TIMECLOCK\",\"config\":{"
            + "\"GPS\":{\"Enable\":true,\"Ignore\":false,\"GeoFence\":{\"Enable\":false,\"Ignore\":true,\"Radius\":150}},"
            + "\"Camera\":{\"Enable\":false,\"Ignore\":true,\"FaceDetection\":{\"Enable\":true,\"Ignore\":false}},"
            + "\"Remark\":{\"Enable\":true,\"Mandatory\":{\"ClockIn\":false,\"ClockOut\":true}},"
            + "\"ClockingOption\":{\"Enable\":true,\"Key\":\"Project\",\"ShowDescription\":false,\"Mandatory\":{\"ClockIn\":true,\"ClockOut\":false}}},"
            + "\"user\":{\"IsIndividualUser\":true,\"HasAllScheduleView\":false},"
            + "\"widgets\":[{\"Id\":\"LogDataWidget\",\"Show\":true},{\"Id\":\"Hidden\",\"Show\":false}],"
            + "\"features\":[{\"Id\":\"UserClockInOutFeature\",\"Show\":true}]}";

    /**
     * The module text is placed raw into the modules array, so passing several modules needs
     * commas between them.
     */
    private ConfigurationEntity map(String modules) {
        ApiResponse response = new Gson().fromJson("{\"Error\":false,\"data\":{\"modules\":[" + modules + "]}}", ApiResponse.class);
        return new ConfigurationMapper().toConfiguration(response);
    }

    @Test
    public void timeClockSettingsLandInTheirOwnFields() {
        ConfigurationEntity entity = map(TIMECLOCK);

        TimeClockConfig config = entity.timeClockModule.config;
        assertTrue(config.cameraIgnore);
        assertFalse(config.cameraEnable);
        assertFalse(config.faceDetectionIgnore);
        assertTrue(config.faceDetectionEnable);
        assertFalse(config.gpsIgnore);
        assertTrue(config.gpsEnable);
        assertTrue(config.geoFenceIgnore);
        assertFalse(config.geoFenceEnable);
        // The radius is read from inside GeoFence, one level below GPS.
        assertEquals(150, config.geoFenceRadius);
        assertEquals("Project", config.projectKey);
        assertFalse(config.projectShowDescription);
        // The same Mandatory.ClockIn key appears under both ClockingOption and Remark. It must map
        // to projectInMandatory here and to remarkInMandatory below, which the opposite values
        // tell apart.
        assertTrue(config.projectInMandatory);
        assertFalse(config.projectOutMandatory);
        assertTrue(config.projectEnable);
        assertTrue(config.remarkEnable);
        assertFalse(config.remarkInMandatory);
        assertTrue(config.remarkOutMandatory);
        // Two widgets are sent but only one is expected: the one with Show false is left out of
        // the mapped list.
        assertEquals(1, entity.timeClockModule.widgets.size());
        assertEquals("LogDataWidget", entity.timeClockModule.widgets.get(0).id);
        // Only a TIMECLOCK module was sent, so the leave module stays null rather than becoming an
        // empty object.
        assertNull(entity.leaveModule);
    }
}
