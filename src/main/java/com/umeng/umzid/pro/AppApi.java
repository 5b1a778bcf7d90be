/*
 * service() builds the Retrofit interface once from retrofit(), which builds one OkHttpClient
 * whose interceptor adds the session to every request URL. Each response passes through
 * EnvelopeConverterFactory. It reads code and message first, raises the session event, and then
 * chooses how to read data from the raw type the call declares. The Rx call adapter makes every
 * call an Observable, so conversion failures, ApiException included, reach subscribers as onError.
 */
package com.umeng.umzid.pro;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnono.meta.bean.BoxHomeBean;
import com.pelnono.meta.bean.BoxShopBean;
import com.pelnono.meta.bean.BoxesCreateBean;
import com.pelnono.meta.bean.ConvertBean;
import com.pelnono.meta.bean.LoginBean;
import com.pelnono.meta.bean.MyOrderInfoBean;
import com.pelnono.meta.bean.YHLoginInfo;
import com.pelnono.meta.pay.OrderInfo;
import com.solmetec.library.base.bean.BaseConvertResult;
import com.solmetec.library.base.bean.BaseResult;
import com.solmetec.library.base.bean.ConvertData;
import com.solmetec.library.utils.EventBusUtils;
import com.solmetec.library.utils.UserSession;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's backend API. Every call carries the saved session as uid and sign. Answers are the
 * {code, message, data} envelope: a ConvertData bean converts itself, a list is data.list, any
 * other bean is data (with code and message for a BaseResult). A list or plain bean whose
 * answer is not a success fails with the backend's message. The base URL is the system property
 * "pelnono.api", by default the backend on this machine.
 */
public class AppApi {

    /**
     * Used only when the system property is unset. The property is read once, when retrofit()
     * first builds the instance.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    /** The backend's code for a session that is no longer valid; the app then logs out. */
    static final String CODE_SESSION_INVALID = "401";
    /**
     * Both are built lazily and kept for the life of the process. Both getters synchronize on the
     * AppApi class, so concurrent first calls still build only one instance.
     */
    private static Retrofit retrofit;
    private static Service service;

    public static synchronized Service service() {
        if (service == null) {
            service = retrofit().create(Service.class);
        }
        return service;
    }

