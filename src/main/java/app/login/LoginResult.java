package app.login;

/** A WeChat login's answer as the account dialog reads it (LoginResultHandler): the user's id. */
public final class LoginResult {
    public final String userId;

    public LoginResult(String userId) {
        this.userId = userId;
    }
}
