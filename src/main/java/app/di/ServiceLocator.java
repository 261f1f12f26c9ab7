/*
 * Wires two repositories by hand from objects obtained through getInstance or get. The feedback
 * repository gets the executors, the user API, the feedback DAO and the user DAO. The splash-ad
 * repository gets a local source and a remote source.
 */
package app.di;

import app.data.FeedbackRepositoryImpl;
import app.service.UserInfoApi;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.account.data.database.AccountDatabaseHelper;
import com.dorratec.remote.data.database.dao.FeedbackDao;
import com.dorratec.remote.data.splash.SplashAdRepository;
import com.dorratec.remote.data.splash.local.SplashAdLocalDataSource;
import com.dorratec.remote.data.splash.remote.SplashAdRemoteDataSource;

import user.dao.UserDao;

public class ServiceLocator {

    /**
     * Assembles the feedback repository from the executors, user API, local feedback store and
     * local user store.
     */
    public static FeedbackRepositoryImpl createApiService() {
        AppExecutors executors = AppExecutors.get();
        UserInfoApi api = UserInfoApi.getInstance();
        FeedbackDao local = DatabaseHelper.getInstance().getDataBase().feedbackDao();
        UserDao users = AccountDatabaseHelper.getInstance().getDataBase().userDao();
        return FeedbackRepositoryImpl.getInstance(executors, api, local, users);
    }

    /**
     * The local splash source and the feedback DAO both come from DatabaseHelper's database. The
     * user DAO comes from a separate AccountDatabaseHelper database.
     */
    public static SplashAdRepository createRepository() {
        SplashAdLocalDataSource splashAdLocal = SplashAdLocalDataSource.getInstance(DatabaseHelper.getInstance().getDataBase(), AppExecutors.get());

        return SplashAdRepository.getInstance(splashAdLocal, SplashAdRemoteDataSource.getInstance());
    }
}
