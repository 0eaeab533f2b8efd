package oracle.assistants.common.util;

import java.util.ArrayList;
import java.util.List;

import oracle.assistants.common.bean.DBComponentDetails;

public class DBComponentHelper {

    /**
     * Reads the cid|cname|version rows of SQLCommandConstants.GET_CONTAINER_DB_COMPONENTS_SQL, in
     * row order. No rows give an empty list.
     */
    public static List<DBComponentDetails> parseDBComponentDetails(String[] rows) {
        List<DBComponentDetails> components = new ArrayList<DBComponentDetails>();
        for (String row : rows) {
            String[] fields = row.split("\\|", 3);
            components.add(new DBComponentDetails(fields[0].trim(), fields[1].trim(), fields[2].trim()));
        }
        return components;
    }
}
