// Stand-in for com.commonsware.cwac.saferoom.SQLCipherUtils (CWAC-SafeRoom; not served by Maven
// Central). It reports a database file's real state from its header; encrypting needs SQLCipher,
// which cannot be had, so encrypt() refuses with an IOException and the file stays as it is.
package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLCipherUtils {
    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    /**
     * A plain SQLite file starts with the SQLite header; an SQLCipher file is random bytes
     * throughout.
     */
    public static State getDatabaseState(Context context, String dbName) {
        File dbPath = context.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        try (InputStream in = new FileInputStream(dbPath)) {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) break;
                read += n;
            }
            // An empty file is what SQLite itself treats as a new, plain database.
            if (read == 0 || Arrays.equals(header, SQLITE_HEADER)) {
                return State.UNENCRYPTED;
            }
        } catch (IOException e) {
            return State.DOES_NOT_EXIST;
        }
        return State.ENCRYPTED;
    }

    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
        throw new IOException("SQLCipher is not available: " + dbName + " stays unencrypted");
    }
}
