/*
 * Runs city lookups for an area view. The name search and the name resolution go to TaskExecutor
 * as tasks, while organize cities for a city id and level come from the local city service. The
 * organize-city load and the name resolution step meet through the static bridge.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.model.entity.OrganizeCity;
import com.telvolia.ylsfa.model.impl.OfficialCityServiceImpl;
import com.telvolia.ylsfa.ui.view.IAreaView;

import java.util.ArrayList;

public class OfficialCityPresenter {
    IAreaView view;

    /**
     * Static bridge that lets OrganizeCitiesSubscriber reach the private resolveOrganizeCityName.
     */
    static void accessResolveOrganizeCityName(OfficialCityPresenter presenter, ArrayList<OrganizeCity> cities) {
        presenter.resolveOrganizeCityName(cities);
    }

    public OfficialCityPresenter(IAreaView view) {
        super();
        this.view = view;
    }

    public void findOfficialCity(String name) {
        TaskExecutor.getInstance().execute(new FindOfficialCityTask(this, name));
    }

    public void loadOrganizeCities(int cityId, int cityLevel) {
        // The subscriber gets null instead of this view, and no loading message is shown for this
        // load.
        OfficialCityServiceImpl.getInstance().GetLocalOrganizeCitys(cityId, cityLevel, new OrganizeCitiesSubscriber(this, null));
    }

    private void resolveOrganizeCityName(ArrayList<OrganizeCity> cities) {
        TaskExecutor.getInstance().execute(new ResolveOrganizeCityNameTask(this, cities));
    }
}
