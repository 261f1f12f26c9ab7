/*
 * Parcelable holder for one chooser row. The parcel constructor reads the fields in the same order
 * writeToParcel writes them. The two must change together, or values land in the wrong fields.
 */
package com.dorratec.accountcoreui.country;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the country chooser: a group header (type 16, session only) or a country (type 32),
 * and the chooser's result.
 */
public class CountryInfo implements Parcelable {
    private String country;
    private String countryName;
    private String countryCode;
    private String session;
    private int type;

    /**
     * For building rows through the setters. Every string starts null and type starts 0, which is
     * neither of the two row kinds.
     */
    public CountryInfo() {
    }

    /**
     * The order is country, countryName, countryCode, session, type. A field added on only one
     * side shifts every value after it.
     */
    protected CountryInfo(Parcel in) {
        country = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
        session = in.readString();
        type = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild objects from a parcel. newArray sizes the
     * arrays used when lists of them are read back.
     */
    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel in) {
            return new CountryInfo(in);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(session);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