    /** The Retrofit of the backend, shared with the library's own API holders. */
    static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // The interceptor reads UserSession as each request is sent, not when the client is
            // built, so a later login is picked up without rebuilding anything.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The session parameters go into the URL, for form POSTs too, and never
                        // into the form body.
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("uid", UserSession.userId)
                                .addQueryParameter("sign", UserSession.tempId)
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
            // Only the envelope converter is registered, so every response body goes through it,
            // whatever type the call declares.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("pelnono.api", DEFAULT_BASE_URL))
                    .client(client)
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public interface Service {
        @GET("api/user/info")
        Observable<YHLoginInfo> userInfo();

        @GET("api/boxes/goods")
        Observable<List<BoxShopBean>> boxGoods(@Query("boxes_id") String boxesId);

        @GET("api/boxes/list")
        Observable<List<BoxHomeBean>> boxList(@Query("page") int page, @Query("page_size") int pageSize);

        @FormUrlEncoded
        @POST("api/order/pay")
        Observable<OrderInfo> payOrder(@Field("order_id") String orderId, @Field("pay_type") String payType);

        @GET("api/transfer/list")
        Observable<List<MyOrderInfoBean>> transferList(@Query("page") int page, @Query("page_size") int pageSize,
                                            @Query("type") String type);

        @GET("api/boxes/info")
        Observable<BoxHomeBean> boxInfo(@Query("boxes_id") String boxesId);

        @GET("api/goods/mine")
        Observable<List<ConvertBean.GoodsBean>> myGoods(@Query("page") int page, @Query("page_size") int pageSize);

        @FormUrlEncoded
        @POST("api/user/realname")
        Observable<BaseResult> verifyRealName(@Field("realname") String name, @Field("id_number") String idCard);

        @GET("api/order/list")
        Observable<List<MyOrderInfoBean>> orderList(@Query("page") int page, @Query("page_size") int pageSize);

        @FormUrlEncoded
        @POST("api/user/login")
        Observable<LoginBean> login(@Field("mobile") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("api/sms/send")
        Observable<BaseResult> sendSmsCode(@Field("mobile") String phone);

        @FormUrlEncoded
        @POST("api/user/mobile")
        Observable<BaseResult> changePhone(@Field("mobile") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("api/order/cancel")
        Observable<BaseConvertResult> cancelOrder(@Field("order_id") String orderId);

        @FormUrlEncoded
        @POST("api/transfer/cancel")
        Observable<BaseConvertResult> cancelTransfer(@Field("order_id") String orderId);

        @GET("api/goods/info")
        Observable<ConvertBean.GoodsBean> goodsInfo(@Query("boxes_id") String boxId, @Query("goods_id") String goodsId);

        @FormUrlEncoded
        @POST("api/boxes/create")
        Observable<BoxesCreateBean> createBoxOrder(@Field("boxes_id") String boxesId);

        @FormUrlEncoded
        @POST("api/order/pay/notify")
        Observable<BaseResult> reportPayment(@Field("order_id") String orderId, @Field("pay_type") String payType);

        @FormUrlEncoded
        @POST("api/transfer/receive")
        Observable<BaseConvertResult> receiveTransfer(@Field("order_id") String orderId);

        @FormUrlEncoded
        @POST("api/cdkey/exchange")
        Observable<ConvertBean> exchangeCdKey(@Field("code") String code);

        @FormUrlEncoded
        @POST("api/transfer/create")
        Observable<BaseResult> createTransfer(@Field("goods_ids") String goodIds, @Field("mobile") String mobile);
    }

    /** A refused call whose answer has no bean to carry the backend's message. */
    public static class ApiException extends IOException {
        /**
         * The backend's code as a string, kept so subscribers can tell refusals apart.
         */
        public final String code;

        ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Reads the envelope into the type that the call declares. */
    static class EnvelopeConverterFactory extends Converter.Factory {
        /**
         * One Gson instance serves all calls. Retrofit asks for a converter per service method,
         * and each gets its own lambda that captures that method's type.
         */
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                // The whole body is parsed first, so every answer must carry code and message at
                // the top level.
                JsonObject envelope = new JsonParser().parse(body.charStream()).getAsJsonObject();
                String code = envelope.get("code").getAsString();
                String message = envelope.get("message").getAsString();
                // Posts event 106 for the session code before any type handling. It is raised even
                // when the call goes on to return a BaseResult or ConvertData bean.
                if (CODE_SESSION_INVALID.equals(code)) {
                    EventBusUtils.postEvent(106, null);
                }
                // For List<BoxShopBean>, raw is List, while type keeps the element type for Gson.
                Class<?> raw = type instanceof ParameterizedType
                        ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
                try {
                    if (ConvertData.class.isAssignableFrom(raw)) {
                        // ConvertData beans are built through their no-argument constructor and
                        // convert the whole envelope. They see the code before any success check
                        // and decide failure themselves.
                        return ((ConvertData<?>) raw.newInstance()).convert(envelope);
                    }
                } catch (IOException e) {
                    // IOExceptions from convert pass through as they are. Reflection and other
                    // failures are wrapped, so subscribers always get an IOException.
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
                // Only the string 200 counts as success. A numeric 200 in the JSON reads the same
                // through getAsString.
                boolean success = "200".equals(code);
                if (!success && !BaseResult.class.isAssignableFrom(raw)) {
                    // For example, code 500 on a List call throws ApiException carrying 500 and
                    // the message, while the same code on a BaseResult call carries on.
                    throw new ApiException(code, message);
                }
                JsonElement data = envelope.get("data");
                if (List.class.isAssignableFrom(raw)) {
                    return gson.fromJson(data.getAsJsonObject().get("list"), type);
                }
                // A missing data field reads as an empty object, so a BaseResult bean is still
                // built.
                Object bean = gson.fromJson(data == null ? new JsonObject() : data, type);
                // Code and message come from the envelope, so callers check success on the
                // returned bean itself.
                if (bean instanceof BaseResult) {
                    ((BaseResult) bean).setCode(code);
                    ((BaseResult) bean).setMessage(message);
                }
                return bean;
            };
        }
    }
}
