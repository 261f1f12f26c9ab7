package com.dorratec.common.util;

/**
 * The app's package name, label and version under the name the shell's screens use; see {@link AppInfos}.
 */
public class AppUtils extends AppInfos {
}
