/*
 * Turns telephony signal-strength callbacks into a dBm value paired with the current airplane mode
 * state, and emits the pair to a Flowable emitter. On Android Q and later, it takes the dBm of the
 * first reported cell. Earlier releases derive dBm from the GSM ASU, or use the CDMA dBm when the
 * signal is not GSM.
 */
package com.dorratec.common.viewmodel;

import io.reactivex.FlowableEmitter;

import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import java.util.List;

public class SignalStrengthListener extends PhoneStateListener {

    public final int UNKNOWN_ASU = 99;

    public final int DEFAULT_DBM = -113;
    public final FlowableEmitter<Pair<Integer, Boolean>> emitter;

    public final DeviceViewModel viewModel;

    public SignalStrengthListener(DeviceViewModel viewModel, FlowableEmitter<Pair<Integer, Boolean>> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    /**
     * @return the GSM signal strength as dbm (-113 if not valid), or the CDMA dbm when not GSM
     */
    public final int getGsmDbm(SignalStrength ss) {
        if (ss.isGsm()) {
            int asu = ss.getGsmSignalStrength();
            // An ASU at or above UNKNOWN_ASU is treated as 0, which gives -113. For example, ASU
            // 20 gives 20 * 2 - 113 = -73.
            return (asu >= UNKNOWN_ASU ? 0 : asu) * 2 - 113;
        }
        // Not gsm strength.
        return ss.getCdmaDbm();
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public final int getCellDbm(SignalStrength ss) {
        List<CellSignalStrength> strengthList = ss.getCellSignalStrengths();
        // An empty list gives DEFAULT_DBM; otherwise only the first entry's dBm is used.
        if (strengthList.isEmpty()) {
            return DEFAULT_DBM;
        } else {
            return strengthList.get(0).getDbm();
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        int dbm;
        // This check keeps getCellDbm, which needs API level Q, from running on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dbm = getCellDbm(signalStrength);
        } else {
            dbm = getGsmDbm(signalStrength);
        }
        // Airplane mode is read at the time of each signal callback, so it only updates when the
        // signal changes.
        emitter.onNext(Pair.create(dbm, viewModel.isAirplaneModeOn()));
    }
}
