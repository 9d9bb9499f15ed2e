// Stand-in replacement for the app's backend API, which can't be had here: scheduled exams, question
// papers, answer sync and submit, results computed from the stored submission against the paper's
// key and marks, syllabus, and proctoring.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.*;

final class Exams {
    private Exams() {}

    /** An answerable question in paper order (paragraphs give their sub-questions), numbered from 1. */
    static final class QRef {
        JsonObject q, sec, parent; int no;
        String subject() { return str(sec, "section_name"); }
        String chapter() { return q.has("chapter") || parent == null ? str(q, "chapter") : str(parent, "chapter"); }
        String topic() { return q.has("topic") || parent == null ? str(q, "topic") : str(parent, "topic"); }
        int max() { return num(sub(q, "marks"), "correct", 0); }
    }

    /** One question marked: outcome is correct, incorrect, partial, skipped or not_visited. */
    static final class Eval {
        QRef ref; JsonObject ans; String given = "", outcome; int score; long time;
    }

    /** Counts and marks of a group of questions (the paper, a subject, a chapter or a topic). */
    static final class Agg {
        String name; int total, correct, incorrect, partial, skipped, notVisited, score, max; long time;
        Agg(String name) { this.name = name; }
        int answered() { return correct + incorrect + partial; }
        double accuracy() { return answered() == 0 ? 0 : 100.0 * correct / answered(); }
        double perc() { return max == 0 ? 0 : Math.max(0, 100.0 * score / max); }
        void add(Eval e) {
            total++; score += e.score; max += e.ref.max(); time += e.time;
            switch (e.outcome) {
                case "correct": correct++; break;
                case "incorrect": incorrect++; break;
                case "partial": partial++; break;
                case "skipped": skipped++; break;
                default: notVisited++;
            }
        }
    }

    static List<QRef> flatten(JsonObject paper) {
        List<QRef> out = new ArrayList<>();
        for (JsonElement se : arr(paper, "sections"))
            for (JsonElement qe : arr(se.getAsJsonObject(), "questions")) {
                JsonObject q = qe.getAsJsonObject();
                List<JsonElement> items = "Paragraph".equalsIgnoreCase(str(q, "type")) ? list(arr(q, "sub_questions")) : List.of(q);
                for (JsonElement i : items) {
                    QRef r = new QRef();
                    r.q = i.getAsJsonObject(); r.sec = se.getAsJsonObject(); r.parent = i == q ? null : q; r.no = out.size() + 1;
                    out.add(r);
                }
            }
        return out;
    }

    /** Full marks of a section: the best max_question_limit of its questions. */
    static int sectionMax(List<QRef> refs, String section) {
        List<Integer> m = new ArrayList<>();
        int limit = 0;
        for (QRef r : refs) if (r.subject().equals(section)) { m.add(r.max()); limit = num(r.sec, "max_question_limit", 0); }
        m.sort((a, b) -> b - a);
        int sum = 0;
        for (int i = 0; i < m.size() && (limit <= 0 || i < limit); i++) sum += m.get(i);
        return sum;
    }

    static int maxMarks(JsonObject paper) {
        List<QRef> refs = flatten(paper);
        int sum = 0;
        for (String s : new LinkedHashSet<>(mapList(refs, QRef::subject))) sum += sectionMax(refs, s);
        return sum;
    }

