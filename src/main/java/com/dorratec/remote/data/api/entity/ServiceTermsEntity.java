/*
 * Holds two service documents, privacyPolicy and userAgreement. Each one holds three entries named
 * zh_cn, zh_tw and en, and each entry carries an md5 string and a view URL. All three classes
 * implement Parcelable, so the whole tree can pass through a Parcel. The outer class writes its
 * two items, each item writes its three entries, and each entry writes its two strings. Reading
 * mirrors writing field by field, so every constructor and its writeToParcel must list the fields
 * in the same order.
 */
package com.dorratec.remote.data.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务协议
 */
public class ServiceTermsEntity implements Parcelable {
    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<ServiceTermsEntity> CREATOR = new Creator<ServiceTermsEntity>() {
        @Override
        public ServiceTermsEntity createFromParcel(Parcel in) {
            return new ServiceTermsEntity(in);
        }

        @Override
        public ServiceTermsEntity[] newArray(int size) {
            return new ServiceTermsEntity[size];
        }
    };
    private ServiceTermsItem privacyPolicy;
    private ServiceTermsItem userAgreement;


    /**
     * Reads privacyPolicy and then userAgreement, the order writeToParcel writes them; if either
     * side swapped them, each item would land in the other's field. The ServiceTermsItem class
     * loader is passed so the nested CREATOR can be found.
     */
    public ServiceTermsEntity(Parcel in) {
        privacyPolicy = in.readParcelable(ServiceTermsItem.class.getClassLoader());
        userAgreement = in.readParcelable(ServiceTermsItem.class.getClassLoader());
    }


    public ServiceTermsItem getPrivacyPolicy() {
        return privacyPolicy;
    }

    public ServiceTermsItem getUserAgreement() {
        return userAgreement;
    }

    public void setPrivacyPolicy(ServiceTermsItem privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setUserAgreement(ServiceTermsItem userAgreement) {
        this.userAgreement = userAgreement;
    }

    @Override
    public String toString() {
        return "ServiceTermsEntity{" +
                "privacyPolicy=" + privacyPolicy +
                ", userAgreement=" + userAgreement +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null item is written as a null marker and comes back as null from readParcelable, so
        // either document may be absent.
        dest.writeParcelable(privacyPolicy, flags);
        dest.writeParcelable(userAgreement, flags);
    }

    public static class ServiceTermsItem implements Parcelable {
        public static final Creator<ServiceTermsItem> CREATOR = new Creator<ServiceTermsItem>() {
            @Override
            public ServiceTermsItem createFromParcel(Parcel in) {
                return new ServiceTermsItem(in);
            }

            @Override
            public ServiceTermsItem[] newArray(int size) {
                return new ServiceTermsItem[size];
            }
        };
        private TermsItem zh_cn;
        private TermsItem zh_tw;
        private TermsItem en;


        /**
         * Reads zh_cn, zh_tw and en in that order, matching writeToParcel below; a new field has
         * to be added at the same position on both sides.
         */
        public ServiceTermsItem(Parcel in) {
            zh_cn = in.readParcelable(TermsItem.class.getClassLoader());
            zh_tw = in.readParcelable(TermsItem.class.getClassLoader());
            en = in.readParcelable(TermsItem.class.getClassLoader());
        }


        public TermsItem getEn() {
            return en;
        }

        public TermsItem getZh_cn() {
            return zh_cn;
        }

        public TermsItem getZh_tw() {
            return zh_tw;
        }

        public void setEn(TermsItem en) {
            this.en = en;
        }

        public void setZh_cn(TermsItem zh_cn) {
            this.zh_cn = zh_cn;
        }

        public void setZh_tw(TermsItem zh_tw) {
            this.zh_tw = zh_tw;
        }

        @Override
        public String toString() {
            return "ServiceTermsItem{" +
                    "zh_cn=" + zh_cn +
                    ", zh_tw=" + zh_tw +
                    ", en=" + en +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(zh_cn, flags);
            dest.writeParcelable(zh_tw, flags);
            dest.writeParcelable(en, flags);
        }
    }

    /**
     * Leaf of the tree, holding one md5 string and one view URL; either may be null, because
     * writeString and readString carry null through.
     */
    public static class TermsItem implements Parcelable {
        public static final Creator<TermsItem> CREATOR = new Creator<TermsItem>() {
            @Override
            public TermsItem createFromParcel(Parcel in) {
                return new TermsItem(in);
            }

            @Override
            public TermsItem[] newArray(int size) {
                return new TermsItem[size];
            }
        };
        private String md5;
        private String viewUrl;


        /**
         * Reads md5 before viewUrl, matching the order writeToParcel writes them.
         */
        public TermsItem(Parcel in) {
            md5 = in.readString();
            viewUrl = in.readString();
        }


        public String getMd5() {
            return md5;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        @Override
        public String toString() {
            return "TermsItem{" +
                    "md5='" + md5 + '\'' +
                    ", viewUrl='" + viewUrl + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(md5);
            dest.writeString(viewUrl);
        }
    }
}
