// Stand-in replacement for the app's backend API, which can't be had here: the files that it links
// (small real PDFs it writes from its data, PNG logos, an instructions page) and the pre-signed
// PUT upload store of the proctoring snaps.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.*;

final class Docs {
    private Docs() {}

    static Raw serve(BackendServer s, Req r) throws IOException {
        Store st = s.store;
        String[] p = r.path.substring("/files/".length()).split("/");
        String last = p[p.length - 1];
        if (p.length == 2 && (p[0].equals("logo") || p[0].equals("medal")) && last.endsWith(".png")) return new Raw(200, "image/png", png(last));
        if (p.length == 2 && p[0].equals("receipt")) {
            Store.Order o = st.orders.get(last.replace(".pdf", ""));
            if (o == null || !o.status.equals("paid")) return notFound();
            Store.Account a = st.accounts.get(o.userId);
            List<String> l = new ArrayList<>(List.of("Order: " + o.id, "Payment gateway order: " + o.pgOrderId, "Payment id: " + o.paymentId,
                    "Date: " + Store.fmt("dd MMM yyyy, HH:mm", o.paidAt), "Student: " + (a == null ? o.userId : name(a) + " (" + o.userId + ")"), ""));
            for (String[] it : o.items) {
                JsonObject ex = st.exam(it[0]);
                String phase = "";
                for (JsonElement ph : arr(ex, "phases")) if (str(ph.getAsJsonObject(), "id").equals(it[1])) phase = " - " + str(ph.getAsJsonObject(), "name");
                l.add(str(ex, "exam_model_name") + phase + ": Rs. " + str(ex, "fee"));
            }
            l.add("");
            l.add("Total paid: Rs. " + o.paise / 100);
            return pdf("Payment receipt", l);
        }
        if (p.length < 3) return notFound();
        Store.TestDef t;
        try { t = st.test(p[1], p[2].replaceAll("\\.(pdf|html)$", "")); } catch (Fail f) { return notFound(); }
        List<Exams.QRef> refs = Exams.flatten(t.paper);
        List<String> l = new ArrayList<>();
        String title = str(t.paper, "test_name");
        switch (p[0]) {
            case "instructions": {
                StringBuilder b = new StringBuilder("<html><body><h2>" + title + "</h2><ul>");
                for (JsonElement i : arr(t.paper, "instructions")) b.append("<li>").append(i.getAsString()).append("</li>");
                return new Raw(200, "text/html; charset=UTF-8", b.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
            case "paper":
            case "answer-key":
                boolean key = p[0].equals("answer-key");
                for (Exams.QRef q : refs) {
                    if (q.parent != null && q.q == arr(q.parent, "sub_questions").get(0)) l.add("Passage: " + str(q.parent, "paragraph"));
                    l.add("Q" + q.no + ". [" + q.subject() + "] " + str(q.q, "question_data") + " (" + str(q.q, "type") + ", " + q.max() + " marks)");
                    if (!key) {
                        for (Map.Entry<String, JsonElement> o : sub(q.q, "options").entrySet()) l.add("   " + o.getKey() + ") " + o.getValue().getAsString());
                        if (q.q.has("rows")) l.add("   Rows: " + sub(q.q, "rows").entrySet() + "  Columns: " + sub(q.q, "columns").entrySet());
                    } else {
                        l.add("   Answer: " + humanKey(q.q));
                        l.add("   Explanation: " + str(q.q, "explanation"));
                    }
                }
                return pdf(title + (key ? " - Answer key" : ""), l);
            case "syllabus":
                String lastSubject = "";
                for (Exams.QRef q : refs) {
                    if (!q.subject().equals(lastSubject)) l.add((lastSubject = q.subject()) + ":");
                    String line = "   " + q.chapter() + " - " + q.topic();
                    if (!l.contains(line)) l.add(line);
                }
                return pdf(title + " - Syllabus", l);
            case "pattern":
                l.add("Duration: " + num(t.paper, "duration", 60) + " minutes. Maximum marks: " + Exams.maxMarks(t.paper) + ". Questions: " + refs.size() + ".");
                for (JsonElement se : arr(t.paper, "sections")) {
                    JsonObject sec = se.getAsJsonObject();
                    l.add(str(sec, "section_name") + ": " + arr(sec, "questions").size() + " questions, answer any " + num(sec, "max_question_limit", 0)
                            + ", up to " + Exams.sectionMax(refs, str(sec, "section_name")) + " marks");
                }
                for (JsonElement i : arr(t.paper, "instructions")) l.add("- " + i.getAsString());
                return pdf(title + " - Exam pattern", l);
            case "certificate":
                Store.Account a = p.length > 3 ? st.accounts.get(p[3].replace(".pdf", "")) : null;
                if (a == null) return notFound();
                Exams.Result res;
                try { res = Exams.result(st, a, t); } catch (Fail f) { return notFound(); }
                l.add("This certifies that " + name(a) + " (" + a.userId + ")");
                l.add("of " + str(a.school, "school_name") + ", " + str(a.school, "city"));
                l.add("took " + str(t.exam, "exam_model_name") + " - " + title + " on " + Store.fmt("dd MMM yyyy", res.at.submittedAt));
                l.add("and scored " + res.all.score + " out of " + res.all.max + " (" + Exams.f2(res.all.perc()) + "%), rank " + res.rank(null, o -> true)
                        + " of " + res.cohort.size() + ": " + Exams.feedback(res.all.perc()) + ".");
                return pdf("Certificate of participation", l);
            default:
                return notFound();
        }
    }

    static Raw upload(BackendServer s, Req r) {
        String name = r.path.substring("/upload/".length());
        if (!s.hmac("PUT " + name).equals(r.q("X-Signature"))) return new Raw(403, "text/plain", "Bad signature".getBytes(StandardCharsets.UTF_8));
        s.store.uploads.put(name, r.raw);
        s.store.uploadTypes.put(name, r.type == null ? "application/octet-stream" : r.type);
        s.log("upload " + name + " (" + r.raw.length + " bytes)");
        return new Raw(200, "text/plain", new byte[0]);
    }

    static Raw download(BackendServer s, Req r) {
        String name = r.path.substring("/upload/".length());
        byte[] b = s.store.uploads.get(name);
        return b == null ? notFound() : new Raw(200, s.store.uploadTypes.get(name), b);
    }

    private static Raw notFound() { return new Raw(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)); }

    private static String name(Store.Account a) { return (str(a.personal, "name") + " " + str(a.personal, "sur_name")).trim(); }

    private static String humanKey(JsonObject q) {
        String key = str(q, "key");
        if (q.has("options")) {
            List<String> out = new ArrayList<>();
            for (String k : key.split(";")) out.add(k + ") " + str(sub(q, "options"), k));
            return String.join(", ", out);
        }
        if (q.has("rows")) {
            List<String> out = new ArrayList<>();
            for (String pair : key.split(";")) {
                String[] cr = pair.split(",");
                out.add(str(sub(q, "rows"), cr[1]) + " - " + str(sub(q, "columns"), cr[0]));
            }
            return String.join("; ", out);
        }
        return key;
    }

    /** A 64x64 PNG in a colour taken from its name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.startsWith("gold") ? 0xD4AF37 : name.startsWith("silver") ? 0xC0C0C0 : name.startsWith("bronze") ? 0xCD7F32 : Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x - 32) * (x - 32) + (y - 32) * (y - 32) < 900 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A minimal valid PDF (A4, Helvetica) with a title and wrapped text lines, 48 lines a page. */
    static Raw pdf(String title, List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) {
            String t = line.replaceAll("[^\\x20-\\x7E]", "?");
            String indent = t.startsWith("   ") ? "      " : "";
            while (t.length() > 95) {
                int cut = t.lastIndexOf(' ', 95);
                if (cut <= indent.length()) cut = 95;
                wrapped.add(t.substring(0, cut));
                t = indent + t.substring(cut).trim();
            }
            wrapped.add(t);
        }
        List<String> pages = new ArrayList<>();
        for (int i = 0; i == 0 || i < wrapped.size(); i += 48) {
            StringBuilder c = new StringBuilder("BT /F1 16 Tf 50 800 Td (" + esc(title) + ") Tj ET\nBT /F1 10 Tf 50 770 Td 14 TL\n");
            for (String l : wrapped.subList(i, Math.min(wrapped.size(), i + 48))) c.append('(').append(esc(l)).append(") Tj T*\n");
            pages.add(c.append("ET\n").toString());
        }
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + pages.get(i).length() + " >>\nstream\n" + pages.get(i) + "endstream");
        }
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Raw(200, "application/pdf", b.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static String esc(String s) { return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"); }
}
