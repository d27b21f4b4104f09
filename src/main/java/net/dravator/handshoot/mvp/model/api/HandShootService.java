/*
 * Retrofit declaration of the client's HTTP API: each method maps one endpoint to an RxJava
 * Observable, and with the usual RxJava call adapter the request is sent only when that Observable
 * is subscribed. Most calls POST a param object as the JSON body and get back an HSBaseResponse
 * envelope whose data is a single entity, a plain List or a paged HSBaseListResponse. The GET
 * methods that take @Url fetch static JSON whose path the caller builds, often from the %s
 * templates in the nested API interface. All relative paths resolve against the base URL of
 * whatever Retrofit instance builds this interface.
 */
package net.dravator.handshoot.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import net.dravator.handshoot.mvp.model.entity.HandShootAddCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootAreaLocateData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.HandShootConfigData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.entity.HandShootInitData;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAddCommentParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAreaLocateParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAreaSublistParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootCommentIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootDingParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventCreateParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventEvaluateParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventListSortParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootHeaderMemberParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootInitParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootMyEventParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDetailParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDictParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicListParam;
import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucket;

/**
 * Retrofit builds the implementation at runtime, so each return type here must be one the
 * configured call adapter and JSON converter can handle.
 */
public interface HandShootService {

    /**
     * Headers for this call are passed per request through the map, on top of any the client adds
     * elsewhere; every other method relies on those alone.
     */
    @POST(API.INIT)
    Observable<HSBaseResponse<HandShootInitData>> init(@HeaderMap Map<String, String> headers,
                                                       @Body HandShootInitParam param);

    /**
     * Returns a raw HSBaseResponse, so no data type is fixed here and callers get only the
     * envelope fields typed. eventEvaluate, likeComment, updateUserInfo, topicSubmit and
     * eventBrowse do the same.
     */
    @POST(API.EVENT_CREATION)
    Observable<HSBaseResponse> eventSubmit(@Body HandShootEventCreateParam data);

    @POST(API.EVENT_EVALUATE)
    Observable<HSBaseResponse> eventEvaluate(@Body HandShootEventEvaluateParam data);

    /**
     * The full or relative URL comes from the caller instead of an annotation constant. The "t"
     * query value is appended to it; a value that changes per call makes each request URL
     * distinct, so a cache keyed on the URL cannot hand back an older copy of the static file.
     */
    @GET
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getHotEventGroup(@Url String url, @Query("t") long timeStamp);

    /**
     * Same response shape and timestamp handling as getHotEventGroup; only the URL the caller
     * passes differs.
     */
    @GET
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>> getHomeEventGroup(@Url String url, @Query("t") long timeStamp);

    /**
     * Shares HandShootEventListSortParam with getHotFocusEvent, while the newest and complex lists
     * below take the plain HSBaseListParam.
     */
    @POST(API.HOT_COMMENT_EVENT)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotCommentEvent(@Body HandShootEventListSortParam data);

    @POST(API.HOT_FOCUS_EVENT)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotFocusEvent(@Body HandShootEventListSortParam data);

    @POST(API.HOT_NEW_EVENT)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotNewEvent(@Body HSBaseListParam data);

    @POST(API.HOT_COMPLEX_EVENT)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getHotComplexEvent(@Body HSBaseListParam data);

    /**
     * Fetches one event as a single entity, not a list, keyed by the event id in the body.
     */
    @POST(API.EVENT_DETAIL)
    Observable<HSBaseResponse<HandShootEventListData>> getEventDetailForH5(@Body HandShootEventIdParam param);

    /**
     * Batch call: one id list in, one HandShootEventStatusData per result in a plain List, with no
     * paging wrapper.
     */
    @POST(API.EVENT_BATCH_STATS)
    Observable<HSBaseResponse<List<HandShootEventStatusData>>> getEventStats(@Body HandShootIdListParam data);

    /**
     * The Boolean in the envelope is whatever the server reports for the follow action.
     */
    @POST(API.FOLLOW)
    Observable<HSBaseResponse<Boolean>> focus(@Body HandShootDingParam data);

    @POST(API.COMMENT_FEEDBACK)
    Observable<HSBaseResponse<HandShootFeedbackData>> feedback(@Body HandShootEventIdParam param);

