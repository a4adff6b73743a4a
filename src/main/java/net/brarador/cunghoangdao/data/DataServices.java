/*
 * Wraps each remote endpoint of ICallMyApiForApp in a static method that builds a fresh Retrofit
 * service, queues one call and reports the outcome to an IResultListener. Every method follows the
 * same shape. A 2xx response hands the decoded body to onSuccess, and any other status hands the
 * HTTP message to onFail. A transport or body-conversion error hands the throwable's message to
 * onFail. All methods share one lenient Gson for decoding. The methods return void and keep no
 * reference to the Call, so a caller cannot cancel a request, and a null listener makes a call
 * fire-and-forget.
 */
package net.brarador.cunghoangdao.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import net.brarador.cunghoangdao.interfaces.ICallMyApiForApp;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.AppVersionModel;
import net.brarador.cunghoangdao.models.response.ResponseDailyZodiacInfoModel;
import net.brarador.cunghoangdao.models.response.ResponseQuizDetailModel;
import net.brarador.cunghoangdao.models.response.ResponseQuizListModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryDetailModel;
import net.brarador.cunghoangdao.models.response.ResponseStoryListModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataServices {

    /**
     * One Gson instance, built with setLenient so the converter accepts JSON that strict parsing
     * would reject, is shared by every Retrofit instance this class builds; Gson instances are
     * thread-safe, so concurrent callbacks can use it.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    /**
     * System property that, when set, replaces the base URL given by each call, e.g.
     * "http://127.0.0.1:8080/".
     */
    public static final String KEY_BASE_URL = "cunghoangdao.api.url";

    /**
     * Retrofit requires a base URL ending in "/" and throws IllegalArgumentException otherwise. A
     * new Retrofit instance is created on every call. The KEY_BASE_URL setting, when present, is
     * used instead of the given URL.
     */
    private static ICallMyApiForApp createRetrofitService(final String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(KEY_BASE_URL, baseUrl))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // The generated proxy only creates Call objects; nothing goes over the network until the
        // caller enqueues one.
        return retrofit.create(ICallMyApiForApp.class);
    }

    /**
     * Sends cungId as given, with no range check, and reports through the listener rather than a
     * return value; the method returns as soon as the call is queued.
     */
    public static void postDailyZodiacInfoToServer(int cungId, final IResultListener<ResponseDailyZodiacInfoModel> iResultListener){
        Call<ResponseDailyZodiacInfoModel> call = createRetrofitService("https://zodiac-api.example/").postDailyZodiacInfo(cungId);
        // enqueue runs the request asynchronously, so the callbacks below fire after this method
        // has already returned.
        call.enqueue(new Callback<ResponseDailyZodiacInfoModel>() {
            @Override
            public void onResponse(Call<ResponseDailyZodiacInfoModel> call, Response<ResponseDailyZodiacInfoModel> response) {
                // An HTTP error status goes to onFail with the status message. A successful
                // response can still carry a null body.
                if(response.isSuccessful() && iResultListener != null){
                    iResultListener.onSuccess(response.body());
                } else if(iResultListener != null){
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseDailyZodiacInfoModel> call, Throwable t) {
                if(iResultListener != null){
                    // Throwable.getMessage() can be null, so onFail may receive null here; the
                    // listener is notified before the debug line is logged.
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail:" + t.getMessage());
            }
        });
    }

    /**
     * Keyword, LoadType and ContentId are handed to postStoryList unchanged, with no checks on any
     * of them.
     */
    public static void postStoryListToServer(String Keyword, int LoadType, int ContentId, final IResultListener<ResponseStoryListModel> iResultListener){
        Call<ResponseStoryListModel> call = createRetrofitService("https://zodiac-api.example/").postStoryList(Keyword, LoadType, ContentId);
        call.enqueue(new Callback<ResponseStoryListModel>() {
            @Override
            public void onResponse(Call<ResponseStoryListModel> call, Response<ResponseStoryListModel> response) {
                if(response.isSuccessful() && iResultListener != null){
                    // The same null-body case as the daily method applies, so listeners of story
                    // lists must handle a null result too.
                    iResultListener.onSuccess(response.body());
                } else if(iResultListener != null){
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseStoryListModel> call, Throwable t) {
                // Unlike the other methods in this class, this failure path writes no debug log;
                // only the listener learns of the error.
                if(iResultListener != null){
                    iResultListener.onFail(t.getMessage());
                }
            }
        });
    }

    /**
     * Same parameters and callback pattern as postStoryListToServer, but the call goes to
     * postQuizList and yields a ResponseQuizListModel.
     */
    public static void postQuizListToServer(String Keyword, int LoadType, int ContentId, final IResultListener<ResponseQuizListModel> iResultListener){
        Call<ResponseQuizListModel> call = createRetrofitService("https://zodiac-api.example/").postQuizList(Keyword, LoadType, ContentId);
        call.enqueue(new Callback<ResponseQuizListModel>() {
            @Override
            public void onResponse(Call<ResponseQuizListModel> call, Response<ResponseQuizListModel> response) {
                if(response.isSuccessful() && iResultListener != null){
                    iResultListener.onSuccess(response.body());
                } else if(iResultListener != null){
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseQuizListModel> call, Throwable t) {
                if(iResultListener != null){
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail: " + t.getMessage());
            }
        });
    }

    /**
     * ContentId is the only request value and is not validated before the call is built.
     */
    public static void postQuizDetailToServer(int ContentId, final IResultListener<ResponseQuizDetailModel> iResultListener){
        Call<ResponseQuizDetailModel> call = createRetrofitService("https://zodiac-api.example/").postQuizDetail(ContentId);
        call.enqueue(new Callback<ResponseQuizDetailModel>() {
            @Override
            public void onResponse(Call<ResponseQuizDetailModel> call, Response<ResponseQuizDetailModel> response) {
                if(response.isSuccessful() && iResultListener != null){
                    iResultListener.onSuccess(response.body());
                } else if(iResultListener != null){
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseQuizDetailModel> call, Throwable t) {
                if(iResultListener != null){
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail: " + t.getMessage());
            }
        });
    }

    /**
     * Mirrors postQuizDetailToServer with the story endpoint; a failure message reaches the
     * listener first and is then logged.
     */
    public static void postStoryDetailToServer(int ContentId, final IResultListener<ResponseStoryDetailModel> iResultListener){
        Call<ResponseStoryDetailModel> call = createRetrofitService("https://zodiac-api.example/").postStoryDetail(ContentId);
        call.enqueue(new Callback<ResponseStoryDetailModel>() {
            @Override
            public void onResponse(Call<ResponseStoryDetailModel> call, Response<ResponseStoryDetailModel> response) {
                if(response.isSuccessful() && iResultListener != null){
                    iResultListener.onSuccess(response.body());
                } else if(iResultListener != null){
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseStoryDetailModel> call, Throwable t) {
                if(iResultListener != null){
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail: " + t.getMessage());
            }
        });
    }

    /**
     * The result is a whole List; response.body() can be null, so onSuccess may get null rather
     * than an empty list.
     */
    public static void getLinkAllApps(final IResultListener<List<AppDifferenceModel>> iResultListener) {
        Call<List<AppDifferenceModel>> call = DataServices.createRetrofitService("https://zodiac-api.example/").getResultAppDifferences();
        call.enqueue(new Callback<List<AppDifferenceModel>>() {
            @Override
            public void onResponse(Call<List<AppDifferenceModel>> call, Response<List<AppDifferenceModel>> response) {
                if (response.isSuccessful() && iResultListener != null) {
                    iResultListener.onSuccess(response.body());
                } else if (iResultListener != null) {
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<AppDifferenceModel>> call, Throwable t) {
                if (iResultListener != null) {
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail: " + t.getMessage());
            }
        });
    }

    /**
     * Takes no request value; the listener gets the decoded AppVersionModel, or the status message
     * or error message on failure.
     */
    public static void getResultCheckAppVersionFromServer(final IResultListener<AppVersionModel> iResultListener) {
        Call<AppVersionModel> call = DataServices.createRetrofitService("https://zodiac-api.example/").getResultCheckAppVersion();
        call.enqueue(new Callback<AppVersionModel>() {
            @Override
            public void onResponse(Call<AppVersionModel> call, Response<AppVersionModel> response) {
                if (response.isSuccessful() && iResultListener != null) {
                    iResultListener.onSuccess(response.body());
                } else if (iResultListener != null) {
                    iResultListener.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AppVersionModel> call, Throwable t) {
                if (iResultListener != null) {
                    iResultListener.onFail(t.getMessage());
                }
                CommonUtils.showLogDebug("fail:" + t.getMessage());
            }
        });
    }
}
