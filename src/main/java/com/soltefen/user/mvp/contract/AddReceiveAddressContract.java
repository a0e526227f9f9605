/*
 * View contract for adding or editing a receive address: the view shows the province / city /
 * area picker from the three parallel lists the presenter builds (cityNames.get(i) are the cities
 * of provinces.get(i), areaNames.get(i).get(j) the areas of that city), and closes itself once the
 * address is saved (IView.killMyself).
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;

public interface AddReceiveAddressContract {

    interface View extends IView {

        void showAddressPicker(ArrayList<ProvinceEntity> provinces, ArrayList<ArrayList<String>> cityNames,
                               ArrayList<ArrayList<ArrayList<String>>> areaNames);
    }
}
