/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, so Retrofit builds the
 * implementation and each method turns its string map into one request. Methods marked GET send
 * the map as URL query parameters, while those marked FormUrlEncoded and POST send it as form
 * fields in the body. Except for the PDF download, every reply is parsed into an IMuseResponse
 * wrapping the payload type named in the generic. Every path is relative, so it resolves against
 * the service's base URL, and the museapi/ ones land under that subpath. Nothing is sent until the
 * caller executes or enqueues the returned Call; the PDF download is the one suspend-style method
 * instead.
 */
package app.api;

import com.google.gson.JsonElement;
import com.fenveria.tsf.imuse.api.bean.About;
import com.fenveria.tsf.imuse.api.bean.Banner;
import com.fenveria.tsf.imuse.api.bean.HiddenRewardStatus;
import com.fenveria.tsf.imuse.api.bean.HomeInfo;
import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.api.bean.HouseInfo;
import com.fenveria.tsf.imuse.api.bean.IMuseResponse;
import com.fenveria.tsf.imuse.api.bean.ImMap;
import com.fenveria.tsf.imuse.api.bean.Keyword;
import com.fenveria.tsf.imuse.api.bean.LogoutInfo;
import com.fenveria.tsf.imuse.api.bean.News;
import com.fenveria.tsf.imuse.api.bean.Privacy;
import com.fenveria.tsf.imuse.api.bean.QA;
import com.fenveria.tsf.imuse.api.bean.Record;
import com.fenveria.tsf.imuse.api.bean.RewardStatus;
import com.fenveria.tsf.imuse.api.bean.SciAbout;
import com.fenveria.tsf.imuse.api.bean.Seal;
import com.fenveria.tsf.imuse.api.bean.SealRewardStatus;
import com.fenveria.tsf.imuse.api.bean.SealTask;
import com.fenveria.tsf.imuse.api.bean.SealTaskQR;
import com.fenveria.tsf.imuse.api.bean.SealUserTaskLog;
import com.fenveria.tsf.imuse.api.bean.Souvenir;
import com.fenveria.tsf.imuse.api.bean.StampAbout;
import com.fenveria.tsf.imuse.api.bean.UserInfo;
import com.fenveria.tsf.imuse.api.bean.UserSealStatus;
import com.fenveria.tsf.model.GallaTro;
import com.fenveria.tsf.model.BeaconPushData;
import com.fenveria.tsf.model.Event;
import com.fenveria.tsf.model.Floor;
import com.fenveria.tsf.model.GeofenceData;
import com.fenveria.tsf.model.Login;
import com.fenveria.tsf.model.Marketing;
import com.fenveria.tsf.model.Mission;
import com.fenveria.tsf.model.NineGridData;
import com.fenveria.tsf.model.TortaNor;
import com.fenveria.tsf.model.Path;
import com.fenveria.tsf.model.PoiCategory;
import com.fenveria.tsf.model.Reward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Which keys each endpoint expects is not fixed by these signatures; every method takes a plain
 * string map and forwards it unchanged.
 */
public interface IMuseApi {
    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value in the map
     * when the request is built.
     */
    @GET("get_navi_route_xy")
    Call<IMuseResponse<ArrayList<Path>>> getNaviRoute(@QueryMap Map<String, String> map);

