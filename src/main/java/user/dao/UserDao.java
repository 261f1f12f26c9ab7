/*
 * Room DAO for the UserInfo table: one-shot reads, LiveData reads that re-emit whenever the table
 * changes, deletes by id or by null token, and replaceAll built from deleteAll plus insert.
 */
package user.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.accountcore.data.database.model.UserInfo;

import java.util.List;

/**
 * Data Access Object for the User table.
 */
@Dao
public interface UserDao {

    /**
     * A row that conflicts with an existing key overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfo... user);

    @Query("SELECT * FROM UserInfo WHERE id = :userId")
    UserInfo getUser(int userId);

    @Query("SELECT * FROM UserInfo")
    List<UserInfo> getAllUsers();

    @Query("SELECT * FROM UserInfo")
    LiveData<List<UserInfo>> observeAllUsers();


    @Query("SELECT * FROM UserInfo WHERE id = :userId")
    LiveData<UserInfo> observeUser(int userId);

    @Query("DELETE FROM UserInfo WHERE id = :userId")
    public void deleteUser(int userId);

    /**
     * Removes every row whose id is above -1; rows with id -1 or lower are kept.
     */
    @Query("DELETE FROM UserInfo WHERE id > -1")
    public void deleteAll();

    @Query("SELECT * FROM UserInfo WHERE id IN (:userIds)")
    List<UserInfo> getUsersByIds(List<Integer> userIds);

    /**
     * Deletes exactly the rows whose token column is null.
     */
    @Query("DELETE FROM UserInfo WHERE token IS NULL")
    void deleteLoggedOut();

    /**
     * Deletes first, then inserts; called with no users, it leaves the table without those deleted
     * rows.
     */
    default void replaceAll(UserInfo... users) {
        deleteAll();
        insert(users);
    }

}
