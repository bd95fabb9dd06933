package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static server.CompanyServer.Fail;
import static server.CompanyServer.Req;
import static server.CompanyServer.date;
import static server.CompanyServer.dateTime;
import static server.CompanyServer.iso;
import static server.CompanyServer.newId;
import static server.CompanyServer.nz;
import static server.CompanyServer.obj;
import static server.CompanyServer.str;

/** Time clock, overtime, roster, geofences, projects and safe entry for the company server stand-in. */
final class Work {
    static final int PAGE_SIZE = 10;

    static final class Clock {
        String txn, localId, project, remarks, device, imageUrl;
        Seed.Staff user;
        LocalDateTime at, serverTime;
        double x, y;
        int op;
        boolean upload;
    }

    record SafeEntry(String person, Seed.Place place, String action, LocalDateTime at) {}

    private final CompanyServer server;
    private final Seed seed;
    final List<Clock> clocks = new ArrayList<>();
    private final Map<String, Seed.Staff> reports = new HashMap<>();   // overtime report id -> staff
    private final List<SafeEntry> safeEntries = new ArrayList<>();

    Work(CompanyServer server) {
        this.server = server;
        this.seed = server.seed;
    }

    private List<Clock> mine(Seed.Staff u) {
        List<Clock> list = new ArrayList<>();
        for (Clock c : clocks) if (c.user == u) list.add(c);
        list.sort(Comparator.comparing((Clock c) -> c.at).reversed());
        return list;
    }

    private Map<String, Object> row(Clock c) {
        return obj("TransactionId", c.txn, "ImageUrl", c.imageUrl, "UserGuid", c.user.guid, "CompanyGuid", seed.company.guid,
                "Timestamp", iso(c.at), "LocationX", c.x, "LocationY", c.y, "ProjectGuid", c.project, "Remarks", c.remarks,
                "ImageGuid", "", "OperationType", c.op, "DeviceSerialNumber", c.device, "ServerTime", iso(c.serverTime),
                "UploadRequired", c.upload);
    }

    // ---------------------------------------------------------------- clock records

    Object insertMany(Req r) {
        JsonElement set = r.json().get("clockInOutSet");
        if (set == null || !set.isJsonArray()) throw new Fail(400, "clockInOutSet is missing.");
        List<Object> answers = new ArrayList<>();
        for (JsonElement e : set.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String localId = str(o, "LocalId");
            Clock known = null;
            for (Clock c : clocks) if (c.user == r.user && !localId.isEmpty() && c.localId.equals(localId)) known = c;
            String problem = null;
            LocalDateTime at = dateTime(str(o, "Timestamp"));
            String op = str(o, "OperationType");
            if (!str(o, "UserGuid").isEmpty() && !str(o, "UserGuid").equalsIgnoreCase(r.user.guid)) problem = "The record belongs to another staff.";
            else if (at == null) problem = "The timestamp is not valid.";
            else if (!op.equals("0") && !op.equals("1")) problem = "OperationType must be 0 (in) or 1 (out).";
            else if (!str(o, "ProjectGuid").isEmpty() && seed.project(str(o, "ProjectGuid")) == null) problem = "Unknown project.";
            if (known != null) {
                answers.add(obj("TransactionId", known.txn, "LocalId", localId, "UploadUrl", known.imageUrl, "Message", "Already received"));
                continue;
            }
            String image = "";
            if (problem == null && !str(o, "Image").isEmpty()) {
                try {
                    image = server.storeBase64("clock", str(o, "Image"));
                } catch (Fail f) {
                    problem = f.getMessage();
                }
            }
            if (problem != null) {
                answers.add(obj("TransactionId", "", "LocalId", "", "UploadUrl", "", "Message", problem));
                continue;
            }
            Clock c = new Clock();
            c.txn = newId();
            c.localId = localId;
            c.user = r.user;
            c.at = at;
            c.op = Integer.parseInt(op);
            c.project = str(o, "ProjectGuid");
            c.remarks = str(o, "Remarks");
            c.device = str(o, "DeviceSerialNumber");
            c.x = coordinate(str(o, "LocationX"));
            c.y = coordinate(str(o, "LocationY"));
            c.upload = o.has("UploadRequired") && o.get("UploadRequired").getAsBoolean();
            c.serverTime = LocalDateTime.now().withNano(0);
            c.imageUrl = image;
            clocks.add(c);
            answers.add(obj("TransactionId", c.txn, "LocalId", localId, "UploadUrl", c.imageUrl, "Message", "Saved"));
        }
        return answers;
    }

