package com.obvadex.common.contract;

/**
 * How many sign-in videos the user still has to watch today.
 */
public class SignInHelp {
    private int signVideoNumb;

    private static final class Holder {
        private static final SignInHelp instance = new SignInHelp();
    }

    public static SignInHelp getInstance() {
        return Holder.instance;
    }

    public int getSignVideoNumb() {
        return signVideoNumb;
    }

    public void setSignVideoNumb(int signVideoNumb) {
        this.signVideoNumb = signVideoNumb;
    }
}
