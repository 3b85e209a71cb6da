// Stand-in for com.commonsware.cwac.saferoom.SafeHelperFactory (CWAC-SafeRoom, the SQLCipher helper
// for Room; neither it nor SQLCipher for android.arch is served by Maven Central). Without SQLCipher
// the database cannot be encrypted: the factory hands on to Room's own framework SQLite helper, so
// the file is plain SQLite and the passphrase is not used.
package com.commonsware.cwac.saferoom;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SafeHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
