/*
 * Builds the country list for the chooser from a string-array resource. fromArrayToCountryList
 * parses each entry into a type 32 CountryInfo named in the current language. getAllCountry groups
 * those by session in a TreeMap and flattens the map into one list with a type 16 header before
 * each group.
 */
package com.dorratec.account.me.country;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dorratec.account.R;
import com.dorratec.account.me.account.util.CharUtil;
import com.dorratec.common.util.LanguageManager;
import com.dorratec.component.util.SkinResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CountryManager {
    public final static String DEFAULT_COUNTRY = "CN";
    public final static String DEFAULT_COUNTRY_CODE = "86";

    public static List<CountryInfo> getAllCountry(Resources resources) {
        List<CountryInfo> countrys = fromArrayToCountryList(resources, R.array.country_names_all);
        // PinyinComparator compares only sessions and Collections.sort is stable, so countries
        // sharing a session keep their resource-array order.
        Collections.sort(countrys, new PinyinComparator());

        //按首字母索引对国家进行分组
        Map<String, List<CountryInfo>> listMap = new TreeMap<>();
        List<CountryInfo> countrylist = countrys;
        // The TreeMap orders groups by the natural String order of their session keys, and that
        // sets the final section order.
        for (int i = 0; i < countrylist.size(); i++) {
            String session = countrylist.get(i).getSession();
            List<CountryInfo> tempList;
            if (listMap.get(session) == null) {
                tempList = new ArrayList<>();
            } else {
                tempList = listMap.get(session);
            }
            tempList.add(countrylist.get(i));
            listMap.put(session, tempList);
        }
        //每组前插入一个索引头，再依次放入该组的国家，用于列表逐行呈现
        List<CountryInfo> builderCountrylist = new ArrayList<>();
        // For sessions A and B holding two and one countries, the result is header A, two
        // countries, header B, one country: five rows.
        for (String session : listMap.keySet()) {
            CountryInfo country = new CountryInfo();
            country.setType(16);
            country.setSession(session);
            builderCountrylist.add(country);
            builderCountrylist.addAll(listMap.get(session));
        }
        return builderCountrylist;
    }

    private static List<CountryInfo> fromArrayToCountryList(Resources resources, int arrayid) {
        String[] countryNames = SkinResources.getStringArray(resources, arrayid);
        List<CountryInfo> countryInfoList = new ArrayList<>();
        for (String country : countryNames) {
            // 格式: 繁体名_英文名_简体名_国家代码_区号
            String[] split = TextUtils.split(country, "_");
            // Each entry must split into at least five fields, or reading split[4] throws
            // ArrayIndexOutOfBoundsException.
            CountryInfo countryInfo = new CountryInfo();
            countryInfo.setCountry(split[3]);
            // The language is compared against lowercased zh_CN and zh_TW to pick the simplified
            // or traditional field; any other language gets the English field.
            String lang = LanguageManager.getLang();
            if (lang.equals("zh_CN".toLowerCase())) {
                countryInfo.setCountryName(split[2]);
            } else if (lang.equals("zh_TW".toLowerCase())) {
                countryInfo.setCountryName(split[0]);
            } else {
                countryInfo.setCountryName(split[1]);
            }
            // The session comes from the chosen name, so index labels follow the display language.
            String sessionCountryName = CharUtil.getHeadChar(String.valueOf(countryInfo.getCountryName()));
            countryInfo.setSession(sessionCountryName);
            countryInfo.setCountryCode(split[4]);
            countryInfo.setType(32);
            countryInfoList.add(countryInfo);
        }

        return countryInfoList;
    }
}
