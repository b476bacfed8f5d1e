package com.app.imranseries.rest;

import com.app.imranseries.callback.CallbackConfig;
import com.app.imranseries.callback.CallbackLabel;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.callback.CallbackPostDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * REST API access points
 */
public interface ApiInterface {

    // category json
    @GET("posts/default?alt=json")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackLabel> getLabel();

    /**
     * max-age=0 asks for a fresh response on every call. Relative paths resolve against the blog
     * base URL from RestAdapter.
     */
    @GET("posts/search")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackPost> searchPosts(@Query("q") String search, @Query("key") String key, @Query("maxResults") int per_page);

    @GET("posts")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackPost> listPostsByLabel(@Query("labels") String labels, @Query("orderBy") String order_by, @Query("key") String key);

    /**
     * A null pageToken is left out of the query by Retrofit, which fetches the first page.
     */
    @GET("posts")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackPost> listPagedPosts(@Query("labels") String labels, @Query("orderBy") String order_by, @Query("key") String key, @Query("maxResults") int max_results, @Query("pageToken") String pageToken);

    @GET("posts")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackPost> listPostsPaged(@Query("orderBy") String order_by, @Query("key") String key, @Query("maxResults") int max_results, @Query("pageToken") String pageToken);

    /**
     * "." resolves to the base URL itself. For blog id 42 that is .../blogs/42/.
     */
    @GET(".")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackPostDetail> getPostDetail(@Query("key") String key);

    // app configuration
    @GET("uc?export=download")
    @Headers({"Cache-Control: max-age=0", "Data-Agent: Blogger Ebook App"})
    Call<CallbackConfig> getConfig(
            @Query("id") String id
    );

}
