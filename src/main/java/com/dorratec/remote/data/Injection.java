/*
 * Builds the app's repositories by handing each getInstance call its shared collaborators, so
 * callers need not assemble the data sources themselves.
 */
package com.dorratec.remote.data;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.remote.data.database.DatabaseHelper;
import com.dorratec.remote.data.me.CommunityRepository;
import com.dorratec.remote.data.me.local.CommunityLocalDataSource;
import com.dorratec.remote.data.me.local.UserInfoLocalDataSource;
import com.dorratec.remote.data.me.remote.CommunityManager;
import com.dorratec.remote.data.splash.SplashAdRepository;
import com.dorratec.remote.data.splash.local.SplashAdLocalDataSource;
import com.dorratec.remote.data.splash.remote.SplashAdRemoteDataSource;

public class Injection {

    private Injection(){}

    /**
     * CommunityRepository keeps the first instance it creates, so repeated calls return the same
     * repository and the arguments after the first call are ignored.
     */
    public static CommunityRepository providerCommunityRepository() {
        return CommunityRepository.getInstance(
                AppExecutors.globalAppExecutors(),
                CommunityManager.getInstance(),
                CommunityLocalDataSource.getInstance(),
                UserInfoLocalDataSource.getInstance());
    }

    /**
     * The local splash source is given the database from DatabaseHelper and the global executors,
     * and the remote source takes no arguments.
     */
    public static SplashAdRepository providerSplashAdRepository() {
        return SplashAdRepository.getInstance(
                SplashAdLocalDataSource.getInstance(DatabaseHelper.getInstance().getDataBase(), AppExecutors.globalAppExecutors()),
                SplashAdRemoteDataSource.getInstance());
    }

}
