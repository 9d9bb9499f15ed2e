// Stand-in replacement for the app's backend API, which can't be had here: accounts (login, OTP,
// sign-up, passwords, profile, delete account), app version, catalogue, purchases and orders.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.BackendServer.*;

final class Accounts {
    private Accounts() {}

    static void register(BackendServer s) {
        Store st = s.store;
        BackendServer.Handler login = r -> {
            Store.Account a = st.accounts.get(r.s("user_id").trim());
            if (a == null || !a.md5.equalsIgnoreCase(r.s("password").trim())) throw new Fail("Invalid user id or password", "invalid_credentials");
            s.log("login " + a.userId);
            return obj("student_id", a.studentId, "jwt_token", st.issueToken(a), "refresh_token", randomId(32), "is_profile_updated", a.profileUpdated);
        };
        s.route("POST", "/acme-student/v1/student/login", true, login);
        s.route("POST", "/auth/v1/acme/login", true, login);
        s.route("POST", "/acme-student/v1/student/logout", false, r -> {
            st.tokens.remove(r.token);
            return obj("user_id", r.user.userId, "logged_out", true);
        });
        BackendServer.Handler profile = r -> profile(st, r.user);
        s.route("GET", "/acme-student/v1/student/profile", false, profile);
        s.route("GET", "/auth/v1/user/profile", false, profile);
        s.route("GET", "/acme-student/v1/usage/registration-metadata", true, r -> sub(st.data, "registration_metadata"));
        s.route("POST", "/acme-student/v1/firebase/user-token", false, r -> {
            boolean active = r.obj().has("is_active") && r.obj().get("is_active").getAsBoolean();
            r.user.fcmToken = active ? r.s("fcm_token") : "";
            return obj("fcm_token", r.user.fcmToken, "is_active", active);
        });
        s.route("POST", "/auth/v1/usage/rate-app", false, r -> {
            JsonObject o = r.obj().deepCopy();
            o.addProperty("user_id", r.user.userId);
            st.ratings.add(o);
            return null;
        });
        s.route("POST", "/acme-student/v1/usage/app-version", true, r -> {
            int sent = num(r.obj(), "previous_version", 0), min = num(st.data, "min_app_version", 0), latest = Math.max(min, num(st.data, "latest_app_version", min));
            String state = sent < min ? "force_update" : sent < latest ? "soft_update" : "no_update";
            return obj("version_number", String.valueOf(sent < min ? min : latest), "update_state", state,
                    "is_default_app_update_dialog", st.data.has("default_app_update_dialog") && st.data.get("default_app_update_dialog").getAsBoolean());
        });

        // ---- OTPs, sign-up, reset password ----
        s.route("POST", "/acme-student/v1/student/send-otp", true, r -> {
            String mobile = r.s("mobile_number").trim();
            if (!mobile.matches("[0-9]{10}")) throw new Fail("Please enter a valid 10-digit mobile number", "invalid_mobile");
            st.sendOtp("signup:" + mobile, mobile);
            return obj("mobile_number", mobile, "otp", null, "user_id", null, "is_independent_student", true);
        });
        s.route("POST", "/acme-student/v1/student/validate-otp", true, r -> {
            st.checkOtp("signup:" + r.s("mobile_number").trim(), r.s("otp"));
            return obj("mobile_number", r.s("mobile_number").trim(), "otp", null, "user_id", null, "is_independent_student", true);
        });
        s.route("POST", "/acme-student/v1/student/register", true, r -> {
            JsonObject b = r.obj();
            String mobile = str(b, "mobile_number").trim();
            st.checkVerifiedOtp("signup:" + mobile, str(b, "otp"));
            if (str(b, "name").isBlank()) throw new Fail("Please enter the student's name", "invalid_name");
            String password = str(b, "password").isBlank() ? String.format("%04d", RANDOM.nextInt(10000)) : str(b, "password");
            JsonObject personal = new JsonObject(), school = new JsonObject();
            for (String k : new String[]{"name", "sur_name", "mobile_number", "gender", "class_name", "father_name", "father_mobile_number"}) personal.addProperty(k, str(b, k));
            for (String k : new String[]{"locality", "state", "address", "landmark", "school_name", "referrer", "city", "school_type", "affiliated_to", "pincode"}) school.addProperty(k, str(b, k));
            Store.Account a = st.newAccount(st.newUserId(), password, personal, school);
            a.independent = true;
            a.profileUpdated = true;
            st.otps.remove("signup:" + mobile);
            s.log("registered " + a.userId + " (" + mobile + ")");
            return obj("user_id", a.userId, "password", password);
        });
        s.route("POST", "/acme-student/v1/auth/send-otp", true, r -> {
            Store.Account a = account(st, r.s("user_id"));
            st.sendOtp("reset:" + a.userId, str(a.personal, "mobile_number"));
            return obj("mobile_number", masked(str(a.personal, "mobile_number")), "otp", null, "user_id", a.userId, "is_independent_student", a.independent);
        });
        s.route("POST", "/acme-student/v1/auth/verify-otp", true, r -> {
            Store.Account a = account(st, r.s("user_id"));
            st.checkOtp("reset:" + a.userId, r.s("otp"));
            return obj("mobile_number", masked(str(a.personal, "mobile_number")), "otp", null, "user_id", a.userId, "is_independent_student", a.independent);
        });
        s.route("POST", "/acme-student/v1/auth/reset-password", true, r -> {
            Store.Account a = account(st, r.s("user_id"));
            st.checkVerifiedOtp("reset:" + a.userId, r.s("otp"));
            a.md5 = md5(newPassword(r));
            st.otps.remove("reset:" + a.userId);
            st.endTokens(a.userId);
            return obj("user_id", a.userId, "password_changed", true);
        });
        s.route("POST", "/acme-student/v1/student/change-password", false, r -> {
            r.user.md5 = md5(newPassword(r));
            return obj("user_id", r.user.userId, "password_changed", true);
        });

        // ---- delete account ----
        s.route("POST", "/acme-student/v1/delete-account/send-otp", false, r -> {
            String mobile = str(r.user.personal, "mobile_number");
            st.sendOtp("delete:" + r.user.userId, mobile);
            return obj("mobile_number", masked(mobile), "user_id", r.user.userId);
        });
        s.route("POST", "/acme-student/v1/delete-account/validate-otp", false, r -> {
            st.checkOtp("delete:" + r.user.userId, r.s("otp"));
            return obj("user_id", r.user.userId, "otp_verified", true);
        });
        s.route("DELETE", "/acme-student/v1/delete-account/remove-account", false, r -> {
            st.checkVerifiedOtp("delete:" + r.user.userId, r.s("otp"));
            st.accounts.remove(r.user.userId);
            st.endTokens(r.user.userId);
            st.otps.remove("delete:" + r.user.userId);
            st.attempts.keySet().removeIf(k -> k.startsWith(r.user.userId + "|"));
            s.log("deleted account " + r.user.userId);
            return obj("user_id", r.user.userId, "deleted", true);
        });

        // ---- catalogue, payment, orders ----
        s.route("GET", "/acme-student/v1/student/other-exam-list", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(st.data, "exams")) out.add(catalogueItem(st, r.user, e.getAsJsonObject()));
            return out;
        });
        s.route("POST", "/acme-student/v1/student/initiate-payment", false, r -> {
            if (!r.body.isJsonArray() || r.body.getAsJsonArray().size() == 0) throw new Fail("Please choose at least one exam", "empty_selection");
            Store.Order o = st.newOrder(r.user);
            long now = System.currentTimeMillis();
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject(), ex = st.exam(str(it, "exam_object_id"));
                String phaseId = str(it, "phase_object_id");
                JsonObject phase = null;
                for (JsonElement p : arr(ex, "phases")) if (str(p.getAsJsonObject(), "id").equals(phaseId)) phase = p.getAsJsonObject();
                if (arr(ex, "phases").size() > 0 && phase == null) throw new Fail("Please choose a phase for " + str(ex, "exam_model_name"), "phase_required");
                if (st.purchased(r.user, str(ex, "exam_model_id"), phase == null ? "" : phaseId)) throw new Fail("You have already purchased " + str(ex, "exam_model_name"), "already_purchased");
                if (now > st.at(num(phase != null ? phase : ex, "registration_end_day", 365))) throw new Fail("Registration has ended for " + str(ex, "exam_model_name"), "registration_ended");
                o.items.add(new String[]{str(ex, "exam_model_id"), phase == null ? "" : phaseId});
                o.paise += Long.parseLong(str(ex, "fee")) * 100;
            }
            s.log("order " + o.id + " (" + o.pgOrderId + ") for " + r.user.userId + ": " + o.paise + " paise");
            String name = (str(r.user.personal, "name") + " " + str(r.user.personal, "sur_name")).trim();
            return obj("order_id", o.id, "order_amount", o.paise, "pg_order_id", o.pgOrderId, "admission_number", r.user.userId,
                    "pg_details", obj("prefill", obj("name", name, "contact", str(r.user.personal, "mobile_number")),
                            "notes", obj("address", str(r.user.school, "address")), "theme", obj("color", "#d71a63")));
        });
        s.route("POST", "/acme-student/v1/student/process-order", false, r -> {
            Store.Order o = st.orders.get(r.s("order_id"));
            if (o == null || !o.userId.equals(r.user.userId)) throw new Fail("No such order", "order_not_found");
            if (!o.status.equals("paid")) {
                boolean ok = r.s("payment_status").equalsIgnoreCase("success") && r.s("razorpay_order_id").equals(o.pgOrderId)
                        && !r.s("razorpay_payment_id").isBlank() && !r.s("razorpay_signature").isBlank();
                if (!ok) {
                    o.status = "failed";
                    throw new Fail("The payment was not completed; order " + o.id + " is not paid", "payment_failed");
                }
                st.markPaid(o, r.s("razorpay_payment_id"), System.currentTimeMillis());
                s.log("order " + o.id + " paid by " + o.paymentId);
            }
            return obj("payment_receipt", receiptUrl(s, o), "order_id", o.id, "pg_order_id", o.pgOrderId, "admission_number", o.userId);
        });
        s.route("GET", "/acme-student/v1/orders/history", false, r -> {
            List<Store.Order> paid = new ArrayList<>();
            for (Store.Order o : st.orders.values()) if (o.userId.equals(r.user.userId) && o.status.equals("paid")) paid.add(o);
            paid.sort((x, y) -> Long.compare(y.paidAt, x.paidAt));
            JsonArray out = new JsonArray();
            for (Store.Order o : paid)
                out.add(obj("amount", String.valueOf(o.paise / 100), "transaction_date", Store.fmt("dd MMM, yyyy", o.paidAt), "receipt_url", receiptUrl(s, o)));
            return out;
        });
    }

    static JsonObject profile(Store st, Store.Account a) {
        return obj("personal_details", a.personal, "school_details", a.school, "is_independent_student", a.independent,
                "is_exams_purchased", !a.purchases.isEmpty(), "is_narayana_student", a.narayana);
    }

    static String receiptUrl(BackendServer s, Store.Order o) { return s.baseUrl() + "files/receipt/" + o.id + ".pdf"; }

    private static Store.Account account(Store st, String userId) {
        Store.Account a = st.accounts.get(userId.trim());
        if (a == null) throw new Fail("No student is registered with this user id", "user_not_found");
        return a;
    }

    private static String newPassword(BackendServer.Req r) {
        String p = r.s("new_password");
        if (p.isBlank()) throw new Fail("Please enter a new password", "invalid_password");
        if (!p.equals(r.s("confirm_password"))) throw new Fail("The passwords do not match", "password_mismatch");
        return p;
    }

    private static String masked(String mobile) {
        return mobile.length() > 4 ? "*".repeat(mobile.length() - 4) + mobile.substring(mobile.length() - 4) : mobile;
    }

    private static JsonObject catalogueItem(Store st, Store.Account a, JsonObject ex) {
        String id = str(ex, "exam_model_id");
        JsonArray phases = new JsonArray();
        long now = System.currentTimeMillis();
        Store.TestDef first = st.scheduledTest(id, "");
        for (JsonElement e : arr(ex, "phases")) {
            JsonObject p = e.getAsJsonObject();
            Store.TestDef t = st.scheduledTest(id, str(p, "id"));
            if (first == null) first = t;
            phases.add(obj("id", str(p, "id"), "date", t == null ? "" : Store.fmt("yyyy-MM-dd", t.start), "name", str(p, "name"),
                    "is_registration_ended", now > st.at(num(p, "registration_end_day", 365))));
        }
        JsonObject paper = first == null ? new JsonObject() : first.paper;
        int discount = num(ex, "discount", 0);
        return obj("exam_model_name", str(ex, "exam_model_name"), "fee", str(ex, "fee"), "base_price", str(ex, "base_price"),
                "is_discount_available", discount > 0, "discount", String.valueOf(discount), "exam_model_id", id,
                "exam_image_logo", st.srv.baseUrl() + "files/logo/" + id + ".png",
                "exam_model_date", first == null ? "" : Store.fmt("yyyy-MM-dd", first.start), "is_purchased", st.purchased(a, id, null),
                "duration", String.valueOf(num(paper, "duration", 0)), "max_marks", String.valueOf(first == null ? 0 : Exams.maxMarks(paper)),
                "phase_list", phases, "total_question_count", String.valueOf(first == null ? 0 : Exams.flatten(paper).size()),
                "students_registered", String.valueOf(st.registeredCount(id)), "class", str(ex, "class"),
                "is_next_level_available", ex.has("is_next_level_available") && ex.get("is_next_level_available").getAsBoolean(),
                "is_phases_available", phases.size() > 0, "is_registration_ended", now > st.at(num(ex, "registration_end_day", 365)));
    }
}
