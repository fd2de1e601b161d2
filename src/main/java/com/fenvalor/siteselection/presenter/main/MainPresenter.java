/*
 * Builds Baidu map overlay options for the main map screen from data fetched through DataManager,
 * and hands each result to the MainContract view through its matching ...Success callback. Every
 * network call and every overlay build is registered with addSubscribe, so RxPresenter holds all
 * the subscriptions. Most layers have two builders. The Switch builder reads the untyped
 * BaseResponse kept by getLayerAllData through a Gson tree under a numeric layer key ("1", "2",
 * "3", "5", "7", "8" or "9"), and for keys "1" to "3" it keeps only brands taken from treeType.
 * The direct builder reads the typed lists of MapDefaultDataBean. Builders run on Schedulers.io(),
 * because logo icons are loaded by a blocking call, and their results are observed on the Android
 * main thread before the view is called. The pv helpers instead hide, show or remove overlays that
 * are already on the map, and they do that work on the main thread.
 */
package com.fenvalor.siteselection.presenter.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenvalor.siteselection.app.Constants;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.GlideApp;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.MainContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.MapDefaultDataBean;
import com.fenvalor.siteselection.model.bean.main.PvMapDataBean;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;
import com.fenvalor.siteselection.model.bean.main.TuiJianDianWeiCustomDataBean;
import com.fenvalor.siteselection.model.bean.my.Brands;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.util.ImageUtils;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 主地图 Presenter 管理类 实现 主地图 契约类
 */

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Source of every network observable used below; it is set once, by the injected constructor,
     * and never reassigned.
     */
    private DataManager dataManager;
    /**
     * The injection framework calls this constructor with the DataManager; mView, used by every
     * method below, is inherited from RxPresenter rather than set here.
     */
    @Inject
    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 进入当前城市显示数据
     */
    @Override
    public void getMapDefaultData(RequestBody requestBody) {
        // As its type arguments show, rxSchedulerHelper keeps the BaseResponse stream and
        // handleResult then unwraps it to the bare MapDefaultDataBean, so onNext sees only the
        // payload. Its typed lists (_$1Bean, _$2Bean and so on) match the parameters of the direct
        // init...Marker methods below.
        addSubscribe(dataManager.fetchMapDefaultData(requestBody)
                .compose(RxUtil.<BaseResponse<MapDefaultDataBean>>rxSchedulerHelper())
                .compose(RxUtil.<MapDefaultDataBean>handleResult())
                .subscribeWith(new CommonSubscriber<MapDefaultDataBean>(mView) {
                    // Only onNext is overridden; errors and completion are left to
                    // CommonSubscriber, which is built with mView.
                    @Override
                    public void onNext(MapDefaultDataBean mapDefaultDataBean) {
                        mView.getMapDefaultDataSuccess(mapDefaultDataBean);
                    }

                }));
    }

    /**
     * 获取市区数据
     */
    @Override
    public void getMapShiQuData(RequestBody requestBody) {
        // Same fetch, unwrap and forward pattern as getMapDefaultData, here for a plain list of
        // strings.
        addSubscribe(dataManager.fetchMapShiQuData(requestBody)
                .compose(RxUtil.<BaseResponse<List<String>>>rxSchedulerHelper())
                .compose(RxUtil.<List<String>>handleResult())
                .subscribeWith(new CommonSubscriber<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> stringList) {
                        // The list goes to the view unchanged, so an empty list reaches the view
                        // as empty.
                        mView.getMapShiQuDataSuccess(stringList);
                    }

                }));
    }

    /**
     * 获取全部图层数据，失败时提示服务端信息
     */
    @Override
    public void getLayerAllData(RequestBody requestBody) {
        // handleResult is left out here so that the whole BaseResponse reaches the view; its
        // getData() holds several layers under numeric keys, which the Switch builders later read
        // as a Gson tree.
        addSubscribe(dataManager.fetchLayerAllData(requestBody)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse mapLayerAllDataBean) {
                        // Only code 200 counts as success. Any other code, for example 500, shows
                        // the server message as a short toast, and the view callback is not
                        // called.
                        if (mapLayerAllDataBean.getCode() == 200) {
                            mView.getLayerAllDataSuccess(mapLayerAllDataBean);
                        } else {
                            ToastUtils.showShort(mapLayerAllDataBean.getMessage());
                        }
                    }

                }));
    }

    /**
     * Runs in two stages: the fetched points are turned into markers by initPvMapData on an io
     * thread, and that inner subscription is also passed to addSubscribe so that RxPresenter
     * tracks it as well.
     */
    @Override
    public void getMapPvData(RequestBody requestBody) {
        addSubscribe(dataManager.fetchMapPvData(requestBody)
                .compose(RxUtil.<BaseResponse<List<PvMapDataBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<PvMapDataBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<PvMapDataBean>>(mView) {
                    @Override
                    public void onNext(List<PvMapDataBean> pvMapDataBeans) {
                        // initPvMapData already subscribes on Schedulers.io(); observeOn moves
                        // only the delivery of the finished list to the main thread, where the
                        // view is called.
                        addSubscribe(initPvMapData(pvMapDataBeans)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<OverlayOptions>>() {
                                            @Override
                                            public void accept(List<OverlayOptions> options) throws Exception {
                                                // The list holds one marker for each point whose lat
                                                // and lng are both non-empty.
                                                mView.initPvMapDataSuccess(options);
                                            }
                                        })
                        );
                    }

                }));
    }

    /**
     * 获取汽车商圈网点
     */
    @Override
    public void getQCSQWangDianData(RequestBody requestBody) {
        // Same two-stage shape as getMapPvData: fetch the points, build markers on an io thread,
        // then deliver the markers on the main thread.
        addSubscribe(dataManager.fetchQCSQWangDianData(requestBody)
                .compose(RxUtil.<BaseResponse<List<QCSQWDDataBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<QCSQWDDataBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<QCSQWDDataBean>>(mView) {
                    @Override
                    public void onNext(List<QCSQWDDataBean> qcsqwdDataBeans) {
                        // initQCSQWangDianData loads each logo by a blocking call, which is why it
                        // is subscribed rather than called inline on the main thread.
                        addSubscribe(initQCSQWangDianData(qcsqwdDataBeans)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<OverlayOptions>>() {
                                            @Override
                                            public void accept(List<OverlayOptions> options) throws Exception {
                                                mView.initQCSQWangDianDataSuccess(options);
                                            }
                                        })
                        );
                    }

                }));
    }

    /**
     * 网点定位自定义推荐点位
     */
    @Override
    public void getTuiJianDianWeiDataCustom(RequestBody requestBody, LatLng mClickPointLatLng) {
        // mClickPointLatLng is captured by the anonymous subscriber and passed back unchanged with
        // the result, so the view receives the fetched data together with the point the request
        // was made for.
        addSubscribe(dataManager.fetchTuiJianDianWeiDataCustom(requestBody)
                .compose(RxUtil.<BaseResponse<TuiJianDianWeiCustomDataBean>>rxSchedulerHelper())
                .compose(RxUtil.<TuiJianDianWeiCustomDataBean>handleResult())
                .subscribeWith(new CommonSubscriber<TuiJianDianWeiCustomDataBean>(mView) {
                    @Override
                    public void onNext(TuiJianDianWeiCustomDataBean tuiJianDianWeiCustomDataBean) {
                        // The bean is the payload already unwrapped by handleResult; no check is
                        // made here on its contents.
                        mView.getTuiJianDianWeiDataCustomSuccess(tuiJianDianWeiCustomDataBean, mClickPointLatLng);
                    }
                }));
    }


    /**
     * 设置人口图层显示隐藏
     */
    @Override
    public void excutePvOverlays(List<Overlay> mPvOverlays, int state) {
        // state is passed straight to setPvoverlay, where 1 hides every overlay in the list and
        // any other value shows them.
        addSubscribe(setPvoverlay(mPvOverlays, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // setPvoverlay always emits 200, so this check passes every time the
                        // observable emits.
                        if (integer == 200) {
                            mView.excutePvOverlaysSuccess();
                        }
                    }
                })
        );
    }

    /**
     * 删除人口图层点
     */
    @Override
    public void removePvOverlays(List<Overlay> mPvOverlays, int pvKey) {
        // pvKey takes no part in the removal; it is only handed back to the view after the
        // overlays have been removed.
        addSubscribe(removePvoverlay(mPvOverlays)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 200) {
                            mView.removePvOverlaysSuccess(pvKey);
                        }
                    }
                })
        );
    }

    /**
     * 本品标注开关
     */
    @Override
    public void initBenpinMarkerSwitch(final BaseResponse mapLayerAllBean, List<MultiItemEntity> treeType) {
        // Builds markers from layer "1", keeping only brands in treeType with brandState 2. If
        // either argument is null, the builder emits nothing and this consumer is never called.
        addSubscribe(initBenpinMarkerSwitchData(mapLayerAllBean, treeType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> options) throws Exception {
                        mView.initBenpinMarkerSuccess(options);
                    }
                })
        );
    }


    /**
     * 本品覆盖范围标注开关
     */
    @Override
    public void initBenpinFanweiMarkerSwitch(final BaseResponse mapLayerAllBean, List<MultiItemEntity> treeType,final int coverRange) {
        // coverRange is passed to the builder and also handed back to the view alongside the
        // circle options.
        addSubscribe(initBenpinFanweiMarkerSwitchData(mapLayerAllBean,treeType, coverRange)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> options) throws Exception {
                        mView.initBenpinFanweiMarkerSuccess(options,coverRange);
                    }
                })
        );
    }

    /**
     * 本品直接加载图标
     */
    @Override
    public void initBenpinMarker(List<MapDefaultDataBean._$1Bean> mapDefaultDataBeans) {
        // The direct variant: a null list still yields an empty list, so the view is called even
        // then, unlike the Switch variant on null input.
        addSubscribe(initBenpinMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> mView.initBenpinMarkerSuccess(options)));
    }


    /**
     * 竞品标注开关
     */
    @Override
    public void initJingpinMarkerSwitch(final BaseResponse mapLayerAllBean,List<MultiItemEntity> treeType) {
        // Builds markers from layer "2" of the same BaseResponse, filtered by treeType in the same
        // way as the markers from layer "1".
        addSubscribe(initJingpinMarkerSwitchData(mapLayerAllBean,treeType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> options) throws Exception {
                        mView.initJingpinMarkerSuccess(options);
                    }
                })
        );
    }

    /**
     * 竞品布局直接加载网点标注
     */
    @Override
    public void initJingpinMarker(List<MapDefaultDataBean._$2Bean> mapDefaultDataBeans) {
        // Direct variant for the _$2Bean list; the same blocking logo load applies, here on an io
        // thread.
        addSubscribe(initJingpinMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> mView.initJingpinMarkerSuccess(options)));
    }

    /**
     * 推荐店位加载图标
     */
    @Override
    public void initTuiJianDianWeiMarkerSwitch(final BaseResponse mapLayerAllBean,List<MultiItemEntity> treeType) {
        // Markers come from layer "3"; unlike the other Switch calls, this one subscribes with a
        // lambda.
        addSubscribe(initTuiJianDianWeiMarkerSwitchData(mapLayerAllBean,treeType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> mView.initTuiJianDianWeiMarkerSuccess(options)));
    }

    /**
     * 直接加载推荐点位图标
     */
    @Override
    public void initTuiJianDianWeiMarker(List<MapDefaultDataBean._$3Bean> mapDefaultDataBeans) {
        // Direct variant for the _$3Bean list; every marker uses the same dianwei icon.
        addSubscribe(initTuiJianDianWeiMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> mView.initTuiJianDianWeiMarkerSuccess(options)));
    }

    /**
     * 本品覆盖范围加载
     */
    @Override
    public void initBenpinFanweiMarker(int coverRange, List<MapDefaultDataBean._$1Bean> mapDefaultDataBeans) {
        // coverRange is captured by the lambda and handed back to the view together with the
        // circles.
        addSubscribe(initBenpinFanweiMarkerData(coverRange, mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(options -> mView.initBenpinFanweiMarkerSuccess(options, coverRange)));
    }

    /**
     * 汽车商圈开关
     */
    @Override
    public void initQiCheShangQuanMarkerSwitch(final BaseResponse mapLayerAllBean) {
        // The list mixes markers and circles, two entries for each valid point of layer "5".
        addSubscribe(initQiCheShangQuanMarkerSwitchData(mapLayerAllBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initQiCheShangQuanMarkerSuccess(list)));
    }

    /**
     * 直接加载
     */
    @Override
    public void initQiCheShangQuanMarker(List<MapDefaultDataBean._$5Bean> mapDefaultDataBeans) {
        // Direct variant for the _$5Bean list, giving the same marker and circle pairs as the
        // Switch variant.
        addSubscribe(initQiCheShangQuanMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initQiCheShangQuanMarkerSuccess(list)));
    }


    /**
     * 二手车开关
     */
    @Override
    public void initErShouCheMarkerSwitch(final BaseResponse mapLayerAllBean) {
        // Markers come from layer "7"; no brand filtering is applied to this layer.
        addSubscribe(initErShouCheMarkerSwitchData(mapLayerAllBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initErShouCheMarkerSuccess(list)));
    }

    /**
     * 直接加载
     */
    @Override
    public void initErShouCheMarker(List<MapDefaultDataBean._$7Bean> mapDefaultDataBeans) {
        // Direct variant for the _$7Bean list.
        addSubscribe(initErShouCheMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initErShouCheMarkerSuccess(list)));
    }


    /**
     * 车管所开关
     */
    @Override
    public void initCheGuanSuoMarkerSwitch(final BaseResponse mapLayerAllBean) {
        // Markers come from layer "8"; no brand filtering is applied to this layer.
        addSubscribe(initCheGuanSuoMarkerSwitchData(mapLayerAllBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initCheGuanSuoMarkerSuccess(list)));
    }

    /**
     * 直接加载
     */
    @Override
    public void initCheGuanSuoMarker(List<MapDefaultDataBean._$8Bean> mapDefaultDataBeans) {
        // Direct variant for the _$8Bean list.
        addSubscribe(initCheGuanSuoMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initCheGuanSuoMarkerSuccess(list)));
    }

    /**
     * 商业商圈开关
     */
    @Override
    public void initShangyeShangQuanMarkerSwitch(final BaseResponse mapLayerAllBean) {
        // Layer "9" gives a marker and a polygon for each valid entry.
        addSubscribe(initShangyeShangQuanMarkerSwitchData(mapLayerAllBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initShangyeShangQuanMarkerSuccess(list)));
    }

    /**
     * 直接加载
     */
    @Override
    public void initShangyeShangQuanMarker(List<MapDefaultDataBean._$9Bean> mapDefaultDataBeans) {
        // Direct variant for the _$9Bean list, built with the same polygon parsing.
        addSubscribe(initShangyeShangQuanMarkerData(mapDefaultDataBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.initShangyeShangQuanMarkerSuccess(list)));
    }



    /**
     * 初始化商业商圈图标开关，标注与商圈多边形
     */
    private Observable<List<OverlayOptions>> initShangyeShangQuanMarkerSwitchData(final BaseResponse mapLayerAllDataBean) {
        // Observable.create runs this body anew on each subscription, so each call rebuilds the
        // options from the current BaseResponse; nothing is cached between calls.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Returning here emits neither onNext nor onComplete, so the stream stays silent
                // and the view keeps whatever it already shows.
                if (mapLayerAllDataBean == null) {
                    return;
                }

                // Gson turns the untyped data into a tree so that the layer can be read by key. If
                // the data is not an object, getAsJsonObject throws; if it has no "9" entry,
                // getAsJsonArray returns null and the loop below throws. Observable.create passes
                // any exception thrown in this body to the observer as an error.
                JsonArray dataArray = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonArray("9");

                // A fresh list is built each time; it is handed to the view whole, after the loop
                // has finished.
                List<OverlayOptions> options = new ArrayList<>();
                // Each element must be a JSON object, or getAsJsonObject throws and the stream
                // ends in an error.
                for (JsonElement jsonElement : dataArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // A missing "latitude" or "longitude" field makes get return null, and
                    // getAsString then throws, so both fields must be present even when they are
                    // empty.
                    if(TextUtils.isEmpty(jsonObject.get("latitude"
                    ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())){
                        // 经纬度为空时跳过
                    } else {
                        // LatLng takes latitude first, then longitude; a value that is not
                        // numeric, such as "abc", makes parseDouble throw and ends the stream in
                        // an error.
                        LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                        ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                        // The same shangye icon is used for every entry of this layer.
                        BitmapDescriptor bitmap = null;
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shangye);
                        Bundle mBundle = new Bundle();
                        // The int "tag" equals the layer key, 9, and is stored in the marker's
                        // extra info along with name and type.
                        mBundle.putInt("tag", 9);
                        mBundle.putString("name", jsonObject.get("name").getAsString());
                        mBundle.putString("type", jsonObject.get("type").getAsString());
                        // 标注
                        OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                .zIndex(2);
                        // 坐标串格式为 "经度,纬度;经度,纬度..."
                        String strLocations = jsonObject.get("coordinateSet").getAsString();
                        // For example, "116.40,39.90;116.41,39.91" splits into two points.
                        // String.split drops trailing empty strings, so a trailing ";" adds no
                        // point.
                        String[] latLng = strLocations.split(";");

                        List<LatLng> listPolygon = new ArrayList<>();
                        for (String aLatLng : latLng) {
                            // Index 1 is latitude and index 0 is longitude, so "116.40,39.90"
                            // becomes LatLng(39.90, 116.40). A piece with no comma makes index 1
                            // go out of range.
                            String oneLatLng[] = aLatLng.split(",");
                            LatLng poLatLng = new LatLng(Double.parseDouble(oneLatLng[1]),
                                    Double.parseDouble(oneLatLng[0]));

                            // Points keep the order of the string, which sets the order in which
                            // the polygon's edges are drawn.
                            listPolygon.add(poLatLng);
                        }


                        // The colour string is #AARRGGBB, so its alpha 0x33 = 51 of 255 gives
                        // about 20% opacity. zIndex 1 keeps the polygon below its marker, which
                        // uses 2.
                        OverlayOptions ooPolygon = new PolygonOptions().points(listPolygon)
                                .fillColor(Color.parseColor("#339281FA"))
                                .zIndex(1);

                        // Marker and polygon are added in pairs, so 3 valid entries give a list of
                        // 6 options.
                        options.add(markerOptions);
                        options.add(ooPolygon);
                    }

                }

                // The whole list is emitted once, followed by completion; with no valid entries,
                // it is empty.
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化商业商圈图标
     */
    private static Observable<List<OverlayOptions>> initShangyeShangQuanMarkerData(final List<MapDefaultDataBean._$9Bean> dataBeans) {
        // Static, since it needs no presenter state. Unlike the Switch variant, it reads typed
        // getters, and a null list still emits an empty list.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                // Emitting an empty list rather than nothing still drives the view callback with
                // no overlays.
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$9Bean mapDefaultDataBean : dataBeans) {
                    // An entry with an empty latitude or longitude is skipped, so it adds neither
                    // a marker nor a polygon.
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    // Strings from the bean are parsed the same way as in the Switch variant;
                    // non-numeric text ends the stream in an error.
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    BitmapDescriptor bitmap;
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shangye);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tag", 9);
                    mBundle.putString("name", mapDefaultDataBean.getName());
                    mBundle.putString("type", mapDefaultDataBean.getType());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(2);
                    // 坐标串格式为 "经度,纬度;经度,纬度..."
                    String strLocations = mapDefaultDataBean.getCoordinateSet();
                    // getCoordinateSet must not be null, or split throws; it uses the same
                    // "lng,lat;lng,lat" layout as layer "9".
                    String[] latLng = strLocations.split(";");

                    List<LatLng> listPolygon = new ArrayList<>();
                    for (String aLatLng : latLng) {
                        String oneLatLng[] = aLatLng.split(",");
                        // Longitude is the first number of each pair, so the two values are
                        // swapped when building LatLng.
                        LatLng poLatLng = new LatLng(Double.parseDouble(oneLatLng[1]),
                                Double.parseDouble(oneLatLng[0]));

                        listPolygon.add(poLatLng);
                    }


                    // Same 20%-alpha fill and zIndex 1 as the Switch variant, so both paths draw
                    // identical polygons.
                    OverlayOptions ooPolygon = new PolygonOptions().points(listPolygon)
                            .fillColor(Color.parseColor("#339281FA"))
                            .zIndex(1);

                    // Again one marker and one polygon for each valid entry.
                    options.add(markerOptions);
                    options.add(ooPolygon);
                }
                // Emitted once and then completed, so the view is called exactly once for each
                // subscription.
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化车管所图标开关
     */
    private Observable<List<OverlayOptions>> initCheGuanSuoMarkerSwitchData(final BaseResponse mapLayerAllDataBean) {
        // Reads layer "8" as a flat array; unlike the brand layers, nothing is filtered by
        // treeType.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // A null response leaves the stream silent, as in the other Switch builders.
                if (mapLayerAllDataBean == null) {
                    return;
                }

                // The data must contain an array under "8"; otherwise the loop fails and the error
                // goes to the observer.
                JsonArray dataArray = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonArray("8");

                List<OverlayOptions> options = new ArrayList<>();
                for (JsonElement jsonElement : dataArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Entries with an empty latitude or longitude add no marker; both fields must
                    // still be present.
                    if(TextUtils.isEmpty(jsonObject.get("latitude"
                    ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())){
                        // 经纬度为空时跳过
                    } else {
                        LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                        ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                        BitmapDescriptor bitmap = null;
                        // Every marker in this layer uses the same cheguansuo icon.
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.cheguansuo);
                        Bundle mBundle = new Bundle();
                        // "tag" 8 equals the layer key; the extra info then carries name and
                        // address.
                        mBundle.putInt("tag", 8);
                        mBundle.putString("name", jsonObject.get("name").getAsString());
                        // A missing "address" field makes get return null, and getAsString then
                        // throws.
                        mBundle.putString("address", jsonObject.get("address").getAsString());
                        // 标注
                        OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                .zIndex(3);
                        // The marker uses zIndex 3, above the layer "9" markers at 2 and below the
                        // layer "7" markers at 4.
                        options.add(markerOptions);
                    }

                }

                // Completion follows the single emission; an empty array gives an empty list.
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化车管所图标
     */
    private static Observable<List<OverlayOptions>> initCheGuanSuoMarkerData(final List<MapDefaultDataBean._$8Bean> dataBeans) {
        // Static typed counterpart of initCheGuanSuoMarkerSwitchData, with the same icon, tag and
        // zIndex.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                // A null list emits an empty list and completes at once.
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                // The loop keeps the order of the input, so the options follow the server's order.
                for (MapDefaultDataBean._$8Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    BitmapDescriptor bitmap;
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.cheguansuo);
                    Bundle mBundle = new Bundle();
                    // Keeps "tag" 8 so that markers from both paths carry the same extra info.
                    mBundle.putInt("tag", 8);
                    mBundle.putString("name", mapDefaultDataBean.getName());
                    mBundle.putString("address", mapDefaultDataBean.getAddress());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(3);
                    // One marker per valid entry; no circle or polygon is added for this layer.
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化二手车图标开关
     */
    private Observable<List<OverlayOptions>> initErShouCheMarkerSwitchData(final BaseResponse mapLayerAllDataBean) {
        // Reads layer "7" as a flat array, with no brand filtering.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Null input ends without emitting, so the view is not called.
                if (mapLayerAllDataBean == null) {
                    return;
                }

                // The data must contain an array under "7"; otherwise the error goes to the
                // observer.
                JsonArray dataArray = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonArray("7");

                List<OverlayOptions> options = new ArrayList<>();
                for (JsonElement jsonElement : dataArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if(TextUtils.isEmpty(jsonObject.get("latitude"
                    ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())){
                        // 经纬度为空时跳过
                    } else {
                        LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                        ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                        BitmapDescriptor bitmap = null;
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ershouche);
                        Bundle mBundle = new Bundle();
                        // "tag" 7 equals the layer key; name and address complete the extra info.
                        mBundle.putInt("tag", 7);
                        mBundle.putString("name", jsonObject.get("name").getAsString());
                        mBundle.putString("address", jsonObject.get("address").getAsString());
                        // 标注
                        OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                .zIndex(4);
                        // zIndex 4 places these markers above the layer "8" and layer "9" markers.
                        options.add(markerOptions);
                    }

                }

                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化二手车图标
     */
    private static Observable<List<OverlayOptions>> initErShouCheMarkerData(final List<MapDefaultDataBean._$7Bean> dataBeans) {
        // Static typed counterpart for _$7Bean, with the same icon, tag and zIndex 4.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                // Entries with an empty coordinate are skipped by continue, so they add nothing to
                // the list.
                for (MapDefaultDataBean._$7Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    BitmapDescriptor bitmap;
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ershouche);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tag", 7);
                    mBundle.putString("name", mapDefaultDataBean.getName());
                    mBundle.putString("address", mapDefaultDataBean.getAddress());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(4);
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 汽车商圈开关 显示隐藏控制
     */
    private Observable<List<OverlayOptions>> initQiCheShangQuanMarkerSwitchData(final BaseResponse mapLayerAllDataBean) {
        // Reads layer "5"; each valid entry gives a marker and a circle centred on the same point.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                if (mapLayerAllDataBean == null) {
                    return;
                }

                // The data must contain an array under "5", or the stream ends in an error.
                JsonArray dataArray = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonArray("5");

                List<OverlayOptions> options = new ArrayList<>();
                for (JsonElement jsonElement : dataArray) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if(TextUtils.isEmpty(jsonObject.get("latitude"
                    ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())){
                        // 经纬度为空时跳过
                    } else {
                        LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                        ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                        BitmapDescriptor bitmap = null;
                        // areaLevel A, B and C have their own icons; any other level gets the
                        // default icon.
                        if(jsonObject.get("areaLevel").getAsString().equals("A")){
                            // 图标
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qichea);
                        } else if(jsonObject.get("areaLevel").getAsString().equals("B")){
                            // 图标
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qicheb);
                        } else if(jsonObject.get("areaLevel").getAsString().equals("C")){
                            // 图标
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qichec);
                        } else {
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                        }
                        // Beyond the fixed "tag" 5 and name, every value is copied from the JSON
                        // entry, each with the getter that matches its type.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("tag", 5);
                        mBundle.putString("name", "汽车商圈");
                        // getAsInt, and the same for quantity and hasGm below, needs a value that
                        // Gson can read as a number; a missing field throws before the Bundle is
                        // finished.
                        mBundle.putInt("id", jsonObject.get("id").getAsInt());
                        mBundle.putString("areaLevel", jsonObject.get("areaLevel").getAsString());
                        mBundle.putInt("quantity", jsonObject.get("quantity").getAsInt());
                        // openYear and distance are stored as doubles, while luxuryRatio is kept
                        // as the string the server sent.
                        mBundle.putDouble("openYear", jsonObject.get("openYear").getAsDouble());
                        mBundle.putDouble("distance", jsonObject.get("distance").getAsDouble());
                        mBundle.putString("luxuryRatio", jsonObject.get("luxuryRatio").getAsString());
                        mBundle.putInt("hasGm", jsonObject.get("hasGm").getAsInt());
                        // 标注
                        OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                .zIndex(6);
                        // Alpha 0x4D = 77 of 255 gives about 30% opacity. The radius is fixed at
                        // 5000, and zIndex 5 keeps the circle below its marker at 6.
                        OverlayOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#4D0151AA"))
                                .center(point).radius(5000)
                                .zIndex(5);
                        // 标注和范围圆放在同一个集合中
                        options.add(markerOptions);
                        // The marker goes in first and the circle second, so 4 valid entries give
                        // 8 options.
                        options.add(ooCircle);
                    }

                }
                //将集合添加到地图上
                e.onNext(options);
                // The list, with both markers and circles, is emitted once and then completed.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化汽车商圈图标
     */
    private static Observable<List<OverlayOptions>> initQiCheShangQuanMarkerData(final List<MapDefaultDataBean._$5Bean> dataBeans) {
        // Static typed counterpart for _$5Bean, giving the same marker and circle pairs.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$5Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    BitmapDescriptor bitmap = null;
                    // getAreaLevel must not be null, or equals throws. For example, "A" selects
                    // qichea, while "D" or "" falls through to default_car.
                    if(mapDefaultDataBean.getAreaLevel().equals("A")){
                        // 图标
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qichea);
                    } else if(mapDefaultDataBean.getAreaLevel().equals("B")){
                        // 图标
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qicheb);
                    } else if(mapDefaultDataBean.getAreaLevel().equals("C")){
                        // 图标
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.qichec);
                    } else {
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tag", 5);
                    mBundle.putString("name", "汽车商圈");
                    // getId, getQuantity and getHasGm feed putInt, and getOpenYear and getDistance
                    // feed putDouble, matching the keys the Switch variant writes.
                    mBundle.putInt("id", mapDefaultDataBean.getId());
                    mBundle.putString("areaLevel", mapDefaultDataBean.getAreaLevel());
                    mBundle.putInt("quantity", mapDefaultDataBean.getQuantity());
                    mBundle.putDouble("openYear", mapDefaultDataBean.getOpenYear());
                    mBundle.putDouble("distance", mapDefaultDataBean.getDistance());
                    mBundle.putString("luxuryRatio", mapDefaultDataBean.getLuxuryRatio());
                    mBundle.putInt("hasGm", mapDefaultDataBean.getHasGm());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(6);
                    // Same 30%-alpha fill, 5000 radius and zIndex 5 as the Switch variant.
                    OverlayOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#4D0151AA"))
                            .center(point).radius(5000)
                            .zIndex(5);
                    // Marker and circle are again added in pairs.
                    options.add(markerOptions);
                    options.add(ooCircle);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化推荐点位图标
     */
    private Observable<List<OverlayOptions>> initTuiJianDianWeiMarkerData(final List<MapDefaultDataBean._$3Bean> dataBeans) {
        // Instance method producing the layer "3" markers from typed beans, all with the dianwei
        // icon and zIndex 10, the highest used in this class.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                // A null list emits an empty list and completes.
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$3Bean mapDefaultDataBean : dataBeans) {
                    // Entries lacking either coordinate are skipped.
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }

                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    // The icon is a bundled resource, so this builder makes no network call.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dianwei);
                    Bundle mBundle = new Bundle();
                    // "tag" 3 equals the layer key; the extra "tag2" entry sits alongside it in
                    // the same Bundle.
                    mBundle.putInt("tag", 3);
                    mBundle.putInt("tag2", 1);  // 推荐点位 1
                    // brandId comes from the bean here, whereas the Switch variant takes it from
                    // the matched Brands entry.
                    mBundle.putInt("brandId", mapDefaultDataBean.getBrandId());
                    mBundle.putString("logo", mapDefaultDataBean.getLogo());
                    // The four scores are stored as doubles, taken from the bean's getters.
                    mBundle.putDouble("totalScore", mapDefaultDataBean.getTotalScore());
                    mBundle.putDouble("gmConvenience", mapDefaultDataBean.getGmConvenience());
                    mBundle.putDouble("distancePoint", mapDefaultDataBean.getDistancePoint());
                    mBundle.putDouble("distanceCompetitor", mapDefaultDataBean.getDistanceCompetitor());

                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(10);

                    // One marker per valid entry; no circle is drawn for this layer.
                    options.add(markerOptions);
                }
                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 从完整数据中按 keySet 取出全部 key，与 brandId 一一对应，
     * 只取已选中品牌下的数据添加到 options 中。
     * 初始化推荐点位图标开关
     */
    private Observable<List<OverlayOptions>> initTuiJianDianWeiMarkerSwitchData(final BaseResponse mapLayerAllDataBean,List<MultiItemEntity> treeType) {
        // Reads layer "3" as an object keyed by brand id, whose values are arrays of points.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Both the response and treeType must be non-null; otherwise nothing is emitted.
                if (mapLayerAllDataBean == null || treeType == null) {
                    return;
                }


                // getAsJsonObject("3") needs an object, not an array, under "3"; if the key is
                // missing, it returns null and keySet below throws.
                JsonObject dataJson = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonObject("3");


                List<OverlayOptions> options = new ArrayList<>();
                // For each brand entry, every key is tested. For example, brands 12 (brandState 2)
                // and 15 (brandState 1) with keys "12", "15" and "20" keep only the array under
                // "12"; "20" is never matched.
                for (MultiItemEntity entity: treeType) {
                    // Entries of any other item type are skipped, so the cast to Brands is only
                    // reached for TYPE_BRANDS.
                    if (entity.getItemType() == Constants.TYPE_BRANDS) {
                        Brands mBrands = (Brands) entity;
                        for (String key : dataJson.keySet()) {
                            // Each key must parse as an int; a key like "x" throws
                            // NumberFormatException, which ends the stream in an error. If one
                            // brand appears twice in treeType, its markers are added twice.
                            if (mBrands.brandId == Integer.parseInt(key)) {
                                // Only brandState 2 produces markers; any other state leaves the
                                // brand's array unread.
                                if (mBrands.brandState == 2) {
                                    // The value under a matched key must be an array, or
                                    // getAsJsonArray throws.
                                    JsonArray dataArray = dataJson.getAsJsonArray(key);
                                    for (JsonElement jsonElement : dataArray) {
                                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                                        // Same coordinate check as the flat layers: empty values
                                        // are skipped, and missing fields throw.
                                        if (TextUtils.isEmpty(jsonObject.get("latitude"
                                        ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())) {
                                            // 经纬度为空时跳过
                                        } else {

                                            LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                                            ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                                            BitmapDescriptor bitmap;
                                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dianwei);
                                            Bundle mBundle = new Bundle();
                                            mBundle.putInt("tag", 3);
                                            mBundle.putInt("tag2", 1); // 推荐点位
                                            // brandId comes from the matched Brands entry, so it
                                            // equals the int value of the key.
                                            mBundle.putInt("brandId", mBrands.brandId);
                                            mBundle.putString("logo", jsonObject.get("logo").getAsString());
                                            // A field absent from the tree makes get return null,
                                            // which the ternary turns into 0. For example, an
                                            // entry without "totalScore" stores 0.0. The three
                                            // lines below work the same way.
                                            mBundle.putDouble("totalScore", jsonObject.get("totalScore") == null ? 0 :  jsonObject.get("totalScore").getAsDouble());
                                            mBundle.putDouble("gmConvenience", jsonObject.get("gmConvenience") == null ? 0 : jsonObject.get("gmConvenience").getAsDouble());
                                            mBundle.putDouble("distancePoint", jsonObject.get("distancePoint") == null ? 0 : jsonObject.get("distancePoint").getAsDouble());
                                            mBundle.putDouble("distanceCompetitor", jsonObject.get("distanceCompetitor") == null ? 0 : jsonObject.get("distanceCompetitor").getAsDouble());
                                            // 标注
                                            OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                                    .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                                    .zIndex(10);

                                            // zIndex 10 matches the direct variant, so both paths
                                            // draw these markers above every other layer here.
                                            options.add(markerOptions);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化竞品网点图标
     */
    private Observable<List<OverlayOptions>> initJingpinMarkerData(final List<MapDefaultDataBean._$2Bean> dataBeans) {
        // Builds layer "2" markers from typed beans, fetching each logo as the icon.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$2Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }

                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    // getBitMapDescriptor blocks until each logo has loaded, so N entries mean N
                    // loads in series on this io thread.
                    BitmapDescriptor bitmap = getBitMapDescriptor(mapDefaultDataBean.getLogo());
                    // A null result, from a null URL or a failed load, falls back to the bundled
                    // default_car icon.
                    if(bitmap == null){
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                    }
                    Bundle mBundle = new Bundle();
                    // "tag" 2 equals the layer key; name, address, openingDate and openTime
                    // follow.
                    mBundle.putInt("tag", 2);
                    mBundle.putString("name", mapDefaultDataBean.getName());
                    mBundle.putString("address", mapDefaultDataBean.getAddress());
                    mBundle.putString("openingDate", mapDefaultDataBean.getOpeningDate());
                    mBundle.putString("openTime", mapDefaultDataBean.getOpenTime());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(7);
                    // zIndex 7 is the same value the markers from initQCSQWangDianData use.
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 从完整数据中按 keySet 取出全部 key，与 brandId 一一对应，
     * 只取已选中品牌下的数据添加到 options 中。
     * 初始化竞品图标开关
     * @param mapLayerAllDataBean 竞品数据
     * @param treeType 树型数据
     */
    private Observable<List<OverlayOptions>> initJingpinMarkerSwitchData(final BaseResponse mapLayerAllDataBean,List<MultiItemEntity> treeType) {
        // Same brand filtering as the layer "3" builder, applied to layer "2", with logos loaded
        // from the network.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Null response or null treeType ends the stream without emitting.
                if (mapLayerAllDataBean == null || treeType == null) {
                    return;
                }

                // Layer "2" must be an object keyed by brand id; a missing key gives null and
                // keySet then throws.
                JsonObject dataJson = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonObject("2");


                List<OverlayOptions> options = new ArrayList<>();
                // Walks every TYPE_BRANDS entry and tests each key of the layer against it.
                for (MultiItemEntity entity : treeType) {
                    if (entity.getItemType() == Constants.TYPE_BRANDS) {
                        Brands mBrands = (Brands) entity;
                        for (String key : dataJson.keySet()) {
                            // Keys must be numeric strings, because each one is parsed with
                            // Integer.parseInt.
                            if (mBrands.brandId == Integer.parseInt(key)) {
                                if (mBrands.brandState == 2) {
                                    JsonArray dataArray = dataJson.getAsJsonArray(key);
                                    for (JsonElement jsonElement : dataArray) {
                                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                                        if (TextUtils.isEmpty(jsonObject.get("latitude"
                                        ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())) {
                                            // 经纬度为空时跳过
                                        } else {

                                            LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                                            ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                                            // The "logo" field must be present, because
                                            // getAsString on a missing field throws before the
                                            // helper is reached; a URL that fails to load falls
                                            // back below.
                                            BitmapDescriptor bitmap = getBitMapDescriptor(jsonObject.get("logo").getAsString());
                                            if(bitmap == null){
                                                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                                            }
                                            Bundle mBundle = new Bundle();
                                            // "tag" 2, as in the direct variant, so markers from
                                            // both paths carry the same keys.
                                            mBundle.putInt("tag", 2);
                                            mBundle.putString("name", jsonObject.get("name").getAsString());
                                            mBundle.putString("address", jsonObject.get("address").getAsString());
                                            mBundle.putString("openingDate", jsonObject.get("openingDate").getAsString());
                                            mBundle.putString("openTime", jsonObject.get("openTime").getAsString());
                                            // 标注
                                            OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                                    .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                                    .zIndex(7);

                                            // Markers of all matched brands go into one list in
                                            // treeType order, so the view receives them together.
                                            options.add(markerOptions);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }




    /**
     * 从完整数据中按 keySet 取出全部 key，与 brandId 一一对应，
     * 只取已选中品牌下的数据添加到 options 中。
     * 初始化本品覆盖范围开关
     * @param mapLayerAllDataBean 本品数据
     * @param treeType 树型数据
     */
    private Observable<List<OverlayOptions>> initBenpinFanweiMarkerSwitchData(final BaseResponse mapLayerAllDataBean,List<MultiItemEntity> treeType,final int coverRange) {
        // Draws circles for layer "1" points of brands with brandState 2; no markers are added.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Only the response is checked here, so treeType must not be null, or the loop
                // below throws.
                if (mapLayerAllDataBean == null) {
                    return;
                }

                // Reads the same key "1" as initBenpinMarkerSwitchData, so for the same treeType
                // the circles centre on the points that builder marks.
                JsonObject dataJson = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonObject("1");


                List<OverlayOptions> options = new ArrayList<>();
                // Same brand-by-key matching as the marker builders; duplicate brand entries give
                // duplicate circles.
                for (MultiItemEntity entity : treeType) {
                    if (entity.getItemType() == Constants.TYPE_BRANDS) {
                        Brands mBrands = (Brands) entity;
                        for (String key : dataJson.keySet()) {
                            if (mBrands.brandId == Integer.parseInt(key)) {
                                if (mBrands.brandState == 2) {
                                    JsonArray dataArray = dataJson.getAsJsonArray(key);
                                    for (JsonElement jsonElement : dataArray) {
                                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                                        if (TextUtils.isEmpty(jsonObject.get("latitude"
                                        ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())) {
                                            // 经纬度为空时跳过
                                        } else {

                                            LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                                            ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                                            // The colour's alpha 0x33 gives about 20% opacity; the
                                            // radius is fixed at 5000, and zIndex 8 keeps the
                                            // circles below the layer "1" markers at 9.
                                            OverlayOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#33FFC31E"))
                                                    .center(point).radius(5000)
                                                    .zIndex(8);
                                            // One circle per valid point; the options are emitted
                                            // only after all brands have been scanned.
                                            options.add(ooCircle);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 本品覆盖范围
     */
    private static Observable<List<OverlayOptions>> initBenpinFanweiMarkerData(final int coverRange,final List<MapDefaultDataBean._$1Bean> dataBeans) {
        // Static typed counterpart, giving one circle for each _$1Bean with coordinates.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                // A null list emits an empty list, so the view is still called with coverRange.
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$1Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    // Same fill, radius and zIndex as the Switch variant.
                    OverlayOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#33FFC31E"))
                            .center(point).radius(5000)
                            .zIndex(8);
                    // Circles only; the markers for these beans come from initBenpinMarkerData.
                    options.add(ooCircle);
                }
                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 从完整数据中按 keySet 取出全部 key，与 brandId 一一对应，
     * 只取已选中品牌下的数据添加到 options 中。
     * 初始化本品图标开关
     */
    private Observable<List<OverlayOptions>> initBenpinMarkerSwitchData(final BaseResponse mapLayerAllDataBean,List<MultiItemEntity> treeType) {
        // Builds layer "1" markers for brands in treeType with brandState 2, loading each logo as
        // the icon.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                // Both inputs are checked; null on either side leaves the stream silent.
                if (mapLayerAllDataBean == null || treeType == null) {
                    return;
                }

                // Reads the object under "1", keyed by brand id, as the circle builder does.
                JsonObject dataJson = new Gson().toJsonTree(mapLayerAllDataBean.getData()).getAsJsonObject().getAsJsonObject("1");


                List<OverlayOptions> options = new ArrayList<>();
                for (MultiItemEntity entity : treeType) {
                    if (entity.getItemType() == Constants.TYPE_BRANDS) {
                        Brands mBrands = (Brands) entity;
                        for (String key : dataJson.keySet()) {
                            if (mBrands.brandId == Integer.parseInt(key)) {
                                if (mBrands.brandState == 2) {
                                    JsonArray dataArray = dataJson.getAsJsonArray(key);
                                    for (JsonElement jsonElement : dataArray) {
                                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                                        if (TextUtils.isEmpty(jsonObject.get("latitude"
                                        ).getAsString()) || TextUtils.isEmpty(jsonObject.get("longitude").getAsString())) {
                                            // 经纬度为空时跳过
                                        } else {

                                            LatLng point = new LatLng(Double.parseDouble(jsonObject.get("latitude"
                                            ).getAsString()), Double.parseDouble(jsonObject.get("longitude").getAsString()));
                                            // A blocking load for each marker on this io thread;
                                            // null falls back to default_car.
                                            BitmapDescriptor bitmap = getBitMapDescriptor(jsonObject.get("logo").getAsString());
                                            if(bitmap == null){
                                                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                                            }
                                            Bundle mBundle = new Bundle();
                                            // "tag" 1 equals the layer key; the fields that follow
                                            // match those of layer "2".
                                            mBundle.putInt("tag", 1);
                                            mBundle.putString("name", jsonObject.get("name").getAsString());
                                            mBundle.putString("address", jsonObject.get("address").getAsString());
                                            mBundle.putString("openingDate", jsonObject.get("openingDate").getAsString());
                                            mBundle.putString("openTime", jsonObject.get("openTime").getAsString());
                                            // 标注
                                            OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                                                    .extraInfo(mBundle).anchor(0.5F, 0.5F)
                                                    .zIndex(9);

                                            // zIndex 9 puts these markers above their circles at 8
                                            // and below the layer "3" markers at 10.
                                            options.add(markerOptions);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //将集合添加到地图上
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 初始化本品图标
     */
    private Observable<List<OverlayOptions>> initBenpinMarkerData(final List<MapDefaultDataBean._$1Bean> dataBeans) {
        // Typed counterpart for _$1Bean, with the same icon fallback, tag and zIndex.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == dataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (MapDefaultDataBean._$1Bean mapDefaultDataBean : dataBeans) {
                    if(TextUtils.isEmpty(mapDefaultDataBean.getLatitude()) || TextUtils.isEmpty(mapDefaultDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(mapDefaultDataBean.getLatitude()), Double.parseDouble(mapDefaultDataBean.getLongitude()));
                    // getLogo may be null, in which case getBitMapDescriptor returns null without
                    // loading anything.
                    BitmapDescriptor bitmap = getBitMapDescriptor(mapDefaultDataBean.getLogo());
                    if(bitmap == null){
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                    }
                    Bundle mBundle = new Bundle();
                    // Keeps "tag" 1, so both paths produce markers with the same extra info.
                    mBundle.putInt("tag", 1);
                    mBundle.putString("name", mapDefaultDataBean.getName());
                    mBundle.putString("address", mapDefaultDataBean.getAddress());
                    mBundle.putString("openingDate", mapDefaultDataBean.getOpeningDate());
                    mBundle.putString("openTime", mapDefaultDataBean.getOpenTime());
                    // 标注
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .extraInfo(mBundle).anchor(0.5F, 0.5F)
                            .zIndex(9);
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * 初始化汽车商圈网点图标
     */
    private Observable<List<OverlayOptions>> initQCSQWangDianData(final List<QCSQWDDataBean> qcsqwdDataBeans) {
        // Builds markers for the QCSQ points, with each logo as the icon.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == qcsqwdDataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (QCSQWDDataBean qcsqwdDataBean : qcsqwdDataBeans) {
                    if(TextUtils.isEmpty(qcsqwdDataBean.getLatitude()) || TextUtils.isEmpty(qcsqwdDataBean.getLongitude())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(qcsqwdDataBean.getLatitude()), Double.parseDouble(qcsqwdDataBean.getLongitude()));
                    // The blocking logo load is why getQCSQWangDianData subscribes to this builder
                    // rather than calling it on the main thread.
                    BitmapDescriptor bitmap = getBitMapDescriptor(qcsqwdDataBean.getLogo());
                    if(bitmap == null){
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                    }
                    // No Bundle is attached, so these markers carry no "tag" in their extra info,
                    // unlike the layer markers.
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .anchor(0.5F, 0.5F)
                            .zIndex(7);
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());

    }


    /**
     * 人口散点
     */
    private static Observable<List<OverlayOptions>> initPvMapData(final List<PvMapDataBean> pvMapDataBeans) {
        // Static builder turning each point into a small dot_red marker.
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> e) throws Exception {
                List<OverlayOptions> options = new ArrayList<>();
                if (null == pvMapDataBeans) {
                    e.onNext(options);
                    e.onComplete();
                    return;
                }
                for (PvMapDataBean pvMapDataBean : pvMapDataBeans) {
                    // Points with an empty lat or lng are skipped; the rest must parse as doubles.
                    if(TextUtils.isEmpty(pvMapDataBean.getLat()) || TextUtils.isEmpty(pvMapDataBean.getLng())){
                        continue;
                    }
                    LatLng point = new LatLng(Double.parseDouble(pvMapDataBean.getLat()), Double.parseDouble(pvMapDataBean.getLng()));
                    // The same bundled icon serves every point, so no network call is made.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dot_red);
                    // zIndex 0 is the lowest used in this class, so the dots sit beneath all other
                    // layers.
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(bitmap)
                            .anchor(0.5F, 0.5F)
                            .zIndex(0);
                    options.add(markerOptions);
                }
                e.onNext(options);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());

    }


    /**
     * 设置传入图层的显示隐藏，开关值为 1 时隐藏
     */
    private Observable<Integer> setPvoverlay(final List<Overlay> mOverlays, final int state) {
        // Overlay visibility is changed on the main thread, as the map draws there; the constant
        // 200 is only a completion signal that the caller checks before notifying the view.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            // subscribeOn(AndroidSchedulers.mainThread()) runs this body on the main thread.
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                for (Overlay overlay : mOverlays) {
                    // For example, state 1 hides every overlay, while 0 or 2 shows them. mOverlays
                    // must not be null here, unlike in removePvoverlay.
                    overlay.setVisible(state != 1);
                }
                e.onNext(200);
                e.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 移除人口散点并清空列表
     */
    private Observable<Integer> removePvoverlay(final List<Overlay> mOverlays) {
        // Removes the overlays from the map on the main thread, then empties the list that was
        // passed in.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // A null list is allowed; 200 is still emitted, so the view is notified even when
                // there was nothing to remove.
                if (mOverlays != null) {
                    for (Overlay overlay : mOverlays) {
                        // Each overlay is removed from the map one by one, before the list is
                        // cleared.
                        overlay.remove();
                    }
                    // clear() empties the list object the caller passed in, so the caller sees an
                    // empty list afterwards.
                    mOverlays.clear();
                }
                e.onNext(200);
                e.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 同步加载网络图标，失败时返回 null
     */
    private BitmapDescriptor getBitMapDescriptor(String url){
        // Only null is caught here; an empty string is handed on to Glide.
        if(url == null){
            return null;
        }
        try {
            // submit().get() blocks until Glide has the full-size bitmap, so callers must run off
            // the main thread, as the io-scheduled builders do. The bitmap is passed through
            // ImageUtils.setImgSize before it is wrapped as a map icon.
            return BitmapDescriptorFactory.fromBitmap(ImageUtils.setImgSize(GlideApp.with(MyApp.getAppComponent().getContext())
                    .asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get()));
        } catch (ExecutionException e) {
            // A failed load, such as an unreachable URL, is only printed; the method then returns
            // null, and callers use default_car.
            e.printStackTrace();
        } catch (InterruptedException e) {
            // The interrupt flag is restored, so the logos still to come are not waited for; the
            // method still falls through and returns null.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        // Reached only after one of the caught exceptions; a successful load returns from inside
        // the try.
        return null;
    }
}
