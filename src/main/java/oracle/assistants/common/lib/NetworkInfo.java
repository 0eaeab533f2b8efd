/*
 * Builds a host:port/service connect string from a home's listener.ora, through the single shared
 * instance that getInstance returns.
 */
package oracle.assistants.common.lib;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.assistants.common.base.exception.AssistantException;

/**
 * Network details of a database home, read from its listener configuration.
 */
public class NetworkInfo {

    private static final NetworkInfo instance = new NetworkInfo();

    private static final Pattern HOST = Pattern.compile("\\(\\s*HOST\\s*=\\s*([^)\\s]+)\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PORT = Pattern.compile("\\(\\s*PORT\\s*=\\s*(\\d+)\\s*\\)", Pattern.CASE_INSENSITIVE);

    private NetworkInfo() {
    }

    public static NetworkInfo getInstance() {
        return instance;
    }

    /**
     * Gives host:port/serviceName for the listener address in oracleHome/network/admin/listener.ora.
     */
    public String getTwoTaskString(String oracleHome, String serviceName) throws AssistantException {
        String listenerOra;
        try {
            listenerOra = Files.readString(Paths.get(oracleHome, "network", "admin", "listener.ora"));
        } catch (IOException e) {
            // A missing or unreadable listener.ora becomes an AssistantException wrapping the
            // IOException.
            throw new AssistantException(e);
        }
        Matcher host = HOST.matcher(listenerOra);
        Matcher port = PORT.matcher(listenerOra);
        // Host and port are each the first match anywhere in the file, found independently of each
        // other; for example HOST = db1 and PORT = 1521 with service PDB1 give db1:1521/PDB1. The
        // patterns ignore case and spaces around the equals sign, and PORT matches digits only.
        if (!host.find() || !port.find())
            throw new AssistantException("No listener address (HOST and PORT) in the listener.ora of " + oracleHome);
        return host.group(1) + ":" + port.group(1) + "/" + serviceName;
    }
}