    @GET("get_navi_nearby_type")
    Call<IMuseResponse<ArrayList<Path>>> getNaviNearbyType(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded is required for FieldMap, and Retrofit refuses a FieldMap method without it;
     * each entry is sent URL-encoded as name=value in the body.
     */
    @FormUrlEncoded
    @POST("get_beacon")
    Call<IMuseResponse<ArrayList<BeaconPushData>>> getBeacons(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_geofence")
    Call<IMuseResponse<List<GeofenceData>>> getGeofences(@FieldMap Map<String, String> map);


    /**
     * The payload is left as a raw Gson JsonElement tree, so its shape is not checked here and the
     * caller must walk it.
     */
    @FormUrlEncoded
    @POST("record")
    Call<IMuseResponse<JsonElement>> record(@FieldMap Map<String, String> map);

    @GET("get_floor")
    Call<IMuseResponse<List<Floor>>> getFloors(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_building")
    Call<IMuseResponse<List<House>>> getBuildings(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_event")
    Call<IMuseResponse<List<Event>>> getEvents(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_banner")
    Call<IMuseResponse<List<Banner>>> getBanners(@FieldMap Map<String, String> map);

    /**
     * The payload is parsed as a map from string keys to lists of TortaNor, one list per key of
     * the JSON object.
     */
    @FormUrlEncoded
    @POST("get_theme_guide")
    Call<IMuseResponse<HashMap<String, List<TortaNor>>>> getThemeGuide(@FieldMap Map<String, String> map);

    /**
     * Like record, get_info and get_notice keep their payload as an untyped JsonElement.
     */
    @FormUrlEncoded
    @POST("get_info")
    Call<IMuseResponse<JsonElement>> getInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_notice")
    Call<IMuseResponse<JsonElement>> getNotices(@FieldMap Map<String, String> map);

    /**
     * Unlike most endpoints, the nine-grid pair uses GET, so their parameters travel in the URL
     * rather than the body.
     */
    @GET("get_nine_grid")
    Call<IMuseResponse<NineGridData>> getNineGrid(@QueryMap Map<String, String> map);

    @GET("get_ninegrid_marketing")
    Call<IMuseResponse<Marketing>> getNineGridMarketing(@QueryMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_qalist")
    Call<IMuseResponse<List<QA>>> getQaList(@FieldMap Map<String, String> map);

    /**
     * The about path is declared twice: this method parses its payload as SciAbout, while getAbout
     * at the end of the interface parses the same path as About.
     */
    @FormUrlEncoded
    @POST("about")
    Call<IMuseResponse<SciAbout>> getSciAbout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_ar_guider")
    Call<IMuseResponse<GallaTro>> getGallaTro(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("keywords")
    Call<IMuseResponse<List<Keyword>>> getKeywords(@FieldMap Map<String, String> map);

    /**
     * A payload typed as Object gives Gson no target class, so it builds generic maps, lists,
     * strings, numbers or booleans, and callers can read it only loosely.
     */
    @FormUrlEncoded
    @POST("set_beacon")
    Call<IMuseResponse<Object>> setBeacon(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("record_keyword")
    Call<IMuseResponse<Object>> recordKeyword(@FieldMap Map<String, String>map);


    @FormUrlEncoded
    @POST("mapphoto")
    Call<IMuseResponse<List<ImMap>>> getMapPhotos(@FieldMap Map<String, String> map);


    /**
     * The mission endpoints all use GET with query parameters.
     */
    @GET("get_mission_complete")
    Call<IMuseResponse<Object>> getMissionComplete(@QueryMap Map<String, String> map);

    @GET("get_mission_reward")
    Call<IMuseResponse<Object>> getMissionReward(@QueryMap Map<String, String> map);

    /**
     * get_mission is declared twice: here the reply is parsed as a list of Mission, and
     * getMissionRewards below parses the same path as a list of Reward, keeping only the fields
     * each class maps.
     */
    @GET("get_mission")
    Call<IMuseResponse<List<Mission>>> getMissions(@QueryMap Map<String, String> map);

    @GET("get_mission")
    Call<IMuseResponse<List<Reward>>> getMissionRewards(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_gift")
    Call<IMuseResponse<List<Souvenir>>> getSouvenirs(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("generate_reward_qr")
    Call<IMuseResponse<Object>> generateRewardQr(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_seal")
    Call<IMuseResponse<List<Seal>>> getSeals(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("generate_task_qr")
    Call<IMuseResponse<SealTaskQR>> generateTaskQr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_task")
    Call<IMuseResponse<List<SealTask>>> getSealTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_zone_index")
    Call<IMuseResponse<HomeInfo>> getZoneIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_zone_info")
    Call<IMuseResponse<HouseInfo>> getZoneInfo(@FieldMap Map<String, String> map);


    /**
     * check_login returns an untyped payload, while the three login methods below share the Login
     * result type and differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("check_login")
    Call<IMuseResponse<Object>> checkLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("fb_login")
    Call<IMuseResponse<Login>> loginFacebook(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("google_login")
    Call<IMuseResponse<Login>> loginGoogle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("login")
    Call<IMuseResponse<Login>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_news")
    Call<IMuseResponse<List<News>>> getNewsByZone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("submit_seal_task")
    Call<IMuseResponse<Object>> submitSealTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_seal_qr_code")
    Call<IMuseResponse<Object>> getSealQrCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_privacy")
    Call<IMuseResponse<List<Privacy>>> getPrivacy(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("revoke_user")
    Call<IMuseResponse<Object>> revokeUser(@FieldMap Map<String, String> map);


    /**
     * The wf_ paths come in two sets: these post to the root, and the museapi/ versions further
     * down post to the same names under that subpath.
     */
    @FormUrlEncoded
    @POST("wf_reward_qr")
    Call<IMuseResponse<Object>> submitWfRewardQr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wf_reward_pc")
    Call<IMuseResponse<Object>> submitWfRewardPc(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wf_task_qr")
    Call<IMuseResponse<Object>> submitWfTaskQr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("logout")
    Call<IMuseResponse<LogoutInfo>> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_user_info")
    Call<IMuseResponse<UserInfo>> getUserInfo(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_user_task_log")
    Call<IMuseResponse<SealUserTaskLog>> getUserTaskLog(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_app_category")
    Call<IMuseResponse<List<PoiCategory>>> getPoiCategories(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("get_user_records")
    Call<IMuseResponse<Record>> getUserRecords(@FieldMap Map<String, String> map);


    /**
     * A Kotlin suspend function seen from Java: the trailing Continuation receives the
     * ResponseBody, and the Object return is either that result or the coroutine suspension
     * marker. Streaming makes Retrofit hand back the body without reading it into memory, so the
     * caller must read and close it.
     */
    @FormUrlEncoded
    @Streaming
    @POST("get_user_task_log_pdf")
    Object downloadUserTaskLogPdf(@FieldMap Map<String, String> map, Continuation<? super ResponseBody> continuation);

    /**
     * The museapi/ prefix is part of the relative path itself, so these calls share the same
     * Retrofit instance and base URL as the root endpoints.
     */
    @FormUrlEncoded
    @POST("museapi/wf_hidden_reward")
    Call<IMuseResponse<Object>> submitHiddenReward(@FieldMap Map<String, String> map);

    /**
     * Same UserInfo result type as getUserInfo, fetched from the museapi/ subpath.
     */
    @FormUrlEncoded
    @POST("museapi/get_user_info")
    Call<IMuseResponse<UserInfo>> getMuseUserInfo(@FieldMap Map<String, String> map);

    /**
     * Both status maps are keyed by the string keys of the JSON object, with one status object per
     * key.
     */
    @FormUrlEncoded
    @POST("get_task_reward_status")
    Call<IMuseResponse<HashMap<String, SealRewardStatus>>> getTaskRewardStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_user_seal_status")
    Call<IMuseResponse<HashMap<String, UserSealStatus>>> getUserSealStatus(@FieldMap Map<String, String> map);

    /**
     * Reward and hidden-reward statuses come back as lists rather than keyed maps.
     */
    @FormUrlEncoded
    @POST("museapi/get_reward_status")
    Call<IMuseResponse<List<RewardStatus>>> getRewardStatus(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("museapi/wf_reward_qr")
    Call<IMuseResponse<Object>> submitMuseRewardQr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("museapi/wf_reward_pc")
    Call<IMuseResponse<Object>> submitMuseRewardPc(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("museapi/wf_task_qr")
    Call<IMuseResponse<Object>> submitMuseWfTaskQr(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("museapi/get_seal_countdown")
    Call<IMuseResponse<StampAbout>> getSealCountdown(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("museapi/get_hidden_reward_status")
    Call<IMuseResponse<List<HiddenRewardStatus>>> getHiddenRewardStatus(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("about")
    Call<IMuseResponse<About>> getAbout(@FieldMap Map<String, String> map);



}
