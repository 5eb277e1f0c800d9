/*
 * Keeps the state of one browsing session, local or remote, and runs the SMB, SFTP and FTP work
 * for it. The static fields connection and current_path are shared by every AppState instance,
 * while the protocol handles (SMB connection, session and share; SSH, SFTP and SCP; FTP) belong to
 * the instance. connect() only records the target, start path and UI state; listDirectory, rename
 * and createDirectory then call isReady() and, when the link is not up, run ConnectTask with a
 * callback that re-enters the same operation once login succeeds. Otherwise they start ListTask,
 * RenameTask or CreateDirTask on AsyncTask's thread pool. Each task does its network work in
 * doInBackground, builds an error_message string and reports on the main thread, and disconnect()
 * closes the handles of the current type and clears the shared connection.
 */
package app.androidtools.myfiles;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.security.bc.BCSecurityProvider;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.Directory;
import com.hierynomus.smbj.share.DiskShare;
import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.SFTPClient;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;
import net.schmizz.sshj.xfer.scp.SCPFileTransfer;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.NetworkOnMainThreadException;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.EnumSet;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AppState
{

    /**
     * Static, so it is shared by every instance and read by the tasks through getConnection(). Its
     * type selects the protocol in every branch below: 0 is SMB, 1 is SFTP and 2 is FTP. When it
     * is null, the object is either in local mode (rootPath set) or fully disconnected.
     */
    public static ConnectionInfo connection = null;
    /**
     * Static and shared. For SMB the empty string means the share root. The tasks treat null as ""
     * (SMB and FTP rename) or as the connection's start path (SFTP, FTP listing and FTP create)
     * before they use it.
     */
    public static String current_path = null;
    /**
     * Set to true only inside ConnectTask, after login has finished (and for SMB after the share
     * is open). connect() and disconnect() set it back to false, and isReady() requires it for
     * every remote type.
     */
    public boolean connected = false;
    /**
     * ListTask clears this flag when it starts. It is set again only when a parent ("..") entry is
     * published, so at a remote root it stays false after a listing.
     */
    public boolean enabled = true;
    /**
     * Static and starts true. setSelectDirMode keeps it in step with the selection buttons.
     */
    public static boolean select_dir_mode = true;
    public SMBClient smbClient = null;
    public DiskShare smbShare = null;
    public Session smbSession = null;
    public Connection smbConnection = null;
    public AuthenticationContext smbCredentials = null;
    public SFTPClient sftpClient = null;
    public SSHClient sshClient = null;
    public SCPFileTransfer scpTransfer = null;
    public FTPClient ftpClient = null;
    /**
     * Local root directory. A non-null value with connection null means local mode: listDirectory
     * then browses the device and getParentPath uses java.io.File.
     */
    public String rootPath = null;
    /**
     * Guard against overlapping listings. The ListTask constructor sets it before the task is
     * queued and onFinished clears it. While it is true, listDirectory ignores new requests when
     * the link is ready.
     */
    public boolean listing = false;


    /**
     * Clears the shared static connection and path as well as the instance fields. smbClient,
     * sftpClient, scpTransfer and rootPath are not reset here.
     */
    public AppState() {
        // connection and current_path are static, so building any new AppState also resets them
        // for every other instance.
        connection = null;
        current_path = null;
        connected = false;
        smbShare = null;
        smbSession = null;
        smbConnection = null;
        smbCredentials = null;
        sshClient = null;
        ftpClient = null;
        listing = false;
    }

    /* Debug logging is disabled; the message is ignored */
    public static void log(String msg){
    }

    public static String toWindowsPath(String path) {
        // Turns every forward slash into a backslash for SMB rename targets, for example
        // "docs/sub/a.txt" becomes "docs\sub\a.txt".
        return path.replace('/', '\\');
    }

    public static String getCurrentPath() {
        return current_path;
    }


    /**
     * Writes the static field, so the change is seen by every instance and by the tasks.
     */
    public void setPath(String path) {
        current_path = path;
    }

    public void setSelectDirPath(String path) {
        log("XXXYYY set_select_dir_path: " + path);
        current_path = path;
    }

    /**
     * Makes a path fit the current protocol. For SMB, one leading separator is removed so the path
     * is relative to the share: "/docs/" becomes "docs/". For SFTP, a bare "." becomes "./". Any
     * other path, and any path while connection is null, comes back unchanged.
     */
    public String toRemotePath(String path) {
        if ((connection != null) && (connection.getType() == 0 && path.startsWith(File.separator))) {
            /* Windows (SMB) */
            return path.substring(1);
        } else if ((connection!= null) && (connection.getType() == 1 && path.equals("."))) {
            /* UNIX (SFTP) */
            return "." + File.separator;
        }
        return path;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isActive() {
        // True in local mode or whenever a remote connection is recorded, even if it is not yet
        // logged in.
        return this.rootPath != null || connection != null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the text after the last "/". "a/b/c" gives "c", and a name with no slash comes back
     * whole. When the slash is the last character, as in "a/b/", the input is returned unchanged
     * instead of an empty string.
     */
    public static String getFileName(String dir_path){
        int idx = dir_path.lastIndexOf("/");

        if (idx >= 0 && idx != (dir_path.length() - 1)){
            dir_path = dir_path.substring(idx + 1);
        }
        return dir_path;
    }

    public ConnectionInfo getActiveConnection() {
        return connection;
    }

    /**
     * Returns null when neither local nor remote mode is active. Otherwise it returns the
     * normalised current path, and for SMB also drops one leading separator so the path shown is
     * relative to the share.
     */
    public String getDisplayPath() {
        if (this.rootPath != null || connection != null) {
            String path = myfiles.normalizePath(current_path);
            if ((connection != null) && connection.getType()==0 && path.startsWith(File.separator)) {
                path = path.substring(1); // remove leading separator
            }
            return path;
        } else {
            return null;
        }
    }


    public String getRootPath() {
        return this.rootPath;
    }


    /**
     * Finds the directory above cd_path for the current mode. Remote example for SMB: "docs/sub/"
     * loses its trailing separator to become "docs/sub", and cutting at the last separator gives
     * "docs". Then "docs" has no separator left, so the result is "", the share root. For SFTP,
     * "/home/user" gives "/home", and "/home" gives "", which is turned into "/".
     */
    public String getParentPath(String cd_path) {
        String parent_path = null;
        // Local mode. getParentFile() is null at the filesystem root, so the method then returns
        // null.
        if (this.rootPath != null && connection == null) {
            File file = new File(cd_path);
            if (file.getParentFile() != null) {
                parent_path = file.getParentFile().getAbsolutePath();
            }
        } else if (cd_path == null || cd_path.equals("") || cd_path.equals("." + File.separator) || cd_path.equals(File.separator)) {
            return null;
        } else {
            cd_path = cd_path.trim();
            // Dropping one trailing separator makes lastIndexOf find the separator before the last
            // name rather than the final one.
            if (cd_path.endsWith(File.separator)) {
                cd_path = cd_path.substring(0, cd_path.length() - 1);
            }
            if (!cd_path.contains(File.separator)) {
                // A single name with no separator sits directly under the root. For SMB that root
                // is the share itself, written as "". For the other types it is "/".
                if (connection.getType()==0){
                    parent_path = "";
                } else {
                    parent_path = File.separator;
                }
            } else {
                if (cd_path.equals(".")) {
                    parent_path = "." + File.separator;
                } else {
                    // Cuts at the last separator. For SFTP and FTP, an empty result (the path was
                    // "/name") becomes "/" and "." becomes "./".
                    parent_path = cd_path.substring(0, cd_path.lastIndexOf(File.separator)).trim();
                    if ((connection.getType() == 1) || (connection.getType() == 2)) {
                        if (parent_path.equals(".")) {
                            parent_path = "." + File.separator;
                        }
                        if (parent_path.equals("")) parent_path = File.separator;
                    }
                }
            }
        }
        return parent_path;
    }

    public boolean isSelectDirMode() {
        return select_dir_mode;
    }

    /**
     * Stores the static mode and immediately refreshes the selection buttons in myfiles to match.
     */
    public void setSelectDirMode(boolean mode) {
        select_dir_mode = mode;
        myfiles.updateSelectionButtons(select_dir_mode);
    }

    /**
     * Returns true when there is no remote connection, so local mode is always ready. For each
     * type it returns false when the client handle is null, when the socket reports it is down, or
     * when the connected flag is false. For SMB, the "socket down" test only counts while a share
     * is still held. A type other than 0, 1 or 2 passes every test and is reported ready.
     */
    public boolean isReady() {
        if (connection != null){
            if ((connection.getType()==0 && (smbConnection == null || ((smbConnection != null && !smbConnection.isConnected()) && this.smbShare != null) || !connected))) {
                return false;
            }
            if ((connection.getType()==1 && (sshClient == null || ((sshClient != null && !sshClient.isConnected())) || !connected))) {
                return false;
            }
            if ((connection.getType()==2 && (ftpClient == null || ((ftpClient != null && !ftpClient.isConnected())) || !connected))) {
                return false;
            }
        }
        return true;
    }

    public static ConnectionInfo getConnection() {
        return connection;
    }

    public static void setCurrentPath(String path){
        current_path = path;
    }

    /**
     * In local mode the device directory is browsed straight away. For a remote connection that is
     * not ready, a ConnectTask is started whose callback calls refreshDirectory(path), which calls
     * this method again. After a successful login isReady() is true and a ListTask runs. A request
     * that arrives while a listing is running is dropped because of the listing flag.
     */
    public void listDirectory(String path) {
        log("XXXYYY --- list_directory");
        if (rootPath != null) {
            myfiles.browseDirectory(myfiles.appContext, null, getDisplayPath(), path, Boolean.FALSE);
        }
        if (connection != null) {
            if (!isReady()) {
                // The callback runs only if ConnectTask.onFinished does not take its failure path,
                // that is, when connected is true or error_message is empty.
                runInBackground(() -> refreshDirectory(path));
            }
            else if(!listing) {
                // The task lists current_path. The path argument is kept only for the
                // ItemSearchTask started when the listing ends.
                new ListTask(path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /* Called again once the connection has been established */
    public final void refreshDirectory(String path) {
        listDirectory(path);
    }

    /* Connection related functions */

    public void connect(String root_path, ConnectionInfo connection_address) {
        // The list is emptied first, so the previous target's items are gone before any new
        // listing arrives.
        myfiles.computerDirItems.clear();
        myfiles.computerDirAdapter.notifyDataSetChanged();
        this.rootPath = root_path;
        if (connection_address == null) {
            // disconnect() itself sets connection to null, so both branches leave no connection.
            if (connection != null && connected) { /* if are connected then try to close current connection first */
                disconnect();
            } else {
                connection = null; /* in another case just purge */
            }
        } else {
            connection = connection_address;
        }
        // A new target always starts logged out. The first operation then finds isReady() false
        // and runs ConnectTask.
        connected = false;
        /* if no connection activate disconnected mode */
        if (rootPath == null && connection == null) {
            // Disconnected mode: there is no path to show and directory selection is switched back
            // on.
            current_path = null;
            setSelectDirMode(true);
            // setSelectDirMode(true) has already refreshed the buttons with true. This second call
            // runs last, so the buttons end in the state given by false.
            myfiles.updateSelectionButtons(false);
        }
        else {
            setSelectDirMode(false);
        }
        if (root_path != null) {
            // In local mode the browsing starts at the root directory itself.
            current_path = root_path;
        }
        if (connection_address != null) {
            // When both a root path and a connection are given, the remote start path chosen below
            // wins over root_path.
            current_path = null;
            try {
                /* choose connection logo */
                Drawable conn_logo = null;
                // The logo is looked up before the path is set in this branch. If the lookup
                // throws, the catch below swallows it and current_path stays null, which the tasks
                // later replace with "" or the start path.
                if (connection.getType() == 0) {
                    conn_logo = myfiles.appContext.getResources().getDrawable(R.mipmap.conn_dir_smb);
                    current_path = "";
                }
                if (connection.getType() == 1) {
                    conn_logo = myfiles.appContext.getResources().getDrawable(R.mipmap.conn_dir_sftp);
                    // SFTP and FTP start in the connection's configured start path. For SMB the
                    // start path names the share instead (see ConnectTask), so browsing starts at
                    // "".
                    current_path = connection.getStartPath();
                }
                if (connection.getType() == 2) {
                    conn_logo = myfiles.appContext.getResources().getDrawable(R.mipmap.conn_dir_ftp);
                    current_path = connection.getStartPath();
                }

                myfiles.computerDirIcon.setImageDrawable(conn_logo);
                myfiles.computerDirInfoText.setText(connection_address.getName());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Closes the handles of the current connection type, nulls them and clears the connected flag.
     * Any error text collected on the way is shown in a warning toast, and the shared connection
     * is cleared in every case. A close that throws NetworkOnMainThreadException, because it was
     * called on the main thread, is repeated on the thread pool.
     */
    public void disconnect() {
        String error_message = "";
        if (connection != null) {
            log("XXXYYY --- DisConncect()");
            if (connection.getType()==0) {
                try {
                    // SMB closes whenever the connection is still up, also after a failed login
                    // that left no session. The handles are cleared either way.
                    if (smbConnection != null && smbConnection.isConnected()) {
                        try{
                            smbConnection.close();
                        } catch (NetworkOnMainThreadException nex){
                            // The main thread may not use the network, so the close runs off it.
                            final Connection closing = smbConnection;
                            // The handle is copied to a local final variable because the field is
                            // set to null just below, before the background close runs.
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> { try { closing.close(); } catch (IOException e) { } });
                        }
                    }
                    this.smbShare = null;
                    this.smbSession = null;
                    this.smbConnection = null;
                    this.smbCredentials = null;
                    this.smbClient = null;
                    connected = false;
                } catch (RuntimeException | IOException e) {
                    // An IOException or RuntimeException thrown while closing can skip the lines
                    // that null the handles, and the toast then shows this message.
                    error_message = "Cannot connect to: " + connection.getHost();
                }
            }

            if (connection.getType()==1) {
                try {
                    if (sshClient != null && sshClient.isConnected()) {
                        try {
                            // The SSH session is closed and then disconnected. The SFTP and SCP
                            // helpers are nulled here and again after the block, so they are
                            // cleared on every path that does not throw.
                            sshClient.close();
                            sshClient.disconnect();
                            this.sftpClient = null;
                            this.scpTransfer = null;
                        } catch (NetworkOnMainThreadException nex){
                            final SSHClient closing = sshClient;
                            // Only close() is repeated in the background.
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> { try { closing.close(); } catch (IOException e) { } });
                        }
                    }
                    this.sshClient = null;
                    connected = false;
                    this.sftpClient = null;
                    this.scpTransfer = null;
                } catch (IOException e) {
                    // Appending and then trimming means a first error carries no leading newline:
                    // "" plus "\n" plus "Broken pipe" becomes "Broken pipe".
                    error_message += "\n" + e.getLocalizedMessage();
                    error_message = error_message.trim();
                }
            }

            if (connection.getType()==2) {
                try {
                    if (ftpClient != null && ftpClient.isConnected()) {
                        try {
                            // The FTP session is logged out before the socket is closed, and the
                            // background fallback does the same two steps in the same order.
                            ftpClient.logout();
                            ftpClient.disconnect();
                        } catch (NetworkOnMainThreadException nex){
                            final FTPClient closing = ftpClient;
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> { try { closing.logout(); closing.disconnect(); } catch (IOException e) { } });
                        }
                    }
                    this.ftpClient = null;
                    connected = false;
                } catch (IOException e) {
                    error_message += "\n" + e.getLocalizedMessage();
                    error_message = error_message.trim();
                }
            }

            // A single toast reports whatever the branch above collected.
            if (error_message.length() > 0) {
                myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, error_message, null);
            }
            // With the connection cleared, isActive() depends only on rootPath, and the remote
            // operations return without doing anything until connect() is called again.
            connection = null;
        }
    }

    /**
     * Follows the same pattern as listDirectory but has no listing guard. clipboard_index is the
     * position of the item in myfiles.computerDirItems, and RenameTask reads it on the calling
     * thread to learn whether the item is a directory.
     */
    public void rename(int clipboard_index, String old_dir_name, String new_dir_name) {
        if (connection != null) {
            log("XXXYYY --- connection_rename");
            if (!isReady()) {
                runInBackground(() -> renameDeferred(clipboard_index, old_dir_name, new_dir_name));
            }
            else {
                new RenameTask(clipboard_index, old_dir_name, new_dir_name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }


    /**
     * Connects first when needed and comes back through createDirectoryDeferred once the
     * connection is up. Otherwise it starts a CreateDirTask for a folder of that name inside
     * current_path.
     */
    public void createDirectory(String newfolder) {
        if (connection != null){
            log("XXXYYY --- connection_create_directory");
            if (!isReady()) {
                runInBackground(() -> createDirectoryDeferred(newfolder));
            }
            else {
                new CreateDirTask(newfolder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /* Called again once the connection has been established */
    public final void createDirectoryDeferred(String newfolder) {
        createDirectory(newfolder);
    }

    /* Called again once the connection has been established */
    public final void renameDeferred(int clipboard_index, String old_dir_name, String new_dir_name) {
        rename(clipboard_index, old_dir_name, new_dir_name);
    }

    /**
     * Opens the link for the current connection type off the main thread and stores the client
     * handles in the enclosing AppState. It reconnects only when the same test as isReady() fails.
     * doInBackground returns null in all cases except the FTP start-directory failure, which
     * returns false. onFinished decides success from the connected flag and error_message, not
     * from this result.
     */
    public class ConnectTask extends AsyncTask<Void, Void, Boolean>  {

        /**
         * Collects the messages that onFinished shows. Several steps add a line to it and then
         * trim it.
         */
        public String error_message = "";
        /**
         * Callback run on the main thread after a successful connect. In practice it re-enters the
         * operation that asked for the connection.
         */
        public Runnable onDone = null;

        public ConnectTask(Runnable onDone) {
            super();
            this.onDone = onDone;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try{
                // The stored password is read before the null check below, so a missing connection
                // reaches the outer catch.
                String password = AppState.getConnection().getPassword();

                if (AppState.getConnection()!=null) {
                    // An empty stored password is replaced by myfiles.pendingPassword when that is
                    // set. pendingPassword is cleared afterwards in every case, so it is used at most
                    // once.
                    if (password.equals("")){
                        String pending = myfiles.pendingPassword;
                        if (pending != null){
                            password = pending;
                        }
                    }
                    myfiles.pendingPassword = null;
                    if (AppState.getConnection().getType()==0) { /* check if SMB connection is needed */
                        // Reconnects when there is no SMB connection, when its socket is down, or
                        // when the connected flag is false. This is the same test isReady() makes
                        // for type 0.
                        if (smbConnection == null || ((smbConnection != null && !smbConnection.isConnected())) || !connected) {
                            log( "XXXYYY --- conncect(SMB)");
                            // By default the SMB config negotiates SMB 3.0. The SMB2 flag (the same flag
                            // FTP uses for active mode) switches it to SMB 2.0.2 instead.
                            SmbConfig cfg = SmbConfig.builder().withMultiProtocolNegotiate(true).withDialects(SMB2Dialect.SMB_3_0).withSecurityProvider(new BCSecurityProvider()).build();
                            if (AppState.getConnection().isSmb2()) {
                                cfg = SmbConfig.builder().withDialects(SMB2Dialect.SMB_2_0_2).withSecurityProvider(new BCSecurityProvider()).build();
                            }
                            // A new client is built on every connect attempt with the
                            // configuration chosen above, and it replaces any earlier one.
                            smbClient = new SMBClient(cfg);
                            try {
                                smbConnection = smbClient.connect(AppState.getConnection().getHost(), AppState.getConnection().getPort());
                                smbCredentials = new AuthenticationContext(AppState.getConnection().getUser(), password.toCharArray(), AppState.getConnection().getDomain());
                                // The session comes from authenticating the stored user, password
                                // and domain on the new connection.
                                smbSession = smbConnection.authenticate(smbCredentials);
                                if (smbSession != null) {
                                    // The connection's start path, normalised, is used as the
                                    // share name. If the share is not a disk share, the cast
                                    // throws ClassCastException, which the catch below turns into
                                    // the "Cannot connect" message.
                                    smbShare = (DiskShare) smbSession.connectShare(myfiles.normalizePath(AppState.getConnection().getStartPath()));
                                    connected = true;
                                } else {
                                    this.error_message = "Cannot create session for user: " + AppState.getConnection().getUser() + " on: " + AppState.getConnection().getHost();
                                }
                            } catch (RuntimeException | IOException e) {
                                // Every runtime or IO failure in this block ends in the same
                                // host-only message, and the cause itself is not kept.
                                this.error_message = "Cannot connect to: " + AppState.getConnection().getHost();
                            }
                        }
                    }

                    if (AppState.getConnection().getType()==1) { /* check if SFTP connection is needed */
                        if (sshClient == null || ((sshClient != null &&  !sshClient.isConnected())) || !connected) {
                            log( "XXXYYY --- conncect(SFTP)");
                            // Bouncy Castle is put at the top of the JCA provider list before the
                            // SSH client is built. insertProviderAt does nothing and returns -1
                            // when a provider of that name is already installed, so repeated
                            // connects do not stack copies.
                            Security.insertProviderAt(new BouncyCastleProvider(),1);
                            myfiles.installProvider(new BouncyCastleProvider());
                            sshClient = new SSHClient();
                            try {
                                // The host is probed before connecting, and an unreachable host
                                // gives the localised address message with [ADRESS] replaced by
                                // the host name.
                                if (myfiles.isHostReachable(AppState.getConnection().getHost(),AppState.getConnection().getPort(), 10000)) {
                                    sshClient.setTimeout(15000); /* 15 second timeout */
                                    sshClient.addHostKeyVerifier(new PromiscuousVerifier());
                                    sshClient.connect(AppState.getConnection().getHost(), AppState.getConnection().getPort());
                                    // A rejected password throws an IOException subtype, which the
                                    // catch below appends to error_message. In that case connected
                                    // stays false.
                                    sshClient.authPassword(AppState.getConnection().getUser(), password);
                                    // The connected flag is set only once the file system and
                                    // channel are open; if opening them throws, the error is shown.
                                    if (sshClient.isConnected()) {
                                        log( "XXXYYY --- isConnected  connected = true;");
                                        // The SFTP client and the SCP transfer are both made from
                                        // the same SSH session. The rename, create and list tasks
                                        // use the SFTP client.
                                        sftpClient = sshClient.newSFTPClient();
                                        scpTransfer = sshClient.newSCPFileTransfer();
                                        connected = true;
                                    }
                                } else {
                                    error_message = myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                                }
                            } catch (IOException e) {
                                // A first error is stored without a leading newline, because the
                                // trim removes it.
                                error_message += "\n" + e.getLocalizedMessage();
                                error_message = error_message.trim();
                            }
                        }
                    }


                    if (AppState.getConnection().getType()==2) { /* check if FTP connection is needed */
                        if (ftpClient == null || ((ftpClient != null && !ftpClient.isConnected())) || !connected) {
                            log( "XXXYYY --- conncect(FTP)");
                            ftpClient = new FTPClient();
                            try {
                                if (myfiles.isHostReachable(AppState.getConnection().getHost(),AppState.getConnection().getPort(), 10000)) {
                                    // The connection's stored mode picks active or passive data
                                    // connections before the control connection is opened.
                                    if (AppState.getConnection().isActiveMode()) {
                                        ftpClient.enterLocalActiveMode();
                                    } else {
                                        ftpClient.enterLocalPassiveMode();
                                    }
                                    ftpClient.setConnectTimeout(15000);
                                    // The control encoding is set before connect, so commands and
                                    // replies on the control channel are handled as UTF-8.
                                    ftpClient.setControlEncoding("UTF-8");
                                    ftpClient.connect(AppState.getConnection().getHost(), AppState.getConnection().getPort());
                                    // login() reports a refused login by returning false rather
                                    // than throwing, so that case gets its own localised message.
                                    if (ftpClient.login(AppState.getConnection().getUser(), password)) {
                                        try {
                                            // A failure to enter the start directory ends the task
                                            // with false, the connected flag false and its error
                                            // in error_message, which onFinished shows.
                                            ftpClient.changeWorkingDirectory(AppState.getConnection().getStartPath());
                                        } catch (IOException e) {
                                           e.printStackTrace();
                                            error_message = (error_message + "\n" + e.getLocalizedMessage()).trim();
                                            // FTP is the last branch, so this early return skips
                                            // nothing else. connected stays false and
                                            // error_message is non-empty, so onFinished shows the
                                            // message and disconnects.
                                            return false;
                                        }
                                        connected = true;
                                    } else {
                                        error_message = myfiles.appContext.getResources().getString(R.string.test_connection_login_to_ftp_error);
                                    }
                                } else {
                                    error_message = myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                                }
                            } catch (IOException e) {
                                error_message += "\n" + e.getLocalizedMessage();
                                error_message = error_message.trim();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (AppState.getConnection()!=null && AppState.getConnection().getHost()!=null) {
                    error_message = "Cannot connect to: " + AppState.getConnection().getHost();
                }
                error_message += "\n" + e.getLocalizedMessage();
                error_message = error_message.trim();
            }

            // onFinished never unboxes the result, so a null result does no harm there.
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            onProgress(values);
        }

        @Override
        public void onPostExecute(Boolean result) {
            onFinished(result);
        }

        public void onProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread. The failure path needs both no connection and some error text.
         * In that case the message is shown and disconnect() clears the shared connection, so the
         * waiting operation is never retried. In every other case onDone runs, including when
         * connected is false but no message was recorded.
         */
        public void onFinished(Boolean result) {
            super.onPostExecute(result);
            if (!connected && error_message.length() > 0)
            {
                myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, error_message, null);
                disconnect();
            } else {
                if (onDone!=null) {
                    onDone.run();
                }
            }
        }
    }


    /**
     * Builds a new ConnectTask for each call and queues it on the shared thread pool. It does
     * nothing when there is no connection.
     */
    public void runInBackground(Runnable onDone){
        if (connection != null){
            AppState.ConnectTask connectTask = new AppState.ConnectTask(onDone);
            connectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Lists current_path on the remote side. The constructor runs on the calling thread and resets
     * the list and the UI. doInBackground publishes an optional parent entry, then every folder,
     * then the files that pass the extension filter, one FileItem per publishProgress call, so
     * onProgress adds them to the list one at a time on the main thread. onFinished clears the
     * listing flag, shows any error, otherwise starts an ItemSearchTask for the requested path,
     * and restores the bars and the refresh spinner.
     */
    public class ListTask extends AsyncTask<Void, FileItem, Boolean>  {

        public String error_message = "";
        public String path = null;

        public ListTask(String path) {
            super();
            myfiles.computerDirItems.clear();
            myfiles.computerDirAdapter.notifyDataSetChanged();
            myfiles.computerDirSwipeRefresh.setRefreshing(true);
            // Disabled until a parent entry is published, so at a root the object stays disabled
            // after the listing.
            setEnabled(false);
            error_message = "";
            this.path = path;
            // Set before the task is queued, so a listDirectory call that arrives meanwhile is
            // ignored.
            listing = true;
            TextView help_text = myfiles.helpText;
            if (help_text !=null) {
                help_text.setTextColor(myfiles.appContext.getResources().getColor(R.color.colorText, myfiles.appContext.getResources().newTheme()));
                help_text.setText("");
            }
            View help_progress = myfiles.helpProgress;
            if (help_progress !=null) {
                help_progress.setVisibility(View.GONE);
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // When not connected, nothing is listed and no error is recorded. onFinished then
            // still starts the search when a path was given.
            if (connected) {
                if (AppState.getConnection().getType() == 0) /* SMB */ {
                    try {
                        if (smbSession != null && smbShare != null) {
                            String dir_path = AppState.getCurrentPath();
                            // For SMB a null path means the share root, "".
                            if (dir_path == null){
                                AppState.setCurrentPath("");
                                dir_path = AppState.getCurrentPath();
                            }
                            // A separator is appended so names can be joined directly: "docs"
                            // becomes "docs/", while the root "" stays empty.
                            if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                dir_path = dir_path + File.separator;
                            }
                            final String display_path = AppState.this.toRemotePath(dir_path);
                            // An empty path is the share root, which has no parent entry.
                            if (!display_path.equals("")) {
                                /* add dots directory if are no in base directory */
                                setEnabled(true);
                                String path = myfiles.normalizePath(display_path);
                                String parent_path = AppState.this.getParentPath(AppState.getCurrentPath());
                                // An empty parent means the share root, so the parent entry shows
                                // a label made of host, textSeparator and start path instead. For
                                // example, a current path of "docs/" gives the parent "", which
                                // becomes that label.
                                if (parent_path.equals("")){
                                    parent_path = AppState.getConnection().getHost() + myfiles.textSeparator + AppState.getConnection().getStartPath();
                                }
                                String name = AppState.getFileName(AppState.getCurrentPath());
                                // The parent entry is published first so it heads the list. It
                                // carries the parent path in the slot where file entries carry
                                // their size text.
                                this.publishProgress(new FileItem(name, false, parent_path, "", false, path, 0,false, true, true,0));
                            }
                            // One listing of the share path feeds both loops below, so folders
                            // appear before files without a second request.
                            List<FileIdBothDirectoryInformation> pathItems = smbShare.list(myfiles.normalizePath(AppState.getCurrentPath()));
                            /* Add only folders */
                            for (FileIdBothDirectoryInformation entry : pathItems) {
                                // The "." and ".." entries returned by the server are skipped. The
                                // parent entry above takes the place of "..".
                                if (!".".equals(entry.getFileName())  && !"..".equals(entry.getFileName())) {
                                    if (EnumWithValue.EnumUtils.isSet(entry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) {
                                        String item_path = AppState.this.toRemotePath(display_path + entry.getFileName());
                                        String path = AppState.this.toRemotePath(item_path);
                                        String name = entry.getFileName();
                                        this.publishProgress(new FileItem(name, false, "", "", false, path, 0,false, false, true, 0));
                                    }
                                }
                            }
                            /* Add only files */
                            for (FileIdBothDirectoryInformation entry : pathItems) {
                                if (!".".equals(entry.getFileName())  && !"..".equals(entry.getFileName())) {
                                    if (!EnumWithValue.EnumUtils.isSet(entry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) {
                                        // The size is fetched with a separate file-information
                                        // request for every file, using the end-of-file position
                                        // in bytes, so a large folder costs one round trip per
                                        // file.
                                        long item_size = smbShare.getFileInformation(myfiles.normalizePath(display_path + File.separator + entry.getFileName())).getStandardInformation().getEndOfFile();
                                        // A zero size is shown as blank text rather than "0".
                                        String item_size_str = (item_size > 0) ? myfiles.formatFileSize(myfiles.appContext, item_size) : "";
                                        String item_path = AppState.this.toRemotePath(display_path + entry.getFileName());
                                        String path = AppState.this.toRemotePath(item_path);
                                        String name = entry.getFileName();
                                        // The SMB last-write time is converted to epoch
                                        // milliseconds for FileItem.
                                        long date = entry.getLastWriteTime().toEpochMillis();
                                        String extension = FilenameUtils.getExtension(name);
                                        extension = extension.toLowerCase();
                                        // Filters files by extension. There is no filter when
                                        // selectedExtensions is null or empty. Otherwise the
                                        // lower-cased extension must be one of the map's values:
                                        // "Photo.JPG" gives "jpg", and a name with no dot gives
                                        // "".
                                        if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) {
                                            this.publishProgress(new FileItem(name, false, item_size_str, "", false, path, item_size, false, false, false, date));
                                        }
                                    }
                                }
                            }
                        } else {
                            this.error_message = "Cannot create session for user: " + AppState.getConnection().getUser() + " on: " + AppState.getConnection().getHost();
                        }
                    } catch (RuntimeException e) {
                        // smbj reports server errors as runtime exceptions. Each one ends the
                        // listing with the host message, and the items already published stay in
                        // the list.
                        this.error_message = "Cannot connect to: " + AppState.getConnection().getHost();
                    }
                }

                if (AppState.getConnection().getType()==1) /* SFTP */ {
                    try {
                        log( "XXXYYY connection_address.getType()==1");
                        // Reachability is checked before every listing. An unreachable host gives
                        // the localised address message, and nothing is listed.
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(),AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            log( "XXXYYY isServerReachable");
                            // When the SSH session has dropped, nothing is listed and no message
                            // is recorded.
                            if (sshClient.isConnected() && sftpClient != null) {
                                String dir_path = AppState.getCurrentPath();
                                if (dir_path == null){
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                    dir_path = AppState.getCurrentPath();
                                }
                                if (dir_path == null){
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                    dir_path = AppState.getCurrentPath();
                                }
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                // For SFTP this turns a bare "." into "./". Other paths pass
                                // through unchanged.
                                final String display_path = AppState.this.toRemotePath(dir_path);
                                log( "XXXYYY dir_path: " + display_path);
                                // statExistence returns null for a missing path, and then the
                                // listing is empty without any error.
                                if (sftpClient.statExistence(display_path) != null) {
                                    // Outside the start path a parent entry is published, and a
                                    // parent equal to the start path is shown as the host label
                                    // instead.
                                    if (!display_path.equals(AppState.getConnection().getStartPath())) {
                                        /* add dots directory */
                                        setEnabled(true);
                                        String parent_path = AppState.this.getParentPath(AppState.getCurrentPath());
                                        if (parent_path.equals(AppState.getConnection().getStartPath()) ){
                                            parent_path = AppState.getConnection().getHost() + myfiles.textSeparator + AppState.getConnection().getStartPath();
                                        }
                                        String name = AppState.getFileName(AppState.getCurrentPath());
                                        this.publishProgress(new FileItem(name, false, parent_path, "", false, AppState.this.toRemotePath(display_path), 0,false, true, true,0));
                                    }
                                    // One ls call feeds both loops, so folders are listed before
                                    // files.
                                    List<RemoteResourceInfo> pathItems = sftpClient.ls(display_path);
                                    /* Add only folders */
                                    for (RemoteResourceInfo entry : pathItems) {
                                        if (!".".equals(entry.getName()) && !"..".equals(entry.getName())) {
                                            if (entry.isDirectory()) {
                                                String name = entry.getName();
                                                // no_privile is true only when myfiles.isValidPath
                                                // rejects the path and a stat of it finds nothing,
                                                // which can cost one extra stat round trip for each
                                                // entry.
                                                boolean no_privile = !myfiles.isValidPath(entry.getPath()) && sftpClient.statExistence(entry.getPath()) == null;
                                                String path = entry.getPath();
                                                this.publishProgress(new FileItem(name, no_privile, "", "", false, path, 0,false, false, true,0));
                                            }
                                        }
                                    }
                                    /* Add only files */
                                    for (RemoteResourceInfo entry : pathItems) {
                                        if (!".".equals(entry.getName()) && !"..".equals(entry.getName())) {
                                            if (!entry.isDirectory()) {
                                                // The size comes from the attributes returned by the
                                                // listing, so no extra request is made per file,
                                                // unlike SMB.
                                                long item_size = entry.getAttributes().getSize();
                                                String item_size_str = (item_size > 0) ? myfiles.formatFileSize(myfiles.appContext, item_size) : "";
                                                String path = entry.getPath();
                                                String name = entry.getName();
                                                // SFTP modification times are in seconds and
                                                // FileItem takes milliseconds: 1,000 s becomes
                                                // 1,000,000 ms.
                                                long date = entry.getAttributes().getMtime() * 1000;
                                                String extension = FilenameUtils.getExtension(name).toLowerCase();
                                                if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) {
                                                    // This stat is made only for files that passed the
                                                    // extension filter.
                                                    boolean no_privile = !myfiles.isValidPath(entry.getPath()) && sftpClient.statExistence(entry.getPath()) == null;
                                                    this.publishProgress(new FileItem(name, no_privile, item_size_str, "", false, path, item_size, false, false, false, date));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            error_message=myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {

                        // An IOException ends the SFTP listing, and its message is added to
                        // error_message. Entries already published stay in the list.
                        error_message += "\n" + e.getLocalizedMessage();
                        error_message = error_message.trim();
                        log( "XXXYYY --- ERROR_MESSAGE "+ error_message);
                    }
                }

                if (AppState.getConnection().getType()==2) /* FTP */ {
                    try {
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(),AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            if (ftpClient.isConnected()) {
                                // 16 * 1024 * 1024 is 16,777,216 bytes, used as the transfer
                                // buffer size for this session.
                                ftpClient.setBufferSize(16*1024*1024);
                                String dir_path = AppState.getCurrentPath();
                                // For FTP a null path starts at the connection's start path.
                                if (dir_path==null) {
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                    dir_path = AppState.getCurrentPath();
                                }
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                log("XXXYYY --- " + AppState.getCurrentPath() + " -- " + AppState.getConnection().getStartPath());
                                // The raw current path, before the separator is added, is compared
                                // with the start path. Anywhere else a parent entry is published.
                                if (!AppState.getCurrentPath().equals(AppState.getConnection().getStartPath())) {
                                    /* add dots directory if are no in base directory */
                                    setEnabled(true);
                                    String path = myfiles.normalizePath(dir_path);
                                    String parent_path = AppState.this.getParentPath(AppState.getCurrentPath());
                                    if (parent_path.trim().equals(AppState.getConnection().getStartPath())){
                                        parent_path = AppState.getConnection().getHost() + myfiles.textSeparator + AppState.getConnection().getStartPath();
                                    }
                                    String s = AppState.getFileName(AppState.getCurrentPath());
                                    // Every character is turned into one ISO-8859-1 byte, and the
                                    // bytes are decoded as UTF-8. Text whose UTF-8 bytes were read
                                    // as one character per byte becomes proper characters again,
                                    // while plain ASCII comes out unchanged.
                                    String name = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                                    this.publishProgress(new FileItem(name, false, parent_path, "", false, AppState.this.toRemotePath(path), 0,false, true, true,0));
                                }
                                // One listing of the normalised current path feeds both loops.
                                FTPFile[] pathItems = ftpClient.listFiles(myfiles.normalizePath(AppState.getCurrentPath()));
                                /* Add only folders */
                                for (FTPFile item : pathItems) {
                                    if (!".".equals(item.getName())  && !"..".equals(item.getName())) {
                                        if (item.isDirectory()) {
                                            // The path is built from the raw server name. Only the
                                            // displayed name is re-decoded, so later commands send
                                            // the name back in the form the server gave it.
                                            String item_path = myfiles.normalizePath(dir_path + item.getName());
                                            String path = AppState.this.toRemotePath(item_path);
                                            String s = item.getName();
                                            String name = new String( s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                                            this.publishProgress(new FileItem(name, false, "", "", false, path, 0,false, false, true, 0));
                                        }
                                    }
                                }
                                /* Add only files */
                                for (FTPFile item : pathItems) {
                                    if (!".".equals(item.getName())  && !"..".equals(item.getName())) {
                                        if (!item.isDirectory()) {
                                            // FTP gives the size in the listing itself, and a
                                            // non-positive size is shown as blank text.
                                            long item_size = item.getSize();
                                            String item_size_str = (item_size > 0) ? myfiles.formatFileSize(myfiles.appContext, item_size) : "";
                                            String path = myfiles.normalizePath(dir_path + item.getName());
                                            String s = item.getName();
                                            String name = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                                            // The listing timestamp is converted to epoch
                                            // milliseconds for FileItem.
                                            long date = item.getTimestamp().getTimeInMillis();
                                            String extension = FilenameUtils.getExtension(name).toLowerCase();
                                            if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) {
                                                this.publishProgress(new FileItem(name, false, item_size_str, "", false, AppState.this.toRemotePath(path), item_size, false, false, false, date));
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            error_message =myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {
                        // An IOException ends the FTP listing and is appended to error_message.
                        // Entries already published stay in the list.
                        error_message += "\n" + e.getLocalizedMessage();
                        error_message = error_message.trim();
                    }
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(FileItem... values) {
            onProgress(values);
        }

        @Override
        public void onPostExecute(Boolean result) {
            onFinished(result);
        }

        /**
         * Only the first value is used, because each publishProgress call above passes exactly one
         * item. On the first item, while the list layout is still hidden, the connection screen is
         * swapped for the list, directory selection is turned off and the tab highlight is
         * cleared.
         */
        public void onProgress(FileItem... values) {
            super.onProgressUpdate(values);
            if (values!= null) {
                if (values[0] != null) {
                    if (myfiles.computerDirListLayout.getVisibility() == View.GONE) {
                        ((myfiles) myfiles.appContext).findViewById(R.id.Layout_Connection_Scroll).setVisibility(View.GONE);
                        myfiles.computerDirListLayout.setVisibility(View.VISIBLE);
                        myfiles.connectionController.setSelectDirMode(false);
                        myfiles.setTabHighlight(Boolean.FALSE);
                    }
                    myfiles.computerDirItems.add(values[0]);
                    myfiles.computerDirAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Runs on the main thread once the listing ends, whether it succeeded or not. The listing
         * flag is cleared first, so the next listDirectory call can start a new task.
         */
        public void onFinished(Boolean result) {
            super.onPostExecute(result);
            listing = false;
            if (error_message.length() > 0)
            {
                myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, error_message, null);
            } else {
                // The search receives the path given to listDirectory, which after a create or a
                // rename is the new item's name.
                if (this.path != null) {
                    new app.androidtools.myfiles.ItemSearchTask(false, this.path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            myfiles.updateSelectionButtons(AppState.this.isSelectDirMode());
            myfiles.actionBarLayout.setVisibility(View.GONE);
            myfiles.busyBar.setProgress(0);
            myfiles.computerDirSwipeRefresh.setRefreshing(false);
            myfiles.computerDirInfoView.setVisibility(View.VISIBLE);
            myfiles.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a folder named dir_name inside current_path. The existence test differs by protocol:
     * folderExists for SMB, a stat for SFTP and a change into the folder for FTP. The result is
     * true only when the folder was created. onFinished relists on success; on failure it searches
     * for an existing folder of that name and shows a toast.
     */
    public class CreateDirTask extends AsyncTask<Void, Void, Boolean>  {
        /**
         * Set when a folder of that name already exists, so onFinished searches for it instead of
         * treating the failure as a plain error.
         */
        public boolean exists = false;
        public String error_message = "";
        public String dir_name = null;

        public CreateDirTask(String newfolder) {
            dir_name=newfolder;
            this.exists = false;
            error_message = "";

        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Stays false unless a create step succeeds, including when the connected flag is
            // false.
            boolean created = false;
            if (connected) {
                if (AppState.getConnection().getType() == 0) { /* SMB */
                    try {
                        if (smbSession != null && smbShare != null) {
                            String dir_path = AppState.getCurrentPath();
                            if (dir_path == null){
                                AppState.setCurrentPath("");
                            }
                            dir_path = AppState.getCurrentPath();
                            // The separator is added only when the path is not empty, so at the
                            // share root the new folder's path is just its name.
                            if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) dir_path = dir_path + File.separator;
                            dir_path = dir_path + dir_name;
                            // An existing folder is not an error from the server. It sets exists
                            // and the localised "already exists" text.
                            if (smbShare.folderExists(dir_path) == false) {
                                smbShare.mkdir(dir_path);
                                created = true;
                            } else {
                                this.exists = true;
                                this.error_message = myfiles.appContext.getResources().getString(R.string.make_no_create_exit);
                            }
                        }
                    } catch (RuntimeException e) {
                        // RuntimeException and any other Exception are handled the same way: the
                        // message is appended and the result stays false.
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    } catch (Exception e) {
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    }
                }

                if (AppState.getConnection().getType() == 1) { /* SFTP */
                    try {
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(), AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            if (sshClient.isConnected() && sftpClient != null) {
                                String dir_path = AppState.getCurrentPath();
                                if (dir_path == null){
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                }
                                dir_path = AppState.getCurrentPath();
                                if (dir_path == null){
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                }
                                dir_path = AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) dir_path = dir_path + File.separator;
                                dir_path = dir_path + dir_name;
                                // The folder counts as created only if a stat after mkdir finds
                                // it.
                                if (sftpClient.statExistence(dir_path) == null) {
                                    sftpClient.mkdir(dir_path);
                                    if (sftpClient.statExistence(dir_path) != null) {
                                        created = true;
                                    }
                                } else {
                                    this.exists = true;
                                    this.error_message = myfiles.appContext.getResources().getString(R.string.make_no_create_exit);
                                }
                            }
                        } else {
                            this.error_message =myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    } catch (Exception e) {
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    }
                }

                if (AppState.getConnection().getType() == 2) { /* FTP */
                    try {
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(), AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            if (ftpClient.isConnected()) {
                                ftpClient.setBufferSize(16 * 1024 * 1024);
                                String dir_path = AppState.getCurrentPath();
                                if (dir_path == null) {
                                    AppState.setCurrentPath(AppState.getConnection().getStartPath());
                                }
                                dir_path = AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator))
                                    dir_path = dir_path + File.separator;
                                dir_path = dir_path + dir_name;
                                // A successful change into the target is taken as proof that the
                                // folder exists. As a side effect, the server's working directory
                                // then becomes that folder.
                                if (!AppState.this.changeDirectory(ftpClient, dir_path)) {
                                    // makeDirectory returns false when the server refuses, and no
                                    // message is recorded for that case, so only the generic toast
                                    // appears.
                                    created = ftpClient.makeDirectory(dir_path);
                                } else {
                                    this.exists = true;
                                    this.error_message = myfiles.appContext.getResources().getString(R.string.make_no_create_exit);
                                }
                            }
                        } else {
                            this.error_message = myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    } catch (Exception e) {
                        this.error_message += "\n" + e.getLocalizedMessage();
                        this.error_message = error_message.trim();
                    }
                }

            }
            return created;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            onProgress(values);
        }

        @Override
        public void onPostExecute(Boolean result) {
            onFinished(result);
        }

        public void onProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * On success, listDirectory relists current_path, and dir_name only becomes the search
         * target after the listing. On failure the toast combines the localised template, with
         * [dir_name] filled in, and any collected error text, trimmed so an empty error adds no
         * blank line.
         */
        public void onFinished(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                listDirectory(dir_name);
            } else {
                if (this.exists) {
                    new app.androidtools.myfiles.ItemSearchTask(false, dir_name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, (myfiles.appContext.getResources().getString(R.string.make_no_create_directory).replace("[dir_name]", dir_name) + "\n" + error_message).trim(), null);
            }
            myfiles.showAdAndRefresh();
        }
    }

    public class RenameTask extends AsyncTask<Void, Void, Boolean>  {

        /**
         * Index into myfiles.computerDirItems, read once in the constructor.
         */
        public int position;
        public boolean dir = false;
        public String old_name, new_name;
        public String error_message = "";

        public RenameTask(int clipboard_position, String old_dir_name, String new_dir_name) {
            super();
            this.position = clipboard_position;
            this.old_name = old_dir_name;
            this.new_name = new_dir_name;
            // Whether the item is a directory is read on the calling thread from the list at that
            // position. An index outside the list makes get() throw there, before the task is
            // queued.
            if (myfiles.computerDirItems != null) {
                this.dir = myfiles.computerDirItems.get(position).isDirectory();
            }
            this.error_message = "";
        }

        @Override
        public Boolean doInBackground(Void... params) {
            boolean renamed = false;
            if (connected) {
                if (AppState.getConnection().getType() == 0) {/* SMB */
                    try {
                        if (AppState.this.smbSession != null && AppState.this.smbShare != null) {
                            String old_path, new_path;
                            // SMB example: current path "/docs" and old name "a.txt" give
                            // "/docs/a.txt". toRemotePath turns that into "docs/a.txt" and
                            // toWindowsPath into "docs\a.txt". The new path is built the same way.
                            String dir_path = AppState.getCurrentPath();
                            if (dir_path == null){ AppState.setCurrentPath("");}
                            log("XXXYYY --- select_dir_path: " + AppState.getCurrentPath());
                            dir_path = AppState.getCurrentPath();
                            if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                dir_path = dir_path + File.separator;
                            }
                            dir_path = dir_path + old_name;
                            old_path = AppState.toWindowsPath(AppState.this.toRemotePath(dir_path));
                            dir_path= AppState.getCurrentPath();
                            if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                dir_path = dir_path + File.separator;
                            }
                            dir_path = dir_path + new_name;
                            new_path = AppState.toWindowsPath(AppState.this.toRemotePath(dir_path));
                            // A directory is renamed only if it still exists. It is opened with
                            // FILE_OPEN, so it must already exist, and with DELETE and write
                            // access. The handle is closed in the finally block even when the
                            // rename throws.
                            if (this.dir && AppState.this.smbShare.folderExists(old_path)) { /* directory */
                                Directory directory = AppState.this.smbShare.openDirectory(old_path, EnumSet.of(AccessMask.DELETE, AccessMask.GENERIC_WRITE), null, null, SMB2CreateDisposition.FILE_OPEN, null);
                                try {
                                    directory.rename(new_path);
                                } finally {
                                    directory.close();
                                }
                                renamed = true;
                            }
                            // A file missing on the server leaves renamed false with no message,
                            // so only the "not renamed" toast appears.
                            if (!this.dir) { /* file */
                                if (AppState.this.smbShare.fileExists(old_path)) {
                                    com.hierynomus.smbj.share.File file = AppState.this.smbShare.openFile(old_path, EnumSet.of(AccessMask.DELETE, AccessMask.GENERIC_WRITE), null, null, SMB2CreateDisposition.FILE_OPEN, null);
                                    try {
                                        file.rename(new_path);
                                    } finally {
                                        file.close();
                                    }
                                    renamed = true;
                                }
                            }
                        } else {
                            this.error_message = "Cannot create session for user: " + AppState.getConnection().getUser() + " on: " + AppState.getConnection().getHost();
                        }
                    } catch (RuntimeException e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the error toast still appears.
                        this.error_message = String.valueOf(e.getLocalizedMessage());
                    }
                }

                // An IOException in this branch is caught without a message. renamed stays false
                // and only the "not renamed" toast is shown.
                if (AppState.getConnection().getType() == 1) { /* SFTP */
                    try {
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(), AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            if (sshClient.isConnected() && sftpClient != null) {
                                String old_path, new_path;
                                String dir_path = AppState.getCurrentPath();
                                if (dir_path == null){ AppState.setCurrentPath(AppState.getConnection().getStartPath()); }
                                if (dir_path == null){ AppState.setCurrentPath(AppState.getConnection().getStartPath()); }
                                dir_path= AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                dir_path = dir_path + old_name;
                                old_path = dir_path;
                                dir_path= AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                dir_path = dir_path + new_name;
                                new_path = dir_path;
                                // The rename is attempted only when the old path exists, and it
                                // counts as done only when a stat then finds the new path.
                                if (sftpClient.statExistence(old_path) != null) {
                                    sftpClient.rename(old_path, new_path);
                                    if (sftpClient.statExistence(new_path) != null) {
                                        renamed = true;
                                    }
                                }
                            }
                        } else {
                            this.error_message =myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {
                    }
                }

                if (AppState.getConnection().getType() == 2) { /* FTP */
                    try {
                        if (myfiles.isHostReachable(AppState.getConnection().getHost(), AppState.getConnection().getPort(), 10000)) { /* check if server is reachable */
                            if (ftpClient.isConnected()) {
                                ftpClient.setBufferSize(16 * 1024 * 1024);
                                String old_path, new_path;
                                String dir_path = AppState.getCurrentPath();
                                // Unlike the FTP listing, a null path here falls back to "" rather
                                // than the start path, so both names are then used on their own.
                                if (dir_path == null) {
                                    AppState.setCurrentPath("");
                                }
                                dir_path = AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                dir_path = dir_path + old_name;
                                old_path = dir_path;
                                dir_path= AppState.getCurrentPath();
                                if (!dir_path.equals("") && !dir_path.endsWith(File.separator)) {
                                    dir_path = dir_path + File.separator;
                                }
                                dir_path = dir_path + new_name;
                                new_path = dir_path;
                                // The server's reply decides success. An IOException in this
                                // branch is caught without a message.
                                renamed = ftpClient.rename(old_path, new_path);
                            }
                        } else {
                            this.error_message = myfiles.appContext.getResources().getString(R.string.conn_adress).replace("[ADRESS]", AppState.getConnection().getHost());
                        }
                    } catch (IOException e) {
                    }
                }
            }
            return renamed;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            onProgress(values);
        }

        @Override
        public void onPostExecute(Boolean renamed) {
            onFinished(renamed);
        }

        public void onProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Any error text is shown first. A success or failure toast follows in every case, so both
         * can appear. On success the folder is relisted and the new name becomes the search
         * target, and the icon and text depend on whether the item was a directory.
         */
        public void onFinished(Boolean renamed) {
            super.onPostExecute(renamed);
            if (this.error_message.length() > 0) {
                myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, this.error_message, null);
            }
            if (renamed) {
                AppState.this.listDirectory(this.new_name);
                if (this.dir)
                {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.directory), null, myfiles.appContext.getResources().getString(R.string.make_directory_has_been_renamed).replace("[dir_name]", this.new_name), null);
                } else {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.file), null, myfiles.appContext.getResources().getString(R.string.make_file_has_been_renamed).replace("[file_name]", this.new_name), null);
                }
            } else {
                if (this.dir) {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, myfiles.appContext.getResources().getString(R.string.make_no_directory_renamed).replace("[dir_name]", this.old_name), null);
                } else {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, myfiles.appContext.getResources().getString(R.string.make_no_file_renamed).replace("[file_name]", this.old_name), null);
                }
            }
            myfiles.showAdAndRefresh();
        }
    }

    /**
     * Returns whether the server accepted the change of directory. An IOException is printed and
     * counts as false, which lets CreateDirTask use this method as an existence test.
     */
    public boolean changeDirectory(FTPClient client, String path)
    {
        boolean result = false;
        try
        {
            result = client.changeWorkingDirectory(path);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Lists the path and returns true only when the listing has at least one entry and its first
     * entry is a file. A listing error, a null result or an empty listing gives false.
     */
    public boolean isFile(FTPClient client, String path) {
        FTPFile[] result = null;
        try {
           result = client.listFiles(path);
        }catch (IOException e) {}
        return result!=null && result.length>0 && result[0].isFile();
    }
}
