package com.telvolia.ylsfa.presenter;

import android.content.DialogInterface;

    class Vst_inspectTemplatePresenter$2 implements DialogInterface.OnClickListener {
        final Vst_inspectTemplatePresenter presenter;

        Vst_inspectTemplatePresenter$2(Vst_inspectTemplatePresenter presenter) {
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
