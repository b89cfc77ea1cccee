/*
 * Pairs an activation code with an integer state, and turns a state plus an activation time into
 * display text. formatExpireDate maps each timed state to a fixed period in milliseconds and adds
 * it to the activation time. It returns that date as yyyy-MM-dd, or else one of three resource
 * strings for banned, not yet activated and unknown.
 */
package cn.garlavik.aq.module.game.segments;

import app.util3.ColorNames;

import cn.bmob.v3.BmobObject;
import cn.garlavik.aq.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class RegistrationState extends BmobObject {

    public static final Companion Companion = new Companion();
    private static final long serialVersionUID = 42;
    /**
     * The values 0 to 6 are not in period order. STATE_FOREVER (0) and any value outside 1 to 6
     * get no branch in formatExpireDate, so they produce the unknown-expiry text.
     */
    public static final int STATE_BANNED = 1;
    public static final int STATE_EXPIRE_DAY = 6;
    public static final int STATE_EXPIRE_MONTH = 4;
    public static final int STATE_EXPIRE_QUARTER = 3;
    public static final int STATE_EXPIRE_WEEK = 5;
    public static final int STATE_EXPIRE_YEAR = 2;
    public static final int STATE_FOREVER = 0;

    private String activationCode;
    private int state;

    public final String getActivationCode() {
        return activationCode;
    }

    public final int getState() {
        return state;
    }

    public final void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public static final class Companion {

        /**
         * A static method on Companion, so it is called as
         * RegistrationState.Companion.formatExpireDate. It reads no instance fields; the caller
         * passes the state and activation time in.
         */
        public static String formatExpireDate(int state, long activateAt) {
            // 24 * 60 * 60 is 86400 and fits in an int; multiplying by 1000L makes the result the
            // long 86,400,000 ms.
            long day = 24 * 60 * 60 * 1000L;
            // The -1 sentinel survives only when no branch matches. That is how STATE_FOREVER and
            // unrecognised states reach the unknown text.
            long expireAt = -1;
            if (state == STATE_BANNED) {
                expireAt = 0;
            } else if (state == STATE_EXPIRE_YEAR) {
                // A year counts as 366 days (31,622,400,000 ms) and a quarter as 93 days, so the
                // shown date can fall a day or more after the calendar anniversary.
                expireAt = day * 366;
            } else if (state == STATE_EXPIRE_QUARTER) {
                expireAt = day * 31 * 3;
            } else if (state == STATE_EXPIRE_MONTH) {
                expireAt = day * 31;
            } else if (state == STATE_EXPIRE_WEEK) {
                expireAt = day * 7;
            } else if (state == STATE_EXPIRE_DAY) {
                expireAt = day;
            }
            // Trace: STATE_EXPIRE_WEEK with activateAt > 0 formats activateAt + 604,800,000 in the
            // default time zone. The same state with activateAt 0 gives activate_expire_now.
            // STATE_BANNED gives account_ban whatever activateAt is. STATE_FOREVER gives
            // activate_expire_unknown.
            return expireAt > 0 ? activateAt > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Long.valueOf(activateAt + expireAt)) : ColorNames.getString(R.string.activate_expire_now) : expireAt == 0 ? ColorNames.getString(R.string.account_ban) : ColorNames.getString(R.string.activate_expire_unknown);
        }
    }
}
