package app.account;

import com.dorratec.accountcore.data.database.model.UserInfo;

import kotlin.jvm.functions.Function1;

/**
 * Stateless mapper used by switchMap. Each input is cast to UserInfo, so any other type throws
 * ClassCastException.
 */
public final class LoginStateMapper implements Function1 {
    public LoginStateMapper() {}

    @Override
    public final Object invoke(Object input) {
        return AccountRepository.toLoginStatus((UserInfo) input);
    }

    // The argument is ignored; the instance is the same as with the no-argument constructor.
    public LoginStateMapper(int i) {}
}
