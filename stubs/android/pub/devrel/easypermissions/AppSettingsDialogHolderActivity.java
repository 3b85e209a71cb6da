// Stand-in for pub.devrel.easypermissions (support-library edition, not served by Maven Central):
// shows an AppSettingsDialog; "positive" opens the app's system settings, and the result goes back
// to the activity that called AppSettingsDialog.show().
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

public class AppSettingsDialogHolderActivity extends FragmentActivity implements DialogInterface.OnClickListener {
    private static final int APP_SETTINGS_RC = 7534;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettingsDialog settings = getIntent().getParcelableExtra(AppSettingsDialog.EXTRA_APP_SETTINGS);
        // Together with the stub builder's null texts and setCancelable(false), a dialog built
        // without button texts shows no buttons and cannot be left; the library's defaults give it
        // both buttons.
        mDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(settings.getTitle())
                .setMessage(settings.getRationale())
                .setPositiveButton(settings.getPositiveButtonText(), this)
                .setNegativeButton(settings.getNegativeButtonText(), this)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), APP_SETTINGS_RC);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
