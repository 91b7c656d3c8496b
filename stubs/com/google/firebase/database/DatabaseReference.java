// Stand-in for the Firebase Realtime Database (not served, no server): every path holds no data.
package com.google.firebase.database;

/** A path in the database; here it is always empty. */
public class DatabaseReference {
    DatabaseReference() {
    }

    /** Tells the listener at once (synchronously) what the path holds: an empty snapshot. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot());
        return listener;
    }

    /** The stand-in keeps no listener, so there is none to remove. */
    public void removeEventListener(ValueEventListener listener) {
    }
}
