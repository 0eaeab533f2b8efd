/*
 * Reads facts about one pluggable database and runs SQL inside it, all through a shared DBInfo
 * session. Methods that call dbInfo directly stay in the root container and find this PDB by name
 * in views such as V$PDBS. Methods that go through executeQuery, executeScript or the executeSql
 * variants switch the session into the PDB and, in a finally block, back to CDB$ROOT. Single
 * values pass through getStringValue, which gives the trimmed first row or an empty string. Users,
 * registry components and option details are cached in fields and fetched again only when reload
 * is true or the cache is null.
 */
package oracle.assistants.common.lib.db;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.assistants.common.base.exception.AssistantException;
import oracle.assistants.common.bean.DBComponentDetails;
import oracle.assistants.common.bean.enums.DBOptionType;
import oracle.assistants.common.lib.NetworkInfo;
import oracle.assistants.common.util.DBComponentHelper;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;

public class PDBInfo {
    
    private static Logger logger = Logger.getLogger(PDBInfo.class.getName());
    
    /**
     * The session every statement runs on; the in-PDB methods change its current container, and
     * each one sets it back to CDB$ROOT before returning.
     */
    private DBInfo dbInfo;
    private String pdbName;
    /**
     * Cache for getExistingUsers; it stays null until a user query returns rows.
     */
    private List<String> usersList;
    private List<DBComponentDetails> dbComponentDetails;
    /**
     * Filled by loadPDBOptions, which replaces the whole list on each call.
     */
    private List<DBOptionDetails> pdbOptionsDetailsList;

    public static final int MAXIMUM_PDB_NUMBER = 4095;

    /**
     * pdbName is pasted into SQL text as given: the WHERE clauses upper-case both sides, so case
     * does not matter there, but ALTER SESSION SET CONTAINER uses the name exactly as written.
     */
    protected PDBInfo(String pdbName, DBInfo dbInfo) {
        this.dbInfo = dbInfo;
        this.pdbName = pdbName;
    }

    public String getVersion() throws AssistantException{
        // Runs inside the PDB, so REGISTRY$ is the PDB's own registry and the CATPROC row gives
        // the PDB's version.
        return getStringValue(executeQuery("SELECT VERSION FROM REGISTRY$ WHERE CID = 'CATPROC'"));
    }
    
    public String getStatus() throws AssistantException {
        // Queried from the root; a name that matches no PDB gives an empty string.
        return getStringValue(dbInfo.executeQuery(String.format("select status from dba_pdbs where upper(pdb_name)=upper('%s')", pdbName)));
    }

    public boolean isPDBRestricted() throws AssistantException {
        String result = getStringValue(dbInfo.executeQuery(String.format("SELECT RESTRICTED FROM V$PDBS where upper(name)=upper('%s')", pdbName)));
        // Any value other than YES gives false, including the empty string when no PDB matches.
        if(result != null && result.equalsIgnoreCase("YES"))
            return true;
        return false;
    }

    public String getOpenMode() throws AssistantException {
        return getStringValue(dbInfo.executeQuery(String.format("SELECT OPEN_MODE FROM V$PDBS where upper(name)=upper('%s')", pdbName)));
    }

    public List<String> getOpenModeFromRAC() throws AssistantException {
    	
    	logger.log(Level.INFO,"getOpenModeFromRAC API begin");
    	List<String> pdbStatusFromAllTheInstances = new ArrayList<String>();
    	
        // GV$PDBS returns one row for each instance where the PDB is known, so a database with two
        // instances gives two open-mode entries.
        String[] result=dbInfo.executeQuery(String.format("SELECT OPEN_MODE FROM GV$PDBS where upper(name)=upper('%s')", pdbName));
        
        if(result !=null && result.length > 0 ){
        	logger.log(Level.INFO,"PDB status returned from all the RAC Instances ");
        	pdbStatusFromAllTheInstances.addAll(Arrays.asList(result));
        }
            
        // No rows give null rather than an empty list.
        return (pdbStatusFromAllTheInstances.size() > 0)?pdbStatusFromAllTheInstances:null;
    }

