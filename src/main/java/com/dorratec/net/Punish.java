package com.dorratec.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The penalty that comes with a user-state broadcast of an illegal account.
 */
public class Punish implements Parcelable {

    public static final Creator<Punish> CREATOR = new Creator<Punish>() {
        @Override
        public Punish createFromParcel(Parcel source) {
            return new Punish();
        }

        @Override
        public Punish[] newArray(int size) {
            return new Punish[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
