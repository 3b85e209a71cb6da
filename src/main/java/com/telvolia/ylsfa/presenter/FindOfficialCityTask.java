/*
 * Looks up official cities by name in the local database on a background thread. It keeps the
 * first match and hands it to the view on the main thread. If there is no match, or no view, it
 * does nothing useful.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.OfficialCity;

import java.util.ArrayList;

    class FindOfficialCityTask extends BackgroundTask {
        private ArrayList<OfficialCity> cities;
        private OfficialCity city;
        final OfficialCityPresenter presenter;
        final String name;

        FindOfficialCityTask(OfficialCityPresenter presenter, String name) {
            super();
            this.presenter = presenter;
            this.name = name;
        }

        @Override
        protected void doBackground() {
            // The DAO's list is cast to ArrayList, so its runtime type must be one.
            this.cities = (ArrayList<OfficialCity>) AppDatabase.getInstance().officialCityDao().find(3, this.name);
            // With no match, city stays null and the view receives null.
            if(this.cities.size() > 0) {
                this.city = this.cities.get(0);
            }
        }

        @Override
        protected void completeOnMain() {
            if(this.presenter.view != null) {
                this.presenter.view.onReceiveOfficialCity(this.city);
            }
        }
    }
