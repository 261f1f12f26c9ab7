package app.main;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorratec.remote";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yyb";
    public static final int VERSION_CODE = 40;
    public static final String VERSION_NAME = "1.0.12";
    public static final String USER_CENTER_API_URL = "https://api.vendor.example/route/usercenter/v1/";
    public static final String CAMI_APP_URL = "https://camiapp.vendor.example/";
    public static final boolean ENABLE_DEBUG_TOOLS = false;
    public static final String ENV_NAME = "prd";
    public static final String CAMI_API_URL = "https://api.vendor.example/route/cami/v1/";
    public static final boolean ENABLE_MOCK_DATA = false;
    public static final String CONTRACTS_URL = "https://contracts.vendor.example/";
    public static final String SERVICE_URL = "https://service.vendor.example/";
}
