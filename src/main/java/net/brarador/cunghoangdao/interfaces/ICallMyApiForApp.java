/*
 * Declares the Retrofit endpoints the app calls. Two GETs fetch static JSON files, an app list and
 * the version codes, and five form-encoded POSTs send ids, keywords or a zodiac number to api
 * paths. Each method returns a Retrofit Call that the caller must execute or enqueue. Relative
 * paths resolve against the base URL the Retrofit instance is built with, and both URL constants
 * here hold the same value.
 */
package net.brarador.cunghoangdao.interfaces;

import java.util.List;

import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.AppVersionModel;
import net.brarador.cunghoangdao.models.response.ResponseDailyZodiacInfoModel;
import net.brarador.cunghoangdao.models.response.ResponseQuizDetailModel;
import net.brarador.cunghoangdao.models.response.ResponseQuizListModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryDetailModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ICallMyApiForApp {
    String WS_API_URL_API = "https://horoscope-app.example/";
    String WS_API_URL_NOT_API = "https://horoscope-app.example/";

    @Headers("Content-Type:application/json")
    @GET("tvpt_apps.json")
    Call<List<AppDifferenceModel>> getResultAppDifferences();

    @Headers("Content-Type:application/json")
    @GET("cunghoangdao_app_version.json")
    Call<AppVersionModel> getResultCheckAppVersion();

    @FormUrlEncoded
    @POST("api/quizdetail")
    Call<ResponseQuizDetailModel> postQuizDetail(@Field("contentId") int contentId);

    /**
     * With FormUrlEncoded, each Field becomes a name=value pair in the request body, and Retrofit
     * leaves out a field whose value is null, such as a null keyword.
     */
    @FormUrlEncoded
    @POST("api/quizlist")
    Call<ResponseQuizListModel> postQuizList(@Field("keyword") String keyword,
                                             @Field("loadType") int loadType,
                                             @Field("contentId") int contentId);

    @FormUrlEncoded
    @POST("api/dailyzodiacinfo")
    Call<ResponseDailyZodiacInfoModel> postDailyZodiacInfo(@Field("zodiac") int zodiac);

    @FormUrlEncoded
    @POST("api/storylist")
    Call<ResponseStoryListModel> postStoryList(@Field("keyword") String keyword,
                                               @Field("loadType") int loadType,
                                               @Field("contentId") int contentId);

    @FormUrlEncoded
    @POST("api/storydetail")
    Call<ResponseStoryDetailModel> postStoryDetail(@Field("contentId") int contentId);
}
