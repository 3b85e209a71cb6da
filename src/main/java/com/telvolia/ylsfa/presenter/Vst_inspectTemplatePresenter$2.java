package com.telvolia.ylsfa.presenter;

import android.content.DialogInterface;

    class Vst_inspectTemplatePresenter$2 implements DialogInterface.OnClickListener {
        final InspectTemplatePresenter presenter;

        Vst_inspectTemplatePresenter$2(InspectTemplatePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Order matters: incomplete results are dropped first, so saveResults sees only the
            // remaining ones.
            this.presenter.removeIncompleteResults();
            this.presenter.saveResults();
        }
    }