    @POST(API.COMMENT_ADD)
    Observable<HSBaseResponse<HandShootAddCommentData>> addComment(@Body HandShootAddCommentParam data);

    @POST(API.COMMENT_LIKE)
    Observable<HSBaseResponse> likeComment(@Body HandShootCommentIdParam data);

    @POST(API.COMMENT_LIKES)
    Observable<HSBaseResponse<List<HandShootCommentLikeData>>> getCommentLikes(@Body HandShootIdListParam data);

    @POST(API.FOCUS_IDS)
    Observable<HSBaseResponse<List<String>>> getFocusIds(@Body HSBaseParam data);

    @POST(API.EVENT_MY)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> myEvent(@Body HandShootMyEventParam data);

    @POST(API.FOLLOW_EVENT)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> followEvent(@Body HSBaseListParam data);

    @GET
    Observable<HSBaseResponse<HSBaseListResponse<HandShootCommentData>>> getCommentData(@Url String url);

    @POST(API.UPDATE_USER_INFO)
    Observable<HSBaseResponse> updateUserInfo(@Body HandShootHeaderMemberParam data);

    @POST(API.AREA_LOCATE)
    Observable<HSBaseResponse<List<HandShootAreaLocateData>>> getAreaLocate(@Body HandShootAreaLocateParam data);

    @POST(API.AREA_SUBLIST)
    Observable<HSBaseResponse<List<HandShootStaticAreaData>>> getAreaSublist(@Body HandShootAreaSublistParam data);

    /**
     * Returns a plain List although it takes the paging param, unlike getHotComplexEvent, which
     * returns an HSBaseListResponse.
     */
    @POST(API.HOT_COMPLEX_TOP_EVENT)
    Observable<HSBaseResponse<List<HandShootEventListData>>> getHotComplexTopEvent(@Body HSBaseListParam data);

    @POST(API.HOT_COMPLEX_TOPIC)
    Observable<HSBaseResponse<List<HandShootTopicData>>> getComplexTopic(@Body HSBaseParam data);

    @POST(API.TOPIC_SHARE)
    Observable<HSBaseResponse<HandShootEventShareData>> getTopicShareData(@Body HandShootTopicIdParam data);

    @POST(API.TOPIC_DICT)
    Observable<HSBaseResponse<List<HandShootTopicData>>> getTopicList(@Body HandShootTopicDictParam data);

    /**
     * Takes the same HandShootEventCreateParam as eventSubmit but posts it to the topic creation
     * path.
     */
    @POST(API.TOPIC_CREATION)
    Observable<HSBaseResponse> topicSubmit(@Body HandShootEventCreateParam data);

    @POST(API.TOPIC_DETAIL)
    Observable<HSBaseResponse<HandShootTopicDetailData>> getTopicDetail(@Body HandShootIdParam data);

    @POST(API.EVENT_SHARE)
    Observable<HSBaseResponse<HandShootEventShareData>> getEventShareData(@Body HandShootEventIdParam data);

    /**
     * The body is parsed straight into HandShootConfigData with no HSBaseResponse envelope, so
     * envelope checks used on other calls do not apply to it.
     */
    @GET
    Observable<HandShootConfigData> getConfigData(@Url String url, @Query("t") long timeStamp);

    @GET(API.EVENT_BROWSE)
    Observable<HSBaseResponse> eventBrowse(@Query("timestamp") long timestamp,
                               @Query("lesseeId") String lesseeId,
                               @Query("eventId") String eventId,
                               @Query("memberId") String memberId);

    @POST(API.HOT_NEW_TOPIC)
    Observable<HSBaseResponse<List<HandShootTopicData>>> getNewTopic(@Body HSBaseParam data);

    @POST(API.TOPIC_PAGE)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>> getTopicPage(@Body HandShootTopicListParam data);

    @POST(API.CATEGORY_DICT)
    Observable<HSBaseResponse<List<HandShootEventTypeData>>> getHandShootTypes();

    @POST(API.OSS_BUCKET)
    Observable<HSBaseResponse<OssBucket>> ossBucket();

    @POST(API.TOPIC_EVENT_LIST)
    Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> getTopicsDetails(@Body HandShootTopicDetailParam data);


    /**
     * Endpoint paths used by the annotations above. Paths beginning with "/" replace any path on
     * the base URL; the %s entries are format templates that no annotation uses directly.
     */
    interface API {

