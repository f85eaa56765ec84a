package welsara;

import org.json.simple.JSONArray;

/**
 * A JSON array: a list that writes itself as JSON.
 */
final class JsonArray extends JSONArray {
}
