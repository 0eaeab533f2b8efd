package oracle.assistants.common.bean;

/**
 * One component installed in a database: its id, name and version.
 */
public class DBComponentDetails {

    private String id;
    private String name;
    private String version;

    public DBComponentDetails(String id, String name, String version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
