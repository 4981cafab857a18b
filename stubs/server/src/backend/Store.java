// Stand-in: in-memory data store of the backend stand-in, seeded from stubs/server/data.txt.
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

class Store {
    static class Cat { int id, parent; String label; List<Cat> children = new ArrayList<>(); }
    static class Lesson { int cat, no; String label; }
    static class User {
        int id; boolean active; String username, password, fullname, email, avatar, score, money, phone, gender, province, school;
        LinkedList<Integer> downloads = new LinkedList<>();
    }
    static class Lecture { int id, cat, lesson, author, slides, size, hit, like; String date, filename, source, label; }
    static class Comment { int id, lecture, user; String date, content; }

    final Map<Integer, Cat> cats = new LinkedHashMap<>();
    final List<Lesson> lessons = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Lecture> lectures = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    int nextComment = 1;

    Store(Path file) throws Exception {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "cat": {
                    Cat c = new Cat(); c.id = i(f[1]); c.parent = i(f[2]); c.label = f[3];
                    cats.put(c.id, c);
                    if (c.parent != 0) cats.get(c.parent).children.add(c);
                    break;
                }
                case "lesson": {
                    Lesson l = new Lesson(); l.cat = i(f[1]); l.no = i(f[2]); l.label = f[3];
                    lessons.add(l);
                    break;
                }
                case "user": {
                    User u = new User(); u.id = i(f[1]); u.username = f[2]; u.password = f[3]; u.active = f[4].equals("1");
                    u.fullname = f[5]; u.email = f[6]; u.avatar = f[7]; u.score = f[8]; u.money = f[9];
                    u.phone = f[10]; u.gender = f[11]; u.province = f[12]; u.school = f[13];
                    users.put(u.id, u);
                    break;
                }
                case "lecture": {
                    Lecture l = new Lecture(); l.id = i(f[1]); l.cat = i(f[2]); l.lesson = i(f[3]); l.author = i(f[4]);
                    l.slides = i(f[5]); l.size = i(f[6]); l.hit = i(f[7]); l.like = i(f[8]);
                    l.date = f[9]; l.filename = f[10]; l.source = f[11]; l.label = f[12];
                    lectures.put(l.id, l);
                    break;
                }
                case "comment": {
                    Comment c = new Comment(); c.id = i(f[1]); c.lecture = i(f[2]); c.user = i(f[3]); c.date = f[4]; c.content = f[5];
                    comments.add(c);
                    nextComment = Math.max(nextComment, c.id + 1);
                    break;
                }
                case "down":
                    for (String s : f[2].split(",")) users.get(i(f[1])).downloads.add(i(s));
                    break;
                default:
                    throw new IllegalArgumentException("bad data line: " + line);
            }
        }
    }

    static int i(String s) { return Integer.parseInt(s.trim()); }

    List<Cat> tops() {
        List<Cat> r = new ArrayList<>();
        for (Cat c : cats.values()) if (c.parent == 0) r.add(c);
        return r;
    }

    boolean within(int cat, int root) {
        for (Cat c = cats.get(cat); c != null; c = cats.get(c.parent)) if (c.id == root) return true;
        return false;
    }

    /** Lectures of a category and its sub-categories; lesson > 0 keeps those of that lesson only. */
    List<Lecture> lecturesOf(int cat, int lesson) {
        List<Lecture> r = new ArrayList<>();
        for (Lecture l : lectures.values())
            if (within(l.cat, cat) && (lesson <= 0 || l.lesson == lesson)) r.add(l);
        return r;
    }

    List<Lesson> lessonsOf(int cat) {
        List<Lesson> r = new ArrayList<>();
        for (Lesson l : lessons) if (l.cat == cat) r.add(l);
        r.sort(Comparator.comparingInt(l -> l.no));
        return r;
    }

    List<Comment> commentsOf(int lecture) {
        List<Comment> r = new ArrayList<>();
        for (Comment c : comments) if (c.lecture == lecture) r.add(c);
        r.sort((a, b) -> b.id - a.id);
        return r;
    }

    User byName(String name) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(name)) return u;
        return null;
    }

    User session(String sid) {
        Integer id = sid == null ? null : sessions.get(sid);
        return id == null ? null : users.get(id);
    }

    String login(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.id);
        return sid;
    }
}
