package app.di;

import app.data.FeedbackRepositoryImpl;
import app.datasource.ConfigRemoteImpl;
import app.datasource.FeedbackLocalImpl;
import app.firmware.FirmwareRepositoryImpl;
import app.service.UserInfoApi;
import app.splash.SplashRepository;
import app.splash.ads.SplashAdRepository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.remote.data.database.DatabaseHelper;

public class ServiceLocator {

    /**
     * Assembles the feedback repository from the executors, user API, local feedback store and
     * remote config source.
     */
    public static FeedbackRepositoryImpl createApiService() {
        AppExecutors executors = AppExecutors.get();
        UserInfoApi api = UserInfoApi.getInstance();
        FeedbackLocalImpl local = FeedbackLocalImpl.getInstance();
        ConfigRemoteImpl remote = ConfigRemoteImpl.getInstance();
        return FeedbackRepositoryImpl.getInstance(executors, api, local, remote);
    }

    public static SplashRepository createRepository() {
        // The database is obtained from DatabaseHelper when this runs, so it must be ready by
        // then.
        SplashAdRepository splashAdLocal = SplashAdRepository.getInstance(DatabaseHelper.getInstance().getDataBase(), AppExecutors.get());

        FirmwareRepositoryImpl firmwareInstance = FirmwareRepositoryImpl.getInstance();
        return SplashRepository.getInstance(splashAdLocal, firmwareInstance);
    }
}
