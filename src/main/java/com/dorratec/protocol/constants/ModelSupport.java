/*
 * Sorts Model constants into groups by whether they appear in one of two fixed lists; the switch
 * statements have no default branch, so any constant they do not name falls through to true.
 */
package com.dorratec.protocol.constants;

public final class ModelSupport {

    /**
     * Returns false for each listed model, UNKNOWN included, and true for every other constant; a
     * null model throws NullPointerException at the switch.
     */
    public static boolean isUnlistedModel(Model model) {
        switch (model) {
            case SHINING:
            case PROUND:
            case SMOOTH:
            case SMOOTH2:
            case SMOOTHQ:
            case SMOOTH3:
            case EVOLUTION:
            case RIDER_M:
            case CRANE:
            case CRANE_PLUS:
            case CRANE_M:
            case C11:
            case P1:
            case EVOLUTION2:
            case SMOOTH4:
            case SMOOTHQ2:
            case SMOOTHQ3:
            case SMOOTHQ4:
            case SMOOTHX:
            case SMOOTHXS:
            case SMOOTHXS_HI:
            case SMOOTHX2:
            case CRANE2:
            case CRANE2_S:
            case CRANE3:
            case CRANE3_S:
            case CRANE3_LAB:
            case CRANE_M2:
            case WEEBILL2:
            case WEEBILL_S:
            case WEEBILL_LAB:
            case WEEBILL3:
            case COV_01:
            case COV_01_R:
            case COV_03:
            case COV_03_AI:
            case COV_05:
            case UNKNOWN:
                return false;
        }
        return true;
    }

    /**
     * Its list is the first twelve entries of isUnlistedModel's list, so P1, for example, gives
     * true here but false there, while any model that is false here is also false there.
     */
    public static boolean isOtherModel(Model model) {
        switch (model) {
            case SHINING:
            case PROUND:
            case SMOOTH:
            case SMOOTH2:
            case SMOOTHQ:
            case SMOOTH3:
            case EVOLUTION:
            case RIDER_M:
            case CRANE:
            case CRANE_PLUS:
            case CRANE_M:
            case C11:
                return false;
        }
        return true;
    }

}
