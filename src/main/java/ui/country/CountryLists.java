/*
 * Builds country picker data from a string-array resource. loadCountries splits each entry on
 * underscores into a type-32 CountryInfo, picking the name by current language and taking its
 * section from that name's initial. loadGroupedCountries sorts these, buckets them by section in a
 * TreeMap, then flattens the map. In the result, each type-16 section header comes before its
 * countries, which is the shape CountryAdapter binds.
 */
package ui.country;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dorratec.accountcore.R;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.textbinding.ResourceUtil;

public class CountryLists {
    public static final String COUNTRY_CODE_CN = "CN";
    public static final String PHONE_CODE_CHINA = "86";

    public static List<CountryInfo> loadCountries(Resources resources, int resId) {
        String[] countries = ResourceUtil.readStringArray(resources, resId);
        List<CountryInfo> countryList = new ArrayList<>();
        for (String country : countries) {
            // 格式：繁体名_英文名_简体名_国家代码_区号
            String[] strings = TextUtils.split(country, "_");
            CountryInfo countryInfo = new CountryInfo();
            // 国家
            countryInfo.setCountry(strings[3]);
            String language = LocaleUtil.getLanguage();
            // Matches only when getLanguage returns exactly zh_cn or zh_tw; any other value
            // selects the English name.
            if (language.equals("zh_CN".toLowerCase())) {
                countryInfo.setCountryName(strings[2]);
            } else if (language.equals("zh_TW".toLowerCase())) {
                countryInfo.setCountryName(strings[0]);
            } else {
                countryInfo.setCountryName(strings[1]);
            }
            // The section key is PinyinUtil.getInitial of the displayed name, so the grouping
            // follows the chosen language.
            countryInfo.setSession(PinyinUtil.getInitial(String.valueOf(countryInfo.getCountryName())));
            countryInfo.setCountryCode(strings[4]);

            countryInfo.setType(32);

            countryList.add(countryInfo);
        }

        return countryList;
    }

    public static List<CountryInfo> loadGroupedCountries(Resources resources) {
        List<CountryInfo> allCountries = loadCountries(resources, R.array.country_names_all);

        // Sorting first keeps each bucket in comparator order, because buckets are filled in list
        // order.
        Collections.sort(allCountries, new CountrySessionComparator());

        // TreeMap orders the section keys by natural String order, where "#" comes before letters,
        // so here "#" is not placed last as the comparator places it.
        TreeMap<String, List<CountryInfo>> map = new TreeMap<>();
        for (CountryInfo entry : allCountries) {
            String name = entry.getSession();
            List<CountryInfo> child = map.get(name);
            if (child == null) {
                child = new ArrayList<>();
            }
            child.add(entry);
            map.put(name, child);
        }

        List<CountryInfo> dataList = new ArrayList<>();
        // 加载国家类型数据
        for (String key : map.keySet()) {
            // Header rows are new entries with only type and session set.
            CountryInfo entry = new CountryInfo();
            entry.setType(16);
            entry.setSession(key);
            dataList.add(entry);

            List<CountryInfo> countries = map.get(key);
            if (countries != null) {
                dataList.addAll(countries);
            }
        }
        return dataList;
    }
}
