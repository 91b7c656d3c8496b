// Stand-in for the Firebase Realtime Database (not served, no server): every path holds no data.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