    private static double coordinate(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The latest record first (it tells whether the staff is clocked in), then the rest of today's. */
    Object day(Req r) {
        List<Object> list = new ArrayList<>();
        List<Clock> mine = mine(r.user);
        for (int i = 0; i < mine.size(); i++) {
            Clock c = mine.get(i);
            if (i > 0 && !c.at.toLocalDate().equals(LocalDate.now())) break;
            list.add(obj("TransactionId", c.txn, "UserGuid", c.user.guid, "CompanyGuid", seed.company.guid, "Timestamp", iso(c.at),
                    "OperationType", c.op, "ServerTime", iso(c.serverTime)));
        }
        return obj("ClockInOutLatestLogs", list);
    }

    /** The last seven days with records, newest first: first in and last out per day, and the records themselves. */
    Object group(Req r) {
        TreeMap<LocalDate, List<Clock>> byDay = new TreeMap<>(Comparator.reverseOrder());
        LocalDate since = LocalDate.now().minusDays(6);
        for (Clock c : mine(r.user)) if (!c.at.toLocalDate().isBefore(since)) byDay.computeIfAbsent(c.at.toLocalDate(), d -> new ArrayList<>()).add(c);
        List<Object> groups = new ArrayList<>(), log = new ArrayList<>();
        byDay.forEach((d, list) -> {
            Clock in = null, out = null;
            for (Clock c : list) {               // newest first
                if (c.op == 0) in = c;
                if (c.op == 1 && out == null) out = c;
            }
            groups.add(obj("Date", iso(d), "In", obj("TransactionId", in == null ? "" : in.txn, "Timestamp", in == null ? "" : iso(in.at)),
                    "Out", obj("TransactionId", out == null ? "" : out.txn, "Timestamp", out == null ? "" : iso(out.at))));
            for (Clock c : list) {
                Map<String, Object> m = row(c);   // the app's log item class has no wire names: its field names go too
                m.putAll(obj("transactionId", c.txn, "imageURL", c.imageUrl, "userGUID", c.user.guid, "companyGUID", seed.company.guid,
                        "timeStamp", iso(c.at), "projectGUID", c.project, "remarks", c.remarks, "imageGUID", "", "deviceSerialNumber", c.device,
                        "serverTime", iso(c.serverTime), "locationX", c.x, "locationY", c.y, "operationType", c.op, "uploadRequired", c.upload));
                log.add(m);
            }
        });
        return obj("ClockingGroups", groups, "ClockInOutLog", log);
    }

    Object records(Req r) {
        int page = r.header("Page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.header("Page"))) : 1;
        List<Clock> mine = mine(r.user);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) list.add(row(mine.get(i)));
        return obj("ClockInOutLog", list, "TotalPages", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    // ---------------------------------------------------------------- overtime

    /**
     * A blank ReportId opens a report and answers its id; asking again with the id answers the rows:
     * this month's hours from paired clock-in/out records. OT1 is time beyond the rostered shift on
     * a working day, OT2 time worked on a rest day, OT3 time worked on an off day or public holiday.
     */
    Object overtime(Req r) {
        String id = r.header("ReportId");
        if (id.isEmpty()) {
            id = newId();
            reports.put(id, r.user);
            return obj("reportid", id, "ot", List.of());
        }
        if (reports.get(id) != r.user) throw new Fail(404, "No overtime report " + id + ".");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        List<Clock> mine = mine(r.user);
        mine.sort(Comparator.comparing(c -> c.at));
        Map<LocalDate, Long> worked = new LinkedHashMap<>();
        Clock open = null;
        for (Clock c : mine) {
            if (c.op == 0) open = c;
            else if (open != null) {
                if (!open.at.toLocalDate().isBefore(first)) worked.merge(open.at.toLocalDate(), Duration.between(open.at, c.at).toMinutes(), Long::sum);
                open = null;
            }
        }
        long total = 0, ot1 = 0, ot2 = 0, ot3 = 0;
        for (Map.Entry<LocalDate, Long> e : worked.entrySet()) {
            Seed.Shift sh = seed.shiftOn(r.user, e.getKey());
            long m = e.getValue();
            total += m;
            if (sh.off || seed.holiday(e.getKey()) != null) ot3 += m;
            else if (sh.rest) ot2 += m;
            else {
                long rostered = Duration.between(LocalTime.parse(sh.start), LocalTime.parse(sh.end)).toMinutes();
                ot1 += Math.max(0, m - rostered);
            }
        }
        return obj("reportid", id, "ot", List.of(obj("HoursWorkedDisplay", hm(total), "OT1", hm(ot1), "OT2", hm(ot2), "OT3", hm(ot3))));
    }

    private static String hm(long minutes) { return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60); }

    // ---------------------------------------------------------------- roster

    Map<String, Object> shift(Seed.Staff u, LocalDate d) {
        Seed.Shift sh = seed.shiftOn(u, d);
        Leaves.Leave l = sh.working() && seed.holiday(d) == null ? server.leaves.on(u, d) : null;
        return obj("Team", nz(u.team), "Department", nz(u.department), "UserGuid", u.guid, "FullName", u.fullName, "Date", iso(d),
                "DateName", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), "ShiftName", sh.name, "StartHM", sh.start,
                "EndHM", sh.end, "RestDay", sh.rest, "OffDay", sh.off, "AMPM", l == null ? "" : Leaves.ampm(l, d),
                "PH", nz(seed.holiday(d)), "LeaveType", l == null ? "" : String.valueOf(l.type.code), "LeaveName", l == null ? "" : l.type.name,
                "LeaveStatusDescr", l == null ? "" : Leaves.standing(l.code), "LeaveColor", l == null ? "" : l.type.colour);
    }

    /** personal: the caller's days; staff: everyone (superusers) or the caller's department. Day = first day, Range = days. */
    Object roster(Req r) {
        String set = r.last().toLowerCase(Locale.ROOT);
        if (!set.equals("personal") && !set.equals("staff")) throw new Fail(404, "Unknown roster " + r.last() + ".");
        LocalDate day = date(r.header("Day"), "Day");
        if (!r.header("Range").matches("\\d{1,3}") || Integer.parseInt(r.header("Range")) < 1 || Integer.parseInt(r.header("Range")) > 62)
            throw new Fail(400, "Range must be a number of days from 1 to 62.");
        int range = Integer.parseInt(r.header("Range"));
        List<Seed.Staff> who = new ArrayList<>();
        for (Seed.Staff s : seed.staff)
            if (set.equals("personal") ? s == r.user : r.user.superuser || nz(s.department).equals(nz(r.user.department))) who.add(s);
        List<Object> shifts = new ArrayList<>();
        for (int i = 0; i < range; i++) for (Seed.Staff s : who) shifts.add(shift(s, day.plusDays(i)));
        return obj("IsSuperuser", r.user.superuser, "shifts", shifts);
    }

    /** The next working shifts that have not ended (two weeks ahead), and leave from today on. */
    Object upcomingShift(Req r) {
        LocalDateTime now = LocalDateTime.now();
        List<Object> shifts = new ArrayList<>(), mine = new ArrayList<>(), colleagues = new ArrayList<>();
        for (LocalDate d = now.toLocalDate(); d.isBefore(now.toLocalDate().plusDays(14)) && shifts.size() < 5; d = d.plusDays(1)) {
            Seed.Shift sh = seed.shiftOn(r.user, d);
            if (!sh.working() || seed.holiday(d) != null || server.leaves.on(r.user, d) != null) continue;
            LocalDateTime end = d.atTime(LocalTime.parse(sh.end));
            if (end.isAfter(now)) shifts.add(shift(r.user, d));
        }
        server.leaves.all.stream().filter(l -> !l.to.isBefore(now.toLocalDate()) && Leaves.active(l.code))
                .sorted(Comparator.comparing((Leaves.Leave l) -> l.from))
                .forEach(l -> (l.user == r.user ? mine : colleagues).add(server.leaves.entry(l)));
        return obj("shifts", shifts, "myLeave", mine, "colleagueLeave", colleagues);
    }

    // ---------------------------------------------------------------- places and projects

    Object geofences(Req r) {
        List<Object> points = new ArrayList<>();
        for (Seed.GeoFence g : seed.geofences)
            points.add(obj("Latitude", String.valueOf(g.latitude), "Longitude", String.valueOf(g.longitude), "GeoId", g.geoId,
                    "Name", g.name, "Address", g.address));
        return obj("geoPoints", points, "IsExcludeGeoFencing", r.user.excludeGeoFencing);
    }

    Object projects(Req r) {
        List<Object> all = new ArrayList<>();
        for (Seed.Project p : seed.projects) all.add(obj("ProjectGuid", p.guid, "ProjectCode", p.code, "ProjectDesc", p.description));
        return obj("Users", List.of(obj("Projects", r.user.projects)), "Projects", all);
    }

    /** Checks a person in or out of a place (or as a visitor when no place is given); data is a status text. */
    Object safeEntry(Req r) {
        JsonObject b = r.json();
        String action = str(b, "ActionType").toUpperCase(Locale.ROOT);
        if (!action.equals("IN") && !action.equals("OUT")) throw new Fail(400, "ActionType must be IN or OUT.");
        Seed.Place place = null;
        if (!str(b, "safeEntryGuid").isEmpty()) {
            place = seed.place(str(b, "safeEntryGuid"));
            if (place == null) throw new Fail(404, "Unknown check-in location.");
        }
        String person = str(b, "nricfin").isEmpty() ? r.user.guid : str(b, "nricfin").toUpperCase(Locale.ROOT);
        String name = str(b, "fullName").isEmpty() ? r.user.fullName : str(b, "fullName");
        String last = "OUT";
        for (SafeEntry e : safeEntries) if (e.person().equals(person) && e.place() == place) last = e.action();
        if (action.equals("OUT") && !last.equals("IN")) throw new Fail(400, name + " is not checked in there.");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        safeEntries.add(new SafeEntry(person, place, action, now));
        String where = place == null ? "as a visitor" : (action.equals("IN") ? "at " : "from ") + place.locationName;
        return name + (action.equals("IN") ? " checked in " : " checked out ") + where + " at "
                + now.toLocalTime().format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)) + ".";
    }
}
