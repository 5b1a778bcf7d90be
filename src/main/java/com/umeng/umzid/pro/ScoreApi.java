/*
 * Lazily builds Retrofit proxies for the two form-encoded score endpoints, each created from
 * whatever AppApi.retrofit() returns at the first call. Both accessors are synchronized, so the
 * first caller creates the proxy and later callers get the cached one. Both endpoints POST uid,
 * sign, object id and an integer score, and emit the parsed BaseResult as an Rx Observable.
 */
package com.umeng.umzid.pro;

import com.solmetec.library.base.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The base library's score calls to the same backend as {@link AppApi}: {@link #comicService()} scores a
 * comic and {@link #novelService()} a novel (type 1002). A score is 0-100.
 */
public class ScoreApi {
    /**
     * Cached once created; a proxy keeps the Retrofit instance it was made from even if AppApi
     * later builds a new one.
     */
    private static ComicService comicService;
    private static NovelService novelService;

    /**
     * Synchronized so two threads calling at once can't both see null and create two proxies.
     */
    public static synchronized ComicService comicService() {
        if (comicService == null) {
            comicService = AppApi.retrofit().create(ComicService.class);
        }
        return comicService;
    }

    public static synchronized NovelService novelService() {
        if (novelService == null) {
            novelService = AppApi.retrofit().create(NovelService.class);
        }
        return novelService;
    }

    public interface ComicService {
        @FormUrlEncoded
        @POST("api/score/comic")
        Observable<BaseResult> scoreComic(@Field("uid") String uid, @Field("sign") String sign,
                                 @Field("object_id") String objectId, @Field("score") int score);
    }

    public interface NovelService {
        @FormUrlEncoded
        @POST("api/score/novel")
        Observable<BaseResult> scoreNovel(@Field("uid") String uid, @Field("sign") String sign,
                                 @Field("object_id") String objectId, @Field("score") int score);
    }
}
