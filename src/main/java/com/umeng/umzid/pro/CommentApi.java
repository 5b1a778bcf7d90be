/*
 * Wraps a Retrofit interface for the paged comment list in a singleton. getInstance builds it on
 * first use from AppApi's Retrofit, and each fetch returns an Observable that sends the request
 * only when the caller subscribes and schedules it.
 */
package com.umeng.umzid.pro;

import com.solmetec.library.base.bean.CommentListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The base library's comment calls to the same backend as {@link AppApi}.
 */
public class CommentApi {
    private static CommentApi instance;
    /**
     * Created together with the instance, so AppApi.retrofit() must be ready by the first
     * getInstance call.
     */
    private final Service service = AppApi.retrofit().create(Service.class);

    public static synchronized CommentApi getInstance() {
        if (instance == null) {
            instance = new CommentApi();
        }
        return instance;
    }

    /**
     * One page of the comments on an object, or of the replies to one comment when commentId is
     * given. type is the comment type, e.g. "101" for comics.
     */
    public Observable<CommentListResult> fetchComments(String objectId, String commentId, int page, int pageSize, String type) {
        // page and pageSize pass through unchanged; Retrofit leaves out a query parameter whose
        // value is null, so a null commentId sends no comment_id.
        return service.fetchComments(objectId, commentId, page, pageSize, type);
    }

    interface Service {
        @GET("api/comment/list")
        Observable<CommentListResult> fetchComments(@Query("object_id") String objectId, @Query("comment_id") String commentId,
                                                    @Query("page") int page, @Query("page_size") int pageSize,
                                                    @Query("type") String type);
    }
}
