package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.List;

/**
 * The company server stand-in's starting data, read from the class path resource /server/seed.json
 * (the file stubs/server/seed.json). Field names here are the seed file's own; the wire names are
 * written by the handlers.
 */
final class Seed {
    Company company;
    List<Staff> staff = new ArrayList<>();
    List<LeaveType> leaveTypes = new ArrayList<>();
    List<Shift> shifts = new ArrayList<>();
    List<Holiday> holidays = new ArrayList<>();
    List<Project> projects = new ArrayList<>();
    List<GeoFence> geofences = new ArrayList<>();
    List<Place> safeEntryPlaces = new ArrayList<>();
    List<Payslip> payslips = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Door> doors = new ArrayList<>();

    static final class Company {
        String id, guid, name, currencyCode, currencySymbol;
        int minVersionCode, payDay;
        JsonObject leaveSettings, timeClockSettings;
        List<Module> modules = new ArrayList<>();
    }

    static final class Module {
        String name;
        List<String> widgets = new ArrayList<>(), features = new ArrayList<>();
    }

    static final class Staff {
        String guid, userId, password, fullName, designation, department, team, jobGrade, colour;
        String workEmail, workPhone, personalEmail, personalPhone, nric, fin, nationality, residentStatus, dateOfBirth;
        String aoGuid = "", roGuid = "";
        boolean approver, superuser, excludeGeoFencing, calendarView = true;
        List<String> projects = new ArrayList<>();
        List<String> week = new ArrayList<>();     // shift codes, Monday to Sunday
        List<Entitlement> entitlements = new ArrayList<>();
    }

    static final class Entitlement {
        int leaveCode;
        double days, broughtForward, adjustment;
    }

    static final class LeaveType {
        int code, allowAttachment;
        String name, colour, broughtForwardExpiry;  // expiry of carried-over days, "MM-dd"
        boolean perIncident, annual, attachmentMandatory, remarksMandatory;
    }

    static final class Shift {
        String code, name, start = "", end = "";
        boolean rest, off;

        boolean working() { return !rest && !off; }
    }

    static final class Holiday { String date, name; }          // date: "MM-dd", every year
    static final class Project { String guid, code, description; }
    static final class GeoFence { String geoId, name, address; double latitude, longitude; }
    static final class Place { String guid, locationName; double latitude, longitude; }

    static final class Payslip {
        String staff;
        List<Integer> monthsAgo = new ArrayList<>();
        List<Amount> additions = new ArrayList<>(), deductions = new ArrayList<>();
        List<Group> statutories = new ArrayList<>();
    }

    static final class Amount { String name; double amount; }
    static final class Group { String name; List<Amount> elements = new ArrayList<>(); }

    static final class Notice {
        String type, subject, message, sender;
        List<String> to = new ArrayList<>();       // empty: everyone
        int daysAgo, expiresInDays;
    }

    static final class Door { String deviceID, name; List<Command> commands = new ArrayList<>(); }
    static final class Command { String command; List<String> args = new ArrayList<>(); }

    static Seed load() {
        try (InputStream in = Seed.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /server/seed.json is not on the class path");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Staff staff(String guid) { return staff.stream().filter(s -> s.guid.equalsIgnoreCase(guid)).findFirst().orElse(null); }
    LeaveType leaveType(int code) { return leaveTypes.stream().filter(t -> t.code == code).findFirst().orElse(null); }
    Entitlement entitlement(Staff s, int code) { return s.entitlements.stream().filter(e -> e.leaveCode == code).findFirst().orElse(null); }

    Shift shiftOn(Staff s, LocalDate day) {
        String code = s.week.get(day.getDayOfWeek().getValue() - 1);
        return shifts.stream().filter(sh -> sh.code.equals(code)).findFirst().orElseThrow();
    }

    /** The public holiday's name on that day, or null. */
    String holiday(LocalDate day) {
        return holidays.stream().filter(h -> MonthDay.parse("--" + h.date).atYear(day.getYear()).equals(day)).map(h -> h.name).findFirst().orElse(null);
    }

    Project project(String guid) { return projects.stream().filter(p -> p.guid.equalsIgnoreCase(guid)).findFirst().orElse(null); }
    Place place(String guid) { return safeEntryPlaces.stream().filter(p -> p.guid.equalsIgnoreCase(guid)).findFirst().orElse(null); }
    Door door(String deviceId) { return doors.stream().filter(d -> d.deviceID.equalsIgnoreCase(deviceId)).findFirst().orElse(null); }
}