    public long getDBID() throws AssistantException {
        long dbID = 0l;
        final String strdbID = getStringValue(
                dbInfo.executeQuery("SELECT DBID FROM V$PDBS WHERE UPPER(NAME) = UPPER('" + pdbName + "')")
        );
        // With no matching PDB the value is empty and the method returns 0; text that is not
        // numeric makes Long.valueOf throw NumberFormatException.
        if(strdbID != null && !strdbID.isEmpty())
            dbID = Long.valueOf(strdbID);
        return dbID;
    }

    public String getGuid() throws AssistantException {
        return getStringValue(dbInfo.executeQuery("SELECT GUID FROM V$PDBS WHERE UPPER(NAME) = UPPER('" +pdbName + "')"));
    }
    
    public boolean isRestricted() throws AssistantException {
        // Unlike isPDBRestricted, this runs inside the PDB, where V$PDBS shows only the current
        // container; an empty result gives false.
        String restricted = getStringValue(executeQuery("SELECT RESTRICTED FROM V$PDBS"));
        
        return restricted.trim().equalsIgnoreCase("yes");
    }
    
    public boolean isDVConfigured() throws AssistantException {
        String dvConfigured = getStringValue(executeQuery("select status from SYS.DBA_DV_STATUS where name='DV_CONFIGURE_STATUS'"));
        
        // Boolean.valueOf is true only for the text "true" in any case, so any other status or an
        // empty result gives false.
        return Boolean.valueOf(dvConfigured);
    }

    public boolean isDVEnabled() throws AssistantException {
        String dvEnabled = getStringValue(executeQuery("select status from dba_registry where comp_id='DV'"));
        
        // The registry status must read VALID, in any case; a component that is not registered
        // gives an empty string and so false.
        if (dvEnabled != null && dvEnabled.equalsIgnoreCase("valid"))
          return true;
        else
          return false;
    }
    
    public boolean isOLSEnabled() throws AssistantException {
        String olsEnabled = getStringValue(executeQuery("select status from dba_registry where comp_id='OLS'"));
        
        if (olsEnabled != null && olsEnabled.equalsIgnoreCase("valid"))
          return true;
        else
          return false;
    }
    
    public boolean isOLSConfigured() throws AssistantException {
        String olsConfigured = getStringValue(executeQuery("SELECT VALUE FROM V$OPTION WHERE PARAMETER = 'Oracle Label Security'"));
        
        return Boolean.valueOf(olsConfigured);
    }

    public boolean isOLSWithOIDConfigured() throws AssistantException {
        String olsWithOIDConfigured = getStringValue(executeQuery("SELECT STATUS FROM DBA_OLS_STATUS WHERE NAME='OLS_DIRECTORY_STATUS'"));
        
        return Boolean.valueOf(olsWithOIDConfigured);
    }


    public boolean isEMExpressConfigured() throws AssistantException {
        final String conID = getStringValue(dbInfo.executeQuery("SELECT CON_ID FROM V$PDBS WHERE CON_ID != 2 AND UPPER(NAME) = UPPER('" + pdbName + "')"));
        // The seed, or a name that matches no PDB, has no EM Express port.
        if (conID.isEmpty())
            return false;
        // The container id found above is pasted into the filter; the method gives true when at
        // least one matching row with SERVICE 3 exists.
        final String count = getStringValue(dbInfo.executeQuery("SELECT COUNT(*) FROM XDB.XDB$CDBPORTS WHERE PDB = " + conID +" AND SERVICE=3"));
        return (!count.isEmpty() && Integer.valueOf(count) >0);
    }
    
    public int getConID() throws AssistantException {
        final String conIDStr = getStringValue(dbInfo.executeQuery("SELECT CON_ID FROM V$PDBS WHERE UPPER(NAME) = UPPER('" + pdbName + "')"));
        try {
            // An empty result, because no PDB has this name, does not parse; the
            // NumberFormatException is logged and rethrown wrapped in AssistantException.
            return Integer.parseInt(conIDStr);
        } catch (NumberFormatException e) {
            logger.log(Level.WARNING, "Failed to get conID " + e);
            throw new AssistantException(e);
        }
    }
    
