package app.androidtools.myfiles;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.AccessDeniedException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.nativefs.NativeFileSystemFactory;
import org.apache.sshd.scp.server.ScpCommandFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.DirectoryHandle;
import org.apache.sshd.sftp.server.SftpFileSystemAccessor;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.sshd.sftp.server.SftpSubsystemProxy;

/**
 * Real servers on 127.0.0.1 for the remote jobs: Apache FtpServer, Apache MINA SSHD with SFTP, SCP
 * and shell commands, and Debian's Samba. Each serves a folder and takes user alice, password secret
 * (Samba: the user that runs the tests).
 */
public final class Servers {
    public static final String USER = "alice", PASSWORD = "secret";

    /**
     * Port 0 lets the OS pick a free port. The socket closes before returning, so another process
     * could take the port before a server binds it.
     */
    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** An FTP server over root; bob may read but not write; entering /closed ends the session with 421. */
    public static FtpServer ftp(File root, int port) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        // Binds to loopback only, so the server is never reachable from other hosts.
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser alice = new BaseUser();
        alice.setName(USER);
        alice.setPassword(PASSWORD);
        alice.setHomeDirectory(root.getAbsolutePath());
        // Only alice gets WritePermission; bob has no authorities, which makes him read-only.
        alice.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(alice);
        BaseUser bob = new BaseUser();
        bob.setName("bob");
        bob.setPassword(PASSWORD);
        bob.setHomeDirectory(root.getAbsolutePath());
        factory.getUserManager().save(bob);
        factory.setFtplets(new java.util.HashMap<>(Collections.singletonMap("closing", new DefaultFtplet() {
            @Override
            public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws FtpException, IOException {
                // Matches only CWD with the exact argument "/closed"; a relative "closed" or any
                // other command takes the default path.
                if (!"CWD".equals(request.getCommand()) || !"/closed".equals(request.getArgument())) {
                    return super.beforeCommand(session, request);
                }
                // The 421 reply is written before DISCONNECT so the client sees why the session
                // ended.
                session.write(new DefaultFtpReply(421, "closing"));
                return FtpletResult.DISCONNECT;
            }
        })));
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }

    /**
     * An SSH server with SFTP, SCP and shell commands over the real file system; SFTP can't list or
     * make a folder named locked, as with a folder that the user has no rights to.
     */
    public static SshServer sftp(File keyDir, int port) throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(port);
        // The host key is generated on first start and kept in keyDir, so later starts with the
        // same folder present the same key.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(keyDir, "hostkey.ser").toPath()));
        // Only alice may log in over SSH; bob exists for FTP alone.
        server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory.Builder().withFileSystemAccessor(new SftpFileSystemAccessor() {
            @Override
            public DirectoryStream<Path> openDirectory(SftpSubsystemProxy subsystem, DirectoryHandle handle, Path dir, String name, LinkOption... options) throws IOException {
                // Path.endsWith compares whole name elements, so a folder named locked at any
                // depth matches, but "unlocked" does not.
                if (dir.endsWith("locked")) {
                    throw new AccessDeniedException(dir.toString());
                }
                return SftpFileSystemAccessor.super.openDirectory(subsystem, handle, dir, name, options);
            }

            @Override
            public void createDirectory(SftpSubsystemProxy subsystem, Path dir) throws IOException {
                if (dir.endsWith("locked")) {
                    throw new AccessDeniedException(dir.toString());
                }
                SftpFileSystemAccessor.super.createDirectory(subsystem, dir);
            }
        }).build()));
        // SCP commands are handled here; any other command runs as a shell process.
        server.setCommandFactory(new ScpCommandFactory.Builder().withDelegate(ProcessShellCommandFactory.INSTANCE).build());
        // Paths are real file-system paths, not confined to one served folder.
        server.setFileSystemFactory(NativeFileSystemFactory.INSTANCE);
        server.start();
        return server;
    }

    /** Samba's smbd serving root as share "share", with the running user and password secret. */
    public static Process smb(File dir, File root, int port) throws Exception {
        // smbd runs as the current OS user, so the share admits that user rather than alice.
        String user = System.getProperty("user.name");
        // Every state folder lies under dir, so smbd never needs the system Samba folders.
        for (String sub : Arrays.asList("private", "lock", "state", "cache", "pid", "ncalrpc")) {
            new File(dir, sub).mkdirs();
        }
        File conf = new File(dir, "smb.conf");
        // The trailing empty string makes the file end with a newline.
        Files.write(conf.toPath(), String.join("\n",
                "[global]",
                "smb ports = " + port,
                "interfaces = 127.0.0.1",
                "bind interfaces only = yes",
                "server role = standalone server",
                "disable netbios = yes",
                "private dir = " + dir + "/private",
                "lock directory = " + dir + "/lock",
                "state directory = " + dir + "/state",
                "cache directory = " + dir + "/cache",
                "pid directory = " + dir + "/pid",
                "ncalrpc dir = " + dir + "/ncalrpc",
                "log file = " + dir + "/log.%m",
                "passdb backend = tdbsam:" + dir + "/private/passdb.tdb",
                "load printers = no",
                "printcap name = /dev/null",
                "disable spoolss = yes",
                "[share]",
                "path = " + root.getAbsolutePath(),
                "read only = no",
                "valid users = " + user,
                "").getBytes());
        // With -t, pdbedit reads the password from stdin twice, once as the new password and once
        // to confirm it.
        Process add = new ProcessBuilder("pdbedit", "-s", conf.getPath(), "-a", "-u", user, "-t").redirectErrorStream(true).start();
        add.getOutputStream().write((PASSWORD + "\n" + PASSWORD + "\n").getBytes());
        add.getOutputStream().close();
        // The exit status is not checked, and smbd starts after 30 s even if pdbedit is still
        // running.
        add.waitFor(30, TimeUnit.SECONDS);
        Process smbd = new ProcessBuilder("setsid", "smbd", "-s", conf.getPath(), "--foreground", "--no-process-group")
                .redirectErrorStream(true).redirectOutput(new File(dir, "smbd.out")).start();
        // Polls for up to 30 s, with a 500 ms connect timeout and a 100 ms pause per try. It
        // returns even if the port never opens, so a caller cannot assume smbd is up.
        long end = System.currentTimeMillis() + 30000;
        while (!myfiles.isHostReachable("127.0.0.1", port, 500) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        return smbd;
    }
}
