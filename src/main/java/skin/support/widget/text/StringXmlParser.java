/*
 * Loads run-time replacements for string resources: on the disk executor it takes one XML file, or
 * every .xml file in a folder, turns each into a list of StringsData with read, and stores that
 * list in StringResources under the file's language name. The listener is then told how many files
 * were loaded, or the first read error, or that nothing was found.
 */
package skin.support.widget.text;

import android.content.Context;
import android.util.Xml;

import com.dorratec.common.util.AppExecutors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads language files that replace the app's strings at run time. Each file is one language, in
 * the format of an Android strings.xml ({@code <string name>} and {@code <string-array name>} with
 * {@code <item>}s), and its name without ".xml" is the language ("zh_TW.xml", "en.xml"). The path
 * is such a file, or a folder of them. The files are read on the disk executor; the listener hears
 * how many languages were loaded, or why none was.
 */
public class StringXmlParser {

    public interface StringParserListener {
        void onSuccess(int languageCount);

        void onFailed(String errMsg);
    }

    public void parse(Context context, String xmlFileOrDirPath, StringParserListener listener) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            File path = new File(xmlFileOrDirPath);
            // listFiles returns null when the folder can't be listed; the loop below then runs
            // over an empty array and the listener hears the no-file failure.
            File[] files = path.isDirectory() ? path.listFiles((dir, name) -> name.endsWith(".xml")) : new File[]{path};
            int count = 0;
            try {
                for (File file : files == null ? new File[0] : files) {
                    if (file.isFile()) {
                        String name = file.getName();
                        StringResources.putDataList(name.substring(0, name.length() - ".xml".length()), read(file));
                        count++;
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                if (listener != null) {
                    listener.onFailed(e.getMessage());
                }
                return;
            }
            if (listener != null) {
                if (count > 0) {
                    listener.onSuccess(count);
                } else {
                    listener.onFailed("no language file at " + xmlFileOrDirPath);
                }
            }
        });
    }

    static List<StringsData> read(File file) throws IOException, XmlPullParserException {
        List<StringsData> list = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            StringsData data = null;
            // Only start tags matter. A string tag yields one entry from its text; a string-array
            // tag opens an entry whose values list is filled, in order, by the item tags that
            // follow, until the next string-array.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("string".equals(tag)) {
                    list.add(new StringsData().setName(parser.getAttributeValue(null, "name")).setValue(parser.nextText()));
                } else if ("string-array".equals(tag)) {
                    data = new StringsData().setName(parser.getAttributeValue(null, "name")).setValues(new ArrayList<>());
                    list.add(data);
                } else if ("item".equals(tag) && data != null) {
                    data.getValues().add(parser.nextText());
                }
            }
        }
        return list;
    }
}
