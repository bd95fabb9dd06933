/*
 * Keeps every leave application in one in-memory list and works out balances, pending lists,
 * histories and calendars from that list on each call. apply() counts working days from the seed's
 * rosters and holidays, checks the balance and any overlap, then sets a status code.
 * approveReject() and process() move that code through the RO, AO and cancellation steps, log an
 * Action, and notify the next approver or the applicant through People.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.CompanyServer.Fail;
import static server.CompanyServer.Req;
import static server.CompanyServer.date;
import static server.CompanyServer.iso;
import static server.CompanyServer.num;
import static server.CompanyServer.nz;
import static server.CompanyServer.obj;
import static server.CompanyServer.str;

/**
 * Leave for the company server stand-in: day counts, balances, applications and the RO/AO approval
 * and cancellation workflow, history and calendars.
 *
 * Status codes (as the app's detail screens colour them): 1 waits on the RO, 2 and 4 wait on the
 * AO, 5 approved, 3/6 rejected by RO/AO, 8 cancelled while pending, 10/11 cancellation waits on
 * RO/AO, 9 cancellation approved, 13 cancellation rejected (the leave stands).
 */
final class Leaves {
    /**
     * TAKEN holds 10, 11 and 13 because a leave still counts while its cancellation waits or after
     * that cancellation is refused; codes 3, 6, 8 and 9 release their days.
     */
    static final Set<Integer> PENDING = Set.of(1, 2, 4), TAKEN = Set.of(5, 10, 11, 13), WAIT_RO = Set.of(1, 10), WAIT_AO = Set.of(2, 4, 11);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    static final class Leave {
        String id, fromHD, toHD, remark, cc, unit, attachment = "";
        Seed.Staff user, ro, ao;
        Seed.LeaveType type;
        LocalDate from, to;
        double days;
        int code;
        LocalDateTime applied, actionDate;
        String roApproved = "", roRejected = "", roReason = "", aoApproved = "", aoRejected = "", aoReason = "";
        final List<String> messages = new ArrayList<>();
    }

    record Action(Leave leave, Seed.Staff by, String action, LocalDateTime at) {}

    record Balance(double entitlement, double broughtForward, double adjustment, double taken, double pending, double earned) {
        /**
         * A per-incident type reports its full entitlement as left every time, whatever has
         * already been taken.
         */
        double left(Seed.LeaveType t) { return t.perIncident ? entitlement : entitlement + broughtForward + adjustment - taken - pending; }
    }

    private final CompanyServer server;
    private final Seed seed;
    final List<Leave> all = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();
    private int nextId = 1001;

    Leaves(CompanyServer server) {
        this.server = server;
        this.seed = server.seed;
    }

    static String status(int code) {
        switch (code) {
            case 1: case 2: case 4: return "PENDING";
            case 5: return "APPROVED";
            case 3: case 6: return "REJECTED";
            case 8: return "CANCELLED";
            case 9: return "CANCELLATION APPROVED";
            case 10: case 11: return "CANCELLATION PENDING";
            case 13: return "CANCELLATION REJECTED";
            default: return "UNKNOWN";
        }
    }

    /** Pending or standing: the leave holds its days and shows on calendars. */
    static boolean active(int code) { return PENDING.contains(code) || TAKEN.contains(code); }
    /** The status as calendars and rosters show it: a leave whose cancellation was refused stands approved. */
    static String standing(int code) { return status(code == 13 ? 5 : code); }

    // ---------------------------------------------------------------- computing

