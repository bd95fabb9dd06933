package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.CompanyServer.Fail;
import static server.CompanyServer.Req;
import static server.CompanyServer.iso;
import static server.CompanyServer.money;
import static server.CompanyServer.nz;
import static server.CompanyServer.obj;
import static server.CompanyServer.str;

/** Staff directory, configuration, notifications and payroll for the company server stand-in. */
final class People {
    static final class Note {
        int id;
        String type, subject, message, leaveId = "", userType = "", url = "";
        Seed.Staff sender;
        Set<String> to = new HashSet<>();     // empty: everyone
        LocalDateTime added, expires;
    }

    /** One released payslip, its amounts summed from the seed's elements. */
    static final class Slip {
        Seed.Staff user;
        Seed.Payslip src;
        YearMonth month;
        String payrun, detail;
        LocalDate release;
        double gross, deductions, statutory;

        double net() { return gross - deductions - statutory; }
    }

    private final CompanyServer server;
    private final Seed seed;
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, String> uploadedImages = new HashMap<>();   // staff guid -> image URL
    private int nextNote = 1;

    People(CompanyServer server) {
        this.server = server;
        this.seed = server.seed;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Seed.Notice n : seed.notices) {
            Note note = note(n.type, n.subject, n.message, seed.staff(n.sender), now.minusDays(n.daysAgo), now.plusDays(n.expiresInDays - n.daysAgo));
            note.to.addAll(n.to);
        }
        for (Seed.Staff s : seed.staff)
            for (Slip p : slips(s)) {
                Note note = note("PayslipRelease", "Payslip released", "Your payslip for " + period(p.month) + " is ready.", null,
                        p.release.atTime(9, 0), p.release.plusDays(90).atStartOfDay());
                note.to.add(s.guid);
                note.url = fileUrl(p);
            }
    }

    // ---------------------------------------------------------------- staff

    String image(Seed.Staff s) { return uploadedImages.getOrDefault(s.guid, server.root() + "files/users/" + s.guid + ".png"); }

    Map<String, Object> detail(Seed.Staff s) {
        Seed.Staff reportsTo = seed.staff(s.aoGuid);
        return obj("FullName", s.fullName, "Designation", nz(s.designation), "UserGuid", s.guid, "Image", image(s),
                "PersonalDetail", obj("NRIC", nz(s.nric), "FIN", nz(s.fin), "Nationality", nz(s.nationality),
                        "ResidentStatus", nz(s.residentStatus), "DateOfBirth", nz(s.dateOfBirth)),
                "ContactDetail", obj("WorkEmail", nz(s.workEmail), "WorkPhone", nz(s.workPhone), "PersonalEmail", nz(s.personalEmail),
                        "PersonalPhone", nz(s.personalPhone)),
                "WorkDetail", obj("Department", nz(s.department), "JobGrade", nz(s.jobGrade), "Designation", nz(s.designation),
                        "ReportsTo", reportsTo == null ? "" : reportsTo.fullName));
    }

    Object self(Req r) { return detail(r.user); }

    Object otherStaff(Req r) {
        Seed.Staff s = seed.staff(r.field("StaffGuid"));
        if (s == null) throw new Fail(404, "No such staff.");
        return detail(s);
    }

    Object allUsers(Req r) {
        List<Object> users = new ArrayList<>();
        for (Seed.Staff s : seed.staff) users.add(detail(s));
        return obj("users", users);
    }

    Object ccList(Req r) {
        List<Object> users = new ArrayList<>();
        for (Seed.Staff s : seed.staff)
            if (s != r.user) users.add(obj("UserGuid", s.guid, "FullName", s.fullName, "WorkEmail", nz(s.workEmail), "Image", image(s), "Individual", "true"));
        return obj("users", users);
    }

    /** {"Ids":[...]} picks staff; no or empty Ids means everyone. */
    Object allImages(Req r) {
        JsonObject b = r.json();
        Set<String> ids = new HashSet<>();
        if (b.has("Ids") && b.get("Ids").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("Ids")) if (!e.isJsonNull()) ids.add(e.getAsString().toLowerCase(Locale.ROOT));
        List<Object> users = new ArrayList<>();
        for (Seed.Staff s : seed.staff)
            if (ids.isEmpty() || ids.contains(s.guid.toLowerCase(Locale.ROOT))) users.add(obj("FullName", s.fullName, "UserGuid", s.guid, "Image", image(s)));
        return obj("users", users);
    }

    /** A base64 Image becomes the caller's profile image; a blank one asks for the current URL. */
    Object upload(Req r) {
        String data = r.field("Image");
        if (!data.isEmpty()) uploadedImages.put(r.user.guid, server.storeBase64("profiles", data));
        return obj("DownloadUrl", image(r.user));
    }

    // ---------------------------------------------------------------- configuration

    Object configuration(Req r) {
        Seed.Staff u = r.user;
        boolean approves = u.approver;
        for (Seed.Staff s : seed.staff) approves |= u.guid.equals(s.aoGuid) || u.guid.equals(s.roGuid);
        Map<String, Object> user = obj("IsIndividualUser", true, "HasCalendarView", u.calendarView, "HasEntityCalendarView", false,
                "HasAllScheduleView", u.superuser,
                "ShareCompanies", List.of(obj("CompanyGUID", seed.company.guid, "CompanyName", seed.company.name, "IsMainCompany", true)));
        List<Object> modules = new ArrayList<>();
        for (Seed.Module m : seed.company.modules) {
            Object config;
            switch (m.name) {
                case "LEAVE": {
                    JsonObject c = seed.company.leaveSettings.deepCopy();
                    c.addProperty("Approver", approves);
                    config = c;
                    break;
                }
                case "TIMECLOCK":
                    config = seed.company.timeClockSettings;
                    break;
                case "GENERAL": {
                    List<Object> places = new ArrayList<>();
                    for (Seed.Place p : seed.safeEntryPlaces)
                        places.add(obj("SafeEntryGUID", p.guid, "LocationName", p.locationName, "QRCodeURL", server.root() + "files/qr/" + p.guid + ".png",
                                "Latitude", p.latitude, "Longitude", p.longitude));
                    config = obj("SafeEntries", places);
                    break;
                }
                default:
                    config = obj();
            }
            List<Object> widgets = new ArrayList<>(), features = new ArrayList<>();
            for (String w : m.widgets) if (approves || !w.equals("UpcomingRequestWidget")) widgets.add(obj("Id", w, "Name", words(w), "Module", m.name, "Show", true));   // pending approvals: approvers only
            for (String f : m.features) features.add(obj("Id", f, "Name", words(f), "Module", m.name, "Show", true));
            modules.add(obj("name", m.name, "config", config, "user", user, "widgets", widgets, "features", features));
        }
        return obj("modules", modules);
    }

    private static String words(String id) { return id.replaceAll("(Widget|Feature)$", "").replaceAll("([a-z])([A-Z])", "$1 $2"); }

    // ---------------------------------------------------------------- notifications

    private Note note(String type, String subject, String message, Seed.Staff sender, LocalDateTime added, LocalDateTime expires) {
        Note n = new Note();
        n.id = nextNote++;
        n.type = type;
        n.subject = subject;
        n.message = message;
        n.sender = sender;
        n.added = added;
        n.expires = expires;
        notes.add(n);
        return n;
    }

    void notify(Seed.Staff to, String type, String subject, String message, String leaveId, String userType, Seed.Staff sender) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Note n = note(type, subject, message, sender, now, now.plusDays(30));
        n.to.add(to.guid);
        n.leaveId = leaveId;
        n.userType = userType;
    }

    /** The caller's unexpired notifications, newest first, and filters by kind. */
    Object notifications(Req r) {
        LocalDateTime now = LocalDateTime.now();
        List<Object> list = new ArrayList<>();
        Map<String, List<Integer>> byKind = new LinkedHashMap<>();
        List<Integer> allIds = new ArrayList<>();
        for (String k : new String[]{"Announcement", "Leave", "Payslip"}) byKind.put(k, new ArrayList<>());
        notes.stream().filter(n -> (n.to.isEmpty() || n.to.contains(r.user.guid)) && n.expires.isAfter(now) && !n.added.isAfter(now))
                .sorted(Comparator.comparing((Note n) -> n.added).reversed()).forEach(n -> {
                    list.add(obj("Id", n.id, "ExpiresOn", iso(n.expires), "Type", n.type, "Subject", n.subject, "Message", n.message,
                            "DateAdded", iso(n.added), "Private", obj("Url", n.url,
                                    "LeaveId", n.leaveId, "UserType", n.userType,
                                    "Sender", n.sender == null ? null : obj("UserGuid", n.sender.guid, "Name", n.sender.fullName, "CompanyGuid", seed.company.guid))));
                    allIds.add(n.id);
                    byKind.get(n.type.startsWith("Leave") ? "Leave" : n.type.startsWith("Payslip") ? "Payslip" : "Announcement").add(n.id);
                });
        List<Object> filters = new ArrayList<>();
        filters.add(obj("Name", "All", "Default", true, "Show", true, "Ids", allIds));
        byKind.forEach((k, ids) -> filters.add(obj("Name", k, "Default", false, "Show", !ids.isEmpty(), "Ids", ids)));
        return obj("notifications", list, "filters", filters);
    }

    // ---------------------------------------------------------------- payroll

    /** The staff's released payslips, newest first. */
    List<Slip> slips(Seed.Staff u) {
        List<Slip> list = new ArrayList<>();
        for (Seed.Payslip p : seed.payslips) {
            if (!p.staff.equals(u.guid)) continue;
            for (int ago : p.monthsAgo) {
                Slip s = new Slip();
                s.user = u;
                s.src = p;
                s.month = YearMonth.now().minusMonths(ago);
                s.release = s.month.atDay(Math.min(seed.company.payDay, s.month.lengthOfMonth()));
                s.payrun = UUID.nameUUIDFromBytes((seed.company.guid + s.month).getBytes()).toString();
                s.detail = UUID.nameUUIDFromBytes((u.guid + s.month).getBytes()).toString();
                for (Seed.Amount a : p.additions) s.gross += a.amount;
                for (Seed.Amount a : p.deductions) s.deductions += a.amount;
                for (Seed.Group g : p.statutories) for (Seed.Amount a : g.elements) s.statutory += a.amount;
                if (!s.release.isAfter(LocalDate.now())) list.add(s);
            }
        }
        list.sort(Comparator.comparing((Slip s) -> s.month).reversed());
        return list;
    }

    private static String period(YearMonth m) { return m.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + m.getYear(); }
    private String fileUrl(Slip s) { return server.root() + "files/payslips/" + s.detail + ".pdf"; }

    private String upcomingPay() {
        LocalDate today = LocalDate.now();
        YearMonth m = YearMonth.from(today);
        LocalDate pay = m.atDay(Math.min(seed.company.payDay, m.lengthOfMonth()));
        if (pay.isBefore(today)) pay = m.plusMonths(1).atDay(Math.min(seed.company.payDay, m.plusMonths(1).lengthOfMonth()));
        return iso(pay);
    }

    private Map<String, Object> listItem(Slip s) {
        return obj("Url", fileUrl(s), "Gross", money(s.gross), "Deduction", money(s.deductions + s.statutory), "NetPay", money(s.net()),
                "PayrunGuid", s.payrun, "DetailGuid", s.detail, "Month", s.month.getMonthValue(), "Year", s.month.getYear(),
                "Period", period(s.month), "ReleaseDate", iso(s.release), "CurrencyName", seed.company.currencyCode);
    }

    Object payslips(Req r) {
        int offset = number(r.header("Offset"), 0, "Offset"), limit = number(r.header("Limit"), 10, "Limit");
        List<Slip> all = slips(r.user);
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(listItem(all.get(i)));
        return obj("payslips", page, "currency", seed.company.currencyCode);
    }

    private static int number(String s, int fallback, String what) {
        if (s.isEmpty()) return fallback;
        if (!s.matches("\\d{1,6}")) throw new Fail(400, what + " must be a whole number.");
        return Integer.parseInt(s);
    }

    /** The older payslip format; blank GUIDs mean the latest payslip. */
    Object payrollDetails(Req r) {
        JsonObject b = r.json();
        String payrun = str(b, "PayrunGuid"), detail = str(b, "DetailGuid");
        List<Slip> all = slips(r.user);
        Slip s = null;
        for (Slip x : all)
            if ((detail.isEmpty() || x.detail.equalsIgnoreCase(detail)) && (payrun.isEmpty() || x.payrun.equalsIgnoreCase(payrun))) {
                s = x;
                break;
            }
        if (s == null && !(payrun.isEmpty() && detail.isEmpty())) throw new Fail(404, "No such payslip.");
        if (s == null)
            return obj("url", "", "history", obj(), "grossTotal", money(0), "deductTotal", money(0), "net", money(0),
                    "currency", seed.company.currencyCode, "UpcomingPay", upcomingPay(), "Period", "", "gross", List.of(),
                    "deduct", List.of(), "cpf", List.of(), "nopayslips", true);
        List<Object> gross = new ArrayList<>(), deduct = new ArrayList<>(), statutory = new ArrayList<>();
        int n = 0;
        for (Seed.Amount a : s.src.additions) gross.add(obj("ElementId", "A" + ++n, "ElementName", a.name, "PayAmountStr", money(a.amount)));
        for (Seed.Amount a : s.src.deductions) deduct.add(obj("ElementId", "D" + ++n, "ElementName", a.name, "PayAmountStr", money(a.amount)));
        for (Seed.Group g : s.src.statutories)
            for (Seed.Amount a : g.elements) statutory.add(obj("ElementId", "S" + ++n, "ElementName", g.name + " " + a.name, "PayAmountStr", money(a.amount)));
        return obj("url", fileUrl(s), "history", listItem(s), "grossTotal", money(s.gross), "deductTotal", money(s.deductions + s.statutory),
                "net", money(s.net()), "currency", seed.company.currencyCode, "UpcomingPay", upcomingPay(), "Period", period(s.month),
                "gross", gross, "deduct", deduct, "cpf", statutory, "nopayslips", false);
    }

    /** The newer payslip format. */
    private Map<String, Object> newFormat(Slip s) {
        List<Object> adds = new ArrayList<>(), deds = new ArrayList<>(), stats = new ArrayList<>();
        int n = 0;
        for (Seed.Amount a : s.src.additions) adds.add(obj("ID", "A" + ++n, "Name", a.name, "Amount", money(a.amount)));
        for (Seed.Amount a : s.src.deductions) deds.add(obj("ID", "D" + ++n, "Name", a.name, "Amount", money(a.amount)));
        for (Seed.Group g : s.src.statutories) {
            List<Object> els = new ArrayList<>();
            double total = 0;
            for (Seed.Amount a : g.elements) {
                els.add(obj("ID", "S" + ++n, "Name", a.name, "Amount", money(a.amount)));
                total += a.amount;
            }
            stats.add(obj("Name", g.name, "Total", money(total), "Elements", els));
        }
        return obj("ID", s.detail, "PayslipURL", fileUrl(s), "Net", money(s.net()), "ReleaseDate", iso(s.release),
                "Additions", obj("Name", "Additions", "Total", money(s.gross), "Elements", adds),
                "Deductions", obj("Name", "Deductions", "Total", money(s.deductions), "Elements", deds), "Statutories", stats,
                "Currency", obj("Symbol", seed.company.currencySymbol, "Code", seed.company.currencyCode),
                "Period", obj("From", iso(s.month.atDay(1)), "To", iso(s.month.atEndOfMonth())));
    }

    Object payrollLatest(Req r) {
        List<Slip> all = slips(r.user);
        if (all.isEmpty()) throw new Fail(404, "No payslip has been released to you yet.");
        return newFormat(all.get(0));
    }

    /** The route names a payslip: its DetailGuid or PayrunGuid, a month "yyyy-MM", or a month number 1-12 (the latest such). */
    Object payrollByRoute(Req r) {
        String route = r.last();
        for (Slip s : slips(r.user))
            if (s.detail.equalsIgnoreCase(route) || s.payrun.equalsIgnoreCase(route) || s.month.toString().equals(route)
                    || (route.matches("\\d{1,2}") && Integer.parseInt(route) == s.month.getMonthValue())) return newFormat(s);
        throw new Fail(404, "No payslip for " + route + ".");
    }

    /** The payslip file behind the URLs above, or null. */
    byte[] payslipPdf(String detailGuid) {
        for (Seed.Staff u : seed.staff)
            for (Slip s : slips(u)) {
                if (!s.detail.equalsIgnoreCase(detailGuid)) continue;
                List<String> lines = new ArrayList<>(List.of(seed.company.name, "Payslip for " + period(s.month), "", u.fullName + ", " + nz(u.designation), ""));
                for (Seed.Amount a : s.src.additions) lines.add(a.name + ":  " + money(a.amount));
                for (Seed.Amount a : s.src.deductions) lines.add(a.name + ":  -" + money(a.amount));
                for (Seed.Group g : s.src.statutories) for (Seed.Amount a : g.elements) lines.add(g.name + " " + a.name + ":  -" + money(a.amount));
                lines.add("");
                lines.add("Net pay:  " + seed.company.currencyCode + " " + money(s.net()));
                lines.add("Released " + s.release);
                return CompanyServer.pdf(lines);
            }
        return null;
    }
}
