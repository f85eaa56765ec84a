package welsara;

import org.json.simple.JSONObject;

/**
 * A JSON object: a map that writes itself as JSON.
 */
final class JsonObject extends JSONObject {
}
