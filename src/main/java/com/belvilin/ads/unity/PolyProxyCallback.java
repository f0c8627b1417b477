/*
 * Two ways to pass a message on: three strings, or a JSON object plus a position.
 */
package com.belvilin.ads.unity;

import org.json.JSONObject;

public interface PolyProxyCallback {

    void unitySendMessage(String function, String message, String position);

    void unitySendMessage2(JSONObject jsonObject, String position);
}
