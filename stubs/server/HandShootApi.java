// Part of the stand-in server (see StandInServer): the HandShoot API, https://handshoot.example (the SDK's default
// base URL), and its static JSON host, https://oss-test.example (debug) and https://oss-prod.example, all on port
// 443 over TLS (see Tls). State is in memory, seeded from handshoot-seed.json next to this file: members, event
// groups, topics, events, follows, comments, comment likes and the area tree. One lessee (tenant) is served, so the
// lesseeId in bodies and file names is not looked at.
// - POST /gw/qmpai/sapi/sdk/init (the licence) always refuses: code 40300, no licence, no lessee.
// - The member is the "memberId" header (HttpManager sends UserManager's user id). Calls that change a member's
//   things (follow, comment, like, submit, evaluate) answer 40100 without it; a member's lists are empty.
// - Replies are {"code":0,"message":"ok","data":...}; code 0 is success. Paged lists are {current, pages, size,
//   total, hasMore, records}. The comment files page by nextUrl; the config file has no envelope.
// Requests for oss-upload.example (the upload endpoint the STS answer names) go to OssApi.
// Tests read what was asked with calls(path); reset() goes back to the seed.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HandShootApi {
    static final String[] HOSTS = {"handshoot.example", "oss-test.example", "oss-prod.example", OssApi.HOST};
    static final int PORT = 443;
    static final String API = "/gw/qmpai/sapi/";
    static final int STATIC_PAGE_SIZE = 10;

    private static final Gson GSON = new Gson();
    private static final Pattern GROUP_FILE = Pattern.compile("/static/json/l-less/index-group/(group-)?list-(\\d+)-[^/]*\\.json");
    private static final Pattern COMMENT_FILE = Pattern.compile("/static/event-comment/([^/]+)/comment(?:-(\\d+))?\\.ecjson");
    private static final Pattern CONFIG_FILE = Pattern.compile("/static/json/config/lc-[^/]*\\.json");

    // The seed's shapes; events, comments and members made at run time use them too.
    static class Member {
        String memberId;
        String nickname;
        String avatar;
    }

    static class Group {
        String id;
        String title;
        String content;
        String imageUrl;
    }

    static class Topic {
        String id;
        String title;
        String groupId;
        String coverImageUri;
        String createTime;
        boolean hot;
    }

    static class Event {
        String id;
        String memberId;
        String title;
        String content;
        String categoryGroupId;
        List<String> topicIds = new ArrayList<>();
        String areaCode;
        String areaName;
        String address;
        String location;
        String contactPhone;
        Double longitude;
        Double latitude;
        String createTime;
        int followType = 1;
        int handleStatus;
        int isPublished = 1;
        boolean top;
        List<Map<String, Object>> attachmentList = new ArrayList<>();
        String feedbackContent;
        List<Map<String, Object>> feedbackAttachments = new ArrayList<>();
        String evaluate;
        String evaluateTime;
        long browseQty;
        long shareQty;
    }

    static class Comment {
        String id;
        String eventId;
        String memberId;
        String replyId;
        String content;
        String createTime;
    }

    static class Area {
        String code;
        String name;
        List<Area> nodes = new ArrayList<>();
    }

    static class Seed {
        List<Member> members;
        List<Group> groups;
        List<Map<String, String>> eventTypes;
        List<Topic> topics;
        List<Event> events;
        Map<String, List<String>> follows;
        List<Comment> comments;
        Map<String, List<String>> commentLikes;
        List<Area> areas;
        Map<String, Object> config;
        Map<String, Object> oss;
        String h5Url;
    }

    /** A reply other than success: code and message for the user. */
    static class Refusal extends RuntimeException {
        final long code;

        Refusal(long code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Api {
        Object answer(Request request);
    }

    /** One call: its body (JSON), query, member and host. */
    static class Request {
        final JsonObject body;
        final Map<String, String> query;
        final String memberId;
        final String host;

        Request(JsonObject body, Map<String, String> query, String memberId, String host) {
            this.body = body;
            this.query = query;
            this.memberId = memberId;
            this.host = host;
        }

        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int number(String name, int otherwise) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
        }

        List<String> ids() {
            List<String> ids = new ArrayList<>();
            JsonElement value = body.get("ids");
            if (value != null && value.isJsonArray()) {
                for (JsonElement id : value.getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
            }
            return ids;
        }

        String member() {
            if (memberId == null || memberId.isEmpty()) {
                throw new Refusal(40100, "请先登录");
            }
            return memberId;
        }
    }

    private static Seed seed;
    private static final Map<String, Member> members = new LinkedHashMap<>();
    private static final List<Event> events = new ArrayList<>();
    private static final List<Comment> comments = new ArrayList<>();
    private static final Map<String, Set<String>> follows = new HashMap<>();
    private static final Map<String, Set<String>> commentLikes = new HashMap<>();
    private static final Map<String, Integer> calls = new HashMap<>();
    private static final Map<String, Api> apis = new HashMap<>();
    private static int nextId = 1000;

    /** How many times path (e.g. "/gw/qmpai/sapi/sdk/init") was asked since the start. */
    public static synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** Serves the API over TLS on port 443 of this machine. */
    public static void start() throws IOException {
        reset();
        register();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext(HOSTS)));
        server.createContext("/", StandInServer.guarded(ex -> {
            if (OssApi.serves(ex)) {
                OssApi.handle(ex);
            } else {
                handle(ex);
            }
        }));
        server.start();
    }

    /** Back to the seed: what calls created or changed is gone, and the call counts start again. */
    public static synchronized void reset() {
        try (Reader in = Files.newBufferedReader(StandInServer.DIR.resolve("handshoot-seed.json"), UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        members.clear();
        for (Member member : seed.members) {
            members.put(member.memberId, member);
        }
        events.clear();
        events.addAll(seed.events);
        comments.clear();
        comments.addAll(seed.comments);
        follows.clear();
        seed.follows.forEach((member, ids) -> follows.put(member, new LinkedHashSet<>(ids)));
        commentLikes.clear();
        seed.commentLikes.forEach((member, ids) -> commentLikes.put(member, new LinkedHashSet<>(ids)));
        calls.clear();
    }

    private static void register() {
        apis.put(API + "sdk/init", r -> {
            throw new Refusal(40300, "授权失败：accessId 或 signature 无效");
        });
        apis.put(API + "member/init", HandShootApi::memberInit);
        apis.put(API + "category/dict", r -> seed.eventTypes);
        apis.put(API + "category-group/event/creation", HandShootApi::createEvent);
        apis.put(API + "topic-group/event/creation", HandShootApi::createEvent);
        apis.put(API + "member/eventEvaluate", HandShootApi::evaluate);
        apis.put(API + "hot/event/pageEventComment", r -> page(r, published(), byCount(HandShootApi::commentCount)));
        apis.put(API + "hot/event/pageEventCommentlike", r -> page(r, published(), byCount(HandShootApi::followCount)));
        apis.put(API + "hot/event/newest", r -> page(r, published(), newestFirst()));
        apis.put(API + "hot/event/page", r -> page(r, e -> e.isPublished == 1 && !e.top, byCount(HandShootApi::heat)));
        apis.put(API + "hot/event/toplist", r -> toJson(select(e -> e.isPublished == 1 && e.top, newestFirst())));
        apis.put(API + "hot/even/topic", r -> topics(t -> t.hot));
        apis.put(API + "hot/even/newTopic", r -> topics(t -> true));
        apis.put(API + "event/detail", r -> toJson(event(r.string("eventId"))));
        apis.put(API + "event/batch/stats", HandShootApi::stats);
        apis.put(API + "event/follow", HandShootApi::follow);
        apis.put(API + "event/feedback", HandShootApi::feedback);
        apis.put(API + "event/share", r -> share(event(r.string("eventId"))));
        apis.put(API + "event/comment/creation", HandShootApi::addComment);
        apis.put(API + "event/comment/like", HandShootApi::likeComment);
        apis.put(API + "event/comment/like/list", HandShootApi::commentLikes);
        apis.put(API + "member/event/repo", r -> new ArrayList<>(followsOf(r.memberId)));
        apis.put(API + "member/event", r -> page(r, e -> e.memberId.equals(r.memberId), newestFirst()));
        apis.put(API + "member/followEvent", r -> page(r, e -> followsOf(r.memberId).contains(e.id), newestFirst()));
        apis.put(API + "area/sublist", HandShootApi::areaSublist);
        apis.put(API + "area/locate", HandShootApi::areaLocate);
        apis.put(API + "topic/dict", r -> topics(t -> true));
        apis.put(API + "topic/share", HandShootApi::topicShare);
        apis.put(API + "lesseeTopic/detail", HandShootApi::topicDetail);
        apis.put(API + "lesseeTopic/pageLesseeTopicByLessee", HandShootApi::topicPage);
        apis.put(API + "event/listLesseeTopicEvent", r -> page(r,
                e -> e.isPublished == 1 && e.topicIds.contains(r.string("topicId")), newestFirst()));
        apis.put(API + "upload/sts/authorize", HandShootApi::stsAuthorize);
        apis.put("/gw/qmpai/papi/event/browse", r -> {
            event(r.query.get("eventId")).browseQty++;
            return null;
        });
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        calls.merge(path, 1, Integer::sum);
        String host = ex.getRequestHeaders().getFirst("Host");
        Matcher m;
        if ((m = GROUP_FILE.matcher(path)).matches()) {
            Request r = new Request(new JsonObject(), Map.of(), null, host);
            r.body.addProperty("pageNum", Integer.parseInt(m.group(2)));
            r.body.addProperty("pageSize", STATIC_PAGE_SIZE);
            send(ex, 200, envelope(0, "ok", page(r, seed.groups, g -> true, null)));
            return;
        }
        if ((m = COMMENT_FILE.matcher(path)).matches()) {
            send(ex, 200, envelope(0, "ok", commentFile(host, m.group(1), m.group(2) == null ? 1 : Integer.parseInt(m.group(2)))));
            return;
        }
        if (CONFIG_FILE.matcher(path).matches()) {
            send(ex, 200, seed.config);
            return;
        }
        Api api = apis.get(path.startsWith("/") ? path : "/" + path);
        if (api == null) {
            send(ex, 404, envelope(40400, "no such API: " + path, null));
            return;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        if (!body.isJsonObject()) {
            throw new IllegalArgumentException("a JSON object is expected");
        }
        Request request = new Request(body.getAsJsonObject(), query(ex), ex.getRequestHeaders().getFirst("memberId"), host);
        try {
            send(ex, 200, envelope(0, "ok", api.answer(request)));
        } catch (Refusal refusal) {
            send(ex, 200, envelope(refusal.code, refusal.getMessage(), null));
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String part : (raw == null ? "" : raw).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(part.substring(0, eq), UTF_8), URLDecoder.decode(part.substring(eq + 1), UTF_8));
            }
        }
        return query;
    }

    private static Map<String, Object> envelope(long code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] out = GSON.toJson(json).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- lists

    /** One page of items: pageNum from 1, pageSize (10 when not given). */
    private static <T> Map<String, Object> page(Request r, Collection<T> all, Predicate<T> keep, Comparator<T> order) {
        List<T> items = new ArrayList<>();
        for (T item : all) {
            if (keep.test(item)) {
                items.add(item);
            }
        }
        if (order != null) {
            items.sort(order);
        }
        int pageNum = Math.max(1, r.number("pageNum", 1));
        int size = r.number("pageSize", 0) > 0 ? r.number("pageSize", 0) : STATIC_PAGE_SIZE;
        int from = Math.min(items.size(), (pageNum - 1) * size);
        int to = Math.min(items.size(), from + size);
        List<Object> records = new ArrayList<>();
        for (T item : items.subList(from, to)) {
            records.add(item instanceof Event ? toJson((Event) item) : item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", pageNum);
        page.put("pages", (items.size() + size - 1) / size);
        page.put("size", size);
        page.put("total", items.size());
        page.put("hasMore", to < items.size() ? 1 : 0);
        page.put("records", records);
        return page;
    }

    private static Map<String, Object> page(Request r, Predicate<Event> keep, Comparator<Event> order) {
        return page(r, events, keep, order);
    }

    private static Predicate<Event> published() {
        return e -> e.isPublished == 1;
    }

    private static Comparator<Event> newestFirst() {
        return Comparator.comparing((Event e) -> e.createTime).reversed();
    }

    private static Comparator<Event> byCount(java.util.function.ToLongFunction<Event> count) {
        return Comparator.comparingLong(count).reversed().thenComparing(newestFirst());
    }

    private static List<Event> select(Predicate<Event> keep, Comparator<Event> order) {
        List<Event> selected = new ArrayList<>();
        for (Event event : events) {
            if (keep.test(event)) {
                selected.add(event);
            }
        }
        selected.sort(order);
        return selected;
    }

    // ---- events

    private static Event event(String id) {
        for (Event event : events) {
            if (event.id.equals(id)) {
                return event;
            }
        }
        throw new Refusal(40401, "爆料不存在");
    }

    private static long commentCount(Event event) {
        return comments.stream().filter(c -> c.eventId.equals(event.id)).count();
    }

    private static long followCount(Event event) {
        return follows.values().stream().filter(ids -> ids.contains(event.id)).count();
    }

    private static long heat(Event event) {
        return event.browseQty + 2 * followCount(event) + 3 * commentCount(event);
    }

    private static Set<String> followsOf(String memberId) {
        return memberId == null ? new LinkedHashSet<>() : follows.computeIfAbsent(memberId, m -> new LinkedHashSet<>());
    }

    private static Member member(String memberId) {
        Member member = members.get(memberId);
        if (member == null) {
            member = new Member();
            member.memberId = memberId;
            member.nickname = memberId;
            member.avatar = "";
        }
        return member;
    }

    private static String groupTitle(String groupId) {
        for (Group group : seed.groups) {
            if (group.id.equals(groupId)) {
                return group.title;
            }
        }
        return null;
    }

    private static Topic topic(String id) {
        for (Topic topic : seed.topics) {
            if (topic.id.equals(id)) {
                return topic;
            }
        }
        throw new Refusal(40402, "话题不存在");
    }

    private static List<Object> toJson(List<Event> list) {
        List<Object> out = new ArrayList<>();
        for (Event event : list) {
            out.add(toJson(event));
        }
        return out;
    }

    /** An event as HandShootEventListData reads it. */
    private static Map<String, Object> toJson(Event e) {
        Member author = member(e.memberId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", e.id);
        json.put("title", e.title);
        json.put("content", e.content);
        json.put("createTime", e.createTime);
        json.put("areaName", e.areaName);
        json.put("categoryName", groupTitle(e.categoryGroupId));
        json.put("memberNickname", author.nickname);
        json.put("memberAvatarUrl", author.avatar);
        json.put("followType", e.followType);
        json.put("handleStatus", e.handleStatus);
        json.put("isPublished", e.isPublished);
        json.put("hasFeedback", e.feedbackContent == null ? 0 : 1);
        json.put("feedbackContent", e.feedbackContent);
        json.put("isEvaluate", e.evaluate == null ? 0 : 1);
        json.put("evaluate", e.evaluate);
        json.put("evaluateTime", e.evaluateTime);
        json.put("shareUrl", seed.h5Url + "event/" + e.id);
        json.put("commentUrl", "/static/event-comment/" + e.id + "/comment.ecjson");
        List<Object> topics = new ArrayList<>();
        for (String topicId : e.topicIds) {
            Topic topic = topic(topicId);
            topics.add(Map.of("id", topic.id, "name", topic.title, "groupId", topic.groupId));
        }
        json.put("topicList", topics);
        json.put("attachmentList", e.attachmentList);
        return json;
    }

    private static Object createEvent(Request r) {
        String memberId = r.member();
        String content = r.string("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(40001, "请输入爆料内容");
        }
        Event event = new Event();
        event.id = newId("e");
        event.memberId = memberId;
        event.handleStatus = 1; // a new report waits to be handled
        event.content = content;
        event.categoryGroupId = r.string("categoryGroupId");
        JsonElement topics = r.body.get("topicList");
        if (topics != null && topics.isJsonArray()) {
            for (JsonElement topic : topics.getAsJsonArray()) {
                event.topicIds.add(topic(topic.getAsString()).id);
            }
        }
        event.areaCode = r.string("areaCode");
        event.address = r.string("address");
        event.areaName = event.address;
        event.location = r.string("location");
        event.contactPhone = r.string("contactPhone");
        JsonElement longitude = r.body.get("longitude");
        JsonElement latitude = r.body.get("latitude");
        event.longitude = longitude == null || longitude.isJsonNull() ? null : longitude.getAsDouble();
        event.latitude = latitude == null || latitude.isJsonNull() ? null : latitude.getAsDouble();
        event.createTime = now();
        event.isPublished = ((Number) seed.config.get("auditMechanism")).intValue() == 1 ? 0 : 1;
        JsonElement attachments = r.body.get("attachmentList");
        if (attachments != null && attachments.isJsonArray()) {
            for (JsonElement attachment : attachments.getAsJsonArray()) {
                JsonObject a = attachment.getAsJsonObject();
                String uri = a.get("uri").getAsString();
                String url = uri.startsWith("http") ? uri : seed.oss.get("endpoint") + "/" + uri;
                // 1 = image, 2 = video, in the submit form as in the event lists
                event.attachmentList.add(Map.of("rawUrl", url, "thumbnailUrl", url, "type", a.get("type").getAsInt()));
            }
        }
        events.add(event);
        return null;
    }

    private static Object evaluate(Request r) {
        Event event = event(r.string("eventId"));
        if (!event.memberId.equals(r.member())) {
            throw new Refusal(40301, "只能评价自己的爆料");
        }
        event.evaluate = String.valueOf(r.number("score", 0));
        event.evaluateTime = now();
        return null;
    }

    private static Object stats(Request r) {
        List<Object> stats = new ArrayList<>();
        for (String id : r.ids()) {
            Event event = event(id);
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("eventId", id);
            stat.put("followQty", followCount(event));
            stat.put("hasFollow", followsOf(r.memberId).contains(id) ? "1" : "0");
            stat.put("shareQty", event.shareQty);
            stat.put("type", 1);
            stats.add(stat);
        }
        return stats;
    }

    /** followed 1 follows the event, 0 stops following it. */
    private static Object follow(Request r) {
        Event event = event(r.string("eventId"));
        Set<String> ids = followsOf(r.member());
        if (r.number("followed", 0) == 1) {
            ids.add(event.id);
        } else {
            ids.remove(event.id);
        }
        return true;
    }

    private static Object feedback(Request r) {
        Event event = event(r.string("eventId"));
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("content", event.feedbackContent);
        feedback.put("attachments", event.feedbackAttachments);
        feedback.put("hasFeedback", event.feedbackContent == null ? 0 : 1);
        return feedback;
    }

    private static Object share(Event event) {
        event.shareQty++;
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("shareUrl", seed.h5Url + "event/" + event.id);
        share.put("title", event.title == null ? event.content : event.title);
        share.put("description", event.content);
        share.put("shareImageUrl", event.attachmentList.isEmpty() ? null : event.attachmentList.get(0).get("thumbnailUrl"));
        return share;
    }

    private static Object memberInit(Request r) {
        if (r.number("isAnonymous", 0) == 0) {
            String memberId = r.string("memberId");
            if (memberId == null || memberId.isEmpty()) {
                throw new Refusal(40002, "memberId 不能为空");
            }
            Member member = new Member();
            member.memberId = memberId;
            member.nickname = r.string("memberNickname");
            member.avatar = r.string("memberAvatar");
            members.put(memberId, member);
        }
        return null;
    }

    // ---- comments

    private static Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        throw new Refusal(40403, "评论不存在");
    }

    private static Object addComment(Request r) {
        String memberId = r.member();
        Event event = event(r.string("eventId"));
        String content = r.string("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(40003, "请输入评论内容");
        }
        String replyId = r.string("replyId");
        if (replyId != null && !comment(replyId).eventId.equals(event.id)) {
            throw new Refusal(40004, "回复的评论不属于该爆料");
        }
        Comment comment = new Comment();
        comment.id = newId("c");
        comment.eventId = event.id;
        comment.memberId = memberId;
        comment.replyId = replyId;
        comment.content = content;
        comment.createTime = now();
        comments.add(comment);
        return Map.of("msg", "评论成功");
    }

    /** followed 1 likes the comment, 0 takes the like back. */
    private static Object likeComment(Request r) {
        Comment comment = comment(r.string("commentId"));
        Set<String> liked = commentLikes.computeIfAbsent(r.member(), m -> new LinkedHashSet<>());
        if (r.number("followed", 0) == 1) {
            liked.add(comment.id);
        } else {
            liked.remove(comment.id);
        }
        return null;
    }

    private static long likeCount(Comment comment) {
        return commentLikes.values().stream().filter(ids -> ids.contains(comment.id)).count();
    }

    private static Object commentLikes(Request r) {
        Set<String> liked = r.memberId == null ? Set.of() : commentLikes.getOrDefault(r.memberId, Set.of());
        List<Object> likes = new ArrayList<>();
        for (String id : r.ids()) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("commentId", id);
            like.put("isLike", liked.contains(id) ? 1 : 0);
            like.put("likeNum", likeCount(comment(id)));
            likes.add(like);
        }
        return likes;
    }

    /** A comment as HandShootCommentData reads it; a reply carries the comments it answers, oldest first. */
    private static Map<String, Object> toJson(Comment c, boolean withFloors) {
        Member author = member(c.memberId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", c.id);
        json.put("content", c.content);
        json.put("nickname", author.nickname);
        json.put("avatarUrl", author.avatar);
        json.put("likeNum", likeCount(c));
        json.put("isLike", 0);
        if (withFloors && c.replyId != null) {
            List<Object> floors = new ArrayList<>();
            for (Comment answered = comment(c.replyId); answered != null;
                 answered = answered.replyId == null ? null : comment(answered.replyId)) {
                floors.add(0, toJson(answered, false));
            }
            json.put("replyTo", floors);
            json.put("replySimple", floors);
        }
        return json;
    }

    /** Page n of an event's comments, newest first; nextUrl names the next file, null after the last. */
    private static Object commentFile(String host, String eventId, int pageNum) {
        event(eventId);
        List<Comment> all = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.eventId.equals(eventId)) {
                all.add(0, comment);
            }
        }
        Request r = new Request(new JsonObject(), Map.of(), null, host);
        r.body.addProperty("pageNum", pageNum);
        Map<String, Object> page = page(r, all, c -> true, null);
        List<Object> records = new ArrayList<>();
        for (Object comment : (List<?>) page.get("records")) {
            records.add(toJson((Comment) comment, true));
        }
        page.put("records", records);
        page.put("nextUrl", (int) page.get("hasMore") == 1
                ? "https://" + host + "/static/event-comment/" + eventId + "/comment-" + (pageNum + 1) + ".ecjson" : null);
        return page;
    }

    // ---- topics

    private static List<Object> topics(Predicate<Topic> keep) {
        List<Topic> selected = new ArrayList<>();
        for (Topic topic : seed.topics) {
            if (keep.test(topic)) {
                selected.add(topic);
            }
        }
        selected.sort(Comparator.comparing((Topic t) -> t.createTime).reversed());
        return new ArrayList<>(selected);
    }

    private static Object topicDetail(Request r) {
        Topic topic = topic(r.string("id"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", topic.id);
        detail.put("title", topic.title);
        detail.put("groupId", topic.groupId);
        detail.put("coverImageUri", topic.coverImageUri);
        detail.put("eventCount", select(e -> e.isPublished == 1 && e.topicIds.contains(topic.id), newestFirst()).size());
        return detail;
    }

    private static Object topicShare(Request r) {
        Topic topic = topic(r.string("topicId"));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("shareUrl", seed.h5Url + "topic/" + topic.id);
        share.put("title", topic.title);
        share.put("description", topic.title);
        share.put("shareImageUrl", topic.coverImageUri);
        return share;
    }

    private static Object topicPage(Request r) {
        String groupId = r.string("categoryGroupId");
        String keyword = r.string("keyword");
        return page(r, seed.topics,
                t -> (groupId == null || groupId.isEmpty() || groupId.equals(t.groupId))
                        && (keyword == null || t.title.contains(keyword)),
                Comparator.comparing((Topic t) -> t.createTime).reversed());
    }

    // ---- areas

    private static List<Area> children(List<Area> level, String parentCode) {
        for (Area area : level) {
            if (area.code.equals(parentCode)) {
                return area.nodes;
            }
            List<Area> found = children(area.nodes, parentCode);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The children of parentCode ("0" the provinces), one level, without their own children. */
    private static Object areaSublist(Request r) {
        String parentCode = r.string("parentCode");
        List<Area> level = "0".equals(parentCode) ? seed.areas : children(seed.areas, parentCode);
        if (level == null) {
            throw new Refusal(40404, "地区不存在");
        }
        List<Object> out = new ArrayList<>();
        for (Area area : level) {
            out.add(Map.of("code", area.code, "name", area.name));
        }
        return out;
    }

    /** The deepest area matching province, then city, then district by name. */
    private static Object areaLocate(Request r) {
        Area found = null;
        List<Area> level = seed.areas;
        for (String name : new String[]{r.string("province"), r.string("city"), r.string("district")}) {
            Area match = null;
            for (Area area : level) {
                if (name != null && !name.isEmpty() && (area.name.startsWith(name) || name.startsWith(area.name))) {
                    match = area;
                }
            }
            if (match == null) {
                break;
            }
            found = match;
            level = match.nodes;
        }
        List<Object> out = new ArrayList<>();
        if (found != null) {
            out.add(Map.of("code", found.code, "name", found.name));
        }
        return out;
    }

    // ---- uploads

    /** The bucket the app uploads to, and short-lived keys for it (STS). */
    private static Object stsAuthorize(Request r) {
        Map<String, Object> bucket = new LinkedHashMap<>(seed.oss);
        bucket.put("accessKeyId", "STS.standin");
        bucket.put("accessKeySecret", "stand-in-secret");
        bucket.put("securityToken", "stand-in-token-" + (nextId++));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        bucket.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3_600_000)));
        return bucket;
    }
}
