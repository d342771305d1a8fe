/*
 * Builds one Retrofit StickerService when the object initializes and hands that same instance to
 * every caller. The OkHttp client sends each request through the ContentHosts interceptor. Gson
 * parses the JSON bodies, and the RxJava2 adapter lets service methods return reactive types.
 */
package net.branera.stickerlibdata.data.remote

import app.transform.ContentHosts
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory

object ServiceProvider {

    const val API_URL = "https://cdn.example/stickerkeyboard/v2/"
    /**
     * RemoteCollectionDataSource appends this to API_URL to build absolute collection URLs.
     */
    const val API_DIRECTORY_COLLECTIONS = "collection/"

    private val okhttpBuilder = OkHttpClient.Builder().addInterceptor(ContentHosts)

    private val stickerServiceBuilder = Retrofit.Builder()
        .client(okhttpBuilder.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(API_URL)
        .build()

    private val stickerService: StickerService = stickerServiceBuilder.create(StickerService::class.java)

    fun getStickerService() = stickerService
}
