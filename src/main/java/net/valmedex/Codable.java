/*
 * Lets an object copy its fields to and from a JSONObject or a Protocol stream.
 */
package net.valmedex;

import org.json.JSONObject;

public interface Codable {
    void writeJson(JSONObject jSONObject) throws ProtocolException;

    void readJson(JSONObject jSONObject) throws ProtocolException;

    void write(Protocol protocol) throws ProtocolException;

    void read(Protocol protocol) throws ProtocolException;
}
