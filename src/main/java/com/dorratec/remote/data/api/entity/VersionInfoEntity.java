/*
 * Response body extending BaseEntity whose result holds the fields of an update check.
 */
package com.dorratec.remote.data.api.entity;

import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class VersionInfoEntity extends BaseEntity {
    public Result result;

    public static class Result {
        public boolean isLatest;
        public String fileURL = "";
        public String channel = "";
        public String version = "";
        public String platform = "";
        public boolean forceUpdate;
        /**
         * notice maps each key to a single string, while releaseNotes maps each key to a list, the
         * same shape VersionInfo uses for its notice.
         */
        public HashMap<String, String> notice;
        public HashMap<String, ArrayList<String>> releaseNotes;
    }
}
