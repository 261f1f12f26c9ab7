package skin.support.widget.text;

import android.content.Context;

public class TextCompatManager {
    // volatile 保证可见性、并且禁止指令重排
    private static volatile TextCompatManager sInstance;

    /**
     * Uses double-checked locking. The volatile field makes other threads see a fully built
     * instance.
     */
    public static TextCompatManager getInstance() {
        if (sInstance == null) { // 性能
            synchronized (TextCompatManager.class) {
                if (sInstance == null) { // 严谨
                    sInstance = new TextCompatManager();
                }
            }
        }
        return sInstance;
    }

    private TextCompatManager() {
    }

    /**
     * 初始化多语言
     *
     * @param context 上下文
     * @param dirName 交给解析器的名称
     * @param l       监听器
     */
    public void init(Context context, String dirName, StringXmlParser.StringParserListener l) {
        // Each call builds a new parser, and results are reported through the listener.
        new StringXmlParser().parse(context, dirName, l);
    }

    /**
     * 默认语言
     *
     * @param lag 集合 key
     */
    public void setDefaultLag(String lag) {
        // This takes effect at the next language match. A cached choice is kept until the first
        // app language changes.
        StringResources.setDefaultLag(lag);
    }
}
