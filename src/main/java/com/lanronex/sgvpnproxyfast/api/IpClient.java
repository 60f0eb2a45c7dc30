/*
 * Declares a Retrofit service that fetches an IP lookup as JSON into IpApiModel. A Companion
 * singleton keeps a mutable base URL and builds the proxy with a Gson converter on demand.
 */
package com.lanronex.sgvpnproxyfast.api;

import com.lanronex.sgvpnproxyfast.api.model.IpApiModel;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IpClient {

    /**
     * The ip argument fills {ip}, so getIpAdress(v) requests json/v relative to BASE_URL, with
     * Retrofit URL-encoding the value.
     */
    @GET("json/{ip}")
    Call<IpApiModel> getIpAdress(@Path("ip") String ip);

    IpClient.Companion Companion = IpClient.Companion.INSTANCE;

    public static final class Companion {
        public static final IpClient.Companion INSTANCE = new IpClient.Companion();
        private static String BASE_URL = "http://ip-api.com/";

        private Companion() {
        }

        public final String getBASE_URL() {
            return BASE_URL;
        }

        public final void setBASE_URL(String baseUrl) {
            BASE_URL = baseUrl;
        }

        public final IpClient create() {
            // Builds a fresh Retrofit instance per call, reading BASE_URL at that moment.
            return (new Retrofit.Builder()).addConverterFactory(GsonConverterFactory.create()).baseUrl(BASE_URL).build().create(IpClient.class);
        }
    }
}
