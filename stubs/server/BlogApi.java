// Part of the stand-in server (see StandInServer): the short video feed of the api-server and api hosts (port 9001),
// seeded from blog-seed.json. JSON posts answer {"success":..,"data":[..]}:
// /blog/getBlogVedio and /search/getMyVideoInfo {pageNum, pageSize, loginUserId[, user_id]} page the videos (the
// like and follow flags are the login user's); /blog/likeBlog and /blog/cancelLikeBlog {userId, blogId} set and clear
// a like; /userFans/addUserFans {userId, fansId} follows; /activities/getActivitiesComments {pid, pageNo, pageSize,
// userId} pages a video's comments, /activities/getCommentById {commentId, ...} a comment's replies (newest first);
// /activities/addComment adds a comment (type 4, pid = video) or a reply (pid = comment), /activities/deleteComments
// {commentId, userId} deletes the user's own comment and its replies, /activities/commentLike {commentId
// [, secondCommentId], userId} toggles a like on a comment. GET /shortvideo/<name> serves the files the videos name:
// .png images made here in one colour, .mp4 a block of placeholder bytes (no encoder here: a real player reports an
// error on it).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BlogApi {
    private static final String FILES = "http://media.example:9001/shortvideo/";
    private static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private static final List<Map<String, Object>> blogs = new ArrayList<>();
    /** Newest first. */
    private static final List<Map<String, Object>> comments = new ArrayList<>();
    /** "userId blogId" of the likes given here; "userId commentId" of the comment likes. */
    private static final Set<String> likes = new HashSet<>();
    private static final Set<String> commentLikes = new HashSet<>();
    /** "fansId userId". */
    private static final Set<String> fans = new HashSet<>();
    private static int nextComment = 1;

    @SuppressWarnings("unchecked")
    static void register(HttpServer server) throws IOException {
        Map<String, Object> seed = StandInServer.GSON.fromJson(
                new String(Files.readAllBytes(StandInServer.DIR.resolve("blog-seed.json")), UTF_8), Map.class);
        for (Object user : (List<Object>) seed.get("users")) {
            users.put(id(((Map<String, Object>) user).get("id")), (Map<String, Object>) user);
        }
        for (Object blog : (List<Object>) seed.get("blogs")) {
            blogs.add((Map<String, Object>) blog);
        }
        for (Object comment : (List<Object>) seed.get("comments")) {
            comments.add(0, new LinkedHashMap<>((Map<String, Object>) comment));
            nextComment++;
        }
        server.createContext("/blog/getBlogVedio", StandInServer.guarded(ex -> videos(ex, false)));
        server.createContext("/search/getMyVideoInfo", StandInServer.guarded(ex -> videos(ex, true)));
        server.createContext("/blog/likeBlog", StandInServer.guarded(ex -> like(ex, true)));
        server.createContext("/blog/cancelLikeBlog", StandInServer.guarded(ex -> like(ex, false)));
        server.createContext("/userFans/addUserFans", StandInServer.guarded(BlogApi::addUserFans));
        server.createContext("/activities/getActivitiesComments", StandInServer.guarded(ex -> comments(ex, "pid")));
        server.createContext("/activities/getCommentById", StandInServer.guarded(ex -> comments(ex, "commentId")));
        server.createContext("/activities/addComment", StandInServer.guarded(BlogApi::addComment));
        server.createContext("/activities/deleteComments", StandInServer.guarded(BlogApi::deleteComments));
        server.createContext("/activities/commentLike", StandInServer.guarded(BlogApi::commentLike));
        server.createContext("/shortvideo/", StandInServer.guarded(BlogApi::file));
    }

    /** An id as the app sends it: a string, or a JSON number (read as Long). */
    private static String id(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static int number(Object value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + value);
        }
    }

    private static void ok(HttpExchange ex, List<?> data) throws IOException {
        StandInServer.reply(ex, 200, StandInServer.map("success", true, "errorCode", "0", "message", "",
                "total", data.size(), "data", data));
    }

    private static void refuse(HttpExchange ex, String message) throws IOException {
        StandInServer.reply(ex, 200, StandInServer.map("success", false, "errorCode", "1", "message", message,
                "data", new ArrayList<>()));
    }

    private static Map<String, Object> blog(String autoId) {
        for (Map<String, Object> blog : blogs) {
            if (blog.get("auto_id").equals(autoId)) {
                return blog;
            }
        }
        return null;
    }

    private static synchronized void videos(HttpExchange ex, boolean oneUser) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        int pageNum = number(params.get("pageNum"), 1);
        int pageSize = number(params.get("pageSize"), 10);
        String login = id(params.get("loginUserId"));
        List<Map<String, Object>> page = new ArrayList<>();
        int skip = (pageNum - 1) * pageSize;
        for (Map<String, Object> blog : blogs) {
            String author = id(blog.get("user_id"));
            if ((oneUser && !author.equals(id(params.get("user_id")))) || skip-- > 0) {
                continue;
            }
            if (page.size() == pageSize) {
                break;
            }
            String autoId = (String) blog.get("auto_id");
            int likers = 0;
            for (String like : likes) {
                likers += like.endsWith(" " + autoId) ? 1 : 0;
            }
            int commentNum = 0;
            for (Map<String, Object> comment : comments) {
                commentNum += autoId.equals(comment.get("pid")) ? 1 : 0;
            }
            Map<String, Object> user = users.get(author);
            String clip = FILES + blog.get("clip");
            page.add(StandInServer.map("auto_id", autoId, "user_id", blog.get("user_id"), "content", blog.get("content"),
                    "title", blog.get("content"), "pub_time", blog.get("pub_time"),
                    "blog_info_videos", StandInServer.GSON.toJson(List.of(clip + ".mp4", clip + ".png")),
                    "comment_num", commentNum, "newLikes_num", number(blog.get("likes"), 0) + likers,
                    "newLike", likes.contains(login + " " + autoId), "focus", fans.contains(login + " " + author),
                    "user", StandInServer.map("autoId", author, "personName", user.get("personName"),
                            "imgurl", user.get("imgurl"))));
        }
        ok(ex, page);
    }

    private static synchronized void like(HttpExchange ex, boolean on) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String blogId = id(params.get("blogId"));
        String userId = id(params.get("userId"));
        if (blog(blogId) == null || userId.isEmpty()) {
            refuse(ex, "no such video");
        } else if (on ? likes.add(userId + " " + blogId) : likes.remove(userId + " " + blogId)) {
            ok(ex, new ArrayList<>());
        } else {
            refuse(ex, on ? "already liked" : "not liked");
        }
    }

    private static synchronized void addUserFans(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String userId = id(params.get("userId"));
        String fansId = id(params.get("fansId"));
        if (!users.containsKey(userId) || fansId.isEmpty() || fansId.equals(userId)) {
            refuse(ex, "can't follow");
        } else if (fans.add(fansId + " " + userId)) {
            ok(ex, new ArrayList<>());
        } else {
            refuse(ex, "already followed");
        }
    }

    /** A comment as the app reads it (CommentBean's commentsList entries). */
    private static Map<String, Object> view(Map<String, Object> comment, String login) {
        String commentId = (String) comment.get("commentId");
        int replies = 0;
        int likers = 0;
        for (Map<String, Object> other : comments) {
            replies += commentId.equals(other.get("pid")) ? 1 : 0;
        }
        for (String like : commentLikes) {
            likers += like.endsWith(" " + commentId) ? 1 : 0;
        }
        Map<String, Object> user = users.get(id(comment.get("userId")));
        Map<String, Object> receiver = users.get(id(comment.get("receiverId")));
        Map<String, Object> view = new LinkedHashMap<>(comment);
        view.put("portraitUrl", user == null ? "" : user.get("imgurl"));
        view.put("commentNum", replies);
        view.put("newLikeNum", likers);
        view.put("newLike", commentLikes.contains(login + " " + commentId));
        view.put("commentUser", StandInServer.map("personName", comment.get("username")));
        view.put("receiverUser", receiver == null ? null : StandInServer.map("personName", receiver.get("personName")));
        return view;
    }

    /** The comments whose pid is the given video (pid) or comment (commentId), newest first, one page. */
    private static synchronized void comments(HttpExchange ex, String key) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String pid = id(params.get(key));
        int pageNo = number(params.get("pageNo"), 1);
        int pageSize = number(params.get("pageSize"), 10);
        List<Map<String, Object>> page = new ArrayList<>();
        int skip = (pageNo - 1) * pageSize;
        for (Map<String, Object> comment : comments) {
            if (pid.equals(comment.get("pid")) && skip-- <= 0 && page.size() < pageSize) {
                page.add(view(comment, id(params.get("userId"))));
            }
        }
        ok(ex, List.of(StandInServer.map("commentsList", page)));
    }

    private static synchronized void addComment(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String pid = id(params.get("pid"));
        String content = id(params.get("content")).trim();
        boolean onVideo = blog(pid) != null;
        boolean onComment = false;
        for (Map<String, Object> comment : comments) {
            onComment |= pid.equals(comment.get("commentId"));
        }
        if (content.isEmpty() || id(params.get("userId")).isEmpty() || !(onVideo || onComment)) {
            refuse(ex, "can't comment");
            return;
        }
        Map<String, Object> comment = StandInServer.map("commentId", "c" + nextComment++, "pid", pid,
                "type", number(params.get("type"), onVideo ? 4 : 1), "userId", id(params.get("userId")),
                "username", params.get("username"), "receiverId", id(params.get("receiverId")), "content", content,
                "beContent", params.get("beContent"),
                "commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(0, comment);
        ok(ex, List.of(view(comment, id(params.get("userId")))));
    }

    private static synchronized void deleteComments(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String commentId = id(params.get("commentId"));
        for (Map<String, Object> comment : comments) {
            if (commentId.equals(comment.get("commentId"))) {
                if (!comment.get("userId").equals(id(params.get("userId")))) {
                    break;
                }
                comments.removeIf(c -> commentId.equals(c.get("commentId")) || commentId.equals(c.get("pid")));
                ok(ex, new ArrayList<>());
                return;
            }
        }
        refuse(ex, "can't delete");
    }

    private static synchronized void commentLike(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String target = id(params.containsKey("secondCommentId") ? params.get("secondCommentId") : params.get("commentId"));
        String userId = id(params.get("userId"));
        boolean known = false;
        for (Map<String, Object> comment : comments) {
            known |= target.equals(comment.get("commentId"));
        }
        if (!known || userId.isEmpty()) {
            refuse(ex, "no such comment");
            return;
        }
        if (!commentLikes.remove(userId + " " + target)) {
            commentLikes.add(userId + " " + target);
        }
        ok(ex, new ArrayList<>());
    }

    /** A 90×160 PNG in one colour. */
    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/shortvideo/".length());
        byte[] body;
        String type;
        if (name.matches("[a-z0-9]+\\.png")) {
            body = png(0x404040 | (name.hashCode() & 0x3f3f3f));
            type = "image/png";
        } else if (name.matches("[a-z0-9]+\\.mp4")) {
            body = new byte[64 * 1024];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) (name.hashCode() + i);
            }
            type = "video/mp4";
        } else {
            StandInServer.reply(ex, 404, StandInServer.map("success", false, "message", "no such file"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
