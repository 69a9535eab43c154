/*
 * Contract for turning a JSON object, read with the help of a parse context, into a LayoutSpec;
 * malformed input may surface as a JSONException.
 */
package app.data;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

public interface JsonParser {
    LayoutSpec parse(ParseContext resources, JSONObject jsonObject) throws JSONException;
}
