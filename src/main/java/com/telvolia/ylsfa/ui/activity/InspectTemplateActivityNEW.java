package com.telvolia.ylsfa.ui.activity;

/**
 * Menu module name of the inspection form: the same job as Vst_InspectTemplateActivity (template
 * by Params2, FillModeAdapter, photos, upload), started by the menu's ActivityName.
 */
public class InspectTemplateActivityNEW extends Vst_InspectTemplateActivity {
}
