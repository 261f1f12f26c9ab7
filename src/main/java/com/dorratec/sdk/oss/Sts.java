/*
 * Decrypted STS response parsed by Gson: the remote object name plus the temporary credentials,
 * bucket, endpoint, region and CDN used to build the client, the upload request and the access
 * URL.
 */
package com.dorratec.sdk.oss;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

class Sts {
    String name;
    Config config;

    public static Sts fromJson(String json) {
        // The fields carry no SerializedName, so the JSON keys must match the field names exactly;
        // missing keys leave fields null, which toSts checks for name, config and cdn.
        return new Gson().fromJson(json, Sts.class);
    }

    @Override
    @NonNull
    public String toString() {
        return "Sts{" +
                "name='" + name + '\'' +
                ", config=" + config +
                '}';
    }

    public static class Config {
        String accessKeyId;
        String accessKeySecret;
        String stsToken;
        String expiration;
        String bucket;
        String endpoint;
        String cname;
        String region;
        String cdn;

        @Override
        @NonNull
        public String toString() {
            return "Config{" +
                    "accessKeyId='" + accessKeyId + '\'' +
                    ", accessKeySecret='" + accessKeySecret + '\'' +
                    ", stsToken='" + stsToken + '\'' +
                    ", expiration='" + expiration + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", endpoint='" + endpoint + '\'' +
                    ", cname='" + cname + '\'' +
                    ", region='" + region + '\'' +
                    ", cdn='" + cdn + '\'' +
                    '}';
        }
    }
}
