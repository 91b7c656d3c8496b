// Stand-in for the Firebase Realtime Database (not served, no server): every path holds no data.
package com.google.firebase.database;

/** Why a read failed. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
