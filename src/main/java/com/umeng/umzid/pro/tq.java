package com.umeng.umzid.pro;

import com.solmetec.library.base.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The base library's score calls to the same backend as {@link AppApi}: {@link #b()} scores a comic
 * and {@link #c()} a novel (type 1002). A score is 0-100.
 */
public class tq {
    private static a comicService;
    private static b novelService;

    public static synchronized a b() {
        if (comicService == null) {
            comicService = AppApi.retrofit().create(a.class);
        }
        return comicService;
    }

    public static synchronized b c() {
        if (novelService == null) {
            novelService = AppApi.retrofit().create(b.class);
        }
        return novelService;
    }

    public interface a {
        @FormUrlEncoded
        @POST("api/score/comic")
        Observable<BaseResult> a(@Field("uid") String uid, @Field("sign") String sign,
                                 @Field("object_id") String objectId, @Field("score") int score);
    }

    public interface b {
        @FormUrlEncoded
        @POST("api/score/novel")
        Observable<BaseResult> b(@Field("uid") String uid, @Field("sign") String sign,
                                 @Field("object_id") String objectId, @Field("score") int score);
    }
}
