/*
 * A dialog button handler that first drops the incomplete inspection results from the presenter
 * and then saves what remains. The removal comes first so only complete results are saved.
 */
package com.telvolia.ylsfa.presenter;

import android.content.DialogInterface;

    class SaveCompleteResultsListener implements DialogInterface.OnClickListener {
        final InspectTemplatePresenter presenter;

        SaveCompleteResultsListener(InspectTemplatePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.presenter.removeIncompleteResults();
            this.presenter.saveResults();
        }
    }
