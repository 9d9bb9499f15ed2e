// Stand-in replacement for the app's backend API, which can't be had here: the server's in-memory
// state (accounts, tokens, OTPs, orders, tests, attempts, uploads), loaded from data.json.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.BackendServer.*;

final class Store {
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    static final class Account {
        String userId, md5, studentId, fcmToken = "";
        JsonObject personal, school;
        boolean independent, narayana, profileUpdated;
        final List<String[]> purchases = new ArrayList<>(); // {exam_model_id, phase id or ""}
    }

    static final class Order {
        String id, pgOrderId, userId, status = "created", paymentId = "";
        List<String[]> items = new ArrayList<>(); // {exam_model_id, phase id}
        long paise, paidAt;
    }

    static final class TestDef {
        String testId, deliveryId, kind, category;
        JsonObject exam, phase, paper;
        long start, end;
        boolean proctored;
        /** responses_visible: the student's submitted responses are shown to them (proceed status, before the test starts). */
        boolean responsesVisible;
        String key() { return testId + "|" + deliveryId; }
    }

    static final class Attempt {
        String state = "not_started", category = "", submitType = "", platform = "";
        final Map<String, JsonObject> answers = new LinkedHashMap<>(); // by question_id
        long timeTaken, startedAt, submittedAt;
    }

    final BackendServer srv;
    final JsonObject data;
    final long dayZero = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();     // jwt -> user id
    final Map<String, String[]> otps = new HashMap<>();     // key -> {code, "1" once verified}
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, TestDef> tests = new LinkedHashMap<>();
    final Map<String, Attempt> attempts = new HashMap<>();  // user|test|delivery
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    final List<JsonObject> consents = new ArrayList<>(), events = new ArrayList<>(), ratings = new ArrayList<>();
    int nextUser = 100001, nextOrder = 1;

    Store(BackendServer srv, JsonObject data) {
        this.srv = srv;
        this.data = data;
        for (JsonElement e : arr(data, "exams")) {
            JsonObject ex = e.getAsJsonObject();
            if (ex.has("test")) addTest(ex, null, sub(ex, "test"), "scheduled_test");
            for (JsonElement p : arr(ex, "phases")) addTest(ex, p.getAsJsonObject(), sub(p.getAsJsonObject(), "test"), "scheduled_test");
            if (ex.has("mock")) addTest(ex, null, sub(ex, "mock"), "mock_test");
        }
        for (JsonElement e : arr(data, "students")) {
            JsonObject s = e.getAsJsonObject();
            Account a = newAccount(str(s, "user_id"), str(s, "password"), sub(s, "personal_details"), sub(s, "school_details"));
            a.studentId = str(s, "student_id");
            a.profileUpdated = s.has("is_profile_updated") && s.get("is_profile_updated").getAsBoolean();
            a.independent = s.has("is_independent_student") && s.get("is_independent_student").getAsBoolean();
            a.narayana = s.has("is_narayana_student") && s.get("is_narayana_student").getAsBoolean();
            for (JsonElement p : arr(s, "purchases")) {
                JsonObject po = p.getAsJsonObject();
                Order o = newOrder(a);
                o.items.add(new String[]{str(po, "exam_model_id"), str(po, "phase_object_id")});
                o.paise = num(po, "amount", 0) * 100L;
                markPaid(o, "pay_seed" + o.id, at(num(po, "day", 0)) + 10 * 3600_000L);
            }
            for (JsonElement sb : arr(s, "submissions")) {
                JsonObject so = sb.getAsJsonObject();
                TestDef t = test(str(so, "test_id"), str(so, "delivery_id"));
                Attempt at = attempt(a, t);
                for (Exams.QRef q : Exams.flatten(t.paper)) {
                    String qid = str(q.q, "question_id"), given = str(sub(so, "answers"), qid);
                    at.answers.put(qid, obj("question_no", q.no, "answer", given, "question_type", str(q.q, "type"),
                            "status", given.isEmpty() ? "not_visited" : "answered", "spent_time", given.isEmpty() ? 0 : 60000, "section_name", q.subject(),
                            "admission_number", a.userId, "is_updated", true, "section_id", str(q.sec, "section_id"), "question_id", qid,
                            "response_id", "resp-" + qid, "test_id", t.testId, "delivery_id", t.deliveryId));
                }
                at.state = "submitted";
                at.timeTaken = num(so, "time_taken", 0);
                at.startedAt = Math.max(t.start, dayZero);
                at.submittedAt = at.startedAt + at.timeTaken;
                at.category = t.kind;
                at.submitType = "manual";
            }
        }
    }

    private void addTest(JsonObject exam, JsonObject phase, JsonObject def, String kind) {
        TestDef t = new TestDef();
        t.testId = str(def, "test_id");
        t.deliveryId = str(def, "delivery_id");
        t.kind = kind;
        t.category = def.has("category") ? str(def, "category") : "akc";
        t.exam = exam;
        t.phase = phase;
        t.paper = sub(sub(data, "papers"), str(def, "paper"));
        t.start = kind.equals("mock_test") ? 0 : at(num(def, "start_day", 0));
        t.end = kind.equals("mock_test") ? Long.MAX_VALUE : at(num(def, "end_day", 7)) - 1000;
        t.proctored = def.has("proctored") && def.get("proctored").getAsBoolean();
        t.responsesVisible = def.has("responses_visible") && def.get("responses_visible").getAsBoolean();
        tests.put(t.key(), t);
    }

    long at(int day) { return dayZero + day * 86_400_000L; }

