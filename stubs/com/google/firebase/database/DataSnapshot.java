// Stand-in for the Firebase Realtime Database (not served, no server): every path holds no data.
package com.google.firebase.database;

import java.util.Collections;

/** The data at a path: always none here, so no children and no value. */
public class DataSnapshot {
    DataSnapshot() {
    }

    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public <T> T getValue(Class<T> valueClass) {
        return null;
    }
}
