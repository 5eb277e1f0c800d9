package app.androidtools.myfiles;

/**
 * A saved server connection: type 0 SMB, 1 SFTP, 2 FTP. For SMB the start path is the share name.
 */
public class ConnectionInfo {
    /**
     * Type 0 SMB, 1 SFTP, 2 FTP. It also indexes the default ports 445, 22 and 21 in
     * myfiles.saveConnection, and it follows the order of the protocol spinner.
     */
    public int type;
    public String name;
    public String host;
    public String secondAddress;
    public int port;
    public String user;
    public String password;
    /**
     * myfiles.saveConnection always stores an empty domain. SaveSettingsTask.load gives an empty
     * one when the key is absent.
     */
    public String domain;
    public String startPath;
    /** FTP: active mode; SMB: the SMB 2.0.2 dialect. */
    public boolean activeMode;
    public boolean hiddenShown;

    public ConnectionInfo(int type, String name, String host, String secondAddress, int port, String user,
                          String password, String domain, String startPath, boolean activeMode, boolean hiddenShown) {
        this.type = type;
        this.name = name;
        this.host = host;
        this.secondAddress = secondAddress;
        this.port = port;
        this.user = user;
        this.password = password;
        this.domain = domain;
        this.startPath = startPath;
        this.activeMode = activeMode;
        this.hiddenShown = hiddenShown;
    }

    public int getType() { return type; }
    public String getName() { return name; }
    public String getHost() { return host; }
    public String getSecondAddress() { return secondAddress; }
    public int getPort() { return port; }
    public String getUser() { return user; }
    public String getPassword() { return password; }
    public String getDomain() { return domain; }
    public String getStartPath() { return startPath; }
    public boolean isActiveMode() { return activeMode; }
    /**
     * This reads the same field as isActiveMode. Only the connection type decides which meaning
     * applies.
     */
    public boolean isSmb2() { return activeMode; }
    public boolean isHiddenShown() { return hiddenShown; }
}