    public boolean isDatafilesWithDiffBlockSize() throws AssistantException {
        // DISTINCT leaves one row per block size, so tablespaces of 8192 and 16384 bytes give two
        // rows and the method returns true.
        final String[] result = dbInfo.executeQuery("SELECT DISTINCT a.BLOCK_SIZE FROM CDB_TABLESPACES a, V$PDBS b WHERE UPPER(b.NAME)=UPPER('" + pdbName + "') AND a.CON_ID=b.CON_ID");
        if (result != null && result.length > 1)
            return true;
        return false;
    }
    
    public boolean isDatafilesOnASM() throws AssistantException {
        final String[] result = dbInfo.executeQuery("SELECT a.NAME FROM V$DATAFILE a, V$PDBS b WHERE UPPER(b.NAME)=UPPER('" + pdbName + "') AND a.CON_ID=b.CON_ID");
        if (result != null && result.length > 0) {
            for (String datafile : result) {
                // ASM file names begin with the disk group marker '+', for example "+DATA/...", so
                // one such datafile is enough to return true.
                if (datafile.startsWith("+"))
                    return true;
            }
        }
        return false;
    }
    
  
    public List<String> getExistingUsers(List<String> excludeUsers, boolean reload) throws AssistantException {
        // Runs inside the PDB, so CDB_USERS lists the users of this container; if a reload query
        // returns null, the earlier cached list is kept.
        if (reload || usersList == null) {
            final String[] result = executeQuery("SELECT USERNAME FROM CDB_USERS ORDER BY USERNAME");
            if (result != null) {
                usersList = new ArrayList<String>();
                Collections.addAll(usersList, result);
            }
        }
        if (usersList != null) {
            if (excludeUsers != null && excludeUsers.size() > 0) {
                // The exclusions act on a copy, so the cached list keeps every user.
                List<String> users = new ArrayList(usersList);
                for (String userToExclude : excludeUsers) {
                    // remove(Object) drops only the first entry that is equal, with case counted;
                    // names that are not in the list are ignored.
                    users.remove(userToExclude);
                }
                return Collections.unmodifiableList(users);
            } else {
                return Collections.unmodifiableList(usersList);
            }
        }
        // Reached only when no user query has ever returned rows.
        return null;
    }
    
    
    public List<DBComponentDetails> getCurrentDBComponents(boolean reload)throws AssistantException {
        if (reload || dbComponentDetails == null) {
            // Each row is built as cid|cname|version, the shape
            // DBComponentHelper.parseDBComponentDetails splits.
            final String[] result = executeQuery("SELECT cid||'|'||cname||'|'||version FROM registry$  ORDER BY cid");
            dbComponentDetails = DBComponentHelper.parseDBComponentDetails(result);
        }
        return Collections.unmodifiableList(dbComponentDetails);
    }

    /**
     * Gives the trimmed first row, or an empty string for a null or empty result, so callers can
     * test isEmpty without a null check.
     */
    private String getStringValue(String[] result) {
        if(result != null && result.length > 0)
            return result[0].trim();
        return "";
    }

    // runs the query inside this PDB, then switches back to the root container
    public String[] executeQuery(String sql) throws AssistantException {
        
        // Expands to ALTER SESSION SET "_ORACLE_SCRIPT"=TRUE; and is set before the container
        // switch and cleared before switching back, so the flag is on only while the statement
        // runs inside the PDB, and both are undone even when the statement fails.
        dbInfo.executeQuery(MessageFormat.format("ALTER SESSION SET \"_ORACLE_SCRIPT\"={0};", "TRUE"));
        try {
            // Switching the container here sends the statement to the PDB's own data dictionary
            // instead of the root's.
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = " + pdbName, false);
            return dbInfo.executeQuery(sql);
        } finally {
            dbInfo.executeQuery(MessageFormat.format("ALTER SESSION SET \"_ORACLE_SCRIPT\"={0};", "FALSE"));
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = CDB$ROOT", false);
        }
    }
    
