/*
 * Builds a Retrofit client with Gson conversion on the first GetAPI call and returns that same
 * instance afterwards. The base URL is taken from the himnario.api system property if it is set.
 */
package com.sollebex.himnario.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {

    private static Retrofit retrofit = null;
    public static final String BASE_URL = System.getProperty("himnario.api", "http://203.0.113.10:85/");


    public static Retrofit GetAPI() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


}