    private static Set<String> parts(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String p : s.split(";")) if (!p.isBlank()) out.add(p.replaceAll("\\s+", ""));
        return out;
    }

    static Eval eval(QRef ref, JsonObject ans) {
        Eval e = new Eval();
        e.ref = ref; e.ans = ans;
        e.given = ans == null ? "" : str(ans, "answer").trim();
        e.time = ans == null ? 0 : num(ans, "spent_time", 0);
        String status = ans == null ? "" : str(ans, "status"), type = str(ref.q, "type"), key = str(ref.q, "key");
        JsonObject marks = sub(ref.q, "marks");
        if (e.given.isEmpty()) { e.outcome = status.isEmpty() || status.equals("not_visited") ? "not_visited" : "skipped"; return e; }
        boolean ok;
        if (type.equals("Numeric")) {
            try { ok = Math.abs(Double.parseDouble(e.given) - Double.parseDouble(key)) < 1e-6; } catch (NumberFormatException x) { ok = false; }
        } else if (type.equals("Multi select") || type.equals("2 column grid")) {
            Set<String> g = parts(e.given), k = parts(key);
            ok = g.equals(k);
            if (!ok && k.containsAll(g) && num(marks, "partial", 0) > 0) {
                e.outcome = "partial"; e.score = num(marks, "partial", 0) * g.size();
                return e;
            }
        } else ok = e.given.equalsIgnoreCase(key);
        e.outcome = ok ? "correct" : "incorrect";
        e.score = ok ? ref.max() : num(marks, "wrong", 0);
        return e;
    }

    static List<Eval> evaluate(JsonObject paper, Store.Attempt at) {
        List<Eval> out = new ArrayList<>();
        for (QRef r : flatten(paper)) out.add(eval(r, at.answers.get(str(r.q, "question_id"))));
        return out;
    }

    static <T> List<String> mapList(List<T> l, Function<T, String> f) {
        List<String> out = new ArrayList<>();
        for (T t : l) out.add(f.apply(t));
        return out;
    }

    static Map<String, Agg> group(List<Eval> evals, Function<Eval, String> key) {
        Map<String, Agg> m = new LinkedHashMap<>();
        for (Eval e : evals) m.computeIfAbsent(key.apply(e), Agg::new).add(e);
        return m;
    }

    static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    static String f2(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static String hms(long ms) { long s = ms / 1000; return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }

    /** A submitted test's result for a user, with the cohort of everyone who submitted it (for ranks). */
    static final class Result {
        Store.TestDef t; Store.Account a; Store.Attempt at; List<Eval> evals; Agg all; Map<String, Agg> subjects;
        final Map<Store.Account, Map<String, Agg>> cohort = new LinkedHashMap<>();

        int rank(String subject, Predicate<Store.Account> same) {
            int mine = subject == null ? all.score : subjects.get(subject).score, r = 1;
            for (Map.Entry<Store.Account, Map<String, Agg>> c : cohort.entrySet())
                if (c.getKey() != a && same.test(c.getKey()) && score(c.getValue(), subject) > mine) r++;
            return r;
        }

        String percentile(String subject) {
            int below = 0, mine = subject == null ? all.score : subjects.get(subject).score;
            for (Map<String, Agg> c : cohort.values()) if (score(c, subject) <= mine) below++;
            return f2(cohort.size() <= 1 ? 100 : 100.0 * (below - 1) / (cohort.size() - 1));
        }

        private static int score(Map<String, Agg> m, String subject) {
            if (subject != null) return m.get(subject).score;
            int s = 0;
            for (Agg g : m.values()) s += g.score;
            return s;
        }

        boolean sameState(Store.Account o) { return str(o.school, "state").equalsIgnoreCase(str(a.school, "state")); }
        boolean sameCity(Store.Account o) { return str(o.school, "city").equalsIgnoreCase(str(a.school, "city")); }
        boolean sameSchool(Store.Account o) { return str(o.school, "school_name").equalsIgnoreCase(str(a.school, "school_name")); }
        boolean sameClass(Store.Account o) { return str(o.personal, "class_name").equals(str(a.personal, "class_name")); }
    }

    static Result result(Store st, Store.Account a, Store.TestDef t) {
        Store.Attempt at = st.peekAttempt(a, t);
        if (at == null || !at.state.equals("submitted")) throw new Fail("The result is not available yet: this test has not been submitted", "result_not_available");
        Result r = new Result();
        r.t = t; r.a = a; r.at = at; r.evals = evaluate(t.paper, at);
        r.all = new Agg("Overall");
        for (Eval e : r.evals) r.all.add(e);
        List<QRef> refs = flatten(t.paper);
        r.all.max = maxMarks(t.paper);
        r.subjects = group(r.evals, e -> e.ref.subject());
        for (Agg g : r.subjects.values()) g.max = sectionMax(refs, g.name);
        for (Map.Entry<String, Store.Attempt> e : st.attempts.entrySet()) {
            Store.Account o = st.accounts.get(e.getKey().substring(0, e.getKey().indexOf('|')));
            if (o != null && e.getKey().endsWith("|" + t.key()) && e.getValue().state.equals("submitted"))
                r.cohort.put(o, group(evaluate(t.paper, e.getValue()), x -> x.ref.subject()));
        }
        return r;
    }

    static String feedback(double perc) { return perc >= 80 ? "Excellent" : perc >= 60 ? "Very good" : perc >= 40 ? "Good" : "Keep practising"; }

    static String medal(BackendServer s, double perc) { return s.baseUrl() + "files/medal/" + (perc >= 80 ? "gold" : perc >= 60 ? "silver" : "bronze") + ".png"; }

    /** The summary of PridaDex and AKCBKCPridaDex (both key sets) for the paper (subject null) or one subject. */
    static JsonObject summary(BackendServer s, Result r, Agg g, String subject) {
        double perc = g.perc();
        String speed = g.answered() == 0 ? "0" : f2(g.time / 1000.0 / g.answered());
        return obj("subject_name", g.name, "air_rank", String.valueOf(r.rank(subject, o -> true)), "air_percentile", r.percentile(subject),
                "section_rank", String.valueOf(r.rank(subject, r::sameClass)), "branch_rank", String.valueOf(r.rank(subject, r::sameSchool)),
                "branch_wise_rank", String.valueOf(r.rank(subject, r::sameSchool)), "user_score", String.valueOf(g.score),
                "total_score", String.valueOf(g.max), "percentage", f2(perc), "total_time", hms(subject == null ? r.at.timeTaken : g.time),
                "speed", speed, "accuracy", Double.parseDouble(f2(g.accuracy())), "correct_questions", g.correct, "total_questions", g.total,
                "answered_questions", g.answered(), "feedback", feedback(perc), "message", "You scored " + g.score + " out of " + g.max,
                "banner_image_url", medal(s, perc), "medal_image_url", medal(s, perc), "state_rank", String.valueOf(r.rank(subject, r::sameState)),
                "district_rank", String.valueOf(r.rank(subject, r::sameCity)), "status", feedback(perc));
    }

    static JsonObject analysis(Agg g, String name) {
        return obj("subject", name, "correct", g.correct, "incorrect", g.incorrect, "partially_correct", g.partial, "skipped", g.skipped,
                "answered", g.answered(), "not_visited", g.notVisited, "total_questions", g.total);
    }

    static String answerStatus(Eval e) {
        switch (e.outcome) {
            case "correct": return "Correct";
            case "incorrect": return "Wrong";
            case "partial": return "Partially Correct";
            default: return "Skipped";
        }
    }

    /** An AnswerKey item (one question of the answer key). */
    static JsonObject answerKey(Result r, Eval e, Map<String, long[]> avgTimes) {
        JsonObject q = e.ref.q;
        String type = str(q, "type"), qid = str(q, "question_id");
        JsonObject item = obj("question_type", type, "question_data", str(q, "question_data"), "latex_syntax_status", false,
                "explanation", str(q, "explanation"), "paragraph", e.ref.parent == null ? null : str(e.ref.parent, "paragraph"));
        if (type.equals("Numeric")) {
            item.addProperty("title", "Question " + e.ref.no);
            item.addProperty("answer_key", str(q, "key"));
            item.addProperty("user_answer", e.given);
        } else if (type.equals("2 column grid")) {
            Set<String> key = parts(str(q, "key")), given = parts(e.given);
            JsonArray cells = new JsonArray();
            for (String row : sub(q, "rows").keySet())
                for (String col : sub(q, "columns").keySet())
                    cells.add(obj("row", row, "column", col, "is_selected", given.contains(col + "," + row), "is_answer", key.contains(col + "," + row)));
            item.add("rows", gridOptions(sub(q, "rows")));
            item.add("columns", gridOptions(sub(q, "columns")));
            item.add("answer_list", cells);
        } else {
            item.add("option_list", options(q, parts(str(q, "key")), parts(e.given)));
        }
        long[] avg = avgTimes.getOrDefault(qid, new long[]{0, 1});
        int complexity = num(q, "complexity", 1);
        JsonObject out = obj("question_number", e.ref.no, "item_id", qid, "response_id", "resp-" + qid, "answer_status", answerStatus(e),
                "subject_name", e.ref.subject(), "chapter_name", e.ref.chapter(), "topic_name", e.ref.topic(), "question_type", type,
                "item_data", item, "question_title", "Question " + e.ref.no, "key_change_status", false, "complexity", "Level " + complexity,
                "student_time", e.time, "recommended_time", num(q, "recommended_time", 60) * 1000L, "student_score", e.score,
                "average_time", avg[0] / Math.max(1, avg[1]), "max_marks", e.ref.max(),
                "difficulty_level", complexity > 3 ? "Hard" : complexity > 1 ? "Medium" : "Easy");
        return out;
    }

    static JsonArray options(JsonObject q, Set<String> key, Set<String> given) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> o : sub(q, "options").entrySet())
            out.add(obj("option_id", o.getKey(), "option_data", o.getValue().getAsString(), "is_answer", key.contains(o.getKey()), "is_selected", given.contains(o.getKey())));
        return out;
    }

    static JsonArray gridOptions(JsonObject m) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> o : m.entrySet()) out.add(obj("option_id", o.getKey(), "data", o.getValue().getAsString()));
        return out;
    }

    /** A question as the app's Question model reads it (no key sent). */
    static JsonObject appQuestion(JsonObject q, JsonObject sec, int[] no) {
        boolean para = "Paragraph".equalsIgnoreCase(str(q, "type"));
        JsonArray subs = null;
        int first = no[0] + 1;
        if (para) { subs = new JsonArray(); for (JsonElement e : arr(q, "sub_questions")) subs.add(appQuestion(e.getAsJsonObject(), sec, no)); }
        else no[0]++;
        JsonObject o = obj("question_id", str(q, "question_id"), "question_displayed_id", para ? first : no[0], "type", str(q, "type"),
                "question_status", "not_visited", "response_identifier", "resp-" + str(q, "question_id"), "question_data", str(q, "question_data"),
                "latex_syntax_status", false, "should_sink_to_server", true, "spent_time", false, "paragraph", q.has("paragraph") ? str(q, "paragraph") : null,
                "pattern_mask", q.has("pattern_mask") ? str(q, "pattern_mask") : null, "section_id", str(sec, "section_id"),
                "title", "Question " + (para ? first : no[0]), "sub_question_list", subs);
        o.add("option_list", q.has("options") ? options(q, Set.of(), Set.of()) : JsonNull.INSTANCE);
        o.add("rows", q.has("rows") ? gridOptions(sub(q, "rows")) : JsonNull.INSTANCE);
        o.add("columns", q.has("columns") ? gridOptions(sub(q, "columns")) : JsonNull.INSTANCE);
        return o;
    }

    static JsonObject testInfo(Store.TestDef t) {
        JsonArray sections = new JsonArray();
        int[] no = {0};
        for (JsonElement se : arr(t.paper, "sections")) {
            JsonObject sec = se.getAsJsonObject();
            JsonArray qs = new JsonArray();
            for (JsonElement q : arr(sec, "questions")) qs.add(appQuestion(q.getAsJsonObject(), sec, no));
            sections.add(obj("section_id", str(sec, "section_id"), "test_id", t.testId, "section_name", str(sec, "section_name"),
                    "instructions", "Answer any " + num(sec, "max_question_limit", qs.size()) + " questions of this section.",
                    "question_list", qs, "max_question_limit", num(sec, "max_question_limit", 0)));
        }
        int min = num(t.paper, "duration", 60);
        return obj("test_id", t.testId, "test_name", str(t.paper, "test_name"), "full_paper_time_sec", min * 60L, "duration", min * 60_000L,
                "delivery_id", t.deliveryId, "section_list", sections, "instructions", String.join("\n", mapList(list(arr(t.paper, "instructions")), JsonElement::getAsString)),
                "has_jumble", t.paper.has("has_jumble") && t.paper.get("has_jumble").getAsBoolean());
    }

    static JsonObject availableExam(BackendServer s, Store st, Store.Account a, Store.TestDef t) {
        String status = st.paperStatus(a, t), tk = t.testId + "/" + t.deliveryId, base = s.baseUrl() + "files/";
        long now = System.currentTimeMillis(), left = Math.max(0, t.start - now);
        Store.TestDef m = st.mockTest(str(t.exam, "exam_model_id"));
        String mk = m == null ? "" : m.testId + "/" + m.deliveryId;
        int min = num(t.paper, "duration", 60), total = flatten(t.paper).size(), max = maxMarks(t.paper);
        JsonObject mock = obj("mock_test_id", m == null ? "" : m.testId, "mock_delivery_id", m == null ? "" : m.deliveryId, "exam_name", "Mock Test",
                "paper_status", m == null ? null : st.paperStatus(a, m), "mock_paper_url", m == null ? null : base + "paper/" + mk + ".pdf", "is_available", m != null);
        return obj("exam_model_id", str(t.exam, "exam_model_id"), "exam_model_name", str(t.exam, "exam_model_name"),
                "exam_model_logo", base + "logo/" + str(t.exam, "exam_model_id") + ".png", "test_id", t.testId, "delivery_id", t.deliveryId,
                "exam_name", str(t.paper, "test_name") + (t.phase == null ? "" : " (" + str(t.phase, "name") + ")"),
                "exam_date", Store.fmt("yyyy-MM-dd", t.start), "start_time", Store.fmt(Store.DATE_TIME, t.start), "end_time", Store.fmt(Store.DATE_TIME, t.end),
                "paper_status", status, "total_questions", String.valueOf(total), "duration", String.valueOf(min), "max_marks", String.valueOf(max),
                "total_duration_in_mins", String.valueOf(min), "total_marks", max, "exam_pattern_url", base + "pattern/" + tk + ".pdf",
                "exam_syllabus_url", base + "syllabus/" + tk + ".pdf", "sample_paper_url", m == null ? "" : base + "paper/" + mk + ".pdf",
                "sample_delivery_id", m == null ? "" : m.deliveryId, "sample_test_id", m == null ? "" : m.testId,
                "model_paper_list", m == null ? List.of() : List.of(base + "paper/" + mk + ".pdf"),
                "instruction_list", mapList(list(arr(t.paper, "instructions")), JsonElement::getAsString), "mock_test", mock,
                "category", t.category, "exam_category", st.examCategory(t), "days_left", (int) (left / 86_400_000L), "time_left", left,
                "certificate_details", obj("is_certificate_available", status.equals("submitted"), "certificate_url", base + "certificate/" + tk + "/" + a.userId + ".pdf"),
                "is_level_two", false, "is_selected_for_level_two", selectedForLevelTwo(st, a, t), "is_sytarel_enabled", t.proctored);
    }

    /** A student's data may name exams ("selected_for_level_two") whose submitted level one qualified them for level two. */
    static boolean selectedForLevelTwo(Store st, Store.Account a, Store.TestDef t) {
        if (!st.paperStatus(a, t).equals("submitted")) return false;
        for (JsonElement e : arr(st.data, "students")) {
            JsonObject so = e.getAsJsonObject();
            if (!str(so, "user_id").equals(a.userId)) continue;
            for (JsonElement id : arr(so, "selected_for_level_two")) if (id.getAsString().equals(str(t.exam, "exam_model_id"))) return true;
        }
        return false;
    }

    static JsonObject submitResponse(Store.TestDef t, Store.Attempt at) {
        JsonArray answers = new JsonArray();
        if (at != null) for (JsonObject a : at.answers.values()) answers.add(a);
        return obj("status", "success", "message", "OK", "answers", answers, "data", answers, "test_id", t.testId, "delivery_id", t.deliveryId,
                "time_taken", at == null ? 0 : at.timeTaken, "exam_category", at == null || at.category.isEmpty() ? t.kind : at.category,
                "platform", at == null ? "" : at.platform, "package_id", "", "exam_model_id", str(t.exam, "exam_model_id"),
                "submit_type", at == null ? "" : at.submitType);
    }

    /** Stores the answers of a SubmitResponse body (answers and/or data) into the attempt; returns how many. */
    static int merge(Store st, Store.TestDef t, Store.Attempt at, JsonObject b) {
        Set<String> ids = new LinkedHashSet<>(mapList(flatten(t.paper), r -> str(r.q, "question_id")));
        int n = 0;
        for (String list : new String[]{"answers", "data"})
            for (JsonElement e : arr(b, list)) {
                JsonObject a = e.getAsJsonObject();
                if (ids.contains(str(a, "question_id"))) { at.answers.put(str(a, "question_id"), a.deepCopy()); n++; }
            }
        at.timeTaken = Math.max(at.timeTaken, num(b, "time_taken", 0));
        if (!str(b, "platform").isEmpty()) at.platform = str(b, "platform");
        return n;
    }

    static void begin(Store st, Store.TestDef t, Store.Attempt at) {
        if (!at.state.equals("not_started")) return;
        at.state = "in_progress";
        at.startedAt = System.currentTimeMillis();
        at.category = st.examCategory(t);
    }

    /** The test named by a sync/submit body (test_id and delivery_id, else those of its first answer). */
    static Store.TestDef bodyTest(Store st, JsonObject b) {
        JsonObject first = arr(b, "answers").size() > 0 ? arr(b, "answers").get(0).getAsJsonObject() : arr(b, "data").size() > 0 ? arr(b, "data").get(0).getAsJsonObject() : b;
        return st.test(str(b, "test_id").isEmpty() ? str(first, "test_id") : str(b, "test_id"), str(b, "delivery_id").isEmpty() ? str(first, "delivery_id") : str(b, "delivery_id"));
    }

    static void register(BackendServer s) {
        Store st = s.store;
        Function<BackendServer.Req, Store.TestDef> qTest = r -> st.test(r.q("test_id"), r.q("delivery_id"));

        s.route("GET", "/acme-test/v2/scheduled/list", false, r -> {
            JsonArray list = new JsonArray();
            Store.TestDef pick = null;
            for (String[] p : r.user.purchases) {
                Store.TestDef t = st.scheduledTest(p[0], p[1]);
                if (t == null) continue;
                list.add(availableExam(s, st, r.user, t));
                String ps = st.paperStatus(r.user, t);
                if (pick == null || Arrays.asList("started", "in_progress").contains(ps)
                        && !Arrays.asList("started", "in_progress").contains(st.paperStatus(r.user, pick))) pick = t;
            }
            if (pick == null) for (Store.TestDef t : st.tests.values()) if (pick == null && t.kind.equals("scheduled_test")) pick = t;
            return obj("purchased_exam_list", list, "available_exam", availableExam(s, st, r.user, pick));
        });
        s.route("GET", "/acme-test/v1/scheduled/exam-details", false, r -> {
            Store.TestDef t = qTest.apply(r);
            return obj("test_id", t.testId, "delivery_id", t.deliveryId, "test_name", str(t.paper, "test_name"), "duration", (long) num(t.paper, "duration", 60),
                    "max_marks", maxMarks(t.paper), "total_question_count", flatten(t.paper).size(), "exam_model_id", str(t.exam, "exam_model_id"),
                    "exam_model_name", str(t.exam, "exam_model_name"), "exam_category_id", t.kind, "exam_category_name", st.examCategory(t),
                    "exam_subcategory_id", t.category, "exam_subcategory_name", t.category.toUpperCase(Locale.ROOT),
                    "instructions", s.baseUrl() + "files/instructions/" + t.testId + "/" + t.deliveryId + ".html",
                    "logo_url", s.baseUrl() + "files/logo/" + str(t.exam, "exam_model_id") + ".png", "mapping_id", t.key(), "is_sytarel_enabled", t.proctored);
        });
        s.route("GET", "/acme-test/v1/scheduled/proceed-status", false, r -> {
            Store.TestDef t = qTest.apply(r);
            Store.Attempt at = st.peekAttempt(r.user, t);
            long now = System.currentTimeMillis(), spent = at == null ? 0 : at.timeTaken;
            boolean done = at != null && at.state.equals("submitted");
            long left = done ? 0 : Math.max(0, num(t.paper, "duration", 60) * 60_000L - spent);
            if (st.examCategory(t).equals("scheduled_test")) left = Math.min(left, Math.max(0, t.end - now));
            return obj("exam_state", st.paperStatus(r.user, t), "spent_time", spent, "sync_interval", (long) num(st.data, "sync_interval_ms", 60000),
                    "auto_submit_duration", left, "time_duration_left", left, "timer_auto_submit_datetime", Store.fmt(Store.DATE_TIME, now + left),
                    "start_time", Store.fmt(Store.DATE_TIME, at != null && at.startedAt > 0 ? at.startedAt : Math.max(t.start, now)),
                    "response_visible_status", done || t.responsesVisible, "result_visible_status", done);
        });
        s.route("GET", "/acme-test/v1/scheduled/download/*", false, r -> {
            String[] p = r.path.substring("/acme-test/v1/scheduled/download/".length()).split("/");
            if (p.length != 2) throw new Fail("Use download/{testId}/{deliveryId}", "bad_request");
            Store.TestDef t = st.test(dec(p[0]), dec(p[1]));
            st.requireAccess(r.user, t);
            if (System.currentTimeMillis() < t.start) throw new Fail("This test has not started yet", "not_started");
            Store.Attempt at = st.attempt(r.user, t);
            if (at.state.equals("submitted")) throw new Fail("You have already submitted this test", "already_submitted");
            begin(st, t, at);
            return testInfo(t);
        });
        s.route("GET", "/acme-test/v1/scheduled/previous-answers", false, r -> {
            Store.TestDef t = qTest.apply(r);
            st.requireAccess(r.user, t);
            return Raw.json(submitResponse(t, st.peekAttempt(r.user, t)));
        });
        s.route("POST", "/acme-test/v1/scheduled/update-user-answers", false, r -> {
            Store.TestDef t = bodyTest(st, r.obj());
            st.requireAccess(r.user, t);
            Store.Attempt at = st.attempt(r.user, t);
            if (at.state.equals("submitted")) throw new Fail("You have already submitted this test", "already_submitted");
            begin(st, t, at);
            int n = merge(st, t, at, r.obj());
            return obj("test_id", t.testId, "delivery_id", t.deliveryId, "answers_saved", n, "time_taken", at.timeTaken);
        });
        s.route("POST", "/acme-test/v1/scheduled/submit-user-answers", false, r -> {
            JsonObject b = r.obj();
            Store.TestDef t = bodyTest(st, b);
            st.requireAccess(r.user, t);
            Store.Attempt at = st.attempt(r.user, t);
            if (!at.state.equals("submitted")) {
                begin(st, t, at);
                merge(st, t, at, b); // a ServerSubmitRequest has no answers: the synced ones stand
                at.state = "submitted";
                at.submittedAt = System.currentTimeMillis();
                at.submitType = b.has("answers") || b.has("data") ? (str(b, "submit_type").isEmpty() ? "manual" : str(b, "submit_type")) : "server";
                s.log(r.user.userId + " submitted " + t.key() + " (" + at.submitType + ", " + at.answers.size() + " answers)");
            }
            return obj("test_id", t.testId, "delivery_id", t.deliveryId, "exam_state", "submitted", "submitted_at", Store.fmt(Store.DATE_TIME, at.submittedAt));
        });
        s.route("GET", "/exam/v1/exam-syllabus", false, r -> {
            Store.TestDef t = qTest.apply(r);
            JsonArray out = new JsonArray();
            Map<String, Map<String, Map<String, Integer>>> tree = new LinkedHashMap<>();
            Map<String, String> subjectIds = new LinkedHashMap<>();
            for (QRef q : flatten(t.paper)) {
                subjectIds.put(q.subject(), str(q.sec, "subject_id"));
                tree.computeIfAbsent(q.subject(), k -> new LinkedHashMap<>()).computeIfAbsent(q.chapter(), k -> new LinkedHashMap<>()).merge(q.topic(), 1, Integer::sum);
            }
            for (Map.Entry<String, Map<String, Map<String, Integer>>> sj : tree.entrySet()) {
                JsonArray chapters = new JsonArray();
                for (Map.Entry<String, Map<String, Integer>> ch : sj.getValue().entrySet()) {
                    JsonArray topics = new JsonArray();
                    for (Map.Entry<String, Integer> tp : ch.getValue().entrySet())
                        topics.add(obj("no_of_questions", tp.getValue(), "topic_id", "tp-" + slug(tp.getKey()), "topic_name", tp.getKey()));
                    chapters.add(obj("chapter_id", "ch-" + slug(ch.getKey()), "chapter_name", ch.getKey(), "topic_list", topics));
                }
                out.add(obj("subject_id", subjectIds.get(sj.getKey()), "subject_name", sj.getKey(), "chapter_list", chapters));
            }
            return out;
        });
        s.route("GET", "/acme-test/v1/result/answer-key-pdf", false, r -> {
            Store.TestDef t = qTest.apply(r);
            Store.Attempt at = st.peekAttempt(r.user, t);
            if ((at == null || !at.state.equals("submitted")) && System.currentTimeMillis() <= t.end)
                throw new Fail("The answer key is available after you submit the test", "answer_key_not_available");
            return obj("answer_key_pdf_url", s.baseUrl() + "files/answer-key/" + t.testId + "/" + t.deliveryId + ".pdf");
        });

        // ---- results ----
        s.route("GET", "/acme-test/v1/result/exam-summary", false, r -> {
            Result res = result(st, r.user, qTest.apply(r));
            JsonArray subjects = new JsonArray();
            for (Agg g : res.subjects.values()) subjects.add(summary(s, res, g, g.name));
            Store.TestDef t = res.t;
            return obj("test_name", str(t.paper, "test_name"), "exam_date", Store.fmt("yyyy-MM-dd", Math.max(t.start, res.at.startedAt)),
                    "is_responses_available", true, "analysis_type", System.currentTimeMillis() > t.end ? "final" : "initial",
                    "overall_summary", summary(s, res, res.all, null), "subjectwise_summary", subjects, "exam_category", res.at.category,
                    "is_rank_available", true, "exam_model", str(t.exam, "exam_model_name"), "rank_prediction_status", false,
                    "video_solution_status", false, "response_available_time", res.at.submittedAt, "video_solutions_visible_status", false,
                    "key_focus_areas_visible_status", true);
        });
        s.route("GET", "/acme-test/v1/result/question-analysis", false, r -> {
            Result res = result(st, r.user, qTest.apply(r));
            JsonArray subjects = new JsonArray();
            for (Agg g : res.subjects.values()) subjects.add(analysis(g, g.name));
            return obj("overall_analysis", analysis(res.all, "Overview"), "subjectwise_analysis", subjects);
        });
        s.route("GET", "/acme-test/v1/result/subjective-evaluation", false, r -> {
            JsonArray out = new JsonArray();
            for (Agg g : result(st, r.user, qTest.apply(r)).subjects.values())
                out.add(obj("evaluation_tag", g.name, "correct_questions", g.correct, "answered_questions", g.answered(), "percentage", (int) Math.round(g.perc()),
                        "performance_tag", g.perc() >= 70 ? "Strong" : g.perc() >= 40 ? "Average" : "Needs improvement"));
            return out;
        });
        s.route("GET", "/acme-test/v1/result/topic-analysis", false, r -> {
            Result res = result(st, r.user, qTest.apply(r));
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Agg> ch : group(res.evals, e -> e.ref.subject() + "|" + e.ref.chapter()).entrySet()) {
                List<Eval> in = new ArrayList<>();
                for (Eval e : res.evals) if ((e.ref.subject() + "|" + e.ref.chapter()).equals(ch.getKey())) in.add(e);
                JsonArray topics = new JsonArray();
                for (Agg g : group(in, e -> e.ref.topic()).values())
                    topics.add(obj("topic_id", "tp-" + slug(g.name), "topic_name", g.name, "level", g.perc() >= 70 ? "Strong" : g.perc() >= 40 ? "Average" : "Weak",
                            "correct", g.correct, "wrong", g.incorrect, "skipped", g.skipped, "not_visited", g.notVisited, "partially_correct", g.partial,
                            "user_score", g.score, "total_score", g.max, "perc_score", f2(g.perc()), "perc-store", f2(g.perc()),
                            "total_questions", g.total, "answered", g.answered()));
                Eval e0 = in.get(0);
                String sid = str(e0.ref.sec, "subject_id");
                out.add(obj("subjectId", sid, "subject_id", sid, "subject_name", e0.ref.subject(), "chapter_id", "ch-" + slug(e0.ref.chapter()),
                        "chapter_name", e0.ref.chapter(), "primary_colour", "#d71a63", "primary_icon", s.baseUrl() + "files/logo/" + sid + ".png",
                        "secondary_colour", "#fce4ec", "secondary_icon", s.baseUrl() + "files/logo/" + sid + "-2.png", "topic_list", topics));
            }
            return out;
        });
        BackendServer.Handler answerKey = r -> {
            Result res = result(st, r.user, qTest.apply(r));
            Map<String, long[]> avg = new LinkedHashMap<>();
            for (Map.Entry<String, Store.Attempt> e : st.attempts.entrySet())
                if (e.getKey().endsWith("|" + res.t.key()) && e.getValue().state.equals("submitted"))
                    for (JsonObject a : e.getValue().answers.values()) {
                        long[] v = avg.computeIfAbsent(str(a, "question_id"), k -> new long[2]);
                        v[0] += num(a, "spent_time", 0); v[1]++;
                    }
            JsonArray out = new JsonArray();
            for (Eval e : res.evals) out.add(answerKey(res, e, avg));
            return out;
        };
        s.route("GET", "/acme-test/v1/result/answer-key", false, answerKey);
        // The response sheet (ExamResponse): one entry per subject with the student's submitted answers.
        s.route("GET", "/acme-test/v1/scheduled-test/student-responses", false, r -> {
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (Eval e : result(st, r.user, qTest.apply(r)).evals) {
                JsonObject subject = subjects.computeIfAbsent(e.ref.subject(), name ->
                        obj("subject_id", str(e.ref.sec, "subject_id"), "subject_name", name, "user_answer_list", new JsonArray()));
                subject.getAsJsonArray("user_answer_list").add(obj("question_number", String.valueOf(e.ref.no),
                        "question_type", str(e.ref.q, "type"), "student_response", e.given.isEmpty() ? null : e.given));
            }
            JsonArray out = new JsonArray();
            subjects.values().forEach(out::add);
            return out;
        });
        s.route("GET", "/exam/v1/exam-result", false, r -> {
            Result res = result(st, r.user, qTest.apply(r));
            JsonArray subjects = new JsonArray();
            for (Agg g : res.subjects.values()) {
                JsonArray chapters = new JsonArray();
                List<Eval> in = new ArrayList<>();
                for (Eval e : res.evals) if (e.ref.subject().equals(g.name)) in.add(e);
                for (Agg c : group(in, e -> e.ref.chapter()).values())
                    chapters.add(obj("chapter_id", "ch-" + slug(c.name), "chapter_name", c.name, "attempted_questions", c.answered(), "total_questions", c.total, "correct", c.correct));
                subjects.add(reportItem(s, res, g, g.name, str(in.get(0).ref.sec, "subject_id"), chapters));
            }
            JsonObject cumulative = reportItem(s, res, res.all, null, "overall", null);
            Store.TestDef t = res.t;
            return obj("overall_result", obj("subject_wise_result", subjects, "cumulative_result", cumulative, "delivery_id", t.deliveryId, "test_id", t.testId),
                    "paper_wise_result", List.of(obj("subject_wise_result", subjects, "cumulative_result", cumulative, "delivery_id", t.deliveryId,
                            "paper_number", 1, "exam_name", str(t.paper, "test_name"), "test_id", t.testId, "exam_date", Store.fmt("yyyy-MM-dd", Math.max(t.start, res.at.startedAt)))),
                    "is_responses_visible", true);
        });

        // ---- proctoring ----
        s.route("GET", "/acme-test/v1/proctor/get-config", false, r -> {
            String id = r.q("exam_id");
            for (Store.TestDef t : st.tests.values())
                if (t.testId.equals(id) || str(t.exam, "exam_model_id").equals(id) && t.kind.equals("scheduled_test"))
                    return obj("exam_id", id, "is_enabled", t.proctored, "events", arr(sub(st.data, "proctoring"), "events"));
            throw new Fail("No such exam: " + id, "exam_not_found");
        });
        s.route("GET", "/acme-test/v1/proctor/pre-signed-url", false, r -> {
            Store.TestDef t = st.test(r.q("test_id"), "");
            JsonArray urls = new JsonArray();
            for (int i = 0; i < num(st.data, "snaps_per_url_request", 3); i++) {
                String name = "proctor/" + r.user.userId + "/" + t.testId + "/" + slug(r.q("event_id")) + "/" + randomId(10) + ".jpg";
                String url = s.baseUrl() + "upload/" + name;
                urls.add(obj("object_name", name, "object_url", url, "pre_signed_url", url + "?X-Signature=" + s.hmac("PUT " + name)));
            }
            return obj("pre-signed-urls", urls);
        });
        s.route("POST", "/acme-test/v1/proctor/add-consent", false, r -> {
            JsonObject c = r.obj().deepCopy();
            c.addProperty("user_id", r.user.userId);
            st.consents.add(c);
            return obj("test_id", str(c, "test_id"), "delivery_id", str(c, "delivery_id"), "saved", true);
        });
        s.route("POST", "/acme-test/v1/proctor/update-event", false, r -> {
            JsonObject e = r.obj().deepCopy();
            e.addProperty("user_id", r.user.userId);
            st.events.add(e);
            s.log("proctor event " + str(e, "name") + " from " + r.user.userId + " on " + str(e, "test_id"));
            return obj("event_id", str(e, "event_id"), "saved", true);
        });
    }

    static JsonObject reportItem(BackendServer s, Result res, Agg g, String subject, String id, JsonArray chapters) {
        return obj("bg_image_url", medal(s, g.perc()), "total_questions", g.total, "correct", g.correct, "incorrect", g.incorrect,
                "user_score", String.valueOf(g.score), "predicted_rank", String.valueOf(res.rank(subject, o -> true)), "delivery_id", res.t.deliveryId,
                "avg_time", g.answered() == 0 ? "0" : f2(g.time / 1000.0 / g.answered()), "total_score", String.valueOf(g.max), "attempted", g.answered(),
                "time_taken", subject == null ? res.at.timeTaken : g.time, "name", g.name, "id", id, "test_id", res.t.testId,
                "total_students", String.valueOf(res.cohort.size()), "is_rank_available", true, "chapter_list", chapters,
                "perc_score", (float) g.perc(), "accuracy", (float) g.accuracy(), "speed", g.answered() == 0 ? 0L : g.time / g.answered());
    }
}
