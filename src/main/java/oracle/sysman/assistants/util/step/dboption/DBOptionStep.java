package oracle.sysman.assistants.util.step.dboption;

/**
 * The SQL that detects one database option and reads its details. A part that doesn't apply to
 * the option is null.
 */
public class DBOptionStep {

    private String detectOptionSQL;
    private String tablespaceNameSQLQuery;
    private String optionConfiguredQuery;
    private String optionEnforcedQuery;

    public DBOptionStep(String detectOptionSQL, String tablespaceNameSQLQuery, String optionConfiguredQuery, String optionEnforcedQuery) {
        this.detectOptionSQL = detectOptionSQL;
        this.tablespaceNameSQLQuery = tablespaceNameSQLQuery;
        this.optionConfiguredQuery = optionConfiguredQuery;
        this.optionEnforcedQuery = optionEnforcedQuery;
    }

    /**
     * The detection query, without a trailing semicolon. Its first value is "0", or no row comes
     * back, when the option is not installed.
     */
    public String generateDetectOption() {
        return detectOptionSQL;
    }

    public String getTablespaceNameSQLQuery() {
        return tablespaceNameSQLQuery;
    }

    public String getOptionConfiguredQuery() {
        return optionConfiguredQuery;
    }

    public String getOptionEnforcedQuery() {
        return optionEnforcedQuery;
    }
}
