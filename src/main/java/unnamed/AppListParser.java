/*
 * Turns a JSON string into an AppListResponse with one shared Jackson mapper. On any read failure
 * it logs the input and the cause and returns null instead of throwing.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class AppListParser {
    private static final Logger log = LoggerProvider.getLogger(AppListParser.class);
    private final static ObjectMapper mapper = new ObjectMapper();

    public static AppListResponse parse(String json) {
        AppListResponse appList = null;
        try {
            appList = mapper.readValue(json, AppListResponse.class);
        } catch (JsonParseException jpe) {
            log.log("jsonString: " + json, json);
            log.log("parse error", jpe);
            return null;
        } catch (JsonMappingException jme) {
            log.log("jsonString: " + json, json);
            log.log("mapping error : " + jme.getMessage(), "");
            return null;
        } catch (IOException ioe) {
            log.log("jsonString: " + json, json);
            log.log("IO error", ioe);
            return null;
        }
        return appList;
    }
}
