/*
 * Runs SQL for one database through one long-lived command-line client, writing commands to its
 * input and reading its merged output line by line. run starts the client and logs it in at first
 * use, then keeps it open, so session settings and uncommitted work carry over between calls. Each
 * call appends a prompt of a marker and reads up to it, then raises the first ORA- or SP2- line as
 * an AssistantException. checkConnection instead starts a separate client that exits after one
 * check.
 */
package oracle.assistants.common.lib.db;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.assistants.common.base.exception.AssistantException;
import oracle.assistants.common.util.SQLCommandConstants;

/**
 * One database: its home, SID and login. Every statement goes through one session of the
 * database's command-line SQL client, bin/sqlplus under the home, started at first use.
 */
public class DBInfo {

    private static Logger logger = Logger.getLogger(DBInfo.class.getName());

    // A prompt prints it after each call, so the call's output is read up to it.
    private static final String END_OF_OUTPUT = "DBINFO_END_OF_OUTPUT";

    private String oracleHome;
    private String sid;
    private String userName;
    private String password;
    private String role;
    private String twoTaskString;

    /**
     * Null until the first run; startSession sets these three together and resets session to null
     * when its login fails.
     */
    private Process session;
    private Writer toSession;
    private BufferedReader fromSession;

    public DBInfo(String oracleHome, String sid, String userName, String password, String role) {
        this.oracleHome = oracleHome;
        this.sid = sid;
        this.userName = userName;
        this.password = password;
        this.role = role;
    }

    public PDBInfo getPDBInfo(String pdbName) {
        return new PDBInfo(pdbName, this);
    }

    /**
     * Gives one element per line that the client prints for the statement, and an empty array
     * when it prints none.
     */
    public String[] executeQuery(String sql) throws AssistantException {
        return run(terminated(sql));
    }

    public void executeSql(String sql) throws AssistantException {
        executeSql(sql, true);
    }

    public void executeSql(String sql, boolean commit) throws AssistantException {
        run(terminated(sql) + (commit ? "\ncommit;" : ""));
    }

    public void executeScript(String script) throws AssistantException {
        run("@" + script);
    }

    public void executeScript(String script, String spoolFile) throws AssistantException {
        run("spool " + spoolFile + "\n@" + script + "\nspool off");
    }

    // The next client started gets it as TWO_TASK.
    public void setTwoTaskString(String twoTaskString) {
        this.twoTaskString = twoTaskString;
    }

    public void unsetTwoTaskString() {
        this.twoTaskString = null;
    }

    /**
     * Logs in with a client of its own and is true only when the database answers
     * DB_RUNNING_STATUS_CHECK_COMMAND. It never throws.
     */
    public boolean checkConnection(String userName, String password, String role) {
        boolean running = false;
        try {
            Process client = startClient();
            try (Writer in = new OutputStreamWriter(client.getOutputStream())) {
                // All input, ending in exit, is written before any output is read, and closing the
                // writer ends the client's input, so the read loop below reaches end of stream
                // when the client quits.
                in.write(connectCommand(userName, password, role) + "\n"
                        + SQLCommandConstants.DB_RUNNING_STATUS_CHECK_COMMAND + "\nexit\n");
            }
            try (BufferedReader out = new BufferedReader(new InputStreamReader(client.getInputStream()))) {
                // Any output line that trims to DB_RUNNING makes the result true; a failed login
                // prints no such line and leaves it false.
                for (String line = out.readLine(); line != null; line = out.readLine())
                    running |= line.trim().equals("DB_RUNNING");
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "Connection check failed", e);
            return false;
        }
        return running;
    }

    private String[] run(String commands) throws AssistantException {
        if (session == null)
            startSession();
        List<String> lines = new ArrayList<String>();
        try {
            // The marker prompt runs after the commands, so everything printed before it belongs
            // to this call.
            toSession.write(commands + "\nprompt " + END_OF_OUTPUT + "\n");
            toSession.flush();
            for (String line = fromSession.readLine(); !END_OF_OUTPUT.equals(line); line = fromSession.readLine()) {
                // A null line means the client closed its output before printing the marker; the
                // lines read so far go into the message.
                if (line == null)
                    throw new AssistantException("The SQL client ended: " + String.join("\n", lines));
                lines.add(line);
            }
        } catch (IOException e) {
            throw new AssistantException(e);
        }
        // Errors are checked only after the marker is reached, so this call's whole output is
        // consumed and the next call starts reading at its own output.
        for (String line : lines) {
            if (line.startsWith("ORA-") || line.startsWith("SP2-"))
                throw new AssistantException(line);
        }
        return lines.toArray(new String[0]);
    }

    private void startSession() throws AssistantException {
        try {
            session = startClient();
        } catch (IOException e) {
            throw new AssistantException(e);
        }
        toSession = new OutputStreamWriter(session.getOutputStream());
        fromSession = new BufferedReader(new InputStreamReader(session.getInputStream()));
        try {
            // session is already set, so this run goes straight to the client rather than back
            // into startSession; the settings strip headings, feedback and paging so query rows
            // come back as bare values.
            run(connectCommand(userName, password, role) + "\nset heading off feedback off pagesize 0 trimout on trimspool on");
        } catch (AssistantException e) {
            // Ending the client and clearing session lets the next run start a fresh client and
            // try the login again.
            session.destroy();
            session = null;
            throw e;
        }
    }

    private Process startClient() throws IOException {
        ProcessBuilder builder = new ProcessBuilder(Paths.get(oracleHome, "bin", "sqlplus").toString(), "-S", "/nolog");
        Map<String, String> environment = builder.environment();
        environment.put("ORACLE_HOME", oracleHome);
        environment.put("ORACLE_SID", sid);
        // An inherited TWO_TASK is dropped so only the value set on this object, if any, picks the
        // connect target.
        environment.remove("TWO_TASK");
        if (twoTaskString != null)
            environment.put("TWO_TASK", twoTaskString);
        return builder.redirectErrorStream(true).start();
    }

    private static String connectCommand(String userName, String password, String role) {
        return "connect " + userName + "/" + password + (role == null || role.isEmpty() ? "" : " as " + role);
    }

    // Adds the ; that ends a statement, unless it ends with ; or / already.
    private static String terminated(String sql) {
        // For example "select 1 from dual " becomes "select 1 from dual;", while a block ending in
        // / is passed on unchanged.
        String statement = sql.trim();
        return statement.endsWith(";") || statement.endsWith("/") ? statement : statement + ";";
    }
}
