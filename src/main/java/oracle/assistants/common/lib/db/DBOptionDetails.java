/*
 * Carries, for one option, what PDBInfo loaded: whether it is present, its tablespace name, and
 * whether it is configured and enforced. Fields never set keep false and null, which is how the
 * tests see JSERVER's tablespace, configuration and enforcement.
 */
package oracle.assistants.common.lib.db;

import oracle.assistants.common.bean.enums.DBOptionType;

/**
 * What PDBInfo.loadPDBOptions finds of one database option in a PDB.
 */
public class DBOptionDetails {

    private DBOptionType dbOption;
    private boolean optionEnabled;
    /**
     * Null where no tablespace was read for the option.
     */
    private String tablespace;
    private boolean optionConfigured;
    private boolean optionEnforced;

    public DBOptionType getDbOption() {
        return dbOption;
    }

    public void setDbOption(DBOptionType dbOption) {
        this.dbOption = dbOption;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public String getTablespace() {
        return tablespace;
    }

    public void setTablespace(String tablespace) {
        this.tablespace = tablespace;
    }

    public boolean isOptionConfigured() {
        return optionConfigured;
    }

    public void setOptionConfigured(boolean optionConfigured) {
        this.optionConfigured = optionConfigured;
    }

    public boolean isOptionEnforced() {
        return optionEnforced;
    }

    public void setOptionEnforced(boolean optionEnforced) {
        this.optionEnforced = optionEnforced;
    }
}
