/*
 * Chooses the session's "ml" modules that belong to one menu and pads the result with blank
 * AppModule entries to a multiple of three.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.entity.AppModule;

import java.util.ArrayList;

public class ModuleGridPresenter {
    private boolean hasVehicle;
    private ArrayList<AppModule> modules;

    public ModuleGridPresenter() {
        super();
        this.hasVehicle = false;
        this.modules = (ArrayList<AppModule>) SessionManager.getInstance().get("ml");
    }

    public ArrayList<AppModule> getMenuModules(int menu) {
        ArrayList<AppModule> result = new ArrayList<AppModule>();
        for(Object item: this.modules) {
            AppModule module = (AppModule)item;
            if(module.getMenu() == menu) {
                // Modules not flagged "Y" always pass. Flagged ones need hasVehicle, which nothing
                // in this class sets to true.
                if(!module.getIsMustRelateVehicle().equals("Y")) {
                    result.add(module);
                }
                else if(this.hasVehicle) {
                    result.add(module);
                }
            }
        }

        // pad with empty modules up to a multiple of three
        if(result.size() > 1) {
            // For example, 4 modules give 4 % 3 = 1, so padding is 2 and the total is 6. For 6
            // modules the remainder 0 becomes 3, so padding is 0. A single module is never padded.
            int padding = result.size();
            padding %= 3;
            if(padding == 0) {
                padding = 3;
            }

            padding = 3 - padding;
            int index;
            for(index = 0; index < padding; ++index) {
                result.add(new AppModule());
            }
        }

        return result;
    }
}