    /**
     * Switches into the PDB for the script only; unlike executeQuery it does not set the
     * _ORACLE_SCRIPT flag.
     */
    public void executeScript(String script) throws AssistantException {
        try {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = " + pdbName, false);
            dbInfo.executeScript(script);
        } finally {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = CDB$ROOT", false);
        }
    }

    /**
     * Same container handling as the single-argument form; the spool file is passed on to DBInfo
     * unchanged.
     */
    public void executeScript(String script, String spoolFile) throws AssistantException {
        try {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = " + pdbName, false);
            dbInfo.executeScript(script, spoolFile);
        } finally {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = CDB$ROOT", false);
        }
    }

    public void executeSqls(List<String> sqls) throws AssistantException {
        try {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = " + pdbName, false);
            // A null or empty list still switches into the PDB and back.
            if (sqls != null && sqls.size() > 0) {
                for (String s : sqls) {
                    // Statements run in list order; if one throws, the rest are skipped and the
                    // finally block still returns the session to the root.
                    dbInfo.executeSql(s);
                }
            }
        } finally {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = CDB$ROOT", false);
        }
    }

    public void executeSql(String sql) throws AssistantException {
        try {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = " + pdbName, false);
            dbInfo.executeSql(sql);
        } finally {
            dbInfo.executeSql("ALTER SESSION SET CONTAINER = CDB$ROOT", false);
        }
    }
    
    /**
     * The pdbName argument hides the field and is used only to build the TWO_TASK string; the
     * connection itself is checked with the given user, password and role.
     */
    public boolean checkConnection(String pdbName, String oracleHome, String dbUserName, String dbUserPassword, String role, boolean setTwoTask) {
        boolean connected = false;
        if (dbInfo != null) {
            if (setTwoTask) {
                try {
                    String twoTaskStr = NetworkInfo.getInstance().getTwoTaskString(oracleHome, pdbName);
                    logger.info("Setting TWO_TASK to "+twoTaskStr);
                    dbInfo.setTwoTaskString(twoTaskStr);
                } catch (AssistantException e) {
                    // If no TWO_TASK string can be built, the failure is only logged and the check
                    // below still runs without it.
                    connected = false;
                    logger.log(Level.WARNING, "TWO_TASK string was not set successfully", e);
                }
            }
            connected = dbInfo.checkConnection(dbUserName, dbUserPassword, role);
            // TWO_TASK is cleared after every check, even when setTwoTask was false.
            dbInfo.unsetTwoTaskString();
        }
        // False when there is no DBInfo, since the check is never made.
        return connected;
    }
    
    public List<String> getPDBDatafiles() throws AssistantException {
    	List<String> pdbDataFiles = new ArrayList<String>();
    	
    	// Here the name must match p.name exactly, with case counted, unlike the upper()
    	// comparisons in other queries.
    	String result[] = dbInfo.executeQuery(String.format("select d.name from v$pdbs p, v$datafile d where p.con_id = d.con_id and p.name ='%s'", pdbName));
    	
    	if(result != null && result.length > 0 )
    		pdbDataFiles.addAll(Arrays.asList(result));
    	
        // An empty result gives null rather than an empty list.
        return (pdbDataFiles.size() > 0)?pdbDataFiles:null;
    }
    
    public List<String> getPDBTempDatafiles() throws AssistantException {
    	List<String> pdbTempDataFiles = new ArrayList<String>();
    	
    	String result[] = dbInfo.executeQuery(String.format("select t.name from v$pdbs p, v$tempfile t where p.con_id = t.con_id and p.name ='%s'", pdbName));
    	
    	if(result != null && result.length > 0 )
    		pdbTempDataFiles.addAll(Arrays.asList(result));
    	
        return (pdbTempDataFiles.size() > 0)?pdbTempDataFiles:null;
    }
    
