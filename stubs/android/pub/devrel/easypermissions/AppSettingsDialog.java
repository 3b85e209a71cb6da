// Stand-in for pub.devrel.easypermissions (support-library edition, not served by Maven Central):
// a dialog that sends the user to the app's system settings; the outcome comes back to the
// activity's onActivityResult under the request code.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class AppSettingsDialog implements Parcelable {

    static final String EXTRA_APP_SETTINGS = "extra_app_settings";

    private final String mRationale;
    private final String mTitle;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;
    private final int mRequestCode;
    private Activity mActivity;

    private AppSettingsDialog(Activity activity, String rationale, String title,
                              String positiveButtonText, String negativeButtonText, int requestCode) {
        mActivity = activity;
        mRationale = rationale;
        mTitle = title;
        mPositiveButtonText = positiveButtonText;
        mNegativeButtonText = negativeButtonText;
        mRequestCode = requestCode;
    }

    private AppSettingsDialog(Parcel in) {
        mRationale = in.readString();
        mTitle = in.readString();
        mPositiveButtonText = in.readString();
        mNegativeButtonText = in.readString();
        mRequestCode = in.readInt();
    }

    /** Starts the holder activity that shows this dialog. */
    public void show() {
        Intent intent = new Intent(mActivity, AppSettingsDialogHolderActivity.class);
        intent.putExtra(EXTRA_APP_SETTINGS, this);
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    String getRationale() {
        return mRationale;
    }

    String getTitle() {
        return mTitle;
    }

    String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRationale);
        dest.writeString(mTitle);
        dest.writeString(mPositiveButtonText);
        dest.writeString(mNegativeButtonText);
        dest.writeInt(mRequestCode);
    }

    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel in) {
            return new AppSettingsDialog(in);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };

    public static class Builder {
        private final Activity mActivity;
        private String mRationale;
        private String mTitle;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private int mRequestCode;

        public Builder(@NonNull Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            mPositiveButtonText = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            mNegativeButtonText = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        /**
         * Unset texts stay null and an unset request code stays 0, whereas the library's builder
         * fills in its default title, rationale, button texts and request code.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(mActivity, mRationale, mTitle, mPositiveButtonText,
                    mNegativeButtonText, mRequestCode);
        }
    }
}
