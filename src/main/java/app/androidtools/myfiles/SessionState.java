/*
 * Concrete session that adds nothing to BaseSession beyond passing its config.
 */
package app.androidtools.myfiles;

public final class SessionState extends BaseSession {
    public SessionState(SessionConfig controlConfig) {
        super(controlConfig);
    }
}