    /** Working days from..to for this staff (their roster's working days, less public holidays), less half days. */
    double count(Seed.Staff u, LocalDate from, String fromHD, LocalDate to, String toHD) {
        if (to.isBefore(from)) throw new Fail(400, "The end date is before the start date.");
        if (to.isAfter(from.plusYears(1))) throw new Fail(400, "A leave application cannot span more than a year.");
        double n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!seed.shiftOn(u, d).working() || seed.holiday(d) != null) continue;
            double v = 1;
            if (d.equals(from) && "PM".equalsIgnoreCase(fromHD)) v -= 0.5;
            if (d.equals(to) && "AM".equalsIgnoreCase(toHD)) v -= 0.5;
            // Monday PM to Wednesday AM on working days gives 0.5 + 1 + 0.5 = 2; a single day from
            // PM to AM gives v = 0, so the clamp adds nothing.
            n += Math.max(v, 0);
        }
        return n;
    }

    Balance balance(Seed.Staff u, Seed.LeaveType t, int year) {
        Seed.Entitlement e = seed.entitlement(u, t.code);
        double taken = 0, pending = 0, usedBeforeExpiry = 0;
        LocalDate expiry = t.broughtForwardExpiry == null ? null : date(year + "-" + t.broughtForwardExpiry, "expiry");
        for (Leave l : all) {
            if (l.user != u || l.type != t || l.from.getYear() != year) continue;
            if (TAKEN.contains(l.code)) taken += l.days;
            if (PENDING.contains(l.code)) pending += l.days;
            if (active(l.code) && expiry != null && !l.from.isAfter(expiry)) usedBeforeExpiry += l.days;
        }
        double days = e == null ? 0 : e.days, bf = e == null ? 0 : e.broughtForward;
        // With 5 days brought forward and 3 used on leave that starts by the expiry date, only 3
        // still count once that date has passed, so the 2 unused days drop out of the balance.
        if (expiry != null && LocalDate.now().isAfter(expiry)) bf = Math.min(bf, usedBeforeExpiry);   // unused carry-over lapses
        LocalDate today = LocalDate.now();
        int months = year < today.getYear() ? 12 : year > today.getYear() ? 0 : today.getMonthValue();
        // Earned days grow by whole months and round down to a half day: 14 days in month 5 gives
        // 14 × 5 / 12 = 5.83, doubled 11.67, floored 11, halved 5.5.
        double earned = Math.floor(days * months / 12.0 * 2) / 2;
        return new Balance(days, bf, e == null ? 0 : e.adjustment, taken, pending, earned);
    }

    Map<String, Object> entitlementRow(Seed.Staff u, Seed.LeaveType t, int year) {
        Balance b = balance(u, t, year);
        boolean earnedMode = seed.company.leaveSettings.get("IsEarnedMode").getAsBoolean();
        double asAt = (earnedMode ? b.earned() : b.entitlement()) + b.broughtForward() + b.adjustment() - b.taken() - b.pending();
        return obj("LeaveType", t.name, "LeaveCode", t.code, "AsAtDate", iso(LocalDate.now()), "Entitlement", b.entitlement(),
                "Adjustment", b.adjustment(), "Balance", b.left(t), "BalanceAsAt", t.perIncident ? b.entitlement() : asAt,
                "LBF", b.broughtForward(), "Pending", b.pending(), "Taken", b.taken(), "Perincident", t.perIncident,
                "ExpiryDate", iso(LocalDate.of(year, 12, 31)), "Earned", b.earned(), "EarnedOnExpiryDay", b.entitlement(),
                "AllowAttachment", t.allowAttachment, "IfAttachmentMandatory", t.attachmentMandatory, "IfRemarksMandatory", t.remarksMandatory);
    }

    private Seed.LeaveType type(String code) {
        Seed.LeaveType t = code.matches("\\d+") ? seed.leaveType(Integer.parseInt(code)) : null;
        if (t == null) throw new Fail(400, "Unknown leave type: " + code);
        return t;
    }

    /** Half-day slots, so that a morning and an afternoon on the same day do not overlap. */
    private static boolean overlaps(Leave l, LocalDate from, String fromHD, LocalDate to, String toHD) {
        // Each day is two slots, morning 2n and afternoon 2n+1. A leave ending AM on day n holds
        // slot 2n, and one starting PM on day n holds 2n+1, so the two do not meet.
        long a1 = l.from.toEpochDay() * 2 + ("PM".equalsIgnoreCase(l.fromHD) ? 1 : 0), a2 = l.to.toEpochDay() * 2 + ("AM".equalsIgnoreCase(l.toHD) ? 0 : 1);
        long b1 = from.toEpochDay() * 2 + ("PM".equalsIgnoreCase(fromHD) ? 1 : 0), b2 = to.toEpochDay() * 2 + ("AM".equalsIgnoreCase(toHD) ? 0 : 1);
        return a1 <= b2 && b1 <= a2;
    }

    /** The staff's pending or standing leave on that day, or null. */
    Leave on(Seed.Staff u, LocalDate d) {
        for (Leave l : all)
            if (l.user == u && active(l.code) && !d.isBefore(l.from) && !d.isAfter(l.to)) return l;
        return null;
    }

    /** FULLDAY, AM or PM for one day of a leave. */
    static String ampm(Leave l, LocalDate d) {
        boolean am = d.equals(l.to) && "AM".equalsIgnoreCase(l.toHD), pm = d.equals(l.from) && "PM".equalsIgnoreCase(l.fromHD);
        return am && !pm ? "AM" : pm && !am ? "PM" : "FULLDAY";
    }

    private Leave find(String id) {
        for (Leave l : all) if (l.id.equals(id)) return l;
        throw new Fail(404, "No leave application " + id + ".");
    }

    private List<Seed.Staff> approvers(Seed.Staff u) {
        List<Seed.Staff> list = new ArrayList<>();
        for (Seed.Staff s : seed.staff) if (s.approver && s != u) list.add(s);
        return list;
    }

    private Seed.Staff approver(String given, String fallback, Seed.Staff applicant) {
        String guid = given.isEmpty() ? nz(fallback) : given;
        if (guid.isEmpty()) return null;
        Seed.Staff s = seed.staff(guid);
        if (s == null || !s.approver || s == applicant) throw new Fail(400, "The chosen approver cannot approve your leave.");
        return s;
    }

    private void notifyApprover(Leave l, String what) {
        Seed.Staff to = WAIT_RO.contains(l.code) ? l.ro : WAIT_AO.contains(l.code) ? l.ao : null;
        if (to != null)
            server.people.notify(to, "LeaveApproval", what, l.user.fullName + " asks for " + l.type.name + " from " + l.from.format(SHOWN)
                    + " to " + l.to.format(SHOWN) + " (" + num(l.days) + " day(s)).", l.id, "Approver", l.user);
    }

    private void record(Leave l, Seed.Staff by, String action, String remark) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        l.actionDate = now;
        actions.add(new Action(l, by, action, now));
        l.messages.add(action + " by " + by.fullName + " on " + now.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US))
                + (remark.isEmpty() ? "" : ": " + remark));
    }

    // ---------------------------------------------------------------- applying

    Object typeDetail(Req r) {
        Seed.LeaveType t = type(r.field("LeaveCode"));
        LocalDate from = date(r.field("FromDate"), "FromDate"), to = date(r.field("ToDate"), "ToDate");
        double days = count(r.user, from, r.field("FromHD"), to, r.field("ToHD"));
        return obj("LeaveInfo", entitlementRow(r.user, t, from.getYear()), "ActualTakenDay", obj("LeaveDay", days, "LeaveDayMin", Math.min(0.5, days)));
    }

    Object infoDetail(Req r) {
        if (!r.last().matches("\\d{4}")) throw new Fail(400, "Invalid year: " + r.last());
        int year = Integer.parseInt(r.last());
        boolean forApplying = r.field("IsFromApplyLeave").equalsIgnoreCase("true");
        List<Object> rows = new ArrayList<>();
        for (Seed.LeaveType t : seed.leaveTypes)
            if (!forApplying || seed.entitlement(r.user, t.code) != null) rows.add(entitlementRow(r.user, t, year));
        Seed.Staff ro = seed.staff(r.user.roGuid), ao = seed.staff(r.user.aoGuid);
        List<Object> aoList = new ArrayList<>(), roList = new ArrayList<>();
        for (Seed.Staff s : approvers(r.user)) {
            aoList.add(obj("AoGuid", s.guid, "AO", s.fullName));
            roList.add(obj("RoGuid", s.guid, "RO", s.fullName));
        }
        JsonObject ls = seed.company.leaveSettings;
        return obj("IsEarnedMode", ls.get("IsEarnedMode").getAsBoolean(), "IsRoRequired", ro != null,
                "DefaultAoRo", List.of(obj("AO", ao == null ? "" : ao.fullName, "RO", ro == null ? "" : ro.fullName, "CC", "",
                        "AoGuid", ao == null ? "" : ao.guid, "RoGuid", ro == null ? "" : ro.guid)),
                "AoLists", aoList, "RoLists", ro == null ? List.of() : roList,
                "EditableInfo", List.of(obj("AllowEditing", ls.get("AllowEditing").getAsBoolean(),
                        "AllowAnnualOverBalance", ls.get("AllowAnnualOverBalance").getAsBoolean(),
                        "AllowOthersOverBalance", ls.get("AllowOthersOverBalance").getAsBoolean(), "IsEarnedMode", ls.get("IsEarnedMode").getAsBoolean())),
                "LeaveInfo", rows);
    }

    Object expiryInfo(Req r) {
        int only = r.field("leaveId").matches("\\d+") ? Integer.parseInt(r.field("leaveId")) : 0;
        int within = r.field("withinExpiryDays").matches("\\d+") ? Integer.parseInt(r.field("withinExpiryDays")) : 0;
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (Seed.LeaveType t : seed.leaveTypes) {
            Seed.Entitlement e = seed.entitlement(r.user, t.code);
            if (e == null || t.broughtForwardExpiry == null || (only != 0 && only != t.code)) continue;
            LocalDate expiry = date(today.getYear() + "-" + t.broughtForwardExpiry, "expiry");
            if (today.isAfter(expiry) || (within > 0 && today.plusDays(within).isBefore(expiry))) continue;
            double used = 0;
            for (Leave l : all)
                if (l.user == r.user && l.type == t && l.from.getYear() == today.getYear() && !l.from.isAfter(expiry)
                        && active(l.code)) used += l.days;
            double left = Math.max(0, e.broughtForward - used);
            if (left > 0) list.add(obj("LeaveName", t.name, "LeftDays", left, "ExpiryOn", iso(expiry)));
        }
        return obj("ExpiringLeaves", list);
    }

    Object apply(Req r) {
        JsonObject b = r.json();
        Seed.Staff u = r.user;
        Seed.LeaveType t = type(str(b, "LeaveCode"));
        if (seed.entitlement(u, t.code) == null) throw new Fail(400, "You are not entitled to " + t.name + ".");
        LocalDate from = date(str(b, "FromDate"), "FromDate"), to = date(str(b, "ToDate"), "ToDate");
        String fromHD = str(b, "FromHD").isEmpty() ? "AM" : str(b, "FromHD").toUpperCase(Locale.ROOT);
        String toHD = str(b, "ToHD").isEmpty() ? "PM" : str(b, "ToHD").toUpperCase(Locale.ROOT);
        double days = count(u, from, fromHD, to, toHD);
        if (days <= 0) throw new Fail(400, "The chosen dates hold no working day.");
        JsonObject ls = seed.company.leaveSettings;
        String asked = str(b, "LeaveDay");
        // The asked day count is used only when editing is allowed and the count is a plain
        // decimal; otherwise the computed count stands.
        if (ls.get("AllowEditing").getAsBoolean() && asked.matches("\\d+(\\.\\d+)?")) {
            double v = Double.parseDouble(asked);
            if (v < Math.min(0.5, days) || v > days) throw new Fail(400, "The number of days must be between 0.5 and " + num(days) + ".");
            days = v;
        }
        if (t.remarksMandatory && str(b, "Remark").isEmpty()) throw new Fail(400, "A remark is required for " + t.name + ".");
        if (t.attachmentMandatory && str(b, "File").isEmpty()) throw new Fail(400, "An attachment is required for " + t.name + ".");
        if (!ls.get("AllowLeaveOverlap").getAsBoolean())
            for (Leave l : all)
                if (l.user == u && active(l.code) && overlaps(l, from, fromHD, to, toHD))
                    throw new Fail(400, "You already have leave from " + l.from.format(SHOWN) + " to " + l.to.format(SHOWN) + ".");
        double left = balance(u, t, from.getYear()).left(t);
        boolean over = ls.get(t.annual ? "AllowAnnualOverBalance" : "AllowOthersOverBalance").getAsBoolean() && !t.perIncident;
        if (days > left && !over)
            throw new Fail(400, "Not enough balance: " + num(left) + " day(s) of " + t.name + " left, " + num(days) + " asked.");
        Leave l = new Leave();
        l.id = String.valueOf(nextId++);
        l.user = u;
        l.type = t;
        l.from = from;
        l.to = to;
        l.fromHD = fromHD;
        l.toHD = toHD;
        l.days = days;
        l.remark = str(b, "Remark");
        l.cc = str(b, "CC");
        l.unit = str(b, "LeaveUnit");
        l.ro = approver(str(b, "RoGuid"), u.roGuid, u);
        l.ao = approver(str(b, "AoGuid"), u.aoGuid, u);
        // When one staff member is both RO and AO, the RO step is dropped, so the leave waits only
        // on the AO with code 4.
        if (l.ro == l.ao) l.ro = null;
        if (!str(b, "File").isEmpty()) l.attachment = server.storeBase64("leave", str(b, "File"));
        l.applied = LocalDateTime.now().withNano(0);
        l.actionDate = l.applied;
        l.code = l.ro != null ? 1 : l.ao != null ? 4 : 5;
        l.messages.add("Applied on " + l.applied.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US)));
        all.add(l);
        notifyApprover(l, "Leave application");
        return obj("LeaveId", l.id, "Messages", List.of(l.code == 5 ? "Your leave is approved." : "Your leave application is sent for approval."));
    }

    // ---------------------------------------------------------------- workflow

    Object approveReject(Req r) {
        JsonObject b = r.json();
        Leave l = find(str(b, "LeaveID"));
        JsonElement flag = b.get("IsApproved");
        if (flag == null || flag.isJsonNull()) throw new Fail(400, "IsApproved is missing.");
        boolean yes = flag.getAsString().equalsIgnoreCase("true");
        String remark = str(b, "remark");
        boolean asRo = WAIT_RO.contains(l.code) && l.ro == r.user, asAo = WAIT_AO.contains(l.code) && l.ao == r.user;
        if (!asRo && !asAo) throw new Fail(403, "This leave application is not waiting for you.");
        String now = iso(LocalDateTime.now().withNano(0));
        boolean cancellation = l.code == 10 || l.code == 11;
        if (asRo && !cancellation) {
            if (yes) l.roApproved = now; else l.roRejected = now;
            l.roReason = remark;
        } else if (!cancellation) {
            if (yes) l.aoApproved = now; else l.aoRejected = now;
            l.aoReason = remark;
        }
        // An RO approving code 1 gives 2 when an AO is set, or 5 when none is; an RO refusing
        // gives 3. A cancellation at 10 that the RO approves moves to 11 or 9, and one that is
        // refused gives 13.
        if (!yes) l.code = cancellation ? 13 : asRo ? 3 : 6;
        else if (asRo && l.ao != null) l.code = cancellation ? 11 : 2;
        else l.code = cancellation ? 9 : 5;
        String action = cancellation ? "Cancellation " + (yes ? "Approved" : "Rejected") : yes ? "Approved" : "Rejected";
        record(l, r.user, action, remark);
        if (WAIT_AO.contains(l.code)) notifyApprover(l, cancellation ? "Leave cancellation request" : "Leave application");
        else server.people.notify(l.user, "LeaveStatus", "Leave " + status(l.code).toLowerCase(Locale.ROOT),
                "Your " + l.type.name + " from " + l.from.format(SHOWN) + " to " + l.to.format(SHOWN) + ": " + action.toLowerCase(Locale.ROOT)
                        + " by " + r.user.fullName + (remark.isEmpty() ? "." : " (" + remark + ")."), l.id, "Applicant", r.user);
        return null;
    }

    Object process(Req r) {
        JsonObject b = r.json();
        Leave l = find(str(b, "LeaveID"));
        if (!str(b, "Status").equalsIgnoreCase("CANCEL")) throw new Fail(400, "Unknown Status: " + str(b, "Status"));
        if (l.user != r.user) throw new Fail(403, "Only the applicant can cancel this leave.");
        String rule = seed.company.leaveSettings.get("Cancellation").getAsString();
        if (rule.equals("DO_NOT_ALLOW") || (rule.equals("ALLOW_BEFORE_START_DATE") && !LocalDate.now().isBefore(l.from)))
            throw new Fail(400, "This leave can no longer be cancelled.");
        if (!PENDING.contains(l.code) && l.code != 5) throw new Fail(400, "A leave that is " + status(l.code).toLowerCase(Locale.ROOT) + " cannot be cancelled.");
        // Pending leave is simply cancelled (8). Approved leave asks the RO (10), or else the AO
        // (11), and with neither the cancellation is approved at once (9).
        l.code = PENDING.contains(l.code) ? 8 : l.ro != null ? 10 : l.ao != null ? 11 : 9;
        l.messages.add("Cancellation asked by " + r.user.fullName + (str(b, "remark").isEmpty() ? "" : ": " + str(b, "remark")));
        l.actionDate = LocalDateTime.now().withNano(0);
        notifyApprover(l, "Leave cancellation request");
        return null;
    }

    // ---------------------------------------------------------------- lists

    private Map<String, Object> brief(Leave l) {
        return obj("LeaveID", l.id, "Name", l.user.fullName, "LeaveName", l.type.name, "From", iso(l.from), "To", iso(l.to),
                "FromHD", l.fromHD, "ToHD", l.toHD, "UserGuid", l.user.guid, "ProfileImage", server.people.image(l.user),
                "HasAttachment", !l.attachment.isEmpty());
    }

    Object details(Req r) {
        Leave l = find(r.header("LeaveId"));
        if (l.user != r.user && l.ro != r.user && l.ao != r.user && !r.user.superuser) throw new Fail(403, "You cannot see this leave.");
        return obj("LeaveDetails", obj("LeaveID", l.id, "UserID", l.user.guid, "Name", l.user.fullName, "CompanyGuid", seed.company.guid,
                "LeaveCode", String.valueOf(l.type.code), "LeaveName", l.type.name, "From", iso(l.from), "To", iso(l.to),
                "FromHD", l.fromHD, "ToHD", l.toHD, "Duration", num(l.days), "Reason", l.remark,
                "Balance", num(balance(l.user, l.type, l.from.getYear()).left(l.type)), "ProfileImage", server.people.image(l.user),
                "Attachment", l.attachment, "LeaveStatus", status(l.code), "LeaveStatusCode", l.code, "LeaveStatusMsgs", l.messages,
                "RoGuid", l.ro == null ? "" : l.ro.guid, "AoGuid", l.ao == null ? "" : l.ao.guid, "RO", l.ro == null ? "" : l.ro.fullName,
                "ROApproveDate", l.roApproved, "RODisapproveDate", l.roRejected, "RoReason", l.roReason,
                "AO", l.ao == null ? "" : l.ao.fullName, "AOApproveDate", l.aoApproved, "AODisapproveDate", l.aoRejected, "AoReason", l.aoReason,
                "ActionDate", iso(l.actionDate)));
    }

    Object history(Req r) {
        LocalDate from = date(r.field("From"), "From"), to = date(r.field("To"), "To");
        List<Object> list = new ArrayList<>();
        all.stream().filter(l -> l.user == r.user && !l.to.isBefore(from) && !l.from.isAfter(to))
                .sorted(Comparator.comparing((Leave l) -> l.from).reversed())
                .forEach(l -> list.add(obj("ID", l.id, "Type", String.valueOf(l.type.code), "Name", l.type.name, "From", iso(l.from),
                        "To", iso(l.to), "Status", status(l.code), "FromHD", l.fromHD, "ToHD", l.toHD, "HasAttachment", !l.attachment.isEmpty())));
        return obj("leavehistory", list);
    }

    Object pending(Req r) {
        List<Object> list = new ArrayList<>();
        for (Leave l : all)
            if ((WAIT_RO.contains(l.code) && l.ro == r.user) || (WAIT_AO.contains(l.code) && l.ao == r.user)) list.add(brief(l));
        return obj("pendingLeaves", list, "count", list.size());
    }

    /** The actions this approver took, on leave that starts in the given year (all years when blank). */
    Object approvalHistory(Req r) {
        String year = r.header("Year");
        List<Object> list = new ArrayList<>();
        for (int i = actions.size() - 1; i >= 0; i--) {
            Action a = actions.get(i);
            if (a.by() != r.user || (!year.isEmpty() && !year.equals(String.valueOf(a.leave().from.getYear())))) continue;
            Map<String, Object> m = brief(a.leave());
            m.put("Action", a.action());
            list.add(m);
        }
        return obj("approvedLeaves", list);
    }

    /** One row for a staff leave entry (upcoming shift lists). */
    Map<String, Object> entry(Leave l) {
        return obj("Name", l.user.fullName, "Image", server.people.image(l.user), "Position", l.user.designation, "LeaveID", l.id,
                "UserGuid", l.user.guid, "LeaveName", l.type.name, "From", iso(l.from.atTime(half(l.fromHD))), "To", iso(l.to.atTime(half(l.toHD))), "FromHD", l.fromHD,
                "ToHD", l.toHD, "Duration", l.days, "LeaveStatus", l.code == 13 ? 5 : l.code, "LeaveStatusDescr", standing(l.code));
    }

    /** The time of day a half day is sent at: a morning for AM, an afternoon for PM. */
    private static LocalTime half(String hd) { return "PM".equalsIgnoreCase(hd) ? LocalTime.of(14, 0) : LocalTime.of(9, 0); }

    // ---------------------------------------------------------------- calendars

    Object myCalendar(Req r) { return obj("my", calendar(r, List.of(r.user))); }

    Object staffCalendar(Req r) {
        if (!r.last().equalsIgnoreCase(seed.company.guid)) throw new Fail(404, "Unknown company: " + r.last());
        return obj("all", calendar(r, seed.staff));
    }

    private List<Object> calendar(Req r, List<Seed.Staff> who) {
        LocalDate from = date(r.field("FromDate"), "FromDate"), to = date(r.field("ToDate"), "ToDate");
        if (to.isBefore(from) || to.isAfter(from.plusDays(400))) throw new Fail(400, "Invalid date range.");
        List<Object> rows = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            String holiday = seed.holiday(d);
            if (holiday != null)
                rows.add(obj("HolidayDate", iso(d), "HolidayName", holiday, "IsHoliday", true, "TakenDateTime", iso(d),
                        "TakenDateRange", d.format(SHOWN), "AMPM", "FULLDAY", "LeaveName", holiday));
            for (Seed.Staff s : who) {
                Leave l = on(s, d);
                // A holiday row is added once per day for everyone. Leave rows are left out on
                // holidays and on days off in the staff member's roster, so a leave that spans
                // days off shows only its working days.
                if (l == null || !seed.shiftOn(s, d).working() || holiday != null) continue;
                rows.add(obj("LeaveID", l.id, "Department", s.department, "UserGuid", s.guid, "FullName", s.fullName,
                        "LeaveType", l.type.code, "LeaveName", l.type.name, "LeaveStatusDescr", standing(l.code), "Leave Color", l.type.colour,
                        "TakenDateTime", iso(d), "AMPM", ampm(l, d), "IsHoliday", false,
                        "TakenDateRange", l.from.equals(l.to) ? l.from.format(SHOWN) : l.from.format(SHOWN) + " - " + l.to.format(SHOWN)));
            }
        }
        return rows;
    }
}
