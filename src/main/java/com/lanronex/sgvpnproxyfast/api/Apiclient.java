/*
 * Declares a Retrofit service for three JSON documents, base.json, server.json and ads.json,
 * parsed into CredentialModel, ServerResponseModel and Ads and resolved against a mutable base
 * URL. A Companion singleton holds that URL and builds the proxy with a Gson converter.
 */
package com.lanronex.sgvpnproxyfast.api;

import com.lanronex.sgvpnproxyfast.api.model.Ads;
import com.lanronex.sgvpnproxyfast.api.model.CredentialModel;
import com.lanronex.sgvpnproxyfast.api.model.ServerResponseModel;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface Apiclient {

    @GET("base.json")
    Call<CredentialModel> getDefaultServer();

    @GET("server.json")
    Call<ServerResponseModel> getServer();

    @GET("ads.json")
    Call<Ads> getAds();

    Apiclient.Companion Companion = Apiclient.Companion.INSTANCE;

    public static final class Companion {
        public static final Apiclient.Companion INSTANCE = new Apiclient.Companion();
        /**
         * BASE_URL is static, so a change made through setBASE_URL is seen by every later create()
         * call, while proxies built earlier keep the URL they were built with.
         */
        private static String BASE_URL = "https://api.example/data/";

        private Companion() {
        }

        public final String getBASE_URL() {
            return BASE_URL;
        }

        public final void setBASE_URL(String baseUrl) {
            BASE_URL = baseUrl;
        }

        /**
         * Builds a new Retrofit instance on every call. Retrofit rejects a base URL whose path
         * does not end in "/", so relative paths such as "ads.json" resolve under the base path.
         */
        public final Apiclient create() {
            return (new Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create()).baseUrl(BASE_URL).build().create(Apiclient.class);
        }
    }
}
