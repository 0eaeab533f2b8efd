/*
 * Prints, for one PDB, the value of each PDBInfo query in turn, from status and identity to
 * security options, data files, users, components and a login check. A DBInfo built from the first
 * five arguments hands out the PDBInfo for the sixth, so all six arguments are required; fewer
 * make the array lookups throw ArrayIndexOutOfBoundsException.
 */
import oracle.assistants.common.lib.db.DBInfo;
import oracle.assistants.common.lib.db.PDBInfo;

/**
 * Prints what the PDBInfo methods return for one PDB.
 * Arguments: oracleHome sid user password role pdbName
 */
public class PDBReport {

    public static void main(String[] args) throws Exception {
        // DBInfo's constructor only stores the five values; its SQL client starts at the first
        // statement run.
        DBInfo dbInfo = new DBInfo(args[0], args[1], args[2], args[3], args[4]);
        PDBInfo pdb = dbInfo.getPDBInfo(args[5]);
        System.out.println("status: " + pdb.getStatus() + ", open mode: " + pdb.getOpenMode()
                + ", on each instance: " + pdb.getOpenModeFromRAC());
        System.out.println("restricted: " + pdb.isPDBRestricted() + " (inside: " + pdb.isRestricted() + ")");
        System.out.println("DBID: " + pdb.getDBID() + ", GUID: " + pdb.getGuid() + ", CON_ID: " + pdb.getConID()
                + ", version: " + pdb.getVersion());
        System.out.println("DV enabled/configured/enforced: " + pdb.isDVEnabled() + "/" + pdb.isDVConfigured() + "/"
                + pdb.isDVEnforced());
        System.out.println("OLS enabled/configured/with OID: " + pdb.isOLSEnabled() + "/" + pdb.isOLSConfigured() + "/"
                + pdb.isOLSWithOIDConfigured());
        System.out.println("EM Express configured: " + pdb.isEMExpressConfigured());
        System.out.println("data files with different block sizes: " + pdb.isDatafilesWithDiffBlockSize()
                + ", on ASM: " + pdb.isDatafilesOnASM());
        System.out.println("data files: " + pdb.getPDBDatafiles() + ", temp files: " + pdb.getPDBTempDatafiles()
                + ", all: " + pdb.getAllPDBDatafiles());
        // A null exclusion list keeps every user, and false lets a list loaded earlier be reused
        // rather than queried again.
        System.out.println("users: " + pdb.getExistingUsers(null, false));
        pdb.getCurrentDBComponents(false).forEach(c ->
                System.out.println("component: " + c.getId() + " " + c.getName() + " " + c.getVersion()));
        pdb.getPDBOptionsDetails(false).forEach(o ->
                System.out.println("option: " + o.getDbOption() + " enabled " + o.isOptionEnabled() + ", tablespace "
                        + o.getTablespace() + ", configured " + o.isOptionConfigured() + ", enforced "
                        + o.isOptionEnforced()));
        // checkConnection takes the PDB name first, then home, user, password and role, so the
        // arguments are reordered here.
        System.out.println("login check through the PDB's service: "
                + pdb.checkConnection(args[5], args[0], args[2], args[3], args[4], true));
    }
}
