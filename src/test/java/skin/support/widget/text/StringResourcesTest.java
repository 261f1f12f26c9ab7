/*
 * Checks that language files loaded at run time replace the app's built-in strings for the
 * matching locale. Each test writes XML snippets into a fresh temporary folder through
 * loadLanguages, which hands the folder to TextCompatManager and blocks until its listener reports
 * success. resources() then switches Robolectric's qualifiers, so StringResources is asked with a
 * chosen locale. The @After hook clears the loaded languages, so one test's files never answer
 * lookups in the next.
 */
package skin.support.widget.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.dorratec.common.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StringResourcesTest {

    /**
     * JUnit creates this folder before each test and deletes it after, so every test starts with
     * no language files on disk.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearLanguages() {
        StringResources.clear();
    }

    /**
     * Takes pairs of file name then XML body; an odd count makes nameAndXml[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private void loadLanguages(String... nameAndXml) throws Exception {
        for (int i = 0; i < nameAndXml.length; i += 2) {
            // Each body is wrapped in one resources element and written as UTF-8, so the Chinese
            // text reaches the parser intact.
            Files.write(new File(folder.getRoot(), nameAndXml[i]).toPath(),
                    ("<resources>" + nameAndXml[i + 1] + "</resources>").getBytes(StandardCharsets.UTF_8));
        }
        CountDownLatch done = new CountDownLatch(1);
        Context context = RuntimeEnvironment.getApplication();
        // The latch lets the test wait on the listener, and only onSuccess counts it down.
        TextCompatManager.getInstance().init(context, folder.getRoot().getPath(), new StringXmlParser.StringParserListener() {
            @Override
            public void onSuccess(int languageCount) {
                done.countDown();
            }

            // Failures are not recorded: a parse error shows up as the 5-second await below timing
            // out and assertTrue failing.
            @Override
            public void onFailed(String errMsg) {
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private Resources resources(String qualifiers) {
        // Set before getResources, so the returned Resources carries that locale, e.g. zh-rHK for
        // Chinese in region HK.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void languageFileReplacesBuiltInStrings() throws Exception {
        loadLanguages("zh_TW.xml", "<string name=\"today\">今天</string>"
                + "<string-array name=\"unused\"><item>a</item></string-array>");

        // Hong Kong Chinese is written in traditional characters, so it takes the zh_TW file.
        Resources hongKong = resources("zh-rHK");
        assertEquals("今天", StringResources.getString(hongKong, R.string.today));
        // A name the file lacks falls back to the app's own text.
        assertEquals("Yesterday", StringResources.getString(hongKong, R.string.yesterday));
    }

    @Test
    public void languageMatchesByLanguageThenPrefix() throws Exception {
        loadLanguages("en.xml", "<string name=\"today\">today!</string>",
                "fr_CA.xml", "<string name=\"today\">aujourd'hui</string>");

        // en-rGB has no en_GB file and is expected to use en.xml; fr-rFR has no fr_FR or fr file
        // and is expected to use fr_CA.xml.
        assertEquals("today!", StringResources.getString(resources("en-rGB"), R.string.today));
        assertEquals("aujourd'hui", StringResources.getString(resources("fr-rFR"), R.string.today));
        // No file for German: the app's own text.
        assertEquals("Today", StringResources.getString(resources("de-rDE"), R.string.today));
    }
}
