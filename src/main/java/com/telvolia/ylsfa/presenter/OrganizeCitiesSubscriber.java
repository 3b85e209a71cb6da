/*
 * Takes the organize-city list from a successful request and has the presenter resolve a display
 * name from it through accessResolveOrganizeCityName.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.OrganizeCity;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

    class OrganizeCitiesSubscriber extends ViewResultSubscriber<ArrayList<OrganizeCity>> {
        final OfficialCityPresenter presenter;

        OrganizeCitiesSubscriber(OfficialCityPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayList<OrganizeCity> cities, String message, int count) {
            // A null or empty list stops here, so the view gets no onReceiveOrganizeCity call for
            // it.
            if((cities != null) && (cities.size() > 0)) {
                OfficialCityPresenter.accessResolveOrganizeCityName(this.presenter, cities);
            }
        }
    }
