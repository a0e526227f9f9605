/*
 * Loads the province list once, keeps it, and turns it into the three parallel lists an address
 * picker needs. It also saves a new receive address. provinces, cityNames and areaNames are filled
 * together and read together: index i selects a province, j selects a city in it, and areaNames at
 * i and j holds that city's areas. Once the lists are set, later calls reuse them without a
 * request. Saving shows the server message and closes the view on success.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.AddReceiveAddressContract;
import com.soltefen.user.mvp.model.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;
import me.jessyan.armscomponent.commonsdk.entity.ReceiveAddressBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 有关presenter的功能都放到这个类处理,如操作model,view;或者其他操作
 * </p>
 */
@ActivityScope
public class AddReceiveAddressPresenter extends BasePresenter<IModel, AddReceiveAddressContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    UserModel userModel;
    @Inject
    ToolModel toolModel;

    /**
     * Stays null until a load succeeds; a non-null value is what makes loadProvinces reuse the
     * stored lists.
     */
    private ArrayList<ProvinceEntity> provinces;
    /**
     * cityNames.get(i) lists the city names of provinces.get(i), in the same order as that
     * province's city list.
     */
    private ArrayList<ArrayList<String>> cityNames;
    /**
     * areaNames.get(i).get(j) lists the areas of city j in province i. A city with no areas gets a
     * one-element list holding an empty string, so each city still has an entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames;

    @Inject
    public AddReceiveAddressPresenter(AddReceiveAddressContract.View rootView) {
        super(rootView);
    }

    /**
     * needShow controls both the loading indicator and the picker; with false the lists are only
     * preloaded. Two calls made before the first response both start a request, because provinces
     * stays null until one returns.
     */
    public void loadProvinces(boolean needShow) {
        if(provinces==null){
            toolModel.loadProvinceList()
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        if(needShow){
                            mRootView.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if(needShow){
                            mRootView.hideLoading();
                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(Object result) {
                            populateAddressData((BaseResponse<List<ProvinceEntity>>) result);
                        }

                        public void populateAddressData(BaseResponse<List<ProvinceEntity>> response) {
                            if(response.isSuccess() && response.getResult()!=null){
                                // The cast needs the model to deliver an ArrayList; any other List
                                // implementation throws ClassCastException here.
                                provinces = (ArrayList<ProvinceEntity>) response.getResult();
                                cityNames = new ArrayList<>();
                                areaNames = new ArrayList<>();

                                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                                    ArrayList<String> cityText = new ArrayList<>();//该省的城市列表（第二级）
                                    ArrayList<ArrayList<String>> areaText = new ArrayList<>();//该省的所有地区列表（第三极）

                                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                                        String cityName = provinces.get(i).getCityList().get(j).getName();
                                        cityText.add(cityName);//添加城市
                                        ArrayList<String> cityAreaList;//该城市的地区列表，没有地区时放一个空串
                                        // For example, a city whose area is null or empty gets
                                        // [""], and a city with areas A and B gets a new list [A,
                                        // B].
                                        if (provinces.get(i).getCityList().get(j).getArea() == null
                                                || provinces.get(i).getCityList().get(j).getArea().size() == 0) {
                                            cityAreaList = new ArrayList<>();
                                            cityAreaList.add("");
                                        } else
                                            cityAreaList = new ArrayList<>(provinces.get(i).getCityList().get(j).getArea());

                                        areaText.add(cityAreaList);//该城市对应地区列表
                                    }
                                    cityNames.add(cityText);//添加该省城市列表
                                    areaNames.add(areaText);//添加该省所有地区数据
                                }
                                if(needShow){
                                    mRootView.showAddressPicker(provinces, cityNames, areaNames);
                                }
                            }else {
                                // Also covers a success response with a null result. Its message
                                // is shown and provinces stays null, so the next call tries again.
                                mRootView.showMessage(response.getMessage());
                            }
                        }
                    });
        }else{
            // Reused lists mean no request and no loading indicator; with needShow false this call
            // does nothing.
            if(needShow){
                mRootView.showAddressPicker(provinces,cityNames,areaNames);
            }
        }
    }

    /**
     * The bean is sent unchanged, and the server message is shown whether or not the save
     * succeeded.
     */
    public void saveAddress(ReceiveAddressBean bean){
        userModel.addAddress(bean).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseResponse) result);
                    }

                    public void handleResult(BaseResponse response){
                        mRootView.showMessage(response.getMessage());
                        if(response.isSuccess()){
                            mRootView.killMyself();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected helpers are cleared; the models and the lists are
        // kept.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
