/*
 * Builds five Retrofit clients in one pass, each bound to its own base URL from InterfaceConstants
 * with a slash appended, and hands out service proxies for them. Every client gets a separate
 * OkHttpClient whose only interceptor logs requests and responses at body level. Each also gets
 * the same custom Gson converter and RxJava2 call adapter, so service methods can return RxJava2
 * types. The constructor runs all setup, so the five fields are filled before any create method
 * can be called. Callers reach the shared object through getInstance, then pick the create method
 * that matches the server their service interface targets.
 */
package com.ralsavan.country.data.service.base;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.CustomGsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClientBak {

    private Retrofit toAfricaRetrofit;
    private Retrofit mcRetrofit;
    private Retrofit commonRetrofit;
    private Retrofit cmsRetrofit;
    private Retrofit mobileRetrofit;

    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static RetrofitClientBak client;

    /**
     * Synchronized so two threads calling at once cannot both see null and each build a set of
     * clients; later calls return the same object.
     */
    public static synchronized RetrofitClientBak getInstance() {
        if (client == null) {
            client = new RetrofitClientBak();
        }

        return client;
    }

    /**
     * Public, so code that calls new directly gets a second, independent set of five clients
     * alongside the shared one.
     */
    public RetrofitClientBak() {
        initRetrofit();
    }

    private void initRetrofit() {
        //to africa---------------------------------------------------------------------------------

        //创建日志拦截器
        HttpLoggingInterceptor videoInterceptor = new HttpLoggingInterceptor();
        //自定义日志级别
        videoInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttpclient
        OkHttpClient videoClient = new OkHttpClient.Builder().addInterceptor(videoInterceptor).build();
        // Retrofit refuses a base URL whose path does not end in a slash, hence the appended one;
        // client, converter and call adapter are fixed at build time.
        toAfricaRetrofit = new Retrofit.Builder()
                .baseUrl(InterfaceConstants.TOAFRICA_API_URL + "/")
                .client(videoClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //user center---------------------------------------------------------------------------------

        //创建日志拦截器
        HttpLoggingInterceptor userCenterInterceptor = new HttpLoggingInterceptor();
        //自定义日志级别
        userCenterInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttpclient
        OkHttpClient userCenterClient = new OkHttpClient.Builder().addInterceptor(userCenterInterceptor).build();
        // Same setup as above but aimed at the B2C URL, which createMcService targets.
        mcRetrofit = new Retrofit.Builder()
                .baseUrl(InterfaceConstants.TOAFRICA_API_URL_B2C + "/")
                .client(userCenterClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //common-----------------------------------------------------------------------------------

        //创建日志拦截器
        HttpLoggingInterceptor commonInterceptor = new HttpLoggingInterceptor();
        //自定义日志级别
        commonInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttpclient
        OkHttpClient commonClient = new OkHttpClient.Builder().addInterceptor(commonInterceptor).build();
        // Common endpoints get their own client and interceptor rather than reusing one built
        // above.
        commonRetrofit = new Retrofit.Builder()
                .baseUrl(InterfaceConstants.COMMON_API_URL + "/")
                .client(commonClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //cms------------------------------------------------------------------------------------

        //创建日志拦截器
        HttpLoggingInterceptor cmsInterceptor = new HttpLoggingInterceptor();
        //自定义日志级别
        cmsInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttpclient
        OkHttpClient cmsClient = new OkHttpClient.Builder().addInterceptor(cmsInterceptor).build();
        cmsRetrofit = new Retrofit.Builder()
                .baseUrl(InterfaceConstants.CMS_API_URL + "/")
                .client(cmsClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //mobile---------------------------------------------------------------------------------

        //创建日志拦截器
        HttpLoggingInterceptor mobileInterceptor = new HttpLoggingInterceptor();
        //自定义日志级别
        mobileInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建okhttpclient
        OkHttpClient mobileClient = new OkHttpClient.Builder().addInterceptor(mobileInterceptor).build();
        // Level.BODY on each of these clients writes the full headers and bodies of every call to
        // the log.
        mobileRetrofit = new Retrofit.Builder()
                .baseUrl(InterfaceConstants.API_MOBILE + "/")
                .client(mobileClient)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit.create requires clazz to be an interface and returns a proxy whose annotated
     * methods send requests to the to-Africa base URL.
     */
    public <T> T createToAfricaService(Class<T> clazz) {
        return toAfricaRetrofit.create(clazz);
    }

    /**
     * Binds clazz to the B2C client held in mcRetrofit.
     */
    public <T> T createMcService(Class<T> clazz) {
        return mcRetrofit.create(clazz);
    }

    public <T> T createCommonService(Class<T> clazz) {
        return commonRetrofit.create(clazz);
    }

    public <T> T createCmsService(Class<T> clazz) {
        return cmsRetrofit.create(clazz);
    }

    /**
     * The create methods all follow this pattern; choosing the wrong one sends the interface's
     * relative paths to a different host.
     */
    public <T> T createMobileService(Class<T> clazz) {
        return mobileRetrofit.create(clazz);
    }


}
