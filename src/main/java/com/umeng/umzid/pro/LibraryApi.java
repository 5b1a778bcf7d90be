/*
 * Holds one lazily created Retrofit service for the face list and the voice play report, built
 * from AppApi's Retrofit on the first service() call under the class lock.
 */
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
public class LibraryApi {
    private static Service service;

    public static synchronized Service service() {
        if (service == null) {
            service = AppApi.retrofit().create(Service.class);
        }
        return service;
    }

    public interface Service {
        @GET("api/face/list")
        Observable<FaceUtils.FaceResult> faceList();

        /**
         * The three values go in the POST body, form-encoded as uid, sign and url.
         */
        @FormUrlEncoded
        @POST("api/voice/play")
        Observable<BaseResult> reportVoicePlay(@Field("uid") String uid, @Field("sign") String sign, @Field("url") String voiceUrl);
    }
}
