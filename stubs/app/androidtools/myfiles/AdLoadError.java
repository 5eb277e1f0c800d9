package app.androidtools.myfiles;

/** Stand-in for the ads load error: a code, a message and a domain. */
public class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public RewardedEventParcel toErrorInfo() {
        return new RewardedEventParcel(code, message);
    }
}
