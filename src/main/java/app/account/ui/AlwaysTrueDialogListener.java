/*
 * Player event listener whose onEvent returns true for every event and ignores its arguments; the
 * int constructor also ignores its argument.
 */
package app.account.ui;

import com.dorratec.zyplayer.Player;

public final class AlwaysTrueDialogListener implements Player.OnEventListener {

    public AlwaysTrueDialogListener() {}

    @Override
    public final boolean onEvent(Player player, final int i, final int i2) {
        return true;
    }

    public AlwaysTrueDialogListener(int i) {}
}
