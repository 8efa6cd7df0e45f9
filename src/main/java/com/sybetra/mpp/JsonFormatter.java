/*
 * Pretty-prints a JSON string with Gson and indents every line by a given number of tabs; when the
 * input cannot be parsed, it is returned unchanged.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

final class JsonFormatter {

    static String format(String inJson, int numTabs) {
        if (TextUtils.isEmpty(inJson)) {
            return "";
        }

        try {
            Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
            String outJson = prettyGson.toJson(JsonParser.parseString(inJson));
            StringBuilder formatter = new StringBuilder();
            for (int i = 0; i < numTabs; i++) {
                formatter.append("\t");
            }
            String formatterStr = formatter.toString();
            // (?m)^ matches at the start of each line, so with numTabs 2 every line of the output
            // gains two leading tabs.
            return outJson.replaceAll("(?m)^", formatterStr);

        } catch (JsonSyntaxException e) {
            e.getMessage();
        }
        return inJson;
    }

}