    /**
     * Datafiles come first and tempfiles after them; the result is null only when both lookups
     * find nothing.
     */
    public List<String> getAllPDBDatafiles() throws AssistantException {
    	List<String> allDataFiles = new ArrayList<String>();
    	List<String> dataFiles = getPDBDatafiles();
    	List<String> tempDataFiles = getPDBTempDatafiles();
    	
    	if(dataFiles != null && dataFiles.size() > 0 )
    		allDataFiles.addAll(dataFiles);
    	if(tempDataFiles != null && tempDataFiles.size() > 0 )
    		allDataFiles.addAll(tempDataFiles);
    	
        return (allDataFiles.size() > 0)?allDataFiles:null;
    }
    
    public boolean isDVEnforced() throws AssistantException {
        String dvEnforced = getStringValue(executeQuery("select status from SYS.DBA_DV_STATUS where name='DV_ENABLE_STATUS'"));
        
        // As in isDVConfigured, only a status of "true" in any case gives true.
        return Boolean.valueOf(dvEnforced);
    }
    
    public List<DBOptionDetails> getPDBOptionsDetails(boolean reload) throws AssistantException {
        // A null cache or reload true reads the options from the database again; otherwise the
        // cached details are returned.
        if (reload || pdbOptionsDetailsList == null) {
            loadPDBOptions();
        }
       if (pdbOptionsDetailsList != null)
            return Collections.unmodifiableList(pdbOptionsDetailsList);
       else
          return null;
    }
    
    /**
     * Runs one detection query per option type inside the PDB; option types with no DBOptionStep
     * are skipped and get no entry in the list.
     */
    public void loadPDBOptions() throws AssistantException {

        // The list is replaced before the loop, so if a query throws partway through it holds only
        // the options handled before the failure.
        pdbOptionsDetailsList = new ArrayList<DBOptionDetails>();
        for (DBOptionType option : DBOptionType.values()) {
           
          DBOptionStep optionStep = option.getOptionStep();
          boolean enabled = false;
            
          if (optionStep != null) {
            // The generated query gets a trailing semicolon, like the other statements this class
            // passes to DBInfo.executeQuery.
            final String optionDetectionQuery = optionStep.generateDetectOption() + ";";
            String[] result = executeQuery(optionDetectionQuery);
            // The first value counts as enabled unless it is "0", as the client may print it
            // padded, so any non-zero count or any other text sets enabled.
            if (result.length > 0 && !result[0].trim().equals("0"))
              enabled = true;
            DBOptionDetails optionDetails = new DBOptionDetails();
            optionDetails.setDbOption(option);
            optionDetails.setOptionEnabled(enabled);
            // Tablespace, configured and enforced are read only for enabled options; for disabled
            // options these setters are not called.
            if (enabled) {
                // if the option is enabled, gather additional details
                String tablespace = null;
                boolean configured = false;
                boolean enforced = false;
          
                String tablespaceNameQuery = optionStep.getTablespaceNameSQLQuery();
                if (tablespaceNameQuery != null) {
                    result = executeQuery(tablespaceNameQuery);
                    if (result != null && result.length > 0)
                        tablespace = result[0];
                }
                optionDetails.setTablespace(tablespace);
          
                String configOptionQuery = optionStep.getOptionConfiguredQuery();
                if (configOptionQuery != null) {
                    result = executeQuery(configOptionQuery);
                    // Same rule as the detection query: any first value that is not "0" counts as
                    // configured.
                    if (result != null && result.length > 0 && !result[0].trim().equals("0"))
                        configured = true;
                }
                optionDetails.setOptionConfigured(configured);
          
                String enforceOptionQuery = optionStep.getOptionEnforcedQuery();
                if (enforceOptionQuery != null) {
                    result = executeQuery(enforceOptionQuery);
                    // A first value that is not "0" counts as enforced, so "1" gives true and "0"
                    // or no rows give false.
                    if (result != null && result.length > 0 && !result[0].trim().equals("0"))
                        enforced = true;
                }
                optionDetails.setOptionEnforced(enforced);
            }
            // Each entry is added whether the option is enabled or not, in the order
            // DBOptionType.values() returns.
            pdbOptionsDetailsList.add(optionDetails);
          }
      }
    }
      
}
