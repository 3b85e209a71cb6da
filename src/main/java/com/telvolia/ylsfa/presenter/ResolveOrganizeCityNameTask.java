/*
 * Resolves a display name for an organize city. doBackground finds the first level-5 city in the
 * list and walks three levels up its parents in the local database. It then joins the names of the
 * top ancestor, the grandparent and the city. The id and name fields are written there and read by
 * completeOnMain, which passes them to the view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.OrganizeCity;

import java.util.ArrayList;
import java.util.Iterator;

    class ResolveOrganizeCityNameTask extends BackgroundTask {
        final OfficialCityPresenter presenter;
        final ArrayList cities;
        private int organizeId;
        private CharSequence cityName;

        ResolveOrganizeCityNameTask(OfficialCityPresenter presenter, ArrayList cities) {
            super();
            this.presenter = presenter;
            this.cities = cities;
            // These defaults reach the view unchanged when no level-5 city exists or the first
            // lookup fails.
            this.organizeId = 0;
            this.cityName = "";
        }

        @Override
        protected void doBackground() {
            // pick the first city on level 5
            Iterator iterator = this.cities.iterator();
            OrganizeCity city;
            // The loop stops at the first city with level 5; running out of cities leaves city
            // null instead.
            do {
                if(!iterator.hasNext()) {
                    city = null;
                    break;
                }

                city = (OrganizeCity) iterator.next();
            } while(city.getLevel() != 5);

            // A null city throws at getID inside this try, so the id stays 0 and the name stays
            // empty.
            try {
                this.organizeId = city.getID();
                OrganizeCity parent = AppDatabase.getInstance().organizeCityDao().find(city.getSuperID());
                OrganizeCity grandparent = AppDatabase.getInstance().organizeCityDao().find(parent.getSuperID());
                // Three parent lookups in a row; any that returns null throws at the next
                // getSuperID and is caught below.
                OrganizeCity top = AppDatabase.getInstance().organizeCityDao().find(grandparent.getSuperID());
                StringBuilder builder = new StringBuilder();
                builder.append(top.getName());
                builder.append(" ");
                builder.append(grandparent.getName());
                builder.append(" ");
                // The parent's own name is skipped: the text is the top name, a space, the
                // grandparent name, a space and the city name.
                builder.append(city.getName());
                this.cityName = builder.toString();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void completeOnMain() {
            if(this.presenter.view != null) {
                this.presenter.view.onReceiveOrganizeCity(this.cityName, this.organizeId);
            }
        }
    }