    static String fmt(String pattern, long ms) { return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(ms)); }

    Account newAccount(String userId, String password, JsonObject personal, JsonObject school) {
        Account a = new Account();
        a.userId = userId;
        a.md5 = md5(password);
        a.studentId = randomId(10);
        a.personal = personal;
        a.school = school;
        personal.addProperty("admission_number", userId);
        accounts.put(userId, a);
        return a;
    }

    String newUserId() {
        while (accounts.containsKey("CN" + nextUser)) nextUser++;
        return "CN" + nextUser++;
    }

    // ---- tokens: HS256 JWTs signed with this run's secret; logout ends one ----

    String issueToken(Account a) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String head = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b.encodeToString(GSON.toJson(obj("sub", a.userId, "sid", a.studentId, "iat", System.currentTimeMillis() / 1000,
                "jti", randomId(12))).getBytes(StandardCharsets.UTF_8));
        String jwt = head + "." + body + "." + srv.hmac(head + "." + body);
        tokens.put(jwt, a.userId);
        return jwt;
    }

    Account userForToken(String jwt) {
        String uid = tokens.get(jwt);
        int dot = jwt.lastIndexOf('.');
        if (uid == null || dot < 0 || !srv.hmac(jwt.substring(0, dot)).equals(jwt.substring(dot + 1))) return null;
        return accounts.get(uid);
    }

    void endTokens(String userId) { tokens.values().removeIf(userId::equals); }

    // ---- OTPs: 4 digits, logged in place of the SMS ----

    void sendOtp(String key, String mobile) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(key, new String[]{code, "0"});
        srv.log("OTP " + code + " for " + key + " (SMS to " + mobile + ")");
    }

    void checkOtp(String key, String code) {
        String[] o = otps.get(key);
        if (o == null) throw new Fail("Please request an OTP first", "otp_not_sent");
        if (!o[0].equals(code.trim())) throw new Fail("The OTP you entered is incorrect", "invalid_otp");
        o[1] = "1";
    }

    void checkVerifiedOtp(String key, String code) {
        checkOtp(key, code);
        if (!"1".equals(otps.get(key)[1])) throw new Fail("Please verify the OTP first", "otp_not_verified");
    }

    // ---- purchases and orders ----

    Order newOrder(Account a) {
        Order o = new Order();
        o.id = "ORD" + (1000 + nextOrder++);
        o.pgOrderId = "order_" + randomId(14);
        o.userId = a.userId;
        orders.put(o.id, o);
        return o;
    }

    void markPaid(Order o, String paymentId, long when) {
        o.status = "paid";
        o.paymentId = paymentId;
        o.paidAt = when;
        Account a = accounts.get(o.userId);
        for (String[] it : o.items) if (!purchased(a, it[0], it[1])) a.purchases.add(it);
    }

    boolean purchased(Account a, String examId, String phaseId) {
        for (String[] p : a.purchases) if (p[0].equals(examId) && (phaseId == null || p[1].equals(phaseId))) return true;
        return false;
    }

    int registeredCount(String examId) {
        int n = 0;
        for (Account a : accounts.values()) if (purchased(a, examId, null)) n++;
        return n;
    }

    JsonObject exam(String examId) {
        for (JsonElement e : arr(data, "exams")) if (str(e.getAsJsonObject(), "exam_model_id").equals(examId)) return e.getAsJsonObject();
        throw new Fail("No such exam: " + examId, "exam_not_found");
    }

    /** The scheduled test of a purchase: the phase's test, else the exam's own. */
    TestDef scheduledTest(String examId, String phaseId) {
        for (TestDef t : tests.values())
            if (t.kind.equals("scheduled_test") && str(t.exam, "exam_model_id").equals(examId)
                    && (t.phase == null ? !hasPhaseTests(t.exam) : str(t.phase, "id").equals(phaseId))) return t;
        return null;
    }

    private static boolean hasPhaseTests(JsonObject exam) {
        for (JsonElement p : arr(exam, "phases")) if (p.getAsJsonObject().has("test")) return true;
        return false;
    }

    TestDef mockTest(String examId) {
        for (TestDef t : tests.values()) if (t.kind.equals("mock_test") && str(t.exam, "exam_model_id").equals(examId)) return t;
        return null;
    }

    // ---- tests and attempts ----

    TestDef test(String testId, String deliveryId) {
        TestDef t = tests.get(testId + "|" + deliveryId);
        if (t == null) for (TestDef x : tests.values()) if (x.testId.equals(testId) && (deliveryId.isEmpty() || x.deliveryId.equals(deliveryId))) t = x;
        if (t == null) throw new Fail("No such test: " + testId + "/" + deliveryId, "test_not_found");
        return t;
    }

    Attempt attempt(Account a, TestDef t) { return attempts.computeIfAbsent(a.userId + "|" + t.key(), k -> new Attempt()); }

    Attempt peekAttempt(Account a, TestDef t) { return attempts.get(a.userId + "|" + t.key()); }

    /** paper_status for this user: submitted / in_progress, else by the test's window. */
    String paperStatus(Account a, TestDef t) {
        Attempt at = peekAttempt(a, t);
        if (at != null && !at.state.equals("not_started")) return at.state;
        long now = System.currentTimeMillis();
        return now < t.start ? "not_started" : now > t.end ? "expired" : "started";
    }

    String examCategory(TestDef t) {
        return t.kind.equals("mock_test") ? "mock_test" : System.currentTimeMillis() > t.end ? "missed_test" : "scheduled_test";
    }

    void requireAccess(Account a, TestDef t) {
        if (t.kind.equals("scheduled_test") && !purchased(a, str(t.exam, "exam_model_id"), t.phase == null ? null : str(t.phase, "id")))
            throw new Fail("You have not purchased this exam", "not_purchased");
    }
}
