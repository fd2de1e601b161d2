/*
 * Loads position records from the DataManager and turns them into Baidu map markers for the view.
 * getCeJuPositionData sends the request body through RxUtil's scheduler and result transformers,
 * then passes the decoded list to the view. initHuaYuanMarkers takes such a list and builds one
 * marker per record that has coordinates that parse as numbers. It does this on an io thread
 * because logo icons are fetched with a blocking Glide call. It then delivers the marker list to
 * the view on the main thread. Both streams are registered through addSubscribe from RxPresenter.
 */
package com.fenvalor.siteselection.presenter.main;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.request.target.ViewTarget;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.GlideApp;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.CeJuPositionRecommendContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;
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

public class CeJuPositionRecommendPresenter extends RxPresenter<CeJuPositionRecommendContract.View> implements CeJuPositionRecommendContract.Presenter {
    /**
     * Supplied by injection and used only for the network fetch in getCeJuPositionData.
     */
    private DataManager dataManager;

    @Inject
    public CeJuPositionRecommendPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getCeJuPositionData(RequestBody requestBody) {
        // After handleResult the stream carries the List<CeJuPositionDataBean> that onNext
        // forwards, and CommonSubscriber receives mView for its own handling. Only the success
        // path is overridden here.
        addSubscribe(dataManager.fetchCeJuPositionData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CeJuPositionDataBean>>(mView) {
                    @Override
                    public void onNext(List<CeJuPositionDataBean> data) {
                        mView.getCeJuPositionDataSuccess(data);
                    }
                }));
    }

    @Override
    public void initHuaYuanMarkers(List<CeJuPositionDataBean> data) {
        // The list is produced on Schedulers.io inside initHuaYuanMarker, so observeOn switches
        // back to the main thread before the view gets the options to draw.
        addSubscribe(initHuaYuanMarker(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OverlayOptions>>() {
                    @Override
                    public void accept(List<OverlayOptions> options) throws Exception {
                        mView.initHuaYuanMarkersSuccess(options);
                    }
                }));
    }

    /**
     * The observable emits once with the full marker list and then completes. If the input list is
     * null it emits nothing and never completes, so the view callback is not reached. An empty
     * input yields an empty list.
     */
    private Observable<List<OverlayOptions>> initHuaYuanMarker(final List<CeJuPositionDataBean> ceJuPositionDataBeans) {
        return Observable.create(new ObservableOnSubscribe<List<OverlayOptions>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OverlayOptions>> emitter) throws Exception {
                if (ceJuPositionDataBeans != null) {
                    List<OverlayOptions> options = new ArrayList<>();
                    for (CeJuPositionDataBean ceJuPositionDataBean : ceJuPositionDataBeans) {
                        // TextUtils.isEmpty is true for both null and "", so any record that lacks
                        // either coordinate is left off the map.
                        if (!TextUtils.isEmpty(ceJuPositionDataBean.getLatitude())
                                && !TextUtils.isEmpty(ceJuPositionDataBean.getLongitude())) {
                            // Latitude comes first in LatLng; a bean whose coordinates are not
                            // numbers is skipped too.
                            LatLng point;
                            try {
                                point = new LatLng(Double.parseDouble(ceJuPositionDataBean.getLatitude()), Double.parseDouble(ceJuPositionDataBean.getLongitude()));
                            } catch (NumberFormatException e) {
                                continue;
                            }
                            BitmapDescriptor bitmapDescriptor = null;
                            // Types 1 and 2 use the record's remote logo. Types 3, 4 and 5 use
                            // bundled drawables. Any other value leaves the descriptor null.
                            switch (ceJuPositionDataBean.getType()) {
                                case 1:
                                case 2:
                                    bitmapDescriptor = getBitMapDescriptor(ceJuPositionDataBean.getLogo());
                                    break;
                                case 3: //车管所
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.cheguansuo);
                                    break;
                                case 4: //二手车
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ershouche);
                                    break;
                                case 5:
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.dianwei);
                                    break;
                            }
                            // Reached for an unknown type, or when types 1 and 2 have no logo or a
                            // logo that failed to load. For example, type 2 with a null logo ends
                            // up with default_car.
                            if (bitmapDescriptor == null) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.default_car);
                            }
                            // An anchor of (0.5, 0.5) puts the centre of the icon on the
                            // coordinate rather than its bottom edge.
                            options.add(new MarkerOptions().position(point).icon(bitmapDescriptor)
                                    .anchor(0.5f, 0.5f).zIndex(0));
                        }
                    }
                    // All markers go out together in one emission, so the view receives the whole
                    // set at once rather than one marker at a time.
                    emitter.onNext(options);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 加载图片并缩放后生成标注图标
     */
    private BitmapDescriptor getBitMapDescriptor(String imageUrl) {
        // A null URL skips loading and returns null, which makes the caller fall back to the
        // default icon.
        if (imageUrl == null)
            return null;
        try {
            // submit(...).get() blocks the current thread until Glide finishes. That is why this
            // runs only inside the io-scheduled observable. SIZE_ORIGINAL requests the image at
            // full size, and ImageUtils.setImgSize produces the bitmap that is wrapped as the
            // icon.
            Bitmap bitmap = GlideApp.with(MyApp.getAppComponent().getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .submit(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL)
                    .get();
            return BitmapDescriptorFactory.fromBitmap(ImageUtils.setImgSize(bitmap));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is set again so the io thread still sees the interruption. The
            // method then returns null, and the default icon is used.
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
