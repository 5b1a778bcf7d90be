package com.umeng.umzid.pro;

import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.utils.FaceUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The base library's calls to the same backend as {@link AppApi}: the comment faces and the report
 * of a played voice.
 */
public class nq {
    private static a service;

    public static synchronized a b() {
        if (service == null) {
            service = AppApi.retrofit().create(a.class);
        }
        return service;
    }

    public interface a {
        @GET("api/face/list")
        Observable<FaceUtils.FaceResult> a();

        @FormUrlEncoded
        @POST("api/voice/play")
        Observable<BaseResult> a(@Field("uid") String uid, @Field("sign") String sign, @Field("url") String voiceUrl);
    }
}