        /**
         * The sapi paths take JSON bodies, while EVENT_BROWSE under papi is called with query
         * parameters only.
         */
        String INIT = "/gw/qmpai/sapi/sdk/init";
        String EVENT_CREATION = "/gw/qmpai/sapi/category-group/event/creation";
        String EVENT_EVALUATE = "/gw/qmpai/sapi/member/eventEvaluate";

        String EVENT_BROWSE = "/gw/qmpai/papi/event/browse";
        String TOPIC_CREATION = "/gw/qmpai/sapi/topic-group/event/creation";


        String HOT_COMMENT_EVENT = "/gw/qmpai/sapi/hot/event/pageEventComment";
        String HOT_FOCUS_EVENT = "/gw/qmpai/sapi/hot/event/pageEventCommentlike";
        String HOT_NEW_EVENT = "/gw/qmpai/sapi/hot/event/newest";
        String HOT_COMPLEX_EVENT = "/gw/qmpai/sapi/hot/event/page";

        /**
         * Both topic paths sit under "hot/even" rather than "hot/event"; the server must match
         * these exact strings.
         */
        String HOT_COMPLEX_TOPIC = "/gw/qmpai/sapi/hot/even/topic";
        String HOT_NEW_TOPIC = "/gw/qmpai/sapi/hot/even/newTopic";

        String HOT_COMPLEX_TOP_EVENT = "/gw/qmpai/sapi/hot/event/toplist";
        String EVENT_BATCH_STATS = "/gw/qmpai/sapi/event/batch/stats";
        String FOLLOW = "/gw/qmpai/sapi/event/follow";
        String COMMENT_FEEDBACK = "/gw/qmpai/sapi/event/feedback";
        String COMMENT_ADD = "/gw/qmpai/sapi/event/comment/creation";
        String COMMENT_LIKE = "/gw/qmpai/sapi/event/comment/like";
        String COMMENT_LIKES = "/gw/qmpai/sapi/event/comment/like/list";
        String FOCUS_IDS = "/gw/qmpai/sapi/member/event/repo";
        String EVENT_MY = "/gw/qmpai/sapi/member/event";
        String FOLLOW_EVENT = "/gw/qmpai/sapi/member/followEvent";
        /**
         * One %s placeholder, so it must be formatted into a concrete path before it can serve as
         * a URL, for example through getCommentData.
         */
        String EVENT_COMMENT = "/static/event-comment/%s/comment.ecjson";
        String UPDATE_USER_INFO = "/gw/qmpai/sapi/member/init";
        String AREA_LOCATE = "/gw/qmpai/sapi/area/locate";
        String AREA_SUBLIST = "/gw/qmpai/sapi/area/sublist";

        String EVENT_DETAIL = "/gw/qmpai/sapi/event/detail";

        /**
         * Two %s placeholders filled in order; the result is a static JSON path on the same host,
         * not a gateway call.
         */
        String EVENT_GROUP_HOME_LIST_JSON = "/static/json/l-less/index-group/list-%s-%s.json";
        /**
         * Differs from the home template only by its "group-list-" file name prefix; the same two
         * placeholders apply.
         */
        String EVENT_GROUP_HOT_LIST_JSON = "/static/json/l-less/index-group/group-list-%s-%s.json";


        String TOPIC_EVENT_LIST = "/gw/qmpai/sapi/event/listLesseeTopicEvent";
        String TOPIC_DICT = "/gw/qmpai/sapi/topic/dict";
        String TOPIC_SHARE = "/gw/qmpai/sapi/topic/share";
        String TOPIC_DETAIL = "/gw/qmpai/sapi/lesseeTopic/detail";
        String EVENT_SHARE = "/gw/qmpai/sapi/event/share";

        String TOPIC_PAGE = "/gw/qmpai/sapi/lesseeTopic/pageLesseeTopicByLessee";

        /**
         * One placeholder fills the file name; a resolved path suits getConfigData, which takes
         * its URL at call time.
         */
        String CONFIG_JSON = "/static/json/config/lc-%s.json";



        String CATEGORY_DICT = "/gw/qmpai/sapi/category/dict";



        /**
         * Has no leading slash, unlike the other paths, so Retrofit resolves it relative to the
         * base URL's full path instead of replacing that path. Changing either the base URL's path
         * or this string changes the final request URL.
         */
        String OSS_BUCKET = "gw/qmpai/sapi/upload/sts/authorize";
    }
}
